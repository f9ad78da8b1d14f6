/*
 * Extends a shaped element with flags and a second method that takes a StyleNode.
 */
package app.view.element;

import app.view.style.model.StyleNode;

public interface ShapeStyle extends ShapedElement, Flaggable {
	
    public void applyShapeStyle(StyleNode shape);
}
