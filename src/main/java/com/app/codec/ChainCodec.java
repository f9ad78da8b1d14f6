/*
 * Composes codecs so decoding undoes encoding: with codecs A then B, encode yields B(A(x)) and
 * decode applies B's decode then A's; an empty array returns input unchanged.
 */
package com.app.codec;

/*
 * Encodes through its codecs in order and decodes through them in reverse.
 */
public class ChainCodec extends Codec {
    private Codec[] codecs;

    public ChainCodec(Codec[] codecs) {
        super();
        this.codecs = codecs;
    }

    public byte[] encode(byte[] bytes) throws CodecException {
        for (int i = 0; i < codecs.length; i++) {
            bytes = codecs[i].encode(bytes);
        }
        return bytes;
    }

    public byte[] decode(byte[] bytes) throws CodecException {
        for (int i = codecs.length - 1; i >= 0; i--) {
            bytes = codecs[i].decode(bytes);
        }
        return bytes;
    }
}
