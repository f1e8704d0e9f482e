/*
 * Holds app-wide sizes in mutable static fields derived from the display and resources. init
 * measures the display as width equals the shorter side and height equals the longer side, then
 * fills preview length, attachment size, card side ratios and thumbnail sizes. init must therefore
 * run before those fields or getThumbCacheLimit are read. Other helpers derive a cache size and a
 * drawing scale from heap size and pixel count. They also decide tablet status either from a
 * preference and phone type, or from the screen diagonal in inches.
 */
package com.brinenia.tocoboxcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.brinenia.core.android.debugtools.AndroidInfo;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.PermanentPrefs;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;

@Deprecated
public class DinamicDimensions {
    public static final int DEFAULT_AVATAR_WIDTH = 512;
    public static int THREAD_TOTAL_DEFAULT = 1;

    /**
     * Defaults until calcDisplayDims runs. After that, width holds the shorter side and height the
     * longer.
     */
    private static int mDisplayHeight = 800;
    private static int mDisplayWidth = 600;

    public static int AVATAR_STANDARD_WIDTH = 256;
    public static int AVATAR_STANDARD_HEIGHT = 256;

    public static float AVATAR_CORNER_SIGN_WIDTH = 0.3f;
    public static float AVATAR_CORNER_SIGN_OFFSET;

    public static int ATTACHMENT_STANDARD_WIDTH = 500;
    public static int ATTACHMENT_STANDARD_HEIGHT = 500;

    public static int SQUARE_THUMB_WIDTH;
    public static int SQUARE_THUMB_HEIGHT;
    public static int PREVIEW_THUMB_WIDTH;
    public static int PREVIEW_THUMB_HEIGHT;

    /**
     * -1 means not yet computed. getThumbCacheLimit fills it once and then returns the cached
     * value.
     */
    private static int THUMB_CACHE_LIMIT = -1;

    public static float CARD_SIDE_VISIBLE_VERT = 0.15f;
    public static float CARD_SIDE_VISIBLE_HOR = CARD_SIDE_VISIBLE_VERT;
    public static int   CARD_SIDE_PLACEHOLDER_WIDTH;
    public static int   MAX_CHARS_IN_PREVIEW = 160;

    private DinamicDimensions() {}


    public static void init(Resources res, int leftRightMargin, int cardInterval) {
        calcDisplayDims(res);
        // Integer math. A 1080 by 1920 display gives 2073600 / 10000 = 207, plus 100, so 307
        // characters.
        MAX_CHARS_IN_PREVIEW = 100 + getDisplayWidth() * getDisplayHeight() / (100 * 100);

        // The longer display side capped at 1440. A 1920 side gives 1440 and a 1280 side gives
        // 1280.
        ATTACHMENT_STANDARD_WIDTH = Math.min(DinamicDimensions.getDisplayMaxWidth(), 1440);
        ATTACHMENT_STANDARD_HEIGHT = ATTACHMENT_STANDARD_WIDTH;
        Logger.i("ATTACHMENT_STANDARD_WIDTH = " + ATTACHMENT_STANDARD_WIDTH);

        // Two side margins plus one card interval. Margins of 16 and an interval of 8 give 40, and
        // 40 / 1080 ≈ 0.037 for the vertical ratio.
        CARD_SIDE_PLACEHOLDER_WIDTH = leftRightMargin*2 + cardInterval;
        CARD_SIDE_VISIBLE_VERT = (float) CARD_SIDE_PLACEHOLDER_WIDTH / (float) getDisplayWidth();
        CARD_SIDE_VISIBLE_HOR = (float)CARD_SIDE_PLACEHOLDER_WIDTH / (float) getDisplayHeight();

        // getDimension returns pixels as a float, truncated here. Preview thumbnails are three
        // times the square size.
        SQUARE_THUMB_WIDTH = (int) res.getDimension(R.dimen.attach_icon_width);
        SQUARE_THUMB_HEIGHT = SQUARE_THUMB_WIDTH;
        PREVIEW_THUMB_WIDTH = 3 * SQUARE_THUMB_WIDTH;
        PREVIEW_THUMB_HEIGHT = PREVIEW_THUMB_WIDTH;
        Logger.i("PREVIEW_THUMB = (" + PREVIEW_THUMB_WIDTH + ", " + PREVIEW_THUMB_HEIGHT + ") SQUARE_THUMB = (" + SQUARE_THUMB_WIDTH + ", " + SQUARE_THUMB_HEIGHT + ")");
    }

    @SuppressWarnings("ResourceType")
    private static void calcDisplayDims(Resources res) {
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Min and max make the stored values independent of the current rotation.
        mDisplayWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        mDisplayHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getDisplayWidth() {
        return mDisplayWidth;
    }

    public static int getDisplayHeight() {
        return mDisplayHeight;
    }

    public static int getDisplayMinWidth() {
        return Math.min(mDisplayWidth, mDisplayHeight);
    }

    public static int getDisplayMaxWidth() {
        return Math.max(mDisplayWidth, mDisplayHeight);
    }

    /**
     * Re-measures from the application resources, then picks the side by the given context's
     * orientation: the shorter side in portrait, the longer side otherwise.
     */
    public static int getCurrentDisplayWidth(Context context) {
        calcDisplayDims(TheApp.getContext().getResources());
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return Math.min(mDisplayWidth, mDisplayHeight);
        } else  {
            return Math.max(mDisplayWidth, mDisplayHeight);
        }
    }

