/*
 * Supplies a two-byte Element that the tests use as the header of EncodedRecord; it can read
 * itself from a buffer, write itself back and copy itself.
 */
package ext.custom.records;

import app.core.encoding.EncodingException;
import app.scheduling.ResultListener;
import app.view.RenderException;
import app.view.element.Element;
import app.view.hook.ElementBase;

/**
 * A two-byte record header for the tests; resolves to itself unless told to fail.
 */
public class FixedHeader implements Element, ElementBase {
  public byte[] value = new byte[2];
  public boolean failing;

  public int getSize() {
    return value.length;
  }

  public int encode(byte[] buffer, int start) throws EncodingException {
    if (start + value.length > buffer.length)
      throw new EncodingException("header past the end");
    // encode reads rather than writes: it copies two bytes out of buffer into value and returns
    // how many bytes it consumed.
    System.arraycopy(buffer, start, value, 0, value.length);
    return value.length;
  }

  public int writeEncoded(byte[] buffer, int start) {
    System.arraycopy(value, 0, buffer, start, value.length);
    return value.length;
  }

  public ElementBase resolve() throws RenderException {
    // Setting failing lets a test make resolution throw a RenderException.
    if (failing)
      throw new RenderException("cannot resolve");
    return this;
  }

  public void addResultListener(ResultListener listener) {
  }

  public Object clone() {
    FixedHeader rv = new FixedHeader();
    // The array is copied so that re-reading a clone leaves the original's bytes unchanged.
    rv.value = (byte[])value.clone();
    rv.failing = failing;
    return rv;
  }
}
