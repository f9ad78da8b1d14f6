/*
 * Declares an element whose border is set and read as a TextStyle.
 */
package app.view.element;

import app.view.style.model.TextStyle;

public interface BorderStyle extends Element {

	public void applyBorder(TextStyle border);

	public TextStyle getBorder();
}
