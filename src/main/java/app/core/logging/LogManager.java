/*
 * Singleton holding one replaceable logger factory, initially a SharedLoggerFactory; getLogger
 * asks whichever factory is current, so a replacement serves only later getLogger calls.
 */
package app.core.logging;

import app.log.config.LoggerFactory;
import app.log.config.SharedLoggerFactory;
import app.logging.Logger;

/**
 * Holds the current logger factory.
 */
public class LogManager {

	private static LogManager instance = new LogManager();

	private LoggerFactory factory = new SharedLoggerFactory();

	public static LogManager getInstance() {
		return instance;
	}

	public LoggerFactory getLogFactory() {
		return factory;
	}

	public void setLogFactory(LoggerFactory newFactory) {
		factory = newFactory;
	}

	public Logger getLogger(Object scope) {
		return factory.getLogger(scope);
	}
}
