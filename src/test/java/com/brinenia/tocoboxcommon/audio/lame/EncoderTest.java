/*
 * Writes a one-second, 16 kHz, mono, 16-bit PCM WAV of a 440 Hz sine into a temporary folder, runs
 * Encoder on it through initialize, setPreset, encode and cleanup, and checks the output by size
 * and by counting MPEG frame-sync patterns. The second test hands initialize a text file and
 * expects InvalidWaveException before any encoding.
 */
package com.brinenia.tocoboxcommon.audio.lame;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brinenia.tocoboxcommon.audio.wave.exception.InvalidWaveException;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The voice recording is kept as MP3: the recorder's 16-bit mono WAV is encoded into MPEG audio
 * frames, and a file that is not a WAV is refused before encoding.
 */
public class EncoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a 44-byte header then the samples. DataOutputStream writes big-endian, so every
     * multi-byte field is byte-reversed to get the little-endian order RIFF uses.
     */
    private File writeWav(int sampleRate, int seconds) throws IOException {
        File wav = folder.newFile("voice.wav");
        // For 16000 Hz and 1 second this is 16000 samples, 32000 data bytes.
        int samples = sampleRate * seconds;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(wav))) {
            out.writeBytes("RIFF");
            // RIFF chunk size is the 36 header bytes after this field plus the data: 36 + 32000 =
            // 32036.
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            // The fmt chunk is 16 bytes long; the next two fields are format tag 1, plain PCM, and
            // channel count 1.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(sampleRate));
            // Byte rate is sampleRate * 2 bytes per mono 16-bit frame, 32000 here; then block
            // align 2 and 16 bits per sample.
            out.writeInt(Integer.reverseBytes(sampleRate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                // Amplitude 8000 stays well inside the signed 16-bit range, so no sample clips.
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / sampleRate))));
            }
        }
        return wav;
    }

    @Test
    public void encodesWavIntoMpegFrames() throws IOException {
        File wav = writeWav(16000, 1);
        File mp3 = new File(folder.getRoot(), "voice.mp3");

        Encoder encoder = new Encoder(wav, mp3);
        // initialize is where the header is read: the refusal test shows a non-RIFF file throws
        // here.
        encoder.initialize();
        encoder.setPreset(3);
        encoder.encode();
        encoder.cleanup();

        byte[] data = Files.readAllBytes(mp3.toPath());
        int frames = 0;
        for (int i = 0; i + 1 < data.length; i++) {
            // A frame sync is 0xFF followed by a byte with its top three bits set. Such pairs can
            // also occur inside frame data, so the count is a loose check, not an exact number of
            // frames.
            if ((data[i] & 0xFF) == 0xFF && (data[i + 1] & 0xE0) == 0xE0) {
                frames++;
            }
        }
        // One second of tone must give more than 500 bytes and at least 10 sync patterns.
        assertTrue("mp3 size " + data.length, data.length > 500);
        assertTrue("frame syncs " + frames, frames >= 10);
    }

    @Test
    public void refusesAFileThatIsNotAWav() throws IOException {
        File notWav = folder.newFile("voice.wav");
        // Plain ASCII text with no RIFF header at its start.
        Files.write(notWav.toPath(), "this is not a RIFF file".getBytes("US-ASCII"));

        try {
            new Encoder(notWav, new File(folder.getRoot(), "voice.mp3")).initialize();
            // Reached only if initialize accepted the text.
            fail("a text file was taken as WAV");
        } catch (InvalidWaveException expected) {
            // refused
        }
    }
}
