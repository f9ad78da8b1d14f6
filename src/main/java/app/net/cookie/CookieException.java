/*
 * Signals cookie errors, such as from the Cookie parsing constructor; messages and causes go to
 * the superclass.
 */
package app.net.cookie;

import app.util.ChainedException;

public class CookieException extends ChainedException {
  public CookieException() {
    super();
  }

  public CookieException(String msg) {
    super(msg);
  }

  public CookieException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
