package app.view.element;

import app.view.style.model.StyleNode;

public interface ShapedElement extends Element {
	
	/**
	 * Applies a shape style to the element.
	 * 
	 * @param shape Shape style.
	 */
	public void applyShape(StyleNode shape);
	
	/**
	 * @return Shape style.
	 */
	public StyleNode getShape();
}
