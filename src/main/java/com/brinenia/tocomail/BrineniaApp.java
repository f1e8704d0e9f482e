/*
 * Acts as the app-wide singleton that sets up shared helpers at startup and routes app-level
 * actions to the injected managers: relogin, restart, the purchase request and sounds. onCreate
 * must run before the static accessors are useful, because it stores this as s_instance and then
 * initialises drawables, TheApp and dynamicDimensions. A static active flag is switched by the
 * idle-connector callbacks. A one-shot login toast is stored by postToast and consumed by
 * showStartingToastIfNeed, so it appears at most once. showRateDialog leads to gotoGooglePlay or
 * FacebookPublish, which open an external activity and then call Reviewed() on
 * BrineniaCommonPrefs.
 */
package com.brinenia.tocomail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.BrineniaCommonPrefs;
import com.brinenia.tocoboxcommon.data.StaticDrawables;
import com.brinenia.tocoboxcommon.localstore.StoreFactory;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.ui.macmenu.IMenuResources;
import com.brinenia.tocoboxcommon.ui.macmenu.MenuResources;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore.UserStore;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.AuthType;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import dagger.Lazy;

import javax.inject.Inject;

public abstract class BrineniaApp extends TheApp {

    public static final boolean isWebSocketUsed = false;
    /**
     * Fixed to SubscribeStoreType.Google, so gotoGooglePlay takes its market-intent branch, and
     * the other branch runs only if this constant is changed.
     */
    private static final SubscribeStoreType IAB_STORE = SubscribeStoreType.Google;

    @SuppressWarnings("WeakerAccess")
    @Inject Lazy<AuthManager> authInteractor;
    @SuppressWarnings("WeakerAccess")
    @Inject DynamicDimensions dynamicDimensions;
    @SuppressWarnings("WeakerAccess")
    @Inject SoundManager soundManager;
    @SuppressWarnings("WeakerAccess")
    @Inject SubscribeStoreProvider subscribeStoreProvider;


    /**
     * Starts false until the first IdleConnectorResume; isTheAppActive reads it statically, so it
     * is shared across the process rather than per instance.
     */
    static private boolean mTheAppIsActive = false;
    /**
     * Single pending slot: a second postToast before the toast is shown replaces the first, and
     * popToastInfo clears it after reading.
     */
    private ToastInfo mToast = null;

    @Deprecated
    public static IResourceManagerMain getResourceManagerMain() {return (IResourceManagerMain) mResourceManager;}
    /**
     * The cast is valid only once onCreate has assigned s_instance to this object; before that it
     * returns whatever TheApp holds there.
     */
    public static BrineniaApp getInstance() { return ((BrineniaApp)s_instance);};
    public static Context getStaticApplicationContext() {return s_instance.getApplicationContext();}
    public static boolean isTheAppActive() {
        return BrineniaApp.mTheAppIsActive;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        s_instance = this;
        // dynamicDimensions is used right after super.onCreate(), so the injected fields must
        // already be set when this line runs.
        Logger.d("isTablet() = " + dynamicDimensions.isTablet());
        StaticDrawables.init(getStaticApplicationContext());

        // Receives the context through getStaticApplicationContext, which works only because
        // s_instance was assigned a few lines above.
        TheApp.init(getStaticApplicationContext());

        Resources r = getStaticApplicationContext().getResources();

        // The margin dimension is truncated to int, so a 12.75px value becomes 12; the icon width
        // is the drawable's intrinsic width in pixels, not a scaled size.
        dynamicDimensions.init(
            getResources(),
            (int)r.getDimension(R.dimen.border_margin),
            ResourceUtilsKt.getDrawableResId(R.drawable.user_mailbox_icon).getIntrinsicWidth()
        );
    }

    @Override
    public StoreFactory getStoreFactory() {
        return MyStoreFactory.getInstance();
    }

    @Override
    public IMenuResources getMenuResources() {
        return new MenuResources();
    }

    @Override
    public void IdleConnectorDestroy() {
        Logger.d("PUSH: TheAppIsActive=false");
        mTheAppIsActive = false;
    }

