package app.chat.ui;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

import widgets.awt.text.area.SwingTextView;
import widgets.awt.text.area.TextView;

public class TextAreaFactory {

  private static TextAreaFactory instance = new TextAreaFactory();

  public TextView createTextArea(boolean editable) {
    SwingTextView tf = new SwingTextView();

    tf.setEditable(editable);
    tf.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    tf.setWrapStyleWord(true);
    tf.setLineWrap(true);
    tf.setHighlighter(null);

    return tf;
  }
}
