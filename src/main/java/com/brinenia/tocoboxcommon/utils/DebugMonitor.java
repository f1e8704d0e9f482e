/*
 * Records debug values by type. Every setValue overload ends in the three-argument form: it
 * appends a line to a per-day log file and writes a verbose log. In debug builds it also keeps the
 * latest value per type in a shared array indexed by enum ordinal, and pushes it to the given
 * activity on that activity's UI thread. Other overloads add a stack trace or fill in the stored
 * activity. deleteOldLogs prunes the log directory to the five files with the latest dates in
 * their names.
 */
package com.brinenia.tocoboxcommon.utils;

import android.util.Log;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.localstore.StoreUtils;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DebugMonitor {
    private static final String LOG_TAG = "DebugMonitor ";
    private static final int LOGS_KEEP_COUNT = 5;
    /**
     * One slot per DebugType, indexed by ordinal. Only written when TheApp.isDebug() is true.
     */
    public static String values[] = new String[DebugType.values().length];

    /**
     * The file write and verbose log happen whether or not the build is debug. The context may be
     * null, which skips the UI update.
     */
    public static void setValue(final BrineniaCommonActivity context, final DebugType debugType, final String value) {
        writeToFile(debugType, value);
        Logger.v(LOG_TAG + debugType.name(), value);
        if (TheApp.isDebug()) {
            values[debugType.ordinal()] = value;
            if (context != null) {
                // Posted to the UI thread because the activity's setValue updates views. Ordinal
                // and value are captured for the posted call.
                context.runOnUiThread(() -> context.setValue(debugType.ordinal(), value));
            }
        }
    }

    /**
     * Appends ": " and the full stack trace to the message before recording it.
     */
    public static void setValue(final BrineniaCommonActivity context, final DebugType debugType, final String value, VirtualMachineError t) {
        setValue(context, debugType, value+": "+Log.getStackTraceString(t));
    }

    public static void setValue(final BrineniaCommonActivity context, final DebugType debugType, final String value, Exception t) {
        setValue(context, debugType, value+": "+Log.getStackTraceString(t));
    }

    public static void setValue(final DebugType debugType, final String value, VirtualMachineError t) {
        setValue(debugType, value+": "+Log.getStackTraceString(t));
    }

    public static void setValue(final DebugType debugType, final String value, Exception t) {
        setValue(debugType, value+": "+Log.getStackTraceString(t));
    }

    /**
     * Uses the activity stored in TheApp when there is one. Otherwise it records without a UI
     * update.
     */
    public static void setValue(final DebugType debugType, final String value) {
        if (TheApp.getStorredContext() != null) {
            setValue(TheApp.getStorredContext(), debugType, value);
        } else {
            setValue(null, debugType, value);
        }
    }

    /**
     * Null when no application context is available yet.
     */
    public static String getLogPath() {
        if (TheApp.getStaticApplicationContext() != null) {
            return StoreUtils.getDir(TheApp.getStaticApplicationContext(), "logs");
        }
        return null;
    }

    /**
     * Date.getYear counts from 1900 and getMonth is zero-based, hence the added 1900 and 1. Month
     * and day are not zero-padded, so the seventh day of the third month yields a name ending in
     * _3_7.log, one file per calendar day.
     */
    public static File getLogFile() {
        String path = getLogPath();
        return new File(path, "log_" + (1900 + (new Date().getYear())) + "_" + (1 + (new Date().getMonth())) + "_" + (new Date().getDate()) + ".log");
    }

    /**
     * Opens in append mode and writes timestamp, type name and text separated by tabs, ending with
     * CRLF. IOExceptions are logged as warnings and not rethrown, and the writer is closed in
     * finally.
     */
    private static void writeToFile(DebugType dbgInfo, String strInfo) {
        FileWriter f = null;
        try {
            File file = getLogFile();
            f = new FileWriter(file, true);
            f.write(new Date().toString() + ":\t" + dbgInfo.name() + ":\t" + strInfo + "\r\n");
            f.flush();
        } catch (IOException e) {
            Logger.w(e);
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                    Logger.w(e);
                }
            }
        }
    }

    /**
     * Strips the four-character "log_" prefix and ".log" suffix, splits on underscores and packs
     * the parts as first*10000 + second*100 + third. For example, "log_12_3_7.log" gives 120307.
     * Names that fail to parse map to -1, so they sort first and are deleted first. The numeric
     * key keeps unpadded months such as _9_ and _10_ in order, where plain string order would not.
     */
    private static long logDateKey(String name) {
        try {
            String[] parts = name.substring(4, name.length() - 4).split("_");
            return Long.parseLong(parts[0]) * 10000 + Long.parseLong(parts[1]) * 100 + Long.parseLong(parts[2]);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Keeps the LOGS_KEEP_COUNT files that sort last by the date in their name and deletes the rest. Only log_*.log
     * files are considered, and delete results are ignored.
     */
    public static void deleteOldLogs() {
        String path = getLogPath();
        if (path == null) {
            return;
        }
        File dir = new File(path);
        // Only names of the form log_*.log are listed. File.list returns null if the path is not a
        // readable directory.
        String[] files = dir.list((dir1, name) -> (name.startsWith("log_") && name.endsWith(".log")));
        setValue(DebugMonitor.DebugType.EVENTS, "Deleting old logs...");
        if (files != null) {
            setValue(DebugMonitor.DebugType.EVENTS, "Deleting old logs... count=" + files.length);
            if (files.length > LOGS_KEEP_COUNT) {
                List<String> temp = new ArrayList<String>();
                for (int i = 0; i < files.length; i++) {
                    setValue(DebugMonitor.DebugType.EVENTS, "Deleting old logs... >" + files[i]);
                    temp.add(files[i]);
                }
                // Ascending by date key, oldest first. Equal keys fall back to name order so the
                // result is deterministic.
                Collections.sort(temp, (x0, x1) -> {
                    int c = Long.compare(logDateKey(x0), logDateKey(x1));
                    return c != 0 ? c : x0.compareTo(x1);
                });
                // Deletes the first size minus five entries. With eight files, indexes 0 to 2 go
                // and the five newest stay.
                for (int i = 0; i < temp.size() - LOGS_KEEP_COUNT; i++) {
                    setValue(DebugMonitor.DebugType.EVENTS, "Deleting old logs... delete " + temp.get(i));
                    File f = new File(dir, temp.get(i));
                    f.delete();
                }
            }
        }
        setValue(DebugMonitor.DebugType.EVENTS, "Deleting old logs - ok");
    }

    /**
     * Ordinals index the values array and the activity's slots, so reordering constants moves
     * their slots.
     */
    public enum DebugType {
        TOKEN, IDLE, IDLE_STATE, IDLE_TIKS, MSG_UPDATING, CONTACT_UPDATING, EVENTS,
    }

}
