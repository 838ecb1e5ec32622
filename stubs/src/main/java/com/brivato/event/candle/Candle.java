// Stand-in for the event library's candle.
package com.brivato.event.candle;

import java.io.Serializable;

public record Candle(CandleSymbol symbol, long time, double open, double high, double low, double close,
    double volume) implements Serializable {
}
