package app.view.element;

import app.view.RenderException;
import app.view.Renderable;
import app.view.hook.ElementBase;
import app.display.Displayable;

import java.io.Serializable;

public interface Element extends Renderable, Displayable, Serializable, Cloneable {

	/**
	* Gets the hook represented by the element.
	*
	* @return Hook for the element.
	* @exception RenderException The rendering exception.
	*/
	public ElementBase resolve() throws RenderException;

	public Object clone();
}
