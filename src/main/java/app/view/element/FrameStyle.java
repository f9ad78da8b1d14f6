/*
 * Adds a TextStyle frame and the enabled and visible flags to a bordered element.
 */
package app.view.element;

import app.view.style.model.TextStyle;

public interface FrameStyle extends BorderStyle, Flaggable {

	public void applyFrame(TextStyle frame);
	
	public TextStyle getFrame();
	
}
