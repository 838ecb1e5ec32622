// Stand-in for the logging library, handing on to java.util.logging.
package com.devexperts.logging;

import java.util.logging.Logger;

public class Logging {
    private final Logger logger;

    private Logging(Logger logger) {
        this.logger = logger;
    }

    public static Logging getLogging(Class<?> type) {
        return new Logging(Logger.getLogger(type.getName()));
    }

    public void error(String message) {
        logger.severe(message);
    }
}
