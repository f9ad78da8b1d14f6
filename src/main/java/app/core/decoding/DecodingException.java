/*
 * Chained exception with message and cause; RecordDecoder wraps EncodingException in it.
 */
package app.core.decoding;

import app.util.ChainedException;

public class DecodingException extends ChainedException {
  public DecodingException(String message, Throwable cause) {
    super(message, cause);
  }
}
