/*
 * Holds one AWT Font as a Holder value; the font stays null until set through the constructor or
 * setFont.
 */
package app.view.style.holder;

import java.awt.Font;

public class FontHolder implements Holder {

	private Font font = null;

	public FontHolder () {
        super();
    }

	public FontHolder (Font font) {
        this();
		setFont(font);
	}

	public void setFont (Font font) {
		this.font = font;
	}
}
