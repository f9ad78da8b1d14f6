/*
 * Lightweight button that paints its own outline and centred label, and turns each mouse click
 * into an ActionEvent, with the label as command, sent to every listener in the order added.
 */
package app.chat.client.ui.widget;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A flat lightweight button that fires an ActionEvent when clicked.
 */
public class FlatButton extends Component {
  private String label;
  private Vector listeners = new Vector();

  public FlatButton(String label) {
    this.label = label;
    // Without this, AWT would not call processMouseEvent while no MouseListener is registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public void addListener(ActionListener listener) {
    listeners.addElement(listener);
  }

  protected void processMouseEvent(MouseEvent e) {
    if (e.getID() == MouseEvent.MOUSE_CLICKED) {
      ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, label);
      for (int i = 0; i < listeners.size(); i++) {
        ((ActionListener) listeners.elementAt(i)).actionPerformed(event);
      }
    }
    // Calling super afterwards still delivers the event to any registered MouseListeners.
    super.processMouseEvent(e);
  }

  public void paint(Graphics g) {
    Dimension size = getSize();
    g.setColor(getForeground());
    g.drawRect(0, 0, size.width - 1, size.height - 1);
    if (label != null) {
      FontMetrics fm = g.getFontMetrics();
      // Centres horizontally and puts the baseline at (height + ascent - descent) / 2; e.g. height
      // 30, ascent 12, descent 4 gives y 19.
      g.drawString(label, (size.width - fm.stringWidth(label)) / 2,
          (size.height + fm.getAscent() - fm.getDescent()) / 2);
    }
  }

  public Dimension getPreferredSize() {
    FontMetrics fm = getFontMetrics(getFont());
    // Pads the text by 20 pixels in width and 10 in height; a null label measures as an empty
    // string.
    return new Dimension(fm.stringWidth(label == null ? "" : label) + 20, fm.getHeight() + 10);
  }
}
