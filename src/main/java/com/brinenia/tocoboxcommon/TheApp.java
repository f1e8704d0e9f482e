/*
 * Serves as the base Android Application for these apps. onCreate records the singleton, creates a
 * main-thread Handler, installs the string and color lookups used by core code, and sets up the
 * rich-text size and audio recording. Most static helpers, such as getStaticApplicationContext and
 * isDebug, depend on the s_instance set there, so they work only after onCreate runs. Subclasses
 * supply login, storage, menu, messaging and restart behavior through the abstract methods, and
 * may override the purchase methods, whose defaults do nothing or report unpaid. A current
 * activity can be kept in static state for relogin.
 */
package com.brinenia.tocoboxcommon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.core.tools.StaticStringsKt;
import com.brinenia.core.tools.Strings;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.tocoboxcommon.audio.AudioRecorder;
import com.brinenia.tocoboxcommon.localstore.StoreFactory;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.model.RichText;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.ui.macmenu.IMenuResources;
import com.brinenia.tocoboxcommon.utils.CMCEmailQuoteStripperKt;
import com.brinenia.tocoboxcommon.utils.DebugMonitor;

import dagger.android.support.DaggerApplication;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;

public abstract class TheApp extends DaggerApplication {

    public static void init(Context context) {
        DebugMonitor.deleteOldLogs();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so the static getters work from this point on.
        s_instance = this;
        // Handler() binds to the calling thread's Looper, and onCreate runs on the main thread, so
        // runOnUiThread posts there.
        mHandler = new Handler();

        // Replaces the global string provider used by core code with one that resolves text and
        // colors from this app's resources at each call.
        StaticStringsKt.StaticStrings = new Strings() {
            @Override
            public Set<String> getMessagingSubjects() {
                // The subjects are loaded on the first request and cached in the field below, so
                // later calls return the same set.
                if (messagingSubjects == null) {
                    messagingSubjects = CMCEmailQuoteStripperKt.getMessagingSubjects(getApplicationContext());
                }
                return messagingSubjects;
            }

            private Set<String> messagingSubjects = null;

            @Override
            public int getColorDarkBlue() {
                return ResourceUtilsKt.getColorResId(getApplicationContext(), R.color.brinenia_dark_blue);
            }

            @Override
            public String getErrorAttachmentCanBeDownloaded() {
                return getApplicationContext().getString(R.string.attachmentCanBeDownloadedFrom);
            }

            @Override
            public String getErrorIncorrectUsernameOrPassword() {
                return getApplicationContext().getString(R.string.incorrect_username_or_password);
            }

            @Override
            public String getErrorNoInternet() {
                return getApplicationContext().getString(R.string.errorNoInternet);
            }

            @Override
            public String getErrorUserAlreadyExists() {
                return getApplicationContext().getString(R.string.msgUserAlreadyExists);
            }

            @Override
            public String getErrorUserNotFound() {
                return getApplicationContext().getString(R.string.txtUserNotFound);
            }

            @Override
            public String getSubjectTocoMessage() {
                return getApplicationContext().getString(R.string.messaging_subject);
            }

            // Unlike the other strings, these two are fixed English text rather than resources.
            @Override
            public String getNoSubjectString() {
                return "No Subject";
            }

            @Override
            public String getNotAvailableString() {
                return "N/A";
            }
        };

        // Clears the cached debug flag so that isDebug checks the monitor file again.
        isDebug = null;
        // getDimension returns pixels as a float, and the cast truncates it, so 13.5 becomes 13.
        RichText.Companion.setDefaultTextSize((int)(this.getResources().getDimension(R.dimen.textsize_small)));

        AudioRecorder.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex support as soon as the base context is attached, which happens before
        // onCreate.
        MultiDex.install(this);
    }

    static private Handler mHandler;
    public static final String XMLNS = "http://com.brinenia.tocoboxcommon/schema";

    /**
     * Filled in by TheApp_MembersInjector when injection runs.
     */
    @Inject
    public PersistentCookieStore cookieStore;

    public static TheApp getInstance() {
        return s_instance;
    }

    @Deprecated
    public abstract String getUserAgentString();

    /**
     * Always posts, even when called from the main thread, so the runnable runs on a later loop
     * pass rather than immediately.
     */
    public void runOnUiThread(Runnable runable) {
        mHandler.post(runable);
    }

    /**
     * The delay is in milliseconds.
     */
    public void runOnUiThread(Runnable runable, long delay) {
        mHandler.postDelayed(runable, delay);
    }

