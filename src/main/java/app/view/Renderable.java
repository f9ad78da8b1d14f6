package app.view;

import app.core.encoding.EncodingException;

public interface Renderable {

	public int getSize();

	/**
	 * Reads this object's bytes from the buffer at start.
	 * @return the number of bytes read
	 */
	public int encode(byte[] buffer, int start) throws EncodingException;

	/**
	 * Writes this object's bytes into the buffer at start.
	 * @return the number of bytes written
	 */
	public int writeEncoded(byte[] buffer, int start) throws EncodingException;
}
