/*
 * Starts the chart server once over a CSV file, then runs the candle and time and sale samples
 * against it and checks the text they print. It also calls the tick service directly through an
 * RMI client proxy.
 */
package com.brivato.chart;

import com.brivato.acs.TickService;
import com.brivato.acs.sample.SampleCandleServiceClient;
import com.brivato.acs.sample.TimeAndSaleAtTimeSample;
import com.brivato.event.market.TimeAndSale;
import com.devexperts.rmi.RMIEndpoint;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChartServerTest {
    private static final String ADDRESS = "localhost:7171";

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class, because a second registry on the same port in one JVM
        // would fail to export. All tests share this server and its data.
        ChartServer.main(new String[] {"7171", "stubs/data.csv"});
    }

    /**
     * Swaps System.out for an autoflushing buffer only while the sample runs, and restores it in
     * finally even if the sample throws.
     */
    private static String printed(Runnable sample) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            sample.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void candleSamplePrintsOnlyTheSymbolsCandles() {
        String text = printed(() -> SampleCandleServiceClient.main(new String[] {ADDRESS}));
        // Pins only the start of the output: the count and the first candle show the filter by
        // symbol, and the IBM check shows that other symbols are left out.
        assertTrue(text, text.startsWith("Received 3 candles: [Candle[symbol=AAPL{=0.25pr}, time=1700000000000"));
        assertFalse(text, text.contains("IBM"));
    }

    @Test
    public void timeAndSaleSamplePrintsTheLastTickAtTime() {
        String text = printed(() -> TimeAndSaleAtTimeSample.main(new String[] {ADDRESS, "AAPL", "1700000100000"}));
        // Expects the latest AAPL tick at or before 1700000100000. The server picks it as the last
        // match in its time-ordered list.
        assertEquals("Received: [TimeAndSale[symbol=AAPL, time=1700000060000, price=190.0, size=200.0]]", text.trim());
    }

    @Test
    public void tickServiceReturnsTicksInsideTheFrame() {
        RMIEndpoint endpoint = RMIEndpoint.createEndpoint(RMIEndpoint.Side.CLIENT);
        endpoint.connect(ADDRESS);
        TickService service = (TickService) endpoint.getClient().getProxy(TickService.class);
        // Both ends of the frame are inclusive. The stub promise already holds its list, so
        // result() returns at once.
        assertEquals(List.of(new TimeAndSale("AAPL", 1700000060000L, 190.0, 200.0)),
            service.getTicksPromise("AAPL", 1700000001000L, 1700000900000L).result());
        endpoint.close();
    }
}
