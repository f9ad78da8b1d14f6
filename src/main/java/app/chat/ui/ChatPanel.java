package app.chat.ui;

import app.chat.client.AppEventListener;
import app.chat.client.DataStore;
import app.chat.client.DataStoreFactory;
import app.chat.client.Message;
import app.chat.client.MessageEncryption;
import app.chat.client.MessageEvent;
import app.chat.client.Notification;
import app.chat.client.ui.Settings;
import app.chat.client.ui.widget.BorderPainter;
import app.chat.client.ui.widget.FlatButton;
import app.common.event.AppEvent;
import widgets.awt.text.area.AwtTextView;
import widgets.awt.text.area.TextView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.UnsupportedEncodingException;
import java.util.Date;

public class ChatPanel extends Panel implements AppEventListener, ActionListener, MouseMotionListener, FocusListener, KeyListener {
  private FlatButton sendButton;

  private TextView messageArea;
  private TextView composeArea;

  private static DataStore identityStore;
  private static DataStore contactStore;
  private static DataStore messageStore;

  private Message shownMessage = null;
  boolean enabled = true;
  private Image background;

  private BorderPainter painter;

  // true when the text areas are added without a scroll pane
  private boolean plainLayout = true;

  public ChatPanel(Dimension dim) {
    this(dim, null);
  }

  public ChatPanel(Dimension dim, Image backgroundImage) {
    if (backgroundImage != null) background = backgroundImage;

    identityStore = DataStoreFactory.getInstance().getIdentityStore();
    contactStore = DataStoreFactory.getInstance().getContactStore();
    messageStore = DataStoreFactory.getInstance().getMessageStore();

    // Layout the components.
    layoutComponents(dim);
  }

  private void layoutComponents(Dimension dim) {
    // Size the panel.
    setSize((int) (dim.width * 0.55D), dim.height);

    setLayout(new GridBagLayout());
    setBackground(Color.lightGray);

    // Initialise the components.
    initComponents();

    // Initialise the send button.
    if (background == null) {
      sendButton = new FlatButton(strings[4]);
      sendButton.setFont(new Font(strings[5], Font.BOLD, 12));
    } else {
      sendButton = new ImageButton(this, background);
    }

    sendButton.setSize(new Dimension(100, 25));
    sendButton.addListener(this);

    // Create an insets for the text fields
    Insets fieldInsets = new Insets(2, 2, 2, 2);

    // Create a null insets for the send button
    Insets buttonInsets = new Insets(0, 0, 0, 0);

    GridBagConstraints cnstr = new GridBagConstraints();
    cnstr.anchor = GridBagConstraints.CENTER;
    cnstr.gridwidth = GridBagConstraints.REMAINDER;
    cnstr.insets = fieldInsets;
    cnstr.fill = GridBagConstraints.BOTH;
    cnstr.gridx = 0;
    cnstr.gridy = 0;
    cnstr.gridheight = 4;
    cnstr.weightx = 1.0D;
    cnstr.weighty = 1.0D;
    add(plainLayout ? (Component) messageArea : ScrollWrapper.getInstance().wrapInScrollPane((Component) messageArea), cnstr);

    cnstr.fill = GridBagConstraints.VERTICAL;
    cnstr.gridy = 4;
    cnstr.gridheight = 1;
    cnstr.weightx = 0.0D;
    cnstr.weighty = 0.0D;
    cnstr.insets = buttonInsets;
    add(sendButton, cnstr);

    cnstr.fill = GridBagConstraints.BOTH;
    cnstr.gridy = 6;
    cnstr.gridheight = 4;
    cnstr.weightx = 1.0D;
    cnstr.weighty = 1.0D;
    cnstr.insets = fieldInsets;
    add(plainLayout ? (Component) composeArea : ScrollWrapper.getInstance().wrapInScrollPane((Component) composeArea), cnstr);
  }

  private void initComponents() {
    Settings.load();
    if (Settings.isEnabled(1)) {
      plainLayout = false;
      TextAreaFactory factory = new TextAreaFactory();
      messageArea = factory.createTextArea(false);
      composeArea = factory.createTextArea(true);
    } else {
      plainLayout = true;
      messageArea = createTextArea(false);
      composeArea = createTextArea(true);
    }

    ((Component) messageArea).addMouseMotionListener(this);
    ((Component) messageArea).addFocusListener(this);
    composeArea.addKeyListener(this);

    Font textFont = new Font(strings[0], Font.PLAIN, 12);

    messageArea.setFont(textFont);
    composeArea.setFont(textFont);
  }