    @Override
    public void IdleConnectorResume() {
        Logger.d("LifeCycle resumeIdle();   PUSH: TheAppIsActive=true");
        mTheAppIsActive = true;
    }

    public abstract void showTutorial(Activity activity);

    @Override
    public boolean isPaidMarkerStandalone() {
        return false;
    }

    @Override
    public void killAllStoreInstances() {
        // Clears the local store factory, the user store and the subscription store together, so
        // none of them keeps data from a previous session.
        MyStoreFactory.reset();
        UserStore.reset();
        subscribeStoreProvider.reset();
    }

    @Override
    public void relogin(BrineniaCommonActivity activity) {
        // When activity is null, the stored context from getStorredContext() is used instead; the
        // chosen activity and its lifecycle scope go to reloginAndRestart, so the coroutine work
        // is tied to that activity's lifecycle.
        JavaExtensionsKt.ifNotNull(6,
            (activity != null) ? activity : getStorredContext(),
            nonNullActivity -> JavaExtensionsKt.ifNotNull(6,
                authInteractor.get(),
                authInteractor -> authInteractor.reloginAndRestart(nonNullActivity, LifecycleOwnerKt.getLifecycleScope(nonNullActivity))
            )
        );
    }

    @Override
    public void restartApp() {
        authInteractor.get().restartApp(
            getApplicationContext()
        );
    }

    public boolean runChildCreationWizard(BrineniaActivity activity) {
        return false;
    }

    @Override
    public boolean isPaid() {
        // Subscription state comes entirely from the current subscribe store, so its value changes
        // after killAllStoreInstances resets the provider.
        return subscribeStoreProvider.get().isSubscribed();
    }

