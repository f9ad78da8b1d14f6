/*
 * Declares only methods that TextArea and JTextArea already share, so both subclasses satisfy it
 * by inheritance and callers can drive either through one type.
 */
package widgets.awt.text.area;

import java.awt.Font;
import java.awt.event.KeyListener;

/**
 * A text area, AWT or Swing.
 */
public interface TextView {
  public String getText();

  public void setText(String text);

  public void insert(String text, int position);

  public void setCaretPosition(int position);

  public void requestFocus();

  public Font getFont();

  public void setFont(Font font);

  public void setEditable(boolean editable);

  public void addKeyListener(KeyListener listener);
}
