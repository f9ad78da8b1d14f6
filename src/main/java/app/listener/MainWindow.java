/*
 * Builds the program's frame around a chat panel and routes each Chat menu item through
 * actionPerformed to the panel call whose label matches. main first configures logging from
 * "/log.properties", then makes the panel a listener of the shared message store and shows the
 * window. With an archive path as first argument it reads the file into an entry table, using the
 * second argument's bytes as key when given, and shows that table as a layout in a dialog placed
 * beside the window.
 */
package app.listener;

import app.chat.client.DataStoreFactory;
import app.chat.client.ui.widget.BorderPainter;
import app.chat.ui.ChatPanel;
import app.layout.LayoutPanel;
import app.log.config.LogConfigurator;
import app.store.EntryReader;
import app.store.EntryTable;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The program's main window: the chat panel, with its calls in a menu.
 * Arguments: [archive file [key]] to show the archive's layout in a dialog.
 */
public class MainWindow extends Frame implements ActionListener {
    private ChatPanel panel;

    public MainWindow(ChatPanel panel) {
        super("Program");
        this.panel = panel;
        Menu menu = new Menu("Chat");
        String[] labels = {"Send", "Quote", "Larger font", "Smaller font"};
        // An AWT menu item's action command defaults to its label, so actionPerformed compares
        // against these same strings; renaming a label means changing the matching branch too.
        for (int i = 0; i < labels.length; i++) {
            MenuItem item = new MenuItem(labels[i]);
            item.addActionListener(this);
            menu.add(item);
        }
        MenuBar bar = new MenuBar();
        bar.add(menu);
        setMenuBar(bar);
        // sized from the panel's own size, as a layout pass may shrink the panel
        Dimension size = panel.getPreferredSize();
        add(panel);
        addWindowListener(new ExitListener(this));
        // Creating the native peer first makes getInsets return the real frame border instead of
        // zeros; for example a 600x400 panel with insets of 30 on top and 8 on each other side
        // gives a 616x438 frame.
        addNotify();
        Insets insets = getInsets();
        setSize(size.width + insets.left + insets.right, size.height + insets.top + insets.bottom);
    }

    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        if (command.equals("Send")) {
            panel.sendMessage();
        } else if (command.equals("Quote")) {
            panel.quoteMessage();
        } else if (command.equals("Larger font")) {
            panel.increaseFont();
        } else if (command.equals("Smaller font")) {
            panel.decreaseFont();
        }
    }

    public void close() {
        dispose();
        System.exit(0);
    }

    public static void main(String[] args) throws IOException {
        new LogConfigurator() {
            protected String getResourceName() {
                return "/log.properties";
            }

            protected Class getConfigClass() {
                return MainWindow.class;
            }
        }.configure();

        ChatPanel panel = new ChatPanel(new Dimension(600, 400));
        panel.setPainter(new BorderPainter());
        // Without this registration, messages put into the store would not reach the panel.
        DataStoreFactory.getInstance().getMessageStore().addListener(panel);
        MainWindow window = new MainWindow(panel);
        window.setVisible(true);

        if (args.length > 0) {
            InputStream in = new FileInputStream(args[0]);
            EntryTable table;
            try {
                // With only a path given, the reader gets a null key.
                table = new EntryReader(args.length > 1 ? args[1].getBytes() : null).read(in);
            } finally {
                in.close();
            }
            LayoutPanel layout = new LayoutPanel(table, false);
            layout.showImage();
            DialogWindow dialog = new DialogWindow(window, args[0], layout);
            // Puts the dialog's left edge at the window's right edge, with their tops aligned.
            dialog.setLocation(window.getX() + window.getWidth(), window.getY());
            dialog.setVisible(true);
        }
    }
}
