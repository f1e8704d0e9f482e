/*
 * Deprecated tag-style facade: each method calls Logger.linkUp() first, then forwards to Logger at
 * the matching level with the message written as "tag :: text".
 */
package com.brinenia.tocoboxcommon.logging;

import com.brinenia.core.android.logging.Logger;

@Deprecated
public class LogUtils {

    public static void e(String tag, String s) {
        Logger.linkUp();
        Logger.e(tag + " :: " + s);
    }

    public static void i(String tag, String s) {
        Logger.linkUp();
        Logger.i(tag + " :: " + s);
    }

    public static void d(String tag, String s) {
        Logger.linkUp();
        Logger.d(tag + " :: " + s);
    }

    public static void e(String tag, String s, Throwable exception) {
        Logger.linkUp();
        Logger.e(tag + " :: " + s, exception);
    }
}
