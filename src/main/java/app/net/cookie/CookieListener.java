/*
 * Callbacks for sending cookies, setting a limit and timeout, and encrypting data.
 */
package app.net.cookie;

public interface CookieListener {
  public void sendCookie(Cookie cookie);
  public void setLimit(int limit);
  public void setTimeout(long timeout);
  public byte[] encrypt(String pass, byte[] data) throws CookieException;
}
