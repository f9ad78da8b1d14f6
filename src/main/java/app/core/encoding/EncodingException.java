/*
 * Message-only chained exception; RecordDecoder raises it on non-positive record lengths.
 */
package app.core.encoding;

import app.util.ChainedException;

public class EncodingException extends ChainedException {
  public EncodingException(String message) {
    super(message);
  }
}
