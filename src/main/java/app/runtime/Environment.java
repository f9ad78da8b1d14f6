/*
 * Singleton whose logging methods reach through to the LogManager singleton, so setLoggerFactory
 * changes the factory for all its users; it also owns one thread group named workers.
 */
package app.runtime;

import app.core.logging.LogManager;
import app.log.config.LoggerFactory;

/**
 * The program's runtime: its logging and the thread group of its workers.
 */
public class Environment {

	private static Environment instance = new Environment();

	private ThreadGroup threadGroup = new ThreadGroup("workers");

	public static Environment getInstance() {
		return instance;
	}

	public void setLoggerFactory(LoggerFactory factory) {
		LogManager.getInstance().setLogFactory(factory);
	}

	public LogManager getLogManager() {
		return LogManager.getInstance();
	}

	/**
	 * Returns itself, acting as its own thread manager.
	 */
	public Environment getThreadManager() {
		return this;
	}

	public ThreadGroup getThreadGroup() {
		return threadGroup;
	}
}
