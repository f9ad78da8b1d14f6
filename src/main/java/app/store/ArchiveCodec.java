/*
 * Picks one inner codec from the key at construction and forwards every encode and decode to it. A
 * null or empty key gives a pass-through codec; any other key gives a ChainCodec over GzipCodec
 * and a KeyCipher built from that key.
 */
package app.store;

import com.app.codec.ChainCodec;
import com.app.codec.Codec;
import com.app.codec.CodecException;
import com.app.codec.cipher.KeyCipher;
import app.codec.plain.PassThroughCodec;
import app.codec.zip.GzipCodec;

public class ArchiveCodec extends Codec {

    private Codec codec;

    public ArchiveCodec(byte[] key) {
        if (key == null || key.length == 0) {
            codec = new PassThroughCodec();
        } else {
            KeyCipher keyCipher = new KeyCipher(key);
            GzipCodec gzip = new GzipCodec();
            // The array lists gzip before the cipher; ChainCodec decides how that order applies on
            // encode and decode.
            codec = new ChainCodec(new Codec[]{gzip, keyCipher});
        }
    }

    /**
     * Encode a byte array.
     */
    public byte[] encode(byte[] bytes) throws CodecException {
        return codec.encode(bytes);
    }

    /**
     * Decode a byte array.
     */
    public byte[] decode(byte[] bytes) throws CodecException {
        return codec.decode(bytes);
    }
}
