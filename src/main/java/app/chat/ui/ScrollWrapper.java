/*
 * Puts a component in a scroll pane that shows a vertical scrollbar only as needed and never a
 * horizontal one.
 */
package app.chat.ui;

import java.awt.Component;

import javax.swing.JScrollPane;

public class ScrollWrapper {

  private static ScrollWrapper instance = new ScrollWrapper();

  public static ScrollWrapper getInstance() {
    return instance;
  }

  public Component wrapInScrollPane(Component preWrapperComponent) {
    JScrollPane scp = new JScrollPane(preWrapperComponent,
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    // Uses the component's size at call time, so it should already be sized before wrapping.
    scp.setPreferredSize(preWrapperComponent.getSize());

    return scp;
  }

}
