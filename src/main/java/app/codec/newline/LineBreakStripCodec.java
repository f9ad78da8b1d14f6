/*
 * Encoding removes each carriage return that directly precedes a line feed, turning CRLF into LF.
 * Decoding returns its input unchanged.
 */
package app.codec.newline;

import com.app.codec.Codec;
import com.app.codec.CodecException;
import app.util.ByteUtils;

public class LineBreakStripCodec extends Codec {

    public LineBreakStripCodec() {
        super();
    }

    public byte[] encode(byte[] bytes) throws CodecException {
        return stripLineBreaks(bytes);
    }

    public byte[] decode(byte[] bytes) throws CodecException {
        return bytes;
    }

    static public byte[] stripLineBreaks(byte[] bytes) throws CodecException {
        byte[] stripped = null;
        // Kept bytes are appended one at a time, and a lone CR or LF is kept. Empty input returns
        // null because stripped is never assigned.
        for (int i = 0; i < bytes.length; i++) {
            // drop a CR that is directly followed by LF
            if (bytes[i] == 13 && i + 1 < bytes.length && bytes[i + 1] == 10) {
                continue;
            }
            stripped = ByteUtils.concat(stripped, new byte[]{bytes[i]});
        }
        return stripped;
    }
}
