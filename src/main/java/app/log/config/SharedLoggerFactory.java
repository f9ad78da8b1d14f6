package app.log.config;

import app.logging.DefaultLogger;
import app.logging.Logger;

/**
 * Logger factory returning the same logger for each object.
 */
public class SharedLoggerFactory implements LoggerFactory {

	private static Logger logger = new DefaultLogger();

	/**
	 * Class constructor.
	 */
	public SharedLoggerFactory() {
        super();
    }

	/**
	 * Class constructor.
	 */
	public SharedLoggerFactory(Logger newLogger) {
        this();
        setLogger(newLogger);
    }

	/**
	 * {@inheritDoc}
	 */
	public Logger getLogger(Object scope) {
		return logger;
	}

	/**
	 * Sets a new logger for the factory.
	 */
	protected void setLogger(Logger newLogger) {
        logger = newLogger;
    }
}
