/*
 * Forwards a window-closing event to dismiss on the DialogWindow given at construction.
 */
package app.listener;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HideListener extends WindowAdapter {
    private final DialogWindow window;

    HideListener(DialogWindow window) {
        super();
        this.window = window;
    }

    public void windowClosing(WindowEvent event) {
        window.dismiss();
    }
}