    public static final String AMAZON_INSTALL_PIXICLE = "http://www.amazon.com/Pixicle-Drawing-Image-Editing-Kids/dp/B01AVARVGO/";
    public static final String AMAZON_INSTALL_TOCOMAIL = "http://www.amazon.com/Tocomail-Safe-Email-for-Kids/dp/B00JLT9GDS/";
    public static final String AMAZON_INSTALL_HIPMUG = "http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Brinenia%20Inc.&node=2350149011";
    public static final String AMAZON_OTHER_APPS = "http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Brinenia%20Inc.&node=2350149011";
    public static final String AMAZON_RATE_Pixicle = "https://www.amazon.com/review/create-review?ie=UTF8&asin=B01AVARVGO";
    public static final String AMAZON_RATE_Hipmug = "http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Brinenia%20Inc.&node=2350149011";
    public static final String GOOGLE_OTHER_APPS = "https://play.google.com/store/search?q=brinenia";

    public static final String LOG_TAG_AUDIO = "AudioLog";
    public static final String LOG_TAG_VIDEO = "VideoLog";
    public static final String LOG_TAG_LIFECYCLE = "LifeCycle";
    public static final String LOG_TAG_LOADMSGLIST = "LoadMessageList";
    public static final String LOG_TAG_LOADMORE = "LoadMore";
    public static final String LOG_TAG_MSGSEARCH = "MessageSearch";
    public static final String LOG_TAG_SENDING = "SendingLog";
    public static final String LOG_TAG_WEBSOCKET = "WebSocket";
    public static final String LOG_TAG_PRELOAD = "Preload";

    protected static TheApp s_instance;
    @Deprecated
    protected static IResourceManager mResourceManager;

    @Deprecated
    public static IResourceManager getResourceManager() {
        return mResourceManager;
    }

    public abstract IMenuResources getMenuResources();

    public abstract void SendLog(Context a, String b);

    public abstract long get_DISCONNECT_TIMEOUT();

    public abstract void IdleConnectorDestroy();

    public abstract void IdleConnectorResume();

    @Deprecated
    public static Context getContext() {
        return getStaticApplicationContext();
    }

    @Deprecated
    public static Context getStaticApplicationContext() {
        // Throws NullPointerException if called before onCreate has set s_instance.
        return s_instance.getApplicationContext();
    }

    public abstract void relogin(BrineniaCommonActivity brineniaCommonAppCompactActivity);

    public void relogin() {
        // Uses the activity stored through setStorredContext, which is null if none has been set.
        relogin(getStorredContext());
    }

    public abstract StoreFactory getStoreFactory();

    public abstract void killAllStoreInstances();

    @Deprecated
    public abstract void playSound();

    @Deprecated
    public abstract void playSoundNewEmail();

    public static boolean isLandscapeOrientation() {
        // Reads the current configuration on each call, so the result follows rotation.
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Static reference to an activity that stays in place until setStorredContext replaces it.
     */
    private static BrineniaCommonActivity mStorredContext;

    public static final BrineniaCommonActivity getStorredContext() {
        return mStorredContext;
    }

    public static void setStorredContext(BrineniaCommonActivity value) {
        mStorredContext = value;
    }

    private static Boolean isDebug = null;

    /**
     * Caches whether a file named debugmonitor exists in the log directory. When the log path is
     * null, the method returns false without caching, so a later call checks again.
     */
    public static boolean isDebug() {
        if (isDebug == null) {
            String path = DebugMonitor.getLogPath();
            if (path == null) {
                return false;
            }
            File monitorFile = new File(path, "debugmonitor");
            isDebug = monitorFile.exists();
            LogUtils.i("isDebugMonitor", "isTesting()=" + isDebug);
        }
        return isDebug;
    }

    public static boolean checkVideoCameraHardware(Context context) {
        // Video needs both a camera, whether front, back or external, and a microphone.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return checkMicrophoneHardware(context);
        } else {
            return false;
        }
    }

    public static boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkMicrophoneHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The default does nothing and never runs onPostBuy.
     */
    public void buy(Context context, Object activity, Runnable onPostBuy) {
    }

    /**
     * Returning false reports that the result was not handled here.
     */
    public boolean handlePurchaseActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean isPaidMarkerStandalone() {
        return false;
    }

    /**
     * The default reports the app as unpaid; all three paid checks return false unless overridden.
     */
    public boolean isPaid() {
        return false;
    }

    public boolean isPaidMarkerVisible() {
        return false;
    }

    public abstract void ShowMessage(Context context, int ResourceMessage);

    public abstract void restartApp();
}
