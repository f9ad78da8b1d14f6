/*
 * Mutable message holding data bytes and a timestamp; setData keeps the given array itself.
 */
package app.chat.client;

public class Message {
  private long timestamp;
  private byte[] data;

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setData(byte[] data) {
    this.data = data;
  }

  public byte[] getData() {
    return data;
  }
}
