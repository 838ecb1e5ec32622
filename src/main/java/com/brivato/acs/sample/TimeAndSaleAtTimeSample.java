/*
 * Fetches, over RMI, the time-and-sale records that a chart server returns for one symbol as of a
 * given time. It reads the server address, symbol and UTC epoch-millisecond time from the
 * arguments, opens a client endpoint, calls the service through a proxy, and prints the result,
 * closing the endpoint in a finally block even if the call throws.
 */
package com.brivato.acs.sample;

import com.devexperts.rmi.RMIEndpoint;
import com.brivato.acs.CandleService;
import com.brivato.event.candle.CandleSymbol;
import com.brivato.event.market.TimeAndSale;

import java.util.Collections;
import java.util.List;

/**
 * A sample client for ACS functionality via RMI.
 * Get TimeAndSale as of specified time.
 */
public class TimeAndSaleAtTimeSample {
    private TimeAndSaleAtTimeSample() {
    }

    public static void main(String[] args) {
        // With fewer than three arguments it prints usage and exits with status 0; any extra
        // arguments are ignored.
        if (args.length < 3) {
            System.out.println("Usage: 'java -cp acs-api\\lib\\* com.brivato.acs.sample.TimeAndSaleAtTimeSample <address> <symbol> <time>'");
            System.out.println("\t<address> - chart server RMI address");
            System.out.println("\t<symbol>  - symbol to get");
            System.out.println("\t<time>    - UTC time in millis");
            System.exit(0);
        }

        String address = args[0];
        String symbol = args[1];
        // A non-numeric time makes Long.parseLong throw NumberFormatException before any
        // connection is opened.
        long time = Long.parseLong(args[2]);

        // connect to the server
        RMIEndpoint endpoint = RMIEndpoint.createEndpoint(RMIEndpoint.Side.CLIENT);
        endpoint.connect(address);
        try {
            CandleService candleService = (CandleService) endpoint.getClient().getProxy(CandleService.class);

            // Create a request symbol
            CandleSymbol candleSymbol = CandleSymbol.valueOf(symbol);

            // send request
            List<TimeAndSale> snapshot = candleService.getTimeAndSaleAtTime(Collections.singletonList(candleSymbol), time);
            // The list is printed through its toString, giving every record on one line.
            System.out.println("Received: " + snapshot);
        } finally {
            // close the connection
            endpoint.close();
        }
    }
}
