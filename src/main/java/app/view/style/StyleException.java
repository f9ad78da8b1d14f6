package app.view.style;

import app.util.ChainedException;

public class StyleException extends ChainedException {

	public StyleException() {
		super();
	}

	/**
	 * Creates a new exception with the given message.
	 * @param message The exception message.
	 */
	public StyleException(String message) {
		super(message);
	}
}
