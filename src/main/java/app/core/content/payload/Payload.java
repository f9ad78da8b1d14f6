package app.core.content.payload;

import app.core.encoding.EncodingException;

import java.io.Serializable;

/**
 * A byte field of a fixed size.
 */
public class Payload implements Cloneable, Serializable {
  private byte[] value;

  public Payload(int size) {
    value = new byte[size];
  }

  public int getSize() {
    return value.length;
  }

  public byte[] getValue() {
    return value;
  }

  public int encode(byte[] buffer, int start) throws EncodingException {
    if (start < 0 || start + value.length > buffer.length)
      throw new EncodingException("payload past the end of the buffer");

    System.arraycopy(buffer, start, value, 0, value.length);
    return value.length;
  }

  public int writeEncoded(byte[] buffer, int start) throws EncodingException {
    if (start < 0 || start + value.length > buffer.length)
      throw new EncodingException("payload past the end of the buffer");

    System.arraycopy(value, 0, buffer, start, value.length);
    return value.length;
  }

  public Object clone() {
    try {
      Payload rv = (Payload)super.clone();
      rv.value = (byte[])value.clone();
      return rv;
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.toString());
    }
  }
}
