package app.chat.client.ui;

import app.log.config.PropertyLoader;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * The chat settings, read from the file named by the system property
 * "app.settings" (default "settings.properties"): "optionN=true" turns
 * option N on, "key" is the message key. No file: all off, no key.
 */
public class Settings {
  private static Properties properties = new Properties();

  public static void load() {
    try {
      properties = new PropertyLoader().loadProperties(new File(System.getProperty("app.settings", "settings.properties")));
    } catch (IOException e) {
      properties = new Properties();
    }
  }

  public static boolean isEnabled(int option) {
    return "true".equals(properties.getProperty("option" + option));
  }

  public static byte[] getKey() {
    String key = properties.getProperty("key");
    return key == null ? null : key.getBytes();
  }
}
