package com.brivato.acs;

import com.brivato.event.market.TimeAndSale;
import com.brivato.promise.Promise;

import java.util.List;

/**
 * Simple service providing tick data
 */
public interface TickService {

    /**
     * Returns ticks by a given symbol
     * @param symbol - ticker
     * @param fromTime - the lower bound of the time frame
     * @param toTime - the upper bound of the time frame
     * @return promise of the list of ticks
     */
    Promise<List<TimeAndSale>> getTicksPromise(String symbol, long fromTime, long toTime);

}
