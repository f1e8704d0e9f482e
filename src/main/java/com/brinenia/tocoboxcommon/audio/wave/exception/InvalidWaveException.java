/*
 * A checked IOException subtype that callers can throw and catch separately from other I/O
 * failures, with an optional message.
 */
package com.brinenia.tocoboxcommon.audio.wave.exception;

import java.io.IOException;

public class InvalidWaveException extends IOException {

    private static final long serialVersionUID = -8229742633848759378L;

    public InvalidWaveException() {
        super();
    }

    public InvalidWaveException(String message) {
        super(message);
    }
}
