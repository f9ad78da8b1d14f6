/*
 * Declares a cloneable font specification whose name, size and style flags are set separately,
 * with a getter for the resulting AWT Font.
 */
package app.view.style.model;

import java.awt.Font;

/***
 * Defines a font specification.
 */
public interface FontModel extends StyleBase, Cloneable {

	public void setFontName(String newFontName);

	public void setSize(int newSize);

	public void setStyleFlags(int newStyle);

	public Font getFont();

	public String getFontName();

	public int getSize();

	public int getStyle();

	public Object clone();
}
