// Stand-in for the event library's candle symbol.
package com.brivato.event.candle;

import java.io.Serializable;

public record CandleSymbol(String text) implements Serializable {
    public static CandleSymbol valueOf(String text) {
        return new CandleSymbol(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
