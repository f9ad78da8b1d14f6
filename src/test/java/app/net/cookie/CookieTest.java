/*
 * Checks that a Set-Cookie style string parses into a Cookie, and that a CookieJar finds cookies
 * by domain and path.
 */
package app.net.cookie;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CookieTest {
  @Test
  public void aSetCookieStringParsesIntoNameValueAndPath() throws CookieException {
    // Path is written capitalised here and in lower case below, so attribute names are expected to
    // match without regard to case.
    Cookie cookie = new Cookie("example.org", "id=42; Path=/shop; secure; expires=never");
    assertEquals("id", cookie.getName());
    assertEquals("42", cookie.getValue());
    assertEquals("/shop", cookie.getPath());
  }

  @Test
  public void theJarReturnsTheCookiesOfADomainUnderTheAskedPath() throws CookieException {
    CookieJar jar = new CookieJar();
    jar.addCookie(new Cookie("example.org", "id=42; path=/shop"));
    jar.addCookie(new Cookie("example.org", "lang=en; path=/"));
    jar.addCookie(new Cookie("example.org", "cart=3; path=/shop"));
    // A cookie matches when its path is a prefix of the asked path, so /shop/basket gets both
    // /shop cookies and the / cookie, while /news gets only the / cookie.
    assertEquals(3, jar.getCookies("example.org", "/shop/basket").size());
    assertEquals(1, jar.getCookies("example.org", "/news").size());
    assertEquals(0, jar.getCookies("other.org", "/shop").size());
  }
}
