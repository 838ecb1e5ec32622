package com.brivato.acs.sample;

import com.devexperts.rmi.RMIEndpoint;
import com.brivato.acs.CandleService;
import com.brivato.event.candle.Candle;
import com.brivato.event.candle.CandleSymbol;

import java.util.Collection;

/**
 * A sample client for ACS functionality via RMI.
 */
public class SampleCandleServiceClient {
    private SampleCandleServiceClient() {
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.out.println("Usage: 'java -cp acs-api\\lib\\* com.brivato.acs.sample.SampleCandleServiceClient <address>'");
            System.out.println("\t<address> - chart server RMI address");
            // Exits before any endpoint is created, so no connection is opened when the address is
            // missing.
            System.exit(0);
        }
        String address = args[0];

        // connect to the server
        RMIEndpoint endpoint = RMIEndpoint.createEndpoint(RMIEndpoint.Side.CLIENT);
        endpoint.connect(address);
        try {
            // The proxy is requested only after connect, from the same endpoint that is closed at the
            // end.
            CandleService candleService = (CandleService) endpoint.getClient().getProxy(CandleService.class);

            // configure the candle aggregation symbol
            CandleSymbol candleSymbol = CandleSymbol.valueOf("AAPL{=0.25pr}");
            // configure candle count limit
            int candleCount = 20;
            // send request for candles
            Collection<Candle> lastCandles = candleService.getLastCandles(candleSymbol, candleCount);
            // %n prints the platform line separator after the list.
            System.out.printf("Received %d candles: %s%n", lastCandles.size(), lastCandles);
        } finally {
            // close the connection
            endpoint.close();
        }
    }
}
