/*
 * Holds a single AWT Color as a Holder value; the no-argument constructor starts it with null.
 */
package app.view.style.holder;

import java.awt.Color;

public class ColorHolder implements Holder {

    private Color color;

    public ColorHolder() {
        this((Color)null);
    }

    public ColorHolder(Color color) {
        super();
		setColor(color);
    }

    public Color getColor() {
        return color;
    }

	public void setColor(Color newColor) {
		color = newColor;
	}
}
