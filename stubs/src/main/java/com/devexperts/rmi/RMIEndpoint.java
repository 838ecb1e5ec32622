// Stand-in for the RMI library: a client endpoint that hands each proxy call on to java.rmi.
package com.devexperts.rmi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;

public class RMIEndpoint {
    public enum Side { CLIENT }

    public interface Invoker extends Remote {
        Object invoke(String name, Class<?>[] parameterTypes, Object[] args) throws Exception;
    }

    private Invoker invoker;

    /**
     * This stub ignores the side argument, unlike the RMI library, whose endpoint takes its role
     * from it.
     */
    public static RMIEndpoint createEndpoint(Side side) {
        return new RMIEndpoint();
    }

    public void connect(String address) {
        int colon = address.lastIndexOf(':');
        try {
            invoker = (Invoker) LocateRegistry.getRegistry(address.substring(0, colon),
                Integer.parseInt(address.substring(colon + 1))).lookup(Invoker.class.getName());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot connect to " + address, e);
        }
    }

    public RMIEndpoint getClient() {
        return this;
    }

    public Object getProxy(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            try {
                return invoker.invoke(method.getName(), method.getParameterTypes(), args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    public void close() {
        invoker = null;
    }
}
