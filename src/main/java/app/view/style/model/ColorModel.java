package app.view.style.model;

import java.awt.Color;

/***
 * Defines a UI color.
 */
public interface ColorModel extends StyleBase, Cloneable {

	/**
	 * Sets RGB values for the color.
	 * 
	 * @param r Red component.
	 * @param g Green component.
	 * @param b Blue component.
	 */
	public void setRgb(int r, int g, int b);

	/**
	 * Sets the color name.
	 * 
	 * @param newName Name for the color.
	 */
	public void setName(String newName);

	/**
	 * Sets the color value.
	 * 
	 * @param newValue Color value as string.
	 */
	public void setValue(String newValue);

	public void setColor(Color newColor);

	public Object clone();
}
