/*
 * Returns its input array as is in both directions, so the encoded and decoded data are the same
 * object.
 */
package app.codec.plain;

import com.app.codec.Codec;
import com.app.codec.CodecException;

public class PassThroughCodec extends Codec {

    public PassThroughCodec() {
        super();
    }

    public byte[] encode(byte[] bytes) throws CodecException {
        return bytes;
    }

    public byte[] decode(byte[] bytes) throws CodecException {
        return bytes;
    }
}
