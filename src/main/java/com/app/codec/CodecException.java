/*
 * Chained exception from a message or a cause; KeyCipher wraps security errors in it.
 */
package com.app.codec;

import app.util.ChainedException;

public class CodecException extends ChainedException {

    public CodecException(String message) {
        super(message);
    }

    public CodecException(Throwable cause) {
        super(cause);
    }
}
