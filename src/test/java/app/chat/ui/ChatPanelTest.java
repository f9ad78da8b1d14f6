/*
 * Tests ChatPanel against the shared message store, with components at indexes 0, 1 and 2 taken as
 * the shown area, the send button and the compose area. settings writes a temporary properties
 * file and points "app.settings" at it, so tests that need a key or option 1 write their file
 * first and then build a fresh panel. The tests check that puts and removes in the store update
 * the shown text, that sending moves composed text into the store under a Long key and encoded
 * with the key, that font steps reach both areas, and that option 1, an image or a border painter
 * change the components or size.
 */
package app.chat.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.client.DataStore;
import app.chat.client.DataStoreFactory;
import app.chat.client.Message;
import app.chat.client.ui.widget.BorderPainter;
import app.chat.client.ui.widget.FlatButton;
import app.store.ArchiveCodec;
import widgets.awt.text.area.SwingTextView;
import widgets.awt.text.area.TextView;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import javax.swing.JScrollPane;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChatPanelTest {
  /**
   * The store comes from the factory's shared instance, so setUp clears it; otherwise messages
   * from earlier tests would change the size counts.
   */
  private DataStore store = DataStoreFactory.getInstance().getMessageStore();
  private ChatPanel panel;

  private static void settings(String text) throws IOException {
    File file = File.createTempFile("chat", ".properties");
    file.deleteOnExit();
    FileWriter writer = new FileWriter(file);
    writer.write(text);
    writer.close();
    // tearDown clears this property so later tests fall back to Settings' default file name.
    System.setProperty("app.settings", file.getPath());
  }

  private TextView shown() {
    return (TextView) panel.getComponent(0);
  }

  private TextView compose() {
    return (TextView) panel.getComponent(2);
  }

  private static Message message(String text) {
    Message message = new Message();
    message.setData(text.getBytes());
    return message;
  }

  @Before
  public void setUp() throws IOException {
    // An empty file means no option is on and Settings.getKey returns null.
    settings("");
    store.clear();
    panel = new ChatPanel(new Dimension(400, 300));
    store.addListener(panel);
  }

  @After
  public void tearDown() {
    System.clearProperty("app.settings");
  }

  @Test
  public void storedMessagesShowAndTheirRemovalClearsThem() {
    store.put("first", message("hello"));
    assertEquals("hello", shown().getText());
    store.put("second", message("world"));
    assertEquals("world", shown().getText());
    store.remove("first");
    // Removing a message that is no longer shown keeps the latest one; removing the last one
    // leaves the area empty.
    assertEquals("world", shown().getText());
    store.remove("second");
    assertEquals("", shown().getText());
  }

  @Test
  public void sendButtonStoresAndShowsTheComposedMessage() {
    FlatButton send = (FlatButton) panel.getComponent(1);
    compose().setText("hello");
    // Delivers one click at (5, 5) to the button the way a user's click arrives, so the button's
    // own listener does the sending.
    send.dispatchEvent(new MouseEvent(send, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
    assertEquals("", compose().getText());
    assertEquals(1, store.size());
    assertEquals("hello", shown().getText());
  }

  @Test
  public void sendMessageStoresTheComposedTextEncryptedUnderTheKey() throws Exception {
    settings("key=secret\n");
    panel = new ChatPanel(new Dimension(400, 300));
    // With the compose area empty, sending stores nothing.
    panel.sendMessage();
    assertTrue(store.isEmpty());

    compose().setText("hello");
    panel.sendMessage();
    assertEquals("", compose().getText());
    assertEquals(1, store.size());
    assertTrue(store.keys().nextElement() instanceof Long);
    byte[] data = ((Message) store.elements().nextElement()).getData();
    // The stored bytes differ from the plain text yet decode back to it under "secret", the key
    // from the settings file.
    assertFalse(Arrays.equals("hello".getBytes(), data));
    assertArrayEquals("hello".getBytes(), new ArchiveCodec("secret".getBytes()).decode(data));
  }

  @Test
  public void fontSizeChangesInBothAreasAndStaysAboveOne() {
    panel.increaseFont();
    // The areas start at size 12, so one step gives 13; twenty decreases would reach -7 but the
    // size stops at 2.
    assertEquals(13, shown().getFont().getSize());
    assertEquals(13, compose().getFont().getSize());
    for (int i = 0; i < 20; i++) {
      panel.decreaseFont();
    }
    assertEquals(2, shown().getFont().getSize());
    assertEquals(2, compose().getFont().getSize());
  }

  @Test
  public void optionOneGivesSwingAreasInScrollPanes() throws IOException {
    settings("option1=true\n");
    panel = new ChatPanel(new Dimension(400, 300));
    // With option 1 on, indexes 0 and 2 hold scroll panes whose views are Swing text views.
    Component view = ((JScrollPane) panel.getComponent(0)).getViewport().getView();
    assertTrue(view instanceof SwingTextView);
    assertTrue(((JScrollPane) panel.getComponent(2)).getViewport().getView() instanceof SwingTextView);
  }

  @Test
  public void backgroundImageAndBorderPainter() {
    panel = new ChatPanel(new Dimension(400, 300), new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB));
    // Passing an image makes the send button an ImageButton.
    assertTrue(panel.getComponent(1) instanceof ImageButton);
    Dimension plain = panel.getPreferredSize();
    panel.setPainter(new BorderPainter());
    // The border painter adds 6 pixels to both the preferred width and height.
    assertEquals(plain.width + 6, panel.getPreferredSize().width);
    assertEquals(plain.height + 6, panel.getPreferredSize().height);
  }
}
