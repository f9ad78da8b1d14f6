package app.logging;

/**
 * Logger writing each line to the standard error stream.
 */
public class DefaultLogger implements Logger {

	public void log(String message) {
		System.err.println(message);
	}

	public void warn(String message) {
		System.err.println(message);
	}

	public void warn(String message, Throwable cause) {
		System.err.println(message);
		cause.printStackTrace(System.err);
	}

	public void error(String message) {
		System.err.println(message);
	}
}