  public void quoteMessage() {
    if (messageArea.getText().length() > 0) {
      String message = new StringBuffer().append(strings[1]).append(messageArea.getText())
          .append("\n").toString();

      // Add the shown message to the compose area.
      composeArea.insert(message, 0);

      composeArea.requestFocus();
      composeArea.setCaretPosition(0);

      validate();
    }
  }

  public void sendMessage() {
    if (composeArea.getText().length() > 0) {
      Message message = new Message();

      long timestamp = new Date().getTime();

      MessageEncryption encryption = new MessageEncryption();

      message.setTimestamp(timestamp);

      try {
        message.setData(composeArea.getText().getBytes(strings[3]));
      } catch (UnsupportedEncodingException uee) {
        try {
          message.setData(composeArea.getText().getBytes(strings[2]));
        } catch (UnsupportedEncodingException x) {
          message.setData(composeArea.getText().getBytes());
        }
      }

      message = encryption.apply(message);

      messageStore.put(new Long(timestamp), message);

      // clear the compose area.
      composeArea.setText("");
    }
  }

  private void clearIfShown(Message message) {
    try {
      if (shownMessage != null) {
        if (shownMessage.equals(message)) {
          messageArea.setText("");
        }
      }
    } catch (NullPointerException npe) {
    }
  }

  public void decreaseFont() {
    Font currentFont = messageArea.getFont();

    int currentFontSize = currentFont.getSize();

    if (currentFontSize > 2) {
      currentFontSize--;

      Font newFont = new Font(currentFont.getName(), currentFont.getStyle(),
          currentFontSize);

      messageArea.setFont(newFont);
      composeArea.setFont(newFont);
    }

    validate();
  }

  public void increaseFont() {
    Font currentFont = messageArea.getFont();

    int currentFontSize = currentFont.getSize();

    currentFontSize++;

    Font newFont = new Font(currentFont.getName(), currentFont.getStyle(), currentFontSize);

    messageArea.setFont(newFont);
    composeArea.setFont(newFont);

    validate();
  }

  // Event handling.
  public void onEvent(AppEvent event) {
    if (event instanceof MessageEvent) {
      handleMessage((MessageEvent) event);
    }
  }

  private void handleMessage(MessageEvent event) {
    Notification notification = event.getNotification();
    if (notification.getType() == 300) {
      shownMessage = notification.getMessage();

      showMessage(shownMessage);
    }
    if (notification.getType() == 100) {
      clearIfShown(notification.getMessage());
    }
  }

  private void showMessage(Message message) {
    try {
      messageArea.setText(new String(message.getData(), strings[3]));
    } catch (UnsupportedEncodingException uee) {
      try {
        messageArea.setText(new String(message.getData(), strings[2]));
      } catch (UnsupportedEncodingException x) {
        messageArea.setText(new String(message.getData()));
      }
    }

    messageArea.setCaretPosition(0);

    validate();
  }

  // ActionListener interface methods
  public void actionPerformed(ActionEvent event) {
    if (event.getSource() == sendButton) sendMessage();
  }

  public void paint(Graphics g) {
    Dimension size = getSize();

    if (painter != null) {
      painter.paint(g, getBackground(), 0, 0, size.width, size.height);
    }

    super.paint(g);

    validate();
  }

  public void setPainter(BorderPainter painter) {
    this.painter = painter;
  }

  public Dimension getPreferredSize() {
    Dimension pref = new Dimension();

    pref.width = getSize().width;
    pref.height = getSize().height;

    int borderWidth = 0;
    int borderHeight = 0;

    if (painter != null) {
      Insets insets = painter.getInsets();
      borderWidth = insets.left + insets.right;
      borderHeight = insets.top + insets.bottom;
    }

    pref.width += borderWidth;
    pref.height += borderHeight;

    return pref;
  }

  // MouseMotionListener
  public void mouseDragged(MouseEvent e) {
    if (e.getSource() == messageArea) {
      messageArea.setCaretPosition(0);
    }
  }

