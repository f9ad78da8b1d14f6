/*
 * Runs MainWindow.main and drives the windows it opens. shown searches Window.getWindows from the
 * last entry back for a visible window of the given type, choose dispatches an action event to the
 * menu item with a label as a menu selection would, and closeWindows disposes every frame after
 * each test so later searches do not pick up earlier windows. One test drives the Chat menu
 * against the panel and shared store; the other writes a key-encoded layout archive and passes its
 * path and key to main.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.client.DataStoreFactory;
import app.chat.ui.ChatPanel;
import app.layout.LayoutPanel;
import app.store.ArchiveCodec;
import app.util.ByteUtils;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;

public class MainWindowTest {

    @After
    public void closeWindows() {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            frames[i].dispose();
        }
    }

    private static Window shown(Class type) {
        Window[] windows = Window.getWindows();
        for (int i = windows.length - 1; i >= 0; i--) {
            if (type.isInstance(windows[i]) && windows[i].isVisible()) {
                return windows[i];
            }
        }
        return null;
    }

    private static void choose(Menu menu, String label) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getLabel().equals(label)) {
                // The command string is the label, which MainWindow's actionPerformed compares
                // against.
                item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
            }
        }
    }

    @Test
    public void mainOpensTheChatWindowWhoseMenuReachesThePanel() throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = (MainWindow) shown(MainWindow.class);
        ChatPanel panel = (ChatPanel) window.getComponent(0);
        // Under the default settings the compose area at index 2 is an AWT TextArea.
        TextArea compose = (TextArea) panel.getComponent(2);
        Menu menu = window.getMenuBar().getMenu(0);

        choose(menu, "Larger font");
        assertEquals(13, compose.getFont().getSize());
        choose(menu, "Smaller font");
        choose(menu, "Smaller font");
        // Steps from 12 to 13, then back to 12 and 11.
        assertEquals(11, compose.getFont().getSize());

        // The store is shared across tests, so it is emptied before counting.
        DataStoreFactory.getInstance().getMessageStore().clear();
        compose.setText("hello");
        choose(menu, "Send");
        assertEquals("", compose.getText());
        assertEquals(1, DataStoreFactory.getInstance().getMessageStore().size());
        assertEquals("hello", ((TextArea) panel.getComponent(0)).getText());
        choose(menu, "Quote");
        // Quote copies the shown message into the compose area followed by a newline.
        assertEquals("hello\n", compose.getText());
        // Without arguments main opens no dialog.
        assertTrue(shown(DialogWindow.class) == null);
    }

    @Test
    public void mainWithAKeyedArchiveShowsItsLayoutInADialogThatHides() throws Exception {
        byte[] plain = null;
        String[] fields = {"type", "3", "0", "left", "1", "right"};
        for (int i = 0; i < fields.length; i++) {
            // Same layout as CodecTest.archive: a type "3" table with entries "0" and "1", each
            // field preceded by its length.
            plain = ByteUtils.concat(plain, ByteUtils.concat(ByteUtils.intToBytes(fields[i].length()), fields[i].getBytes()));
        }
        File file = File.createTempFile("layout", ".arc");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        // Encoded under "key", the same string passed to main as second argument, so main's reader
        // can decode it.
        out.write(new ArchiveCodec("key".getBytes()).encode(plain));
        out.close();

        MainWindow.main(new String[] {file.getPath(), "key"});
        DialogWindow dialog = (DialogWindow) shown(DialogWindow.class);
        assertEquals(2, ((LayoutPanel) dialog.getComponent(0)).getComponentCount());
        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        // The closing event hides the dialog while the main window stays visible.
        assertFalse(dialog.isVisible());
        assertTrue(shown(MainWindow.class).isVisible());
    }
}
