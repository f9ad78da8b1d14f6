/*
 * Builds a new text view on each call, with a lowered bevel border, line and word wrapping on and
 * no highlighter, editable or read-only as the caller asks.
 */
package app.chat.ui;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

import widgets.awt.text.area.SwingTextView;
import widgets.awt.text.area.TextView;

public class TextAreaFactory {

  private static TextAreaFactory instance = new TextAreaFactory();

  public TextView createTextArea(boolean editable) {
    SwingTextView textArea = new SwingTextView();

    textArea.setEditable(editable);
    textArea.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    textArea.setWrapStyleWord(true);
    textArea.setLineWrap(true);
    textArea.setHighlighter(null);

    return textArea;
  }
}
