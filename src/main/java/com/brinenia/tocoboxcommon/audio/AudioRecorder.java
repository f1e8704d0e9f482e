/*
 * Records raw audio with ExtAudioRecorder into a temporary WAV path beside the requested file. On
 * stop, it encodes that file into the requested one with the lame Encoder on a background
 * AsyncTask and then deletes the WAV. Callers go construct, prepare, start, stop, release. stop
 * returns before encoding ends, and encoding errors are only logged.
 */
package com.brinenia.tocoboxcommon.audio;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.audio.lame.Encoder;
import com.brinenia.tocoboxcommon.logging.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

@SuppressWarnings("unused")
public class AudioRecorder {

    private ExtAudioRecorder mRecorder;
    private File mResultFile;
    private final static int REQUEST_CODE_OPEN_FILE = 12768;

    private final static int REQUEST_CODE_SAVE_FILE = 12769;


    // Lame config.
    private static final int LAME_CONFIG_STEREO = 2;
    private static final int lamePreset = 3;

    private static final int LAME_ERROR_FILE_CREATE = -3;
    private static final int LAME_ERROR_FILE_TYPE = -4;
    private static final int LAME_ERROR_ENCODE_IO = -5;
    private static final int LAME_ERROR_DECODE_IO = -6;
    private static final int LAME_ERROR_INIT_DECODER = -7;




    /**
     * Swaps the last dot-separated segment for wav using String.replace, which changes every
     * occurrence: "/sdcard/a.mp3" gives "/sdcard/a.wav", but "/mp3/a.mp3" gives "/wav/a.wav", and
     * a path with no dot such as "rec" becomes "wav".
     */
    private File getTmpFile() {
        String nameArray[] = mResultFile.getPath().split("\\.");
        String tmpFilePath = mResultFile.getPath().replace(nameArray[nameArray.length - 1], "wav");
        return new File(tmpFilePath);
    }

    public AudioRecorder(String filename) {
        mResultFile = new File(filename);
        // The recorder writes to the temp path, never to mResultFile directly.
        mRecorder = ExtAudioRecorder.getInstanse(false);
        mRecorder.setOutputFile(getTmpFile().getAbsolutePath());
        LogUtils.e("AudioRecorder", "AudioRecorder onSuccess tmpFile=" + getTmpFile().getAbsolutePath());
    }

    public void prepare() throws IllegalStateException, IOException {
        mRecorder.prepare();
    }

    public void start() {
        mRecorder.start();
    }

    public void stop(Context context) {
        mRecorder.stop();
        // Encoding runs asynchronously, so the result file is not complete when stop returns.
        LameEncodeTask lameEncodeTask = new LameEncodeTask();
        lameEncodeTask.execute(getTmpFile().getAbsolutePath(), mResultFile.getAbsolutePath());
    }

    public void release() {
        mRecorder.release();
    }

    public static void init(Application application) {
    }


    private class LameEncodeTask extends AsyncTask<String, Void, Void> {
        private Encoder lame;
        private File input;
        private File output;
        /**
         * 0 means success; otherwise it holds one of the negative LAME_ERROR codes, which
         * onPostExecute reads on the UI thread after doInBackground has finished.
         */
        private int error = 0;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(String... strings) {
            input = new File(strings[0]);
            output = new File(strings[1]);
            lame = new Encoder(input, output);
            try {
                lame.initialize();
                lame.setPreset(lamePreset);
            } catch (FileNotFoundException e) {
                error = LAME_ERROR_FILE_CREATE;
                Logger.w(e);
            } catch (IOException e) {
                error = LAME_ERROR_FILE_TYPE;
                Logger.w(e);
            }
            // Encoding is attempted only when initialization set no error code.
            if (error == 0) {
                try {
                    lame.encode();
                } catch (IOException e) {
                    error = LAME_ERROR_ENCODE_IO;
                    Logger.w(e);
                }
            }
            // Cleanup and deletion of the WAV run whether or not an error code was set, so a
            // failed encode leaves no temp recording to retry from.
            lame.cleanup();
            input.delete();
            return null;
        }


        @Override
        protected void onPostExecute(Void v) {
            // Only the three codes this task can set are reported; 0 logs success.
            switch (error) {
                case LAME_ERROR_ENCODE_IO: {
                    LogUtils.e("AudioRecorder", "LameEncodeTask error_encode_io");
                    break;
                }
                case LAME_ERROR_FILE_TYPE: {
                    LogUtils.e("AudioRecorder", "LameEncodeTask error_file_type");
                    break;
                }
                case LAME_ERROR_FILE_CREATE: {
                    LogUtils.e("AudioRecorder", "LameEncodeTask error_file_create");
                    break;
                }
                case 0: {
                    LogUtils.e("AudioRecorder", "LameEncodeTask success");
                }
            }

        }
    }
}