  public void mouseMoved(MouseEvent e) {
  }

  // FocusListener
  public void focusGained(FocusEvent e) {
    if (e.getSource() == messageArea) {
      composeArea.requestFocus();
      validate();
    }
  }

  public void focusLost(FocusEvent e) {
  }

  private TextView createTextArea(boolean editable) {
    AwtTextView textArea = new AwtTextView("", 5, 5, AwtTextView.SCROLLBARS_VERTICAL_ONLY);
    textArea.setEditable(editable);

    return textArea;
  }

  public void keyTyped(KeyEvent e) {
    if (e.getSource() == composeArea) {
      validate();
    }
  }

  public void keyPressed(KeyEvent e) {}

  public void keyReleased(KeyEvent e) {}

  private static String[] strings;

  static {
    String[] tmp = new String[6];

    char[] tmpChars = "".toCharArray();

    for (int i = 0; i < tmpChars.length; i++) {
      switch (i % 5) {
      case 0:
        tmpChars[i] ^= 42;
        break;
      case 1:
        tmpChars[i] ^= 117;
        break;
      case 2:
        tmpChars[i] ^= 56;
        break;
      case 3:
        tmpChars[i] ^= 102;
        break;
      default:
        tmpChars[i] ^= 20;
        break;
      }
    }

    tmp[0] = new String(tmpChars).intern();

    char[] tmpChars2 = "".toCharArray();

    for (int i = 0; i < tmpChars2.length; i++) {
      switch (i % 5) {
      case 0:
        tmpChars2[i] ^= 42;
        break;
      case 1:
        tmpChars2[i] ^= 117;
        break;
      case 2:
        tmpChars2[i] ^= 56;
        break;
      case 3:
        tmpChars2[i] ^= 102;
        break;
      default:
        tmpChars2[i] ^= 20;
        break;
      }
    }

    tmp[1] = new String(tmpChars2).intern();

    char[] tmpChars3 = "".toCharArray();

    for (int i = 0; i < tmpChars3.length; i++) {
      switch (i % 5) {
      case 0:
        tmpChars3[i] ^= 42;
        break;
      case 1:
        tmpChars3[i] ^= 117;
        break;
      case 2:
        tmpChars3[i] ^= 56;
        break;
      case 3:
        tmpChars3[i] ^= 102;
        break;
      default:
        tmpChars3[i] ^= 20;
        break;
      }
    }

    tmp[2] = new String(tmpChars3).intern();

    char[] tmpChars4 = "".toCharArray();

    for (int i = 0; i < tmpChars4.length; i++) {
      switch (i % 5) {
      case 0:
        tmpChars4[i] ^= 42;
        break;
      case 1:
        tmpChars4[i] ^= 117;
        break;
      case 2:
        tmpChars4[i] ^= 56;
        break;
      case 3:
        tmpChars4[i] ^= 102;
        break;
      default:
        tmpChars4[i] ^= 20;
        break;
      }
    }

    tmp[3] = new String(tmpChars4).intern();

    char[] tmpChars5 = "y\u0010V\u0002".toCharArray();

    for (int i = 0; i < tmpChars5.length; i++) {
      switch (i % 5) {
      case 0:
        tmpChars5[i] ^= 42;
        break;
      case 1:
        tmpChars5[i] ^= 117;
        break;
      case 2:
        tmpChars5[i] ^= 56;
        break;
      case 3:
        tmpChars5[i] ^= 102;
        break;
      default:
        tmpChars5[i] ^= 20;
        break;
      }
    }

    tmp[4] = new String(tmpChars5).intern();

    char[] tmpChars6 = "".toCharArray();

    for (int i = 0; i < tmpChars6.length; i++) {
      switch (i % 5) {
      case 0:
        tmpChars6[i] ^= 42;
        break;
      case 1:
        tmpChars6[i] ^= 117;
        break;
      case 2:
        tmpChars6[i] ^= 56;
        break;
      case 3:
        tmpChars6[i] ^= 102;
        break;
      default:
        tmpChars6[i] ^= 20;
        break;
      }
    }

    tmp[5] = new String(tmpChars6).intern();

    strings = tmp;
  }
}
