// Stand-in for the event library's time and sale.
package com.brivato.event.market;

import java.io.Serializable;

public record TimeAndSale(String symbol, long time, double price, double size) implements Serializable {
}
