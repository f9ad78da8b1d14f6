package app.core.message.record;

import app.core.data.ConversionException;
import app.core.encoding.EncodingException;
import app.core.message.response.Response;

public interface Record extends Cloneable {
  /**
   * Builds the response for this record. Throws ConversionException when the record cannot be
   * converted.
   */
  public Response toResponse() throws ConversionException;

  /**
   * Reads the record from the buffer at start.
   * @return the number of bytes read
   */
  public int encode(byte[] buffer, int start) throws EncodingException;
}
