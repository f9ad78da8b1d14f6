package app.log.config;

import app.logging.Logger;
import app.runtime.Environment;

import java.io.IOException;
import java.util.Properties;

/**
 * Logger configuration class.
 */
public abstract class LogConfigurator {

	private static String[] lookupStrings = new String[] {decode("]\u001d/0IP\u001f-"), decode("P\u000280K^\u0015f}H_\u0014!y\u0009}\u001d/]H_\u0014!yRC\u0013<qU"), decode("}\u001d/yN_\u0015hmSP\u0000<{C"), decode("W\u0013$mB"), decode("]\u001d/0B_\u0013*rBU")};

	private static boolean initialized=false;

	private static boolean loggingEnabled=false;

	static Class loggerClass;

	/**
	 * Decodes an encoded string constant.
	 */
	private static String decode(String source) {
		char[] chars = source.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 49;
					break;
				case 1:
					key = 114;
					break;
				case 2:
					key = 72;
					break;
				case 3:
					key = 30;
					break;
				default:
					key = 39;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Gets the name of the configuration resource.
	 * @return configuration resource
	 */
	protected abstract String getResourceName();

	/**
	 * Gets the base class to be used to locate the resource.
	 * By returning null, the property loader's own class is used.
	 *
	 * @return class to delegate loading
	 */
	protected abstract Class getConfigClass();

	/**
	 * Creates the property loader to be used to load the props.
	 * @return property loader
	 */
	protected PropertyLoader createLoader() {
		return new PropertyLoader();
	}

	/**
	 * Configures and initializes the logging once; later calls do nothing.
	 */
	public void configure() {

        if (initialized) {
			return;
        }
		initialized = true;
		loggingEnabled = false;

        Properties props = null;
		PropertyLoader loader = createLoader();
        try {
            props = loader.loadProperties(getResourceName(), getConfigClass());
        } catch (IOException ex) {
			// a missing configuration leaves the properties unset
		}

		if (props != null) {
			loggingEnabled = new Boolean(props.getProperty(lookupStrings[4], lookupStrings[3])).booleanValue();
		}

        if (isEnabled()) {

            DefaultLoggerFactory factory = new DefaultLoggerFactory(props);
            factory.setName(props.getProperty(lookupStrings[0]));

			Environment.getInstance().setLoggerFactory(factory);

			if (loggerClass == null) {
				loggerClass = loadClass(lookupStrings[1]);
			}
			Logger logger = factory.getLogger(loggerClass.getName());
            logger.log(lookupStrings[2]);
        }
    }

	/**
	 * Determines whether the logging is enabled.
	 *
	 * @return <code>true</code> if logging is enabled
	 */
	protected boolean isEnabled() {
		return loggingEnabled;
	}

	/**
	 * Loads a class by name, turning a missing class into an error.
	 */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
