// Stand-in for the chart server: serves the events of a CSV file, one a line in time order. A line
// of 7 fields is a candle (candle symbol, time in UTC millis, open, high, low, close, volume), a line
// of 4 fields a time and sale (symbol, time, price, size).
package com.brivato.chart;

import com.brivato.acs.CandleService;
import com.brivato.acs.TickService;
import com.brivato.event.candle.Candle;
import com.brivato.event.candle.CandleSymbol;
import com.brivato.event.market.TimeAndSale;
import com.brivato.promise.Promise;
import com.devexperts.rmi.RMIEndpoint;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class ChartServer implements CandleService, TickService {
    // Held here so that garbage collection doesn't unexport it.
    private static RMIEndpoint.Invoker invoker;
    private final List<Candle> candles = new ArrayList<>();
    private final List<TimeAndSale> sales = new ArrayList<>();

    public ChartServer(Path file) throws IOException {
        for (String line : Files.readAllLines(file)) {
            String[] f = line.split(",");
            if (f.length == 7) {
                candles.add(new Candle(CandleSymbol.valueOf(f[0]), Long.parseLong(f[1]), Double.parseDouble(f[2]),
                    Double.parseDouble(f[3]), Double.parseDouble(f[4]), Double.parseDouble(f[5]),
                    Double.parseDouble(f[6])));
            } else if (f.length == 4) {
                sales.add(new TimeAndSale(f[0], Long.parseLong(f[1]), Double.parseDouble(f[2]),
                    Double.parseDouble(f[3])));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        ChartServer server = new ChartServer(Path.of(args[1]));
        invoker = (name, types, params) -> ChartServer.class.getMethod(name, types).invoke(server, params);
        LocateRegistry.createRegistry(Integer.parseInt(args[0]))
            .rebind(RMIEndpoint.Invoker.class.getName(), UnicastRemoteObject.exportObject(invoker, 0));
    }

    @Override
    public List<Candle> getCandles(CandleSymbol symbol, long fromTime, long toTime) {
        return getCandles(List.of(symbol), fromTime, toTime);
    }

    @Override
    public List<Candle> getCandles(Collection<CandleSymbol> symbols, long fromTime, long toTime) {
        return candles.stream().filter(c -> symbols.contains(c.symbol()) && c.time() >= fromTime && c.time() <= toTime)
            .collect(Collectors.toList());
    }

    @Override
    public List<Candle> getPlainCandles(Collection<CandleSymbol> symbols, long fromTime, long toTime) {
        return getCandles(symbols, fromTime, toTime);
    }

    @Override
    public List<Candle> getCandlesAsOf(Collection<CandleSymbol> symbols, long fromTime, long toTime, int limit) {
        List<Candle> found = getCandles(symbols, fromTime, toTime);
        return new ArrayList<>(found.subList(Math.max(0, found.size() - limit), found.size()));
    }

    @Override
    public List<Candle> getLastCandles(CandleSymbol symbol, int count) {
        return getCandlesAsOf(List.of(symbol), Long.MIN_VALUE, Long.MAX_VALUE, count);
    }

    @Override
    public List<TimeAndSale> getTimeAndSaleAtTime(List<CandleSymbol> symbols, long time) {
        List<TimeAndSale> result = new ArrayList<>();
        for (CandleSymbol symbol : symbols) {
            getTicksPromise(symbol.toString(), Long.MIN_VALUE, time).result().stream().reduce((a, b) -> b)
                .ifPresent(result::add);
        }
        return result;
    }

    @Override
    public Promise<List<TimeAndSale>> getTicksPromise(String symbol, long fromTime, long toTime) {
        return new Promise<>(sales.stream().filter(s -> s.symbol().equals(symbol) && s.time() >= fromTime
            && s.time() <= toTime).collect(Collectors.toList()));
    }
}
