/*
 * Fixed pair of a change code and its message; DataStore passes 300 for put and 100 for remove.
 */
package app.chat.client;

public class Notification {
  private int type;
  private Message message;

  public Notification(int type, Message message) {
    this.type = type;
    this.message = message;
  }

  public int getType() {
    return type;
  }

  public Message getMessage() {
    return message;
  }
}
