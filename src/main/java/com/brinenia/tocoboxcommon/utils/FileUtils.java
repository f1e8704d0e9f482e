/*
 * Copies assets, files and input streams into files, writes or appends strings to files, and reads
 * a file into a string or an open stream. Most helpers log IOExceptions and carry on with a
 * fallback result. copy, and the closing of the input in InputStreamToFile, let exceptions reach
 * the caller.
 */
package com.brinenia.tocoboxcommon.utils;

import android.content.res.AssetManager;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class FileUtils {
    /**
     * Does nothing when the target exists unless reload is set. The asset is opened through the
     * application context, and failures are logged, not thrown.
     */
    public static void copyAssetFile(String assetName, File file, boolean reload) {
        if (file.exists() && !reload) {
            return;
        }
        InputStream myInput = null;
        AssetManager assetManager = TheApp.getContext().getAssets();
        try {
            myInput = assetManager.open(assetName);
            FileUtils.InputStreamToFile(myInput, file);
        } catch (IOException e) {
            Logger.w(e);
        } finally {
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException ignore) { }
            }
        }
    }

    /**
     * Copies in 1 KiB chunks until read returns 0 or -1. Both streams are closed in reverse order
     * even on failure, and exceptions propagate.
     */
    public static void copy(File source, File out) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream outStream = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while((read = in.read(buffer)) > 0){
                    outStream.write(buffer, 0, read);
                }
            } finally {
                outStream.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Errors opening or writing the output are logged rather than thrown. The input is closed in
     * the outer finally, so only a failure closing it reaches the caller.
     */
    public static void InputStreamToFile(InputStream in, File file) throws IOException {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    while((len=in.read(buf))!=-1){
                        out.write(buf, 0, len);
                    }
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                Logger.w(e);
            }
        } finally {
            in.close();
        }
    }

    /**
     * Overwrites the file using the default charset. Returns true on success, or false after
     * logging the IOException.
     */
    public static boolean writeStringAsFile(final String clearText, final File fileName) {
        try {
            FileWriter out = new FileWriter(fileName);
            try {
                out.write(clearText);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            Logger.w(e);
        }
        return false;
    }

    /**
     * A null file is a no-op. Otherwise it appends one line of "date [TAG] comment: text" in the
     * platform default encoding.
     */
    public static void saveStringToDebugAppendFile(File file, String TAG, String comment, String text) {
        if (file == null) {
            return;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream ( file.getAbsolutePath(), true );
            Date date = new Date();
            String need_sign = date.toString()+" ["+TAG+"] "+comment+": "+text+"\n";
            fos.write(need_sign.getBytes());
        } catch (IOException e) {
            Logger.w(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignore) { }
            }
        }
    }


    /**
     * Returns an empty string when the file is null or missing. If opening fails, it returns the
     * exception's message in place of the content.
     */
    public static String fileToString(File file) {
        String text = "";
        if (file != null && file.exists()) {
            try {
                text = TextUtils.InputStreamToString(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                text = e.getLocalizedMessage();
                Logger.w(e);
            }
        }
        return text;
    }

    /**
     * Returns an open stream that the caller must close, or null when the file is null, missing or
     * cannot be opened.
     */
    public static InputStream fileToInputStream(File file) {
        InputStream fileStream = null;
        if (file != null && file.exists()) {
            try {
                fileStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                Logger.w(e);
            }
        }
        return fileStream;
    }
}
