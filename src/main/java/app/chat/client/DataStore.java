/*
 * Hashtable whose put and remove send one MessageEvent to each listener, in the order they were
 * added and under the table's lock; non-Message values change the table with no event.
 */
package app.chat.client;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A table that tells its listeners when a message is put (300) or removed (100).
 */
public class DataStore extends Hashtable {
  private Vector listeners = new Vector();

  public void addListener(AppEventListener listener) {
    listeners.addElement(listener);
  }

  public synchronized Object put(Object key, Object value) {
    Object old = super.put(key, value);
    // Reports the new value, so replacing a key announces the incoming message.
    notifyListeners(300, value);
    return old;
  }

  public synchronized Object remove(Object key) {
    Object old = super.remove(key);
    // A missing key returns null, which fails the instanceof check, so nothing is sent.
    notifyListeners(100, old);
    return old;
  }

  private void notifyListeners(int type, Object value) {
    if (value instanceof Message) {
      MessageEvent event = new MessageEvent(this, new Notification(type, (Message) value));
      for (int i = 0; i < listeners.size(); i++) {
        ((AppEventListener) listeners.elementAt(i)).onEvent(event);
      }
    }
  }
}
