/*
 * Declares the remote candle service, whose candle queries take one symbol or a collection and a
 * time range, plus a deprecated time-and-sale lookup whose default logs an error and returns an
 * empty list.
 */
package com.brivato.acs;

import com.devexperts.logging.Logging;
import com.brivato.event.candle.Candle;
import com.brivato.event.candle.CandleSymbol;
import com.brivato.event.market.TimeAndSale;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Remote service for requesting candles and time and sale events.
 */
public interface CandleService {

    /**
     * Interface fields are implicitly static and final, so all implementations share this one
     * logger.
     */
    Logging log = Logging.getLogging(CandleService.class);

    List<Candle> getCandles(CandleSymbol symbol, long fromTime, long toTime);

    List<Candle> getCandles(Collection<CandleSymbol> symbols, long fromTime, long toTime);

    List<Candle> getPlainCandles(Collection<CandleSymbol> symbols, long fromTime, long toTime);

    List<Candle> getCandlesAsOf(Collection<CandleSymbol> symbols, long fromTime, long toTime, int limit);

    @Deprecated
    List<Candle> getLastCandles(CandleSymbol symbol, int count);

    @Deprecated
    default List<TimeAndSale> getTimeAndSaleAtTime(List<CandleSymbol> symbols, long time) {
        log.error("getTimeAndSaleAtTime call, will be removed in the future");
        // Symbols and time are ignored, and each call gets a new mutable list.
        return new ArrayList<>();
    }
}