    public static int getCurrentDisplayHeight(Context context) {
        calcDisplayDims(TheApp.getContext().getResources());
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return Math.max(mDisplayWidth, mDisplayHeight);
        } else  {
            return Math.min(mDisplayWidth, mDisplayHeight);
        }
    }

    public static float getCurrentDisplayDpiWidth(Context context) {
        return new AndroidInfo(context).getCurrentDisplayDpiWidth();
    }

    public static float getCurrentDisplayDpiHeight(Context context) {
        return new AndroidInfo(context).getCurrentDisplayDpiHeight();
    }

    public static float getDensity() {
        return new AndroidInfo(TheApp.getContext()).getDensity();
    }

    /**
     * The tier depends on PREVIEW_THUMB_WIDTH at the first call and is then fixed, so calling
     * before init locks in a value computed without the real thumbnail size.
     */
    public static int getThumbCacheLimit() {
        if (THUMB_CACHE_LIMIT == -1) {
            // k is the max heap in MiB times 100 divided by the preview width. A 256 MiB heap with
            // a preview width of 360 gives k ≈ 71.1, which selects 30 entries.
            float k, availableMegs = Runtime.getRuntime().maxMemory()/1024f/1024f;
            if ((k = (availableMegs * 100/ PREVIEW_THUMB_WIDTH)) > 100)
                THUMB_CACHE_LIMIT = 50;
            else if (k > 50)
                THUMB_CACHE_LIMIT = 30;
            else if (k > 20)
                THUMB_CACHE_LIMIT = 20;
            else if (k > 10)
                THUMB_CACHE_LIMIT = 10;
            else
                THUMB_CACHE_LIMIT = 5;
            Logger.i("getThumbCacheLimit() = " + THUMB_CACHE_LIMIT + " -> k = " + k + " availableMegs = " + availableMegs+" PREVIEW_THUMB_WIDTH = "+ PREVIEW_THUMB_WIDTH);
        }
        return THUMB_CACHE_LIMIT;
    }

    public static float getDrawerScale(Context context) {
        // Max heap bytes per display pixel. 268435456 bytes over 1080*1920 pixels gives about 129,
        // so the scale is 1.
        float ratio = Runtime.getRuntime().maxMemory() / (float)(DinamicDimensions.getDisplayMaxWidth()*DinamicDimensions.getDisplayMinWidth());
        if (ratio > 50) {
            return 1f;
        } else if (ratio > 25) {
            return 0.5f;
        } else {
            return 0.25f;
        }
    }

    /**
     * The split-screen preference forces true. Otherwise, a device reporting no phone type counts
     * as a tablet, and the result is recorded as a crash-report key.
     */
    public static boolean isTablet(Context context) {
        if (PermanentPrefs.getInstance(context).isSplitScreenForAll()) {
            return true;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean ret = (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE);
        Logger.addCrashlyticsKey("isTablet", ""+ret);
        return (ret ? true : false);
    }

    public static boolean isTabletScreen(Activity activity) {
        AndroidInfo info = new AndroidInfo(activity);
        int  mWidthPixels  = info.getWidthPixels();
        int  mHeightPixels = info.getHeightPixels();
        int  mDensityDpi   = info.getDensityDpi();
        // The diagonal is sqrt((w/dpi)^2 + (h/dpi)^2). 1080 by 1920 at 480 dpi gives 2.25 and 4,
        // about 4.59 inches, below the threshold of 5.
        double x = mWidthPixels/(double)mDensityDpi;
        double y = mHeightPixels/(double)mDensityDpi;
        double screenInches = Math.sqrt(Math.pow(x,2)+Math.pow(y,2));
        Logger.d("screenInches = " + screenInches);
        // Manual check with old value
        if (DebugUtils.isDebug()) {
            double legacyScreenInches = isTabletScreenLegacy(activity);
            if (screenInches != legacyScreenInches) {
                throw new RuntimeException("AndroidInfo ERROR: screenInches = " + screenInches +" legacyScreenInches = " + legacyScreenInches);
            }
        }
        // Manual check passed.
        return screenInches >= 5;
    }

    /**
     * Computes the same diagonal from the default display's metrics. It returns the inches, not a
     * boolean.
     */
    private static double isTabletScreenLegacy(Activity activity) {

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int  mWidthPixels  = dm.widthPixels;
        int  mHeightPixels = dm.heightPixels;
        int  mDensityDpi   = dm.densityDpi;
        double x = mWidthPixels/(double)mDensityDpi;
        double y = mHeightPixels/(double)mDensityDpi;
        double screenInches = Math.sqrt(Math.pow(x,2)+Math.pow(y,2));
        Logger.d("screenInches = " + screenInches);
        return screenInches;
    }
}
