package app.log.config;

import app.logging.Logger;
import app.logging.NamedLogger;

import java.util.Properties;

/**
 * Class responsible for logger creation.
 */
public class DefaultLoggerFactory implements LoggerFactory {

	/**
	 * Name of the logger.
	 */
	private String name;

    /**
	 * Configures the named logger implementation with the given properties
	 * when it is available.
	 */
    public static boolean configure(Properties props) {

        if (!NamedLogger.isAvailable()) {
			return false;
        }

        return NamedLogger.configure(props);
    }

	/**
	 * Class constructor.
	 */
	public DefaultLoggerFactory() {
        super();
    }

	/**
	 * Class constructor.
	 */
	public DefaultLoggerFactory(Properties props) {
        super();
        configure(props);
    }

	/**
	 * Sets the log name.
	 * @param name logger name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Creates a logger using the factory's name, if one is set.
	 */
	public Logger createDefaultLogger() {

        if (name == null) {
			return new NamedLogger();
        } else {
			return new NamedLogger(name);
		}
    }

	/**
	 * {@inheritDoc}
	 */
	public Logger getLogger(Object scope) {

        if (scope == null) {
			return createDefaultLogger();
        }

        String scopeName;

        if (scope instanceof Class) {
			scopeName = ((Class)scope).getName();
        } else {
			scopeName = scope.toString();
		}

        if (name == null) {
			return new NamedLogger(scopeName);
        } else {
			return new NamedLogger(new StringBuffer().append(name).append(scopeName).toString());
		}
    }
}
