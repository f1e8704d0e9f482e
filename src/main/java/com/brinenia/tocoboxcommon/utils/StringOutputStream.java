package com.brinenia.tocoboxcommon.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Collects the written bytes; toString() gives them as UTF-8 text.
 */
public class StringOutputStream extends ByteArrayOutputStream {

    @Override
    public synchronized String toString() {
        return new String(buf, 0, count, StandardCharsets.UTF_8);
    }
}
