/*
 * Converts a WAV file to MP3 by running the jump3r LAME command line in the same process. Callers
 * are expected to call initialize() first. It reads the first 12 bytes to check the RIFF and WAVE
 * tags and creates the output file. Then setPreset() may be called, then encode(). encode() builds
 * the argument list and turns a library exception or a nonzero result into an IOException.
 */
package com.brinenia.tocoboxcommon.audio.lame;

import com.brinenia.tocoboxcommon.audio.wave.exception.InvalidWaveException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Encodes a PCM WAV file into an MP3 file with the pure-Java LAME port (de.sciss:jump3r).
 */
public class Encoder {

    private final File mInput;
    private final File mOutput;
    /**
     * -1 means no preset was chosen, so encode() passes no -V option; after any setPreset() call
     * the value is 0..9.
     */
    private int mPreset = -1;

    public Encoder(File input, File output) {
        mInput = input;
        mOutput = output;
    }

    /**
     * Checks that the input is a PCM WAV file and that the output can be written.
     */
    public void initialize() throws FileNotFoundException, IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(mInput))) {
            final byte[] header = new byte[12];
            in.readFully(header);
            // Bytes 0..3 must read RIFF and bytes 8..11 must read WAVE; the chunk size in bytes
            // 4..7 is not checked.
            if (!"RIFF".equals(new String(header, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                throw new InvalidWaveException("not a WAVE file: " + mInput);
            }
        } catch (java.io.EOFException e) {
            // A file shorter than 12 bytes ends readFully early and is reported as an invalid
            // wave, not as an I/O error.
            throw new InvalidWaveException("WAVE header is truncated: " + mInput);
        }
        // Opening for writing creates or empties the output, so an unwritable path fails here with
        // FileNotFoundException instead of during encoding.
        new FileOutputStream(mOutput).close();
    }

    /**
     * @param preset VBR quality, 0 (best) .. 9 (smallest)
     */
    public void setPreset(int preset) {
        // Out-of-range values are clamped: 12 becomes 9 and -3 becomes 0.
        mPreset = Math.max(0, Math.min(9, preset));
    }

    public void encode() throws IOException {
        final String[] args = mPreset >= 0
                ? new String[]{"--silent", "-V", String.valueOf(mPreset), mInput.getAbsolutePath(), mOutput.getAbsolutePath()}
                : new String[]{"--silent", mInput.getAbsolutePath(), mOutput.getAbsolutePath()};
        final int result;
        try {
            result = new de.sciss.jump3r.Main().run(args);
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
        // The library reports failure through its return code, so any nonzero result is raised as
        // an IOException.
        if (result != 0) {
            throw new IOException("MP3 encoding failed: " + result);
        }
    }

    public void cleanup() {
    }
}
