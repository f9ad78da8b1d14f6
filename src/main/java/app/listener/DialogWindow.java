package app.listener;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

/**
 * A dialog holding one component; closing it hides it.
 */
public class DialogWindow extends Dialog {
    public DialogWindow(Frame owner, String title, Component content) {
        super(owner, title);
        add(content);
        addWindowListener(new HideListener(this));
        pack();
    }

    public void dismiss() {
        setVisible(false);
    }
}
