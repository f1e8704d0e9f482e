/*
 * Stores a drawing rectangle mode and the app-rating prompt counters in a private
 * SharedPreferences file, behind a lazily created singleton. isTimeToReview counts each call
 * against a stored time mark, Reviewed moves that mark forward, and ReviewLater resets the count.
 * Every write uses commit, which is synchronous.
 */
package com.brinenia.tocoboxcommon;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinenia.tocoboxcommon.drawer.DrawCanvas;

public class BrineniaCommonPrefs {
    public final static String RectMode_KEY = "RectMode";
    /**
     * Computed once, when the class is initialized, from whatever the resource manager returns at
     * that moment.
     */
    public final static DrawCanvas.RectMode RectMode_DEFAULT = TheApp.getResourceManager().getDefaultAvatarRectMode();
    private final static String LOG_TAG = "BrineniaPrefs";

    private SharedPreferences m_prefs;
    private final static String PREFS_FILENAME = "brinenia_common_prefs.cfg";

    private BrineniaCommonPrefs() {
        m_prefs = TheApp.getStaticApplicationContext().getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    private static BrineniaCommonPrefs mInstance = null;

    public static BrineniaCommonPrefs getInstance() {
        if(mInstance == null) {
            mInstance = new BrineniaCommonPrefs();
        }
        return mInstance;
    }

    public void removeAll() {
        m_prefs.edit().clear().commit();
    }

    public DrawCanvas.RectMode getRectMode() {
        String rectmode = m_prefs.getString(RectMode_KEY, RectMode_DEFAULT.name());
        // valueOf throws IllegalArgumentException if the stored name matches no RectMode constant.
        DrawCanvas.RectMode ret = DrawCanvas.RectMode.valueOf(rectmode);
        return ret;
    }

    public void setRectMode(DrawCanvas.RectMode value) {
        m_prefs.edit().putString(RectMode_KEY, value.name()).commit();
    }

    private final static String PREFKEY_REVIEW_TIME = "review_time";
    private final static String PREFKEY_TIMES_LOGIN = "times_login";
    private final static String PREFKEY_RATE_NOW = "is_rate_now";
    private final static long TIME_REVIEW_AGAIN = 1000L * 60L * 60L * 24L * 24L;
    private final static long MIN_TIME_BEFORE_REVIEW = 1000L * 60L * 60L * 24L * 5L;
    private final static int MIN_TIMES_LOGIN = 7;
    private final static boolean DEFAULT_RATE_NOW = false;

    /**
     * The first call stores the current time as the mark, and every call increments the count. It
     * returns true only from the seventh call on, and only once more than 5 days have passed since
     * the mark. For example, the seventh call made six days after the first returns true.
     */
    public boolean isTimeToReview() {
        long time_mark = m_prefs.getLong(PREFKEY_REVIEW_TIME, 0L);
        if (time_mark == 0L) {
            time_mark = System.currentTimeMillis();
            m_prefs.edit().putLong(PREFKEY_REVIEW_TIME, time_mark).commit();
        }

        int times_login = m_prefs.getInt(PREFKEY_TIMES_LOGIN, 0);
        times_login++;
        m_prefs.edit().putInt(PREFKEY_TIMES_LOGIN, times_login).commit();

        if (times_login < MIN_TIMES_LOGIN) {
            return false;
        }

        if (System.currentTimeMillis() - time_mark > MIN_TIME_BEFORE_REVIEW) {
            return true;
        } else {
            return false;
        }
    }

    public void Reviewed() {
        // Stores now + 24 - 5 = now + 19 days, so the 5-day test passes again just over 24 days
        // from now.
        m_prefs.edit().putLong(PREFKEY_REVIEW_TIME, System.currentTimeMillis() + TIME_REVIEW_AGAIN - MIN_TIME_BEFORE_REVIEW).commit();
    }

    public void ReviewLater() {
        // Leaves the time mark alone, so if the time test already passes, the prompt can return
        // after seven more calls.
        m_prefs.edit().putInt(PREFKEY_TIMES_LOGIN, 0).commit();
    }

    // Toggles the stored flag on each call and returns the previous value.
    public boolean isRateNow() {
        // Get old value.
        boolean israte = m_prefs.getBoolean(PREFKEY_RATE_NOW, DEFAULT_RATE_NOW);
        // Save new value
        m_prefs.edit().putBoolean(PREFKEY_RATE_NOW, !israte).commit();
        return israte;
    }

}
