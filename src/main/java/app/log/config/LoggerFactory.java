package app.log.config;

import app.logging.Logger;

/**
 * Logger factory interface.
 */
public interface LoggerFactory {

	/**
	 * Returns logger for given object.
	 *
	 * @param scope object
	 * @return associated logger
	 */
	public Logger getLogger(Object scope);
}
