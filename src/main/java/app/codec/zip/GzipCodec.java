/*
 * Gzip-compresses on encode and decompresses on decode through ByteUtils. Any AppException from
 * those helpers is rewrapped as a CodecException, so callers see only the codec's exception type.
 */
package app.codec.zip;

import com.app.codec.Codec;
import com.app.codec.CodecException;
import app.util.AppException;
import app.util.ByteUtils;

public class GzipCodec extends Codec {
    public GzipCodec() {
        super();
    }

    public byte[] encode(byte[] bytes) throws CodecException {
        try {
            return ByteUtils.gzip(bytes);
        } catch (AppException e) {
            throw new CodecException(e);
        }
    }

    public byte[] decode(byte[] bytes) throws CodecException {
        try {
            return ByteUtils.gunzip(bytes);
        } catch (AppException e) {
            throw new CodecException(e);
        }
    }
}
