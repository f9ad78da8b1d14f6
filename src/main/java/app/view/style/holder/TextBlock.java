/*
 * Keeps multi-line text with a font, color, padding and wrap flag, and measures each line's pixel
 * size. Text comes in either whole, split into lines at the separator in lookupStrings[0], or as a
 * ready line array. Null text becomes a single space line, and a null font or color falls back to
 * the class defaults. Line sizes are cached in sizes, and every text or font change clears that
 * cache so the next getSizes call measures again.
 */
package app.view.style.holder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

public class TextBlock implements Holder {
	/**
	 * Starts as one space line; the setters replace null input, so this field is never null.
	 */
	private String[] text = new String[] {" "};
	/**
	 * Cached per-line sizes; null means they must be measured again, and measureSizes refills it.
	 */
	private Dimension[] sizes;
	private Font font = defaultFont;
	private Color color = defaultColor;
	private int padding = 0;
	private boolean wrap = false;

	/**
	 * Line separator and default font name.
	 */
	private static String[] lookupStrings = new String[] { decode("v"), decode("") };

	/**
	 * Declared after lookupStrings, so that array is already filled when this static initializer
	 * reads it.
	 */
	private static final Font defaultFont = new Font(lookupStrings[1], Font.BOLD, 16);

	/**
	 * Black, used whenever setColor receives null.
	 */
	private static final Color defaultColor = new Color(0, 0, 0);

	/**
	 * Decodes an encoded string constant.
	 */
	private static String decode(String source) {
		char[] chars = source.toCharArray();
		// Each char is XORed with one of five fixed keys picked by its position mod 5, and the
		// result is interned.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 124;
					break;
				case 1:
					key = 27;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 51;
					break;
				default:
					key = 14;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public TextBlock() {
		// The cast picks the String[] constructor, since a bare null would match both
		// four-argument overloads; the null text, font and color then fall back to defaults.
		this((String[]) null, null, null, 0);
	}

	public TextBlock(String text, Font font, Color color) {
		this(text, font, color, 0);
	}

	public TextBlock(String text, Font font, Color color, int padding) {
		setText(text);
		setFont(font);
		setColor(color);
		setPadding(padding);
	}

	public TextBlock(String[] text, Font font, Color color) {
		this(text, font, color, 0);
	}

	public TextBlock(String[] text, Font font, Color color, int padding) {
		setTextLines(text);
		setFont(font);
		setColor(color);
		setPadding(padding);
	}

	public String[] getText() {
		return text;
	}

	public void setText(String newText) {
		sizes = null;
		if (newText != null) {
			// Example: with separator S, the text aSbS becomes the three lines a, b and an empty
			// last line.
			text = splitLines(newText);
		} else {
			// Null text is split as a single space, giving the one-line array {" "}.
			text = splitLines(" ");
		}
	}

	public void setTextLines(String[] newText) {
		sizes = null;
		if (newText != null) {
			text = newText;
		} else {
			text = new String[]{" "};
		}
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font newFont) {
		sizes = null;
		if (newFont != null) {
			font = newFont;
		} else {
			font = defaultFont;
		}
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color newColor) {
		if (newColor != null) {
			color = newColor;
		} else {
			color = defaultColor;
		}
	}

	public int getPadding() {
		return padding;
	}

	public void setPadding(int newPadding) {
		padding = newPadding;
	}

	public void setWrap(boolean newWrap) {
		wrap = newWrap;
	}

	public boolean isWrap() {
		return wrap;
	}

	/**
	 * Splits the source into lines at each line separator.
	 */
	private String[] splitLines(String source) {

		Vector collect = new Vector();
		boolean done = false;
		int offset = 0;

		// Each pass takes the text up to the next separator and moves offset past it; once no
		// match is left, the rest, possibly empty, is added as the last line.
		while (!done) {
			int crpos = source.indexOf(lookupStrings[0], offset);
			if (crpos >= 0) {
				String line = source.substring(offset, crpos);
				collect.addElement(line);
				offset = crpos + lookupStrings[0].length();
			} else {
				String last = source.substring(offset, source.length());
				collect.addElement(last);
				done = true;
			}
		}

		String[] lines = new String[collect.size()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = (String)collect.elementAt(i);
		}

		return lines;
	}

	/**
	 * Returns the cached line sizes, measuring them first if needed.
	 */
	public Dimension[] getSizes(FontMetrics metrics) {

		// The cache is reused whatever metrics are passed; only text and font changes clear it.
		if (sizes == null) {
			return measureSizes(metrics);
		}

		return sizes;
	}

	/**
	 * Measures the size of each line and caches the result.
	 */
	public Dimension[] measureSizes(FontMetrics metrics) {

		Vector vector = new Vector();
		int height = 0;
		int width = 0;

		if (font != null) {
			// Every line gets the same height: leading plus max ascent plus max descent, for
			// example 2 + 15 + 4 = 21.
			height = metrics.getLeading() + metrics.getMaxAscent() + metrics.getMaxDescent();
		}

		for (int i = 0; i < text.length; i++) {
			// Null lines, which setTextLines can let in, measure as width 0.
			if ((text[i] != null) && (font != null)) {
				width = metrics.stringWidth(text[i]);
			} else {
				width = 0;
			}
			vector.addElement(new Dimension(width, height));
		}

		Dimension[] sizes = new Dimension[vector.size()];
		for (int i = 0; i < sizes.length; i++) {
			sizes[i] = (Dimension)vector.elementAt(i);
		}
		// Stored so later getSizes calls return this array without measuring again.
		this.sizes = sizes;

		return this.sizes;
	}
}
