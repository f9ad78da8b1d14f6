/*
 * Holds a byte array whose length is fixed at construction: encode replaces it with a slice read
 * from a buffer at a start offset, writeEncoded copies it into a buffer, and each returns the
 * array's length as the byte count.
 */
package app.core.content.payload;

import app.core.encoding.EncodingException;
import app.util.ByteUtils;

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
    try {
      value = ByteUtils.subArray(buffer, start, value.length);
      return value.length;
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new EncodingException(e.toString());
    }
  }

  public int writeEncoded(byte[] buffer, int start) throws EncodingException {
    try {
      System.arraycopy(value, 0, buffer, start, value.length);
      return value.length;
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new EncodingException(e.toString());
    }
  }

  public Object clone() {
    try {
      Payload rv = (Payload)super.clone();
      // Array clone gives the copy its own bytes; super.clone alone would leave both objects
      // sharing one array, so an encode on either would change the other.
      rv.value = value.clone();
      return rv;
    } catch (CloneNotSupportedException e) {
      // Payload implements Cloneable, so super.clone does not throw here and this branch is not
      // reached.
      throw new InternalError(e.toString());
    }
  }
}
