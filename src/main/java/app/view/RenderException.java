/*
 * ConversionException subtype built from a message, with no cause.
 */
package app.view;

import app.core.data.ConversionException;

public class RenderException extends ConversionException {

	public RenderException(String message) {
		super(message);
	}
}
