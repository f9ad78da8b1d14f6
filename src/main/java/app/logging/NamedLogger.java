/*
 * Adapts reload4j to Logger: log maps to info, and warn and error to their own levels, on a logger
 * fixed at construction as the root logger or the one with the given name.
 */
package app.logging;

import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;

/**
 * Logger handing on to a named (or the root) reload4j logger.
 */
public class NamedLogger implements Logger {

	private org.apache.log4j.Logger logger;

	public NamedLogger() {
		logger = org.apache.log4j.Logger.getRootLogger();
	}

	public NamedLogger(String name) {
		logger = org.apache.log4j.Logger.getLogger(name);
	}

	/**
	 * Tells whether the reload4j classes can be loaded.
	 */
	public static boolean isAvailable() {
		try {
			// Loading by name fails without reload4j on the classpath; catching Throwable also
			// covers linkage errors.
			Class.forName("org.apache.log4j.PropertyConfigurator");
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

	public static boolean configure(Properties props) {
		// Returns true in every case; errors in the properties are left to reload4j.
		PropertyConfigurator.configure(props);
		return true;
	}

	public void log(String message) {
		logger.info(message);
	}

	public void warn(String message) {
		logger.warn(message);
	}

	public void warn(String message, Throwable cause) {
		logger.warn(message, cause);
	}

	public void error(String message) {
		logger.error(message);
	}
}
