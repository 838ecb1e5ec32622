package com.brivato.acs;

import com.brivato.event.candle.Candle;
import com.brivato.event.candle.CandleSymbol;
import com.brivato.event.market.TimeAndSale;

import java.util.Collection;
import java.util.List;

/**
 * Remote service for requesting candles and time and sale events.
 */
public interface CandleService {
    /**
     * The samples obtain this interface as an RMI client proxy, so each call can be a remote
     * request to the chart server.
     */
    List<Candle> getCandles(CandleSymbol candleSymbol, long time, long period);

    List<Candle> getCandles(Collection<CandleSymbol> pendingCandles, long timeFrom, long timeTo);

    List<Candle> getCandlesAsOf(Collection<CandleSymbol> candleSymbols, long time, long period, int countLimit);

    List<Candle> getLastCandles(CandleSymbol candleSymbol, int countLimit);

    List<TimeAndSale> getTimeAndSaleAtTime(List<CandleSymbol> candleSymbols, long time);
}
