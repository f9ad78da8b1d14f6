/*
 * Draws a raised border as nested 3D rectangles, one per pixel of the top inset.
 */
package app.chat.client.ui.widget;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Paints a raised border, three pixels wide, inside its insets.
 */
public class BorderPainter {
  private Insets insets = new Insets(3, 3, 3, 3);

  public void paint(Graphics g, Color color, int x, int y, int width, int height) {
    g.setColor(color);
    for (int i = 0; i < insets.top; i++) {
      // draw3DRect covers width plus one pixels, so the -1 keeps each ring inside the area; each
      // pass moves in one pixel per side.
      g.draw3DRect(x + i, y + i, width - 2 * i - 1, height - 2 * i - 1, true);
    }
  }

  public Insets getInsets() {
    return (Insets) insets.clone();
  }
}
