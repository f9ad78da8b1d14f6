/*
 * Swing JTextArea exposed as TextView with no added behaviour.
 */
package widgets.awt.text.area;

import javax.swing.JTextArea;

public class SwingTextView extends JTextArea implements TextView {
}
