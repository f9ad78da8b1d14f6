/*
 * Stores cookies in nested hashtables keyed by domain, then path, then name, and finds them by
 * domain and path prefix. addCookie fills the tree that getCookies walks.
 */
package app.net.cookie;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CookieJar {
  /**
   * Maps each domain to a table of path to a table of name to Cookie.
   */
  private Hashtable cookies = new Hashtable();

  public CookieJar(){
  }

  public void addCookie(Cookie cookie){
    String domain = cookie.getDomain();
    String path = cookie.getPath();
    String name = cookie.getName();
    Hashtable entry = (Hashtable)cookies.get(domain);
    Hashtable pathnames;
    if(entry == null){
      entry = new Hashtable();
      entry.put(name, cookie);
      pathnames = new Hashtable();
      pathnames.put(path, entry);
      cookies.put(domain, pathnames);
    } else {
      pathnames = (Hashtable)entry.get(path);
      if(pathnames == null){
        pathnames = new Hashtable();
        pathnames.put(name, cookie);
        entry.put(path, pathnames);
      } else {
        // A cookie with the same domain, path and name replaces the earlier one.
        pathnames.put(name, cookie);
      }
    }
  }

  public Vector getCookies(String domain, String path){
    Vector result = new Vector();
    Hashtable entry;
    entry = (Hashtable)cookies.get(domain);
    if(entry != null){
      Enumeration e = entry.keys();
      while(e.hasMoreElements()){
        String cookiePath = (String)e.nextElement();
        // Case-insensitive prefix test: cookie path "/a" matches request paths "/a", "/a/b" and
        // "/abc" but not "/", and an empty cookie path matches every path.
        if(path.length() >= cookiePath.length() &&
            cookiePath.equalsIgnoreCase(path.substring(0, cookiePath.length()))){
          Hashtable pathnames = (Hashtable)entry.get(cookiePath);
          if(entry != null){
            Enumeration pe = pathnames.elements();
            while(pe.hasMoreElements()){
              result.addElement(pe.nextElement());
            }
          }
        }
      }
    }
    return result;
  }
}