    @Override
    public void buy(final Context context, final Object somedata, Runnable runnable) {
        Logger.d("Sent get-more-msg to parent");
        final BrineniaQuery query = new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
            @Override
            public void onGetDataFinish(BrineniaResponse response) {
                if (response.getStatus() == HttpStatus.SC_OK) {
                    PopupMessage.showMessage(context, context.getString(R.string.get_more_child_msg, somedata));
                }
            }
        });
        query.getMoreRequest((String)somedata).doConnectionSync();
    }

    public static boolean isWebSocketsEnabled() {
        return false;
    }

    @Override
    public void ShowMessage(Context context, int success_changed_password) {
        PopupMessage.showMessage(context, success_changed_password);
    }

    @Override
    public long get_DISCONNECT_TIMEOUT() {
        // 5 * 1000L gives 5000; the long literal keeps the multiplication in long arithmetic.
        return 5 * 1000L;
    }

    /**
     * Overwrites any toast still pending; the value is consumed later by showStartingToastIfNeed.
     */
    public void postToast(ToastInfo mToast) {
        this.mToast = mToast;
    }

    /**
     * A pending toast for another AuthType does not match, so it stays stored until a call with
     * its own type arrives.
     */
    private boolean isToastPosted(AuthType authType) {
        return ((mToast != null) && (mToast.authType == authType));
    }

    private ToastInfo popToastInfo() {
        ToastInfo res = mToast;
        mToast = null;
        return res;
    }

    /**
     * A null activity leaves the pending toast in place for a later call. On a match the toast is
     * removed before it is shown. AuthType.user shows the child message with the stored name, or
     * the child_ string if the name is null, while every other type shows the parent message.
     */
    public void showStartingToastIfNeed(Activity activity, AuthType authType) {
        if (activity != null) {
            if (isToastPosted(authType)) {
                ToastInfo toastInfo = popToastInfo();
                if (authType == AuthType.user) {
                    Name name = (toastInfo.userName != null) ? toastInfo.userName : new Name(activity.getString(R.string.child_));

                    PopupMessage.showImageToast(
                            activity,
                            R.drawable.avatar_m_empty,
                            toastInfo.avatar,
                            activity.getString(R.string.you_logined_as_child, name)
                    );
                } else PopupMessage.showImageToast(
                    activity,
                    R.drawable.clip_art_avatar6,
                    toastInfo.avatar,
                    activity.getString(R.string.you_logined_as_parent
                ));
            }
        }
    }

    public abstract void ShowAboutActivity(final Activity activity);

    public abstract void tryToShowRateDialog(final Context context, final SubscribeStoreType subscribeStoreType);

    protected void showRateDialog(final Context context, final SubscribeStoreType storeType) {
        // The message text depends only on storeType: Amazon uses review_msg_amazon, while Google
        // and Auto both use review_msg. The three callbacks match, in order, the OK, share and
        // not-now buttons.
        PopupMessage.showMessage(this,R.layout.activity_message_review,
                getString(storeType == SubscribeStoreType.Amazon ?
                        R.string.review_msg_amazon :
                        R.string.review_msg
                ),
                R.string.review_btn_ok,
                R.string.share,
                R.string.review_btn_notnow,
                () -> gotoGooglePlay(context),
                () -> FacebookPublish(context),
                () -> BrineniaCommonPrefs.getInstance().ReviewLater()
        );
    }

    /**
     * Builds a VIEW intent for this app's own package page and pins it to the first resolver whose
     * lowercased package starts with getMarketPackageName(). If no resolver matches, the intent
     * stays implicit and the system picks the handler.
     */
    protected static void gotoGooglePlay(Context context) {
        if (IAB_STORE == SubscribeStoreType.Google) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://market.android.com/details?id=" + context.getPackageName()));
                PackageManager pm = context.getPackageManager();

                for (ResolveInfo info: pm.queryIntentActivities(intent, 0)) {
                    if (info.activityInfo.packageName.toLowerCase().startsWith(getResourceManager().getMarketPackageName())) {
                        intent.setPackage(info.activityInfo.packageName);
                        break;
                    }
                }
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.e("gotoGooglePlay()", e);
            }
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.amazon.com/review/create-review?ie=UTF8&asin=B00JLT9GDS")));
            } catch (ActivityNotFoundException e) {
                Logger.e("gotoAmazonPlay()", e);
            }
        }
        // Runs even when startActivity threw, because ActivityNotFoundException is caught and
        // logged in both branches.
        BrineniaCommonPrefs.getInstance().Reviewed();
    }

    /**
     * Shares a plain-text link through the first installed app whose lowercased package starts
     * with facebookPackageName. If none matches, it switches to a VIEW intent on the web sharer
     * URL instead.
     */
    public static void FacebookPublish(Context context) {
        String facebookPackageName = "com.facebook.katana";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://app.example?ref=facebook");

        PackageManager pm = context.getPackageManager();

        boolean isFound = false;
        // The first matching resolver wins; later matches are ignored.
        for (ResolveInfo info: pm.queryIntentActivities(shareIntent, 0)) {
            if (info.activityInfo.packageName.toLowerCase().startsWith(facebookPackageName)) {
                shareIntent.setPackage(info.activityInfo.packageName);
                isFound = true;
                break;
            }
        }

        if (!isFound) {
            try {
                String url = "https://www.facebook.com/sharer/sharer.php?u=" + "https://app.example?ref=facebook";
                shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            } catch (ActivityNotFoundException e) {
                Logger.e("FacebookPublish()", e);
            }
        }


        // This call is outside any try, so an ActivityNotFoundException here reaches the caller,
        // and Reviewed() below is then skipped.
        context.startActivity(shareIntent);

        BrineniaCommonPrefs.getInstance().Reviewed();
    }

    @Override
    @Deprecated
    public void playSound() {
        // Delegates to SoundManager; nothing is played by this class itself.
        soundManager.playSound();
    }

    @Override
    @Deprecated
    public void playSoundNewEmail() {
        soundManager.playSoundNewEmail();
    }

    /**
     * Plain data holder passed from postToast to showStartingToastIfNeed. authType picks the
     * message variant, and userName may be null because a fallback name is used in that case.
     */
    static public class ToastInfo {
        public AuthType authType;
        public Name userName;
        public Avatar avatar;

        public ToastInfo(AuthType authType, Name userName, Avatar avatar) {
            this.authType = authType;
            this.userName = userName;
            this.avatar = avatar;
        }
    }
}
