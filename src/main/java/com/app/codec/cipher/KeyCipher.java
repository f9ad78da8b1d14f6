/*
 * Each encode draws a fresh random IV, so encoding the same bytes twice gives different output;
 * decode reads the IV back from the front, and both share only the key fixed at construction.
 */
package com.app.codec.cipher;

import com.app.codec.Codec;
import com.app.codec.CodecException;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * AES in CBC mode under a key derived (SHA-256) from any non-empty byte key.
 * The encoded form is the random 16-byte IV followed by the cipher text.
 */
public class KeyCipher extends Codec {
    private SecretKeySpec secret;

    public KeyCipher(byte[] key) {
        super();
        try {
            // Keeps the first 16 of the 32 digest bytes, an AES-128 key whatever the input key's
            // length; a null key makes digest throw.
            secret = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), 0, 16, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public byte[] encode(byte[] bytes) throws CodecException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] body = run(Cipher.ENCRYPT_MODE, iv, bytes, 0);
        // Output is 16 bytes longer than the cipher text; e.g. 20 input bytes pad to 32, giving
        // 48.
        byte[] result = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(body, 0, result, iv.length, body.length);
        return result;
    }

    public byte[] decode(byte[] bytes) throws CodecException {
        // Anything shorter than 16 bytes cannot even hold the IV.
        if (bytes.length < 16) {
            throw new CodecException("cipher text too short");
        }
        byte[] iv = new byte[16];
        System.arraycopy(bytes, 0, iv, 0, iv.length);
        return run(Cipher.DECRYPT_MODE, iv, bytes, iv.length);
    }

    private byte[] run(int mode, byte[] iv, byte[] bytes, int offset) throws CodecException {
        try {
            // A new Cipher per call keeps instances unshared, since Cipher objects are not thread
            // safe.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, secret, new IvParameterSpec(iv));
            return cipher.doFinal(bytes, offset, bytes.length - offset);
        } catch (GeneralSecurityException e) {
            // Any security failure, including bad padding on decrypt, reaches callers as
            // CodecException with it as cause.
            throw new CodecException(e);
        }
    }
}
