/*
 * Parses a cookie string for a given domain into a name, a value and attributes, held in mutable
 * fields with accessors. The constructor splits the data on semicolons. The first chunk becomes
 * the name and value, and later chunks are matched against the keywords in strings.
 */
package app.net.cookie;

import java.util.Date;
import java.util.StringTokenizer;

public class Cookie {
  private static final int STATE_NAME = 0;
  private static final int STATE_DATA = 1;

  private String name           = "";
  private String value          = "";
  private Date expires          = null;
  private String path           = "";
  private String domain         = "";
  private boolean secure        = false;

  /**
   * Attribute keywords, compared case-insensitively with each attribute key; indexes 0, 2 and 3
   * are used for path, secure and expires.
   */
  private static String[] strings = {
    "path".intern(), "", "secure".intern(), "expires"
  };

  public Cookie(){
  }

  public Cookie(String domain, String data) throws CookieException {
    this.domain = domain;
    int state = STATE_NAME;
    // Delimiters are not returned and consecutive semicolons yield no empty token, so an input
    // like "a=1;;" gives only the chunk "a=1".
    StringTokenizer chunks = new StringTokenizer(data, ";", false);
    String key, tmp;
    int pos;
    while(chunks.hasMoreTokens()){
      tmp = chunks.nextToken();
      if(tmp == null)throw new CookieException(strings[1]);
      // Only the first '=' splits a chunk, so "a=b=c" gives key "a" and value "b=c"; a chunk with
      // no '=' becomes a key with an empty value.
      pos = tmp.indexOf('=');
      if(pos >= 0){
        key = tmp.substring(0, pos);
        tmp = tmp.substring(pos + 1);
      } else {
        key = tmp;
        tmp = "";
      }
      if(key != null && key.length() > 0 && tmp == null)continue;

      // the first chunk is the name/value pair, the following ones are attributes
      if(state == STATE_NAME){
        state = STATE_DATA;
        this.setName(key);
        this.setValue(tmp);
        continue;
      } else {
        // Drops the first character, the space after the semicolon in "; path=/x", so the key
        // becomes "path" and the value "/x".
        if(key.length() > 0)key = key.substring(1);
        // Keys matching no keyword are ignored.
        if(key.equalsIgnoreCase(strings[0]))this.setPath(tmp);
        else if(key.equalsIgnoreCase(strings[3]))this.setExpires(null);
        else if(key.equalsIgnoreCase(strings[2]))this.setSecure(false);
        continue;
      }
    }
  }

  public String getName(){
    return name;
  }

  public void setName(String name){
    this.name = name;
  }

  public String getValue(){
    return value;
  }

  public void setValue(String value){
    this.value = value;
  }

  public void setExpires(Date expires){
    this.expires = expires;
  }

  public String getPath(){
    return path;
  }

  public void setPath(String path){
    this.path = path;
  }

  public String getDomain(){
    return domain;
  }

  public void setSecure(boolean secure){
    this.secure = secure;
  }
}
