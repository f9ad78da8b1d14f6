/*
 * AWT TextArea exposed as TextView; the constructor passes all four arguments straight to
 * TextArea.
 */
package widgets.awt.text.area;

import java.awt.TextArea;

public class AwtTextView extends TextArea implements TextView {
  public AwtTextView(String text, int rows, int columns, int scrollbars) {
    super(text, rows, columns, scrollbars);
  }
}
