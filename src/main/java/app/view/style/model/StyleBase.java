package app.view.style.model;

import app.display.Displayable;
import app.view.style.StyleException;
import app.view.style.Styled;
import app.view.style.holder.Holder;

import java.io.Serializable;

/***
 * Defines the base interface for model classes.
 */
public interface StyleBase extends Styled, Displayable, Serializable, Cloneable {

	/***
	 * Gets the descriptor for the model.
	 *
	 * @return The model descriptor.
	 */
	public Holder getDescriptor() throws StyleException;

	public Object clone();
}
