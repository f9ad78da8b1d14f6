package com.app.codec;

/*
 * Turns bytes into their encoded form and back.
 */
public abstract class Codec {

    public Codec() {
        super();
    }

    public abstract byte[] encode(byte[] bytes) throws CodecException;

    public abstract byte[] decode(byte[] bytes) throws CodecException;
}
