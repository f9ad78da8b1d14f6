/*
 * A request identified by key, namespace and revision, which drive equals and hashCode. Its
 * encoding only captures a padding-sized slice of a buffer in encode and writes that same slice
 * back in writeEncoded and toBytes.
 */
package ext.custom.records.keyed;

import app.util.ByteUtils;
import app.core.encoding.EncodingException;
import app.core.request.Request;

public class KeyedRecord implements Request {
  private String key;
  private String namespace;
  private int revision;
  private int padding = 0;
  private byte[] encoded = new byte[0];

  private static String[] messages = new String[] { 
    "".intern(), 
    "".intern() 
  };

  public KeyedRecord(String theKey, String theNamespace, int theRevision) {
    super();

    setKey(theKey);
    setNamespace(theNamespace);
    setRevision(theRevision);
  }

  public void setKey(String s) {
    key = s;
  }

  public String getKey() {
    return key;
  }

  public void setNamespace(String theValue) {
    namespace = theValue;
  }

  public String getNamespace() {
    return namespace;
  }

  public void setRevision(int theValue) {
    revision = theValue;
  }

  public int getRevision() {
    return revision;
  }

  /**
   * Equal only to another KeyedRecord with equal key, namespace and revision; any other type is
   * caught as a ClassCastException and gives false.
   */
  public boolean equals(Object other) {
    if (other == null) return false;

    try {
      KeyedRecord otherKR = (KeyedRecord)other;

      return (getKey().equals(otherKR.getKey()) && 
        getNamespace().equals(otherKR.getNamespace()) &&
        getRevision() == otherKR.getRevision());
    } catch (ClassCastException cce) {
      return false;
    }
  }

  public int hashCode() {
    // Built from the same three fields as equals, so equal records hash equally; key and namespace
    // are joined before hashing.
    return (getKey() + getNamespace()).hashCode() + getRevision();
  }

  public int getPadding() {
    return padding;
  }

  public void setPadding(int theValue) {
    padding = theValue;
  }

  public int encode(byte[] buffer, int start) throws EncodingException {
    try { 
      // Copies padding bytes from start, e.g. start 3 and padding 4 copy bytes 3 to 6 and return
      // 4.
      encoded = ByteUtils.subArray(buffer, start, padding); 
      return padding;
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new EncodingException(messages[0] + e.toString());
    }
  }

  public int encode(byte[] buffer) throws EncodingException {
    return encode(buffer, 0);
  }

  public int writeEncoded(byte[] buffer, int start) throws EncodingException {
    try { 
      // Writes the bytes stored by the last encode and returns their count, which is zero if
      // encode has not run.
      System.arraycopy(encoded, 0, buffer, start, encoded.length); 
      return encoded.length;
    } catch (Exception e) {
      throw new EncodingException(messages[1] + e.toString());
    }
  }

  public int writeEncoded(byte[] buffer) throws EncodingException {
    return writeEncoded(buffer, 0);
  }

  public byte[] toBytes() throws EncodingException {
    int length = getPadding();

    if (length == 0)
      return new byte[0];
    
    byte[] rv = new byte[length];
    // The result is trimmed when fewer bytes were stored than padding; before encode, for example,
    // length 0 leaves an empty array.
    length = writeEncoded(rv, 0);

    if (length < rv.length) {
      byte[] hold = new byte[length];
      System.arraycopy(rv, 0, hold, 0, length);

      rv = hold;
    }

    return rv;
	}
}
