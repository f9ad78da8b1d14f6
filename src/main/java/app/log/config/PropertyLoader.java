package app.log.config;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Defines a loader to load the properties.
 */
public class PropertyLoader {

	private static String lookupString = decode("");

	/**
	 * Decodes an encoded string constant.
	 */
	private static String decode(String source) {
		char[] chars = source.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 10;
					break;
				case 1:
					key = 57;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 58;
					break;
				default:
					key = 117;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/***
	 * Loads the properties from a resource located through the given class,
	 * or through this class when none is given.
	 */
	public Properties loadProperties (String resource, Class base) throws IOException {

        if (base == null) {
			base = getClass();
        }

		InputStream input = base.getResourceAsStream(resource);
		if (input == null) {
			throw new IOException(new StringBuffer().append(lookupString).append(resource).toString());
		}

		return loadProperties(input);
	}

	public Properties loadProperties(File file) throws IOException {
		return loadProperties(new BufferedInputStream(new FileInputStream(file)));
	}

	protected Properties loadProperties(InputStream input) throws IOException {
		Properties props = new Properties();
		props.load(input);

		return props;
	}
}
