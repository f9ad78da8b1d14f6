/*
 * Four-method logging contract; DefaultLogger writes to standard error and NamedLogger delegates
 * to reload4j.
 */
package app.logging;

/**
 * Logger interface.
 */
public interface Logger {

	public void log(String message);

	public void warn(String message);

	public void warn(String message, Throwable cause);

	public void error(String message);
}
