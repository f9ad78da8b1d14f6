package app.chat.ui;

import app.chat.client.ui.widget.FlatButton;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A flat button showing an image, observed by the panel that holds it.
 */
public class ImageButton extends FlatButton {
  private ChatPanel panel;
  private Image image;

  public ImageButton(ChatPanel panel, Image image) {
    super(null);
    this.panel = panel;
    this.image = image;
  }

  public void paint(Graphics g) {
    Dimension size = getSize();
    g.drawImage(image, 0, 0, size.width, size.height, panel);
  }
}
