package app.view.element;

import app.view.style.model.StyleNode;

public interface ShapedElement extends Element {
	
	/**
	 * Applies a shape style to the element.
	 * 
	 * @param element Shape style.
	 */
	public void applyShape(StyleNode element);
	
	/**
	 * @return Shape style.
	 */
	public StyleNode getShape();
}
