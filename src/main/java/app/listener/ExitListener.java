/*
 * Forwards a window-closing event to close on the MainWindow given at construction.
 */
package app.listener;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitListener extends WindowAdapter {
    private final MainWindow window;

    ExitListener(MainWindow window) {
        super();
        this.window = window;
    }

    public void windowClosing(WindowEvent event) {
        window.close();
    }
}
