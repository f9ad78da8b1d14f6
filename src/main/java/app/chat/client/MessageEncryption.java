package app.chat.client;

import app.chat.client.ui.Settings;
import app.store.ArchiveCodec;
import com.app.codec.CodecException;

/**
 * Encrypts a message's data under the key in the settings.
 */
public class MessageEncryption {
  public Message apply(Message message) {
    try {
      message.setData(new ArchiveCodec(Settings.getKey()).encode(message.getData()));
    } catch (CodecException e) {
      throw new IllegalStateException(e.toString());
    }
    return message;
  }
}
