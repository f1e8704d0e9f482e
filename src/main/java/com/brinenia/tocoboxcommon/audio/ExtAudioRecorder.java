/*
 * Captures microphone audio with AudioRecord and streams it into a WAV file. The calls go in the
 * order setOutputFile, prepare, start, stop, release. prepare picks the first sample rate the
 * device accepts and writes a header with a zero data size. start launches a thread that appends
 * raw samples to the file, and stop ends that thread and rewrites the header with the final sizes.
 * The recording flag is shared between the caller's thread and the recording thread. The file and
 * the payload counter are written by the recording thread until stop has joined it.
 */
package com.brinenia.tocoboxcommon.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.brinenia.core.android.logging.Logger;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone through {@link AudioRecord} into a 16-bit mono PCM WAV file.
 */
public class ExtAudioRecorder {

    private static final int[] SAMPLE_RATES = {44100, 22050, 16000, 11025, 8000};
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final short CHANNELS = 1;
    private static final short BITS_PER_SAMPLE = 16;
    private static final int HEADER_SIZE = 44;

    private String mOutputFile;
    private AudioRecord mAudioRecord;
    private RandomAccessFile mWriter;
    private Thread mThread;
    /**
     * Volatile because stop clears it on the caller's thread while recordLoop polls it on its own
     * thread.
     */
    private volatile boolean mIsRecording = false;
    private int mSampleRate;
    private int mBufferSize;
    private long mPayloadSize;

    /**
     * @param compressed unused: the recording is always uncompressed PCM
     */
    public static ExtAudioRecorder getInstanse(boolean compressed) {
        return new ExtAudioRecorder();
    }

    public void setOutputFile(String path) {
        mOutputFile = path;
    }

    /**
     * Opens the microphone at the first sample rate the device takes and writes the WAV header.
     */
    public void prepare() throws IllegalStateException, IOException {
        if (mOutputFile == null) {
            throw new IllegalStateException("output file is not set");
        }
        for (int rate : SAMPLE_RATES) {
            final int minSize = AudioRecord.getMinBufferSize(rate, CHANNEL_CONFIG, AUDIO_FORMAT);
            if (minSize <= 0) {
                continue;
            }
            // The buffer holds at least a tenth of a second. At 44100 Hz that is 44100 * 1 * 16 /
            // 8 / 10 = 8820 bytes, which is used whenever the device minimum is smaller.
            final int size = Math.max(minSize, rate * CHANNELS * BITS_PER_SAMPLE / 8 / 10);
            final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, CHANNEL_CONFIG, AUDIO_FORMAT, size);
            if (record.getState() == AudioRecord.STATE_INITIALIZED) {
                mAudioRecord = record;
                mSampleRate = rate;
                mBufferSize = size;
                break;
            }
            // A record that was built but failed to initialise is released before the next rate is
            // tried, so only the chosen AudioRecord stays open.
            record.release();
        }
        if (mAudioRecord == null) {
            throw new IOException("no sample rate is supported by the microphone");
        }
        mWriter = new RandomAccessFile(mOutputFile, "rw");
        mWriter.setLength(0);
        mPayloadSize = 0;
        writeHeader();
    }

    public void start() {
        if (mAudioRecord == null || mIsRecording) {
            return;
        }
        mIsRecording = true;
        mAudioRecord.startRecording();
        mThread = new Thread(this::recordLoop, "ExtAudioRecorder");
        mThread.start();
    }

    private void recordLoop() {
        final byte[] buffer = new byte[mBufferSize];
        final long byteRate = (long) mSampleRate * CHANNELS * BITS_PER_SAMPLE / 8;
        final long startTime = SystemClock.elapsedRealtime();
        while (mIsRecording) {
            final int read = mAudioRecord.read(buffer, 0, buffer.length);
            // A negative result is an AudioRecord error code. The loop ends, but mIsRecording
            // stays true, so stop still finalises the file.
            if (read < 0) {
                Logger.w("ExtAudioRecorder read error " + read);
                break;
            }
            if (read > 0) {
                try {
                    mWriter.write(buffer, 0, read);
                    mPayloadSize += read;
                } catch (IOException e) {
                    Logger.w(e);
                    break;
                }
            }
            // keep to real time when the source hands data out faster than it is spoken
            final long aheadMs = mPayloadSize * 1000 / byteRate - (SystemClock.elapsedRealtime() - startTime);
            if (aheadMs > 0) {
                try {
                    Thread.sleep(aheadMs);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    /**
     * Stops the recording and completes the WAV header with the recorded sizes.
     */
    public void stop() {
        if (!mIsRecording) {
            return;
        }
        mIsRecording = false;
        try {
            mAudioRecord.stop();
        } catch (IllegalStateException e) {
            Logger.w(e);
        }
        if (mThread != null) {
            try {
                // Joining before writeHeader stops the recording thread from writing samples while
                // the header is rewritten, and makes its final mPayloadSize visible here.
                mThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
        try {
            writeHeader();
            mWriter.close();
        } catch (IOException e) {
            Logger.w(e);
        }
        mWriter = null;
    }

    public void release() {
        if (mIsRecording) {
            stop();
        }
        if (mWriter != null) {
            try {
                mWriter.close();
            } catch (IOException e) {
                Logger.w(e);
            }
            mWriter = null;
        }
        if (mAudioRecord != null) {
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }

    private void writeHeader() throws IOException {
        final int byteRate = mSampleRate * CHANNELS * BITS_PER_SAMPLE / 8;
        mWriter.seek(0);
        mWriter.writeBytes("RIFF");
        // The RIFF size is the file length minus the 8 bytes of "RIFF" and this field, so 36 plus
        // the payload. WAV fields are little-endian while RandomAccessFile writes big-endian,
        // hence reverseBytes on every number.
        mWriter.writeInt(Integer.reverseBytes((int) (HEADER_SIZE - 8 + mPayloadSize)));
        mWriter.writeBytes("WAVE");
        mWriter.writeBytes("fmt ");
        mWriter.writeInt(Integer.reverseBytes(16));
        mWriter.writeShort(Short.reverseBytes((short) 1));
        mWriter.writeShort(Short.reverseBytes(CHANNELS));
        mWriter.writeInt(Integer.reverseBytes(mSampleRate));
        mWriter.writeInt(Integer.reverseBytes(byteRate));
        mWriter.writeShort(Short.reverseBytes((short) (CHANNELS * BITS_PER_SAMPLE / 8)));
        mWriter.writeShort(Short.reverseBytes(BITS_PER_SAMPLE));
        mWriter.writeBytes("data");
        mWriter.writeInt(Integer.reverseBytes((int) mPayloadSize));
        // Leaves the file pointer at the end of the data, so later writes append samples instead
        // of overwriting the header.
        mWriter.seek(HEADER_SIZE + mPayloadSize);
    }
}
