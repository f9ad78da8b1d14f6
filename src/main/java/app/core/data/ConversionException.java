/*
 * Chained exception created from a message alone; RenderException extends it.
 */
package app.core.data;

import app.util.ChainedException;

public class ConversionException extends ChainedException {
  public ConversionException(String message) {
    super(message);
  }
}
