/*
 * Timber tree that appends log lines at or above a configured priority to a file in the app's
 * external Downloads files directory, alongside static helpers that manage that file. Two files
 * rotate: cleanLogFiles moves adblog.log to adblog2.log once it passes a size limit, and
 * makeFeedbackMessage joins both, older first, under a length cap. mLogFile is shared static
 * state, set by createLogFile and lazily by getLogFile. logDebugInfo records device metrics as a
 * crash-reporting key and as an error log.
 */
package com.brinenia.tocoboxcommon.logging;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import com.brinenia.core.android.debugtools.AndroidInfo;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * A debug tree for logging in local file
 */
public class LocalFileTree extends Timber.Tree
{
    /**
     * Stays null while external storage is unavailable, so getLogFile can return null.
     */
    private static File mLogFile = null;

    /**
     * Create the file for saving logs.
     */
    public static File createLogFile(Context context)
    {
        // Android returns null here when shared storage is not available, which the check below
        // passes on to callers.
        File filesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        if (filesDir == null) {
            return null;
        }
        filesDir.mkdirs();
        mLogFile = new File(filesDir, "adblog.log");
        return mLogFile;
    }

    /**
     * Get the log file
     */
    public static File getLogFile()
    {
        if (mLogFile == null) {
            // Uses the application context, so the file can be resolved before any caller has run
            // createLogFile.
            createLogFile(TheApp.getStaticApplicationContext());
        }
        return mLogFile;
    }

    /**
     * Get the 2nd file for saving logs.
     */
    public static File getLogFile2(Context context)
    {
        File filesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (filesDir == null) {
            return null;
        }
        // Builds only the path; it neither creates the file nor touches mLogFile.
        return new File(filesDir, "adblog2.log");
    }

    private static String getLogsAsString(File logFile)
    {
        if (logFile != null && logFile.exists()) {
            return FileUtils.fileToString(logFile);
        }
        // A missing file counts as empty text, which keeps the length arithmetic in
        // makeFeedbackMessage valid.
        return "";
    }

    public static String makeFeedbackMessage(String text)
    {
        StringBuilder stringBuilder = new StringBuilder(text);

        // upper bound for the attached log text
        int MAX_LENGTH = 1000000;

        stringBuilder.append("\n\nAndroid logcat:\n");
        String s1 = LocalFileTree.getLogsAsString(getLogFile());

        // Example with the cap of 1,000,000: s1 of 1,200,000 chars gives only its first million,
        // with no second file and no separator; s1 of 400,000 and s2 of 700,000 give the first
        // 600,000 of s2, the separator, then all of s1.
        if (s1.length() > MAX_LENGTH) {
            stringBuilder.append(s1, 0, MAX_LENGTH);
        }
        else {
            String s2 = LocalFileTree.getLogsAsString(getLogFile2(TheApp.getStaticApplicationContext()));
            if ((s1.length() + s2.length()) > MAX_LENGTH) {
                stringBuilder.append(s2, 0, MAX_LENGTH - s1.length());
            }
            else {
                stringBuilder.append(s2);
            }

            stringBuilder.append("------- NEXT FILE -------\n");
            stringBuilder.append(s1);
        }

        return stringBuilder.toString();
    }

    public static void cleanLogFiles(Context context)
    {
        if (!DebugUtils.isSavingLogs()) {
            return;
        }

        // Also resets mLogFile to the current path before checking the size.
        File f1 = createLogFile(context);
        long logFileSizeLimitInBytes = DebugUtils.getLogFileSizeLimitInBytes();
        if (f1 != null && f1.exists() && f1.length() > logFileSizeLimitInBytes) {
            File f2 = getLogFile2(context);
            if (f2 != null) {
                // just save the last two files
                f2.delete();
                // After the rename, the next write to mLogFile's path starts a new current file,
                // so at most two files remain.
                f1.renameTo(f2);
            }
        }
    }

    public static void logDebugInfo(Context context)
    {
        AndroidInfo androidInfo = new AndroidInfo(context);

        List<Pair<String, Object>> list = new ArrayList<>(8);
        list.add(Pair.create("deviceName", androidInfo.getDeviceName()));
        list.add(Pair.create("sdk", androidInfo.getAndroidApi()));
        list.add(Pair.create("density", androidInfo.getDensity()));
        list.add(Pair.create("scaledDensity", androidInfo.getScaledDensity()));
        list.add(Pair.create("densityDpi", androidInfo.getDensityDpi()));
        list.add(Pair.create("resolutionPixels", androidInfo.getWidthPixels() + " x " + androidInfo.getHeightPixels()));
        // Divides pixels by density; for example 1080 pixels at density 3.0 gives 360.0.
        list.add(Pair.create("resolutionDpi", (androidInfo.getWidthPixels() / androidInfo.getDensity()) + " x " + (androidInfo.getHeightPixels() / androidInfo.getDensity())));
        list.add(Pair.create("xdpi * ydpi", androidInfo.getXdpi() + " * " + androidInfo.getYdpi()));
        list.add(Pair.create("appVersion", androidInfo.getAppVersion()));

        StringBuilder s = new StringBuilder("DebugInfo:\n");
        for (int j = 0; j < list.size(); j++) {
            Pair<String, Object> p = list.get(j);
            s.append(p.first)
                    .append(": ")
                    .append(p.second)
                    .append("\n");
        }

        String msg = s.toString();
        Logger.addCrashlyticsKey("debugInfo", msg);
        // Logged at error level so it passes the usual priority filters and reaches the log file.
        Logger.e(msg);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable throwable)
    {
        // Works because the Log priority constants rise from VERBOSE to ASSERT.
        if (priority < DebugUtils.minSaveLogPriority()) {
            // do not save less priority messages
            return;
        }
        // Only the throwable's message is kept, not its stack trace.
        message += (throwable != null) ? (" throwable = " + throwable.getMessage()) : "";
        FileUtils.saveStringToDebugAppendFile(
                getLogFile(),
                getPriority(priority),
                tag, message
        );
    }

    private String getPriority(int inPriority)
    {
        String priority;
        switch (inPriority) {
            case Log.VERBOSE:
                priority = "V";
                break;
            case Log.DEBUG:
                priority = "D";
                break;
            case Log.INFO:
                priority = "I";
                break;
            case Log.WARN:
                priority = "W";
                break;
            case Log.ERROR:
                priority = "E";
                break;
            case Log.ASSERT:
                priority = "A";
                break;
            default:
                // Any value outside the Log constants is written as "U".
                priority = "U";
                break;
        }
        return priority;
    }

}
