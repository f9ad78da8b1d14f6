/*
 * Tag constants copied from messages: openTag from the second entry and closeTag from the first.
 */
package app.net.messages;

public class ProtocolMessages {
  private static String[] messages = new String[] {
    "".intern(),
    "".intern()
  };

  public static final String openTag  = new String(messages[1]);
  public static final String closeTag = new String(messages[0]);
}
