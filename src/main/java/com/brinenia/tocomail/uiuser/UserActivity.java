/*
 * Runs a logged-in child's screen as a three-page pager (profile, contacts, mailbox), with static
 * entry points that check password protection, authenticate where needed and launch it with the
 * user's details as intent extras. takeIntent copies those extras into fields on create and on
 * every new intent. initActivity then either logs out and restarts the app when the auth manager
 * holds no session, or builds the pager. The adapter and fragment self-registration fill a shared
 * page-indexed fragments array. Page selection, back handling, pause, resume and activity results
 * all read that array to send show, hide and result calls to the right fragment.
 */
package com.brinenia.tocomail.uiuser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.debugtools.AndroidInfoKt;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.audio.AudioPlayer;
import com.brinenia.tocoboxcommon.data.model.Child;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.notification.TocoNotificationManager;
import com.brinenia.tocoboxcommon.ui.NonRightSwipeableViewPager;
import com.brinenia.tocoboxcommon.ui.animation.SlidePageTransformer;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.UserPasswordActivity;
import com.brinenia.tocomail.data.avatar.AvatarImpl;
import com.brinenia.tocomail.db.ChildViewModel;
import com.brinenia.tocomail.db.base.BaseChildViewModelActivity;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore2.AuthInfo;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.AuthType;
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment;
import com.brinenia.tocomail.presentation.usermailbox.UserMailboxFragment;
import com.brinenia.tocomail.ui.BackPressedHandler;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

import kotlin.Unit;

public class UserActivity extends BaseChildViewModelActivity {


    /**
     * Injected dependencies; they are used from initActivity onward, so they must be populated
     * before takeIntent runs.
     */
    @Inject
    AuthManager authManager;

    @Inject
    SoundManager soundManager;

    @Inject
    TocoNotificationManager notificationManager;
    @Inject
    BrineniaPreferences brineniaPreferences;
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    HelpPreferences helpPreferences;
    @Inject
    PermanentPreferences permanentPreferences;
    @Inject
    IResourceManagerMain resourceManager;
    /**
     * User identity fields filled from intent extras by takeIntent; any of them can be null when
     * the matching extra is missing.
     */
    private ContactId mUserId;
    private Name mUserName;
    protected Login mUserLogin;
    private String mAvatarWebRef;
    private NonRightSwipeableViewPager mViewPager;
    /**
     * Page-indexed fragment slots, filled by PageAdapter.instantiateItem and saveMe. A slot stays
     * null until its page is created, which is why every reader checks for null first.
     */
    private UserFragment[] fragments = new UserFragment[PAGE_NAME_IDs.length];
    /**
     * Page order fixes the meaning of every index used in this class: 0 is profile, 1 is contacts,
     * 2 is mailbox.
     */
    public static final int[] PAGE_NAME_IDs = {
            R.string.userpage_profile,
            R.string.userpage_contacts,
            R.string.userpage_mailbox,
    };
    /**
     * Index 2 of PAGE_NAME_IDs, so with no pending data the screen opens on the mailbox.
     */
    private static final int DEFAULT_PAGE = 2;
    /**
     * Request code used by StartWithoutAuthing when it starts this activity for a result.
     */
    public static final int REQUEST_ID = 18;
    /**
     * Set from the "LogoutAsTotal" extra; onLogout uses it to choose between total logout and
     * returning to the family screen.
     */
    private boolean mLogoutAsTotal;
    /**
     * Starts false so that the first page selection this instance sees is silent.
     */
    private boolean mIsNeedSoundSwipe = false;
    /**
     * Static cache of page titles, filled once from resources by the first initActivity and then
     * shared by every instance.
     */
    public static String[] pageNames = null;
    /**
     * Cleared at the start of takeIntent and set only after the session check passes. While it is
     * false, onResume skips resume().
     */
    private boolean isActivityInitialized = false;
    private ChildViewModel viewModel;
    private User.uiLevel mUiLevel;
    /**
     * When the child is password protected, opens the password screen and runs runAfterLogin at
     * once, without waiting. Otherwise it authenticates with a null password as a non-member
     * login, and on success starts this activity and then runs runAfterLogin. If authentication
     * fails, runAfterLogin never runs, because login only calls it when authInfo is non-null.
     */
    public static void LoginUserAndStart(final BrineniaActivity activity, final AuthManager authManager, BrineniaPreferences brineniaPreferences, final Child child, final Runnable runAfterLogin) {
        if (child == null) {
            return;
        }
        if (brineniaPreferences.getUserPasswordProtectOnOff(child.getLogin())) {
            UserPasswordActivity.show(activity, child.getId(), child.getLogin());
            if (runAfterLogin != null) {
                runAfterLogin.run();
            }
        } else {
            login(activity, authManager, child.getLogin(), null, false, () -> {
                UserActivity.StartWithoutAuthing(activity, false, child);
                if (runAfterLogin != null) {
                    runAfterLogin.run();
                }
            });
        }
    }

    /**
     * Reuses an existing AuthInfo without authenticating again and passes isTotalLogin true, so
     * logout from the resulting screen is a total logout.
     */
    public static void LoginAndStart(final BrineniaActivity activity, BrineniaPreferences brineniaPreferences, final AuthInfo ai) {
        if (ai == null) {
            return;
        }
        if (brineniaPreferences.getUserPasswordProtectOnOff(ai.getLogin())) {
            UserPasswordActivity.show(activity, ai.getUserId(), ai.getLogin());
        } else {
            UserActivity.StartWithoutAuthing(activity, true, ai.getUserId(), ai.getLogin(), ai.getUserName(), ai.getUiLevel(), ai.getAvatarWebRef());
        }
    }

    /**
     * Shows the authenticating dialog for the whole request and hides it first thing in the
     * callback. On success it starts a web update, posts a welcome toast (with an avatar only when
     * the web ref is non-null) and then runs runAfterLogin. On failure it only logs the exception.
     */
    private static void login(final BrineniaActivity activity, final AuthManager authManager, Login login, String password, boolean isMemberLogin, final Runnable runAfterLogin) {
        activity.showProgress(AUTHENTICATING_DIALOG);
        authManager.authUser(activity, login, password, isMemberLogin, (authInfo, exception) -> {
            activity.hideProgress(AUTHENTICATING_DIALOG);
            if (authInfo != null) {
                activity.startWebUpdate(null);
                String avaRef = authInfo.getAvatarWebRef();
                BrineniaApp.getInstance().postToast(new BrineniaApp.ToastInfo(AuthType.user, authInfo.getUserName(), avaRef != null ? new AvatarImpl(avaRef) : null));
                runAfterLogin.run();
            } else {
                Logger.e("ERROR!", exception);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Reads the avatar web ref from the child through takeIfNotNull and forwards the child's
     * fields to the private overload.
     */
    public static void StartWithoutAuthing(Activity activity, boolean isTotalLogin, Child child) {
        Avatar childAvatar = child.getAvatar();
        String avatarWebRef = JavaExtensionsKt.takeIfNotNull(5, childAvatar, Avatar::getWebRef);
        StartWithoutAuthing(activity, isTotalLogin, child.getId(), child.getLogin(), child.getName(), child.getUiLevel(), avatarWebRef);
    }

    /**
     * Starts the activity for a result with REQUEST_ID, so the caller's onActivityResult sees the
     * logout-to-family RESULT_OK.
     */
    @Deprecated
    private static void StartWithoutAuthing(Activity activity, boolean isTotalLogin, ContactId id, Login login, Name username, User.uiLevel uiLevel, String avatar) {
        Intent intent = getStartIntent(activity, isTotalLogin, id, login, username, uiLevel, avatar);
        activity.startActivityForResult(intent, REQUEST_ID);
    }

    /**
     * Packs the user fields into string extras. The "uiLevel" extra is left out when uiLevel is
     * null, and takeIntent then falls back to standard.
     */
    public static Intent getStartIntent(Context context, boolean isTotalLogin, ContactId id, Login login, Name username, User.uiLevel uiLevel, String avatar) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra("userLogin", FieldKt.value(login));
        intent.putExtra("userId", FieldKt.value(id));
        intent.putExtra("userName", FieldKt.value(username));
        intent.putExtra("userAvatar", avatar);
        if (uiLevel != null) {
            intent.putExtra("uiLevel", uiLevel.name());
        }
        intent.putExtra("LogoutAsTotal", isTotalLogin);
        return intent;
    }

    public final Name getUsername() {
        return mUserName;
    }

    public final Login getUserLogin() {
        return mUserLogin;
    }

    public final String getAvatarWebRef() {
        return mAvatarWebRef;
    }

    public void setAvatarWebRef(String aw) {
        this.mAvatarWebRef = aw;
    }

    /**
     * Builds a new Avatar from the current web ref on each call instead of caching one.
     */
    public final Avatar getUserAvatar() {
        return AvatarImpl.create(mAvatarWebRef);
    }

    public final ContactId getUserId_2() {
        return mUserId;
    }

    /**
     * True when the activity was started as a total login, so logout also signs out of the family
     * session.
     */
    public boolean isSelfLogin() {
        return mLogoutAsTotal;
    }

    public User.uiLevel getUiLevel() {
        return mUiLevel;
    }

    @Override
    public ChildViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // All setup goes through takeIntent, so a new intent delivered to a running instance
        // rebuilds the screen the same way.
        takeIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        takeIntent(intent);
    }

    /**
     * A uiLevel name that is not an enum constant makes valueOf throw IllegalArgumentException. A
     * missing extra gives standard, and a missing "LogoutAsTotal" gives false.
     */
    private void takeIntent(Intent intent) {
        isActivityInitialized = false;
        mUserLogin = Login.createOrNull(intent.getStringExtra("userLogin"));
        Logger.d("UserActivity.onCreate() mUserLogin = " + mUserLogin);
        mUserName = Name.createOrNull(intent.getStringExtra("userName"));
        setAvatarWebRef(intent.getStringExtra("userAvatar"));
        mUserId = ContactId.createOrNull(intent.getStringExtra("userId"));
        String uiLevelStr = intent.getStringExtra("uiLevel");
        if (uiLevelStr != null) {
            mUiLevel = User.uiLevel.valueOf(uiLevelStr);
        } else {
            mUiLevel = User.uiLevel.standard;
        }
        mLogoutAsTotal = intent.getBooleanExtra("LogoutAsTotal", false);
        Logger.i("PUSH initActivity mUserLogin = " + mUserLogin
                + " mUserId = " + mUserId
                + " mUserName = " + mUserName
                + " mAvatarWebRef = " + mAvatarWebRef
                + " mLogoutAsTotal = " + mLogoutAsTotal);
        initActivity(intent);
        checkPlayServices();
    }

    private void initActivity(Intent intent) {
        AuthInfo authInfo = authManager.getAuthInfo();
        // With no session, the activity starts a total logout whose callback restarts the app,
        // finishes straight away and returns before setContentView. isActivityInitialized
        // therefore stays false and resume() is never reached.
        if (Logger.isNull(6, authInfo)) { //Security check
            showProgress(UNAUTHENTICATING_DIALOG);
            authManager.totalLogout(this, LifecycleOwnerKt.getLifecycleScope(this), result -> {
                hideProgress(UNAUTHENTICATING_DIALOG);
                authManager.restartApp(this);
                return Unit.INSTANCE;
            });
            finish();
            return;
        }
        setContentView(R.layout.activity_user);

        // Debug-only buttons that play each sound through the sound manager; they are shown only
        // when the sound-testing flag is on.
        if (DebugUtils.isTestingSounds()) {
            findViewById(R.id.debug_sounds).setVisibility(View.VISIBLE);
            findViewById(R.id.debug_sounds_click).setOnClickListener(view -> soundManager.playSound());
            findViewById(R.id.debug_sounds_send).setOnClickListener(view -> soundManager.playSoundSentEmail());
            findViewById(R.id.debug_sounds_newemail).setOnClickListener(view -> soundManager.playSoundNewEmail());
            findViewById(R.id.debug_sounds_delete).setOnClickListener(view -> soundManager.playSoundDelete());
            findViewById(R.id.debug_sounds_deletefinal).setOnClickListener(view -> soundManager.playSoundDeleteFinal());
            findViewById(R.id.debug_sounds_swipe).setOnClickListener(view -> soundManager.playSoundSwipe());
        }
        // Debug-only checkbox tied directly to the split-screen preference; each toggle writes it
        // at once.
        if (DebugUtils.isTestingSplitScreen()) {
            findViewById(R.id.debug_splitscreen_panel).setVisibility(View.VISIBLE);
            ((CheckBox) findViewById(R.id.debug_splitscreen_checkbox)).setChecked(permanentPreferences.isSplitScreenForAll());
            ((CheckBox) findViewById(R.id.debug_splitscreen_checkbox)).setOnCheckedChangeListener((view, checked) -> permanentPreferences.setSplitScreenForAll(checked));
        }
        viewModel = new ViewModelProvider(this, factory).get(ChildViewModel.class);
        isActivityInitialized = true;
        // Gives the page transformer the starting orientation; onConfigurationChanged keeps it up
        // to date afterwards.
        SlidePageTransformer.setCurOrient(getResources().getConfiguration().orientation);
        if (pageNames == null) {
            pageNames = new String[PAGE_NAME_IDs.length];
            for (int i = 0; i < PAGE_NAME_IDs.length; i++) {
                pageNames[i] = getResources().getString(PAGE_NAME_IDs[i]);
            }
        }
        mViewPager = findViewById(R.id.pager);
        mViewPager.setPageCount(PAGE_NAME_IDs.length);
        if (AndroidInfoKt.isHoneycombOrLater()) {
            SlidePageTransformer sdt = new SlidePageTransformer();
            mViewPager.setPageTransformer(false, sdt);
            // ViewPager keeps this many pages on each side of the current one. With three pages, a
            // limit of 3 keeps every page alive from any position, so the fragments array keeps
            // all created fragments.
            mViewPager.setOffscreenPageLimit(3);
        } else {
            mViewPager.setOffscreenPageLimit(3);
        }
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIsNeedSoundSwipe) {
                    soundManager.playSoundSwipe();
                }
                mIsNeedSoundSwipe = true;
                if (position == 0) {
                    if (fragments[0] != null) {
                        fragments[0].onShow(true);
                    }
                    if (fragments[1] != null) {
                        fragments[1].onHide(true);
                    }
                }
                if (position == 1) {
                    if (fragments[1] != null) {
                        fragments[1].onShow(true);
                    }
                    if (fragments[2] != null) {
                        fragments[2].onHide(true);
                    }
                    if (fragments[0] != null) {
                        fragments[0].onHide(true);
                    }
                }
                if (position == 2) {
                    if (fragments[2] != null) {
                        fragments[2].onShow(true);
                    }
                    if (fragments[1] != null) {
                        fragments[1].onHide(true);
                    }
                }
            }
        });

        // When pending data exists, a messaging item opens contacts (1) and a null result opens
        // the mailbox (2). A non-messaging item leaves the pager on its initial page.
        if (authManager.hasMyPendingData()) {
            JavaExtensionsKt.ifNotNullElse(5, authManager.getPendingData(), data -> {
                if (data.isMessaging()) {
                    mViewPager.setCurrentItem(1);
                }
            }, () -> mViewPager.setCurrentItem(2));
        } else {
            mViewPager.setCurrentItem(DEFAULT_PAGE);
        }
        Logger.i("LifeCycle: initActivity()");

        // The returned instance is not kept; only the call itself is needed here.
        AudioPlayer.getInstance();
        hideProgress(PLEASE_WAIT_DIALOG);
        postInit();

        startWebUpdate(null);
    }


    /**
     * Registers a one-time layout listener that removes itself first, so onPostInit and resume()
     * run once, after the first layout, when the created fragments are in place.
     */
    private void postInit() {
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                for (UserFragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onPostInit();
                    }
                }

                resume();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SlidePageTransformer.setCurOrient(newConfig.orientation);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem());
        }
    }

    /**
     * Lets a fragment register itself in its page slot. The index must be 0 to 2, or the array
     * store throws.
     */
    public void saveMe(int index, UserFragment fr) {
        fragments[index] = fr;
    }

    @Override
    public void onBackPressed() {
        if (mViewPager != null && fragments != null) {
            UserFragment currentFrag = fragments[mViewPager.getCurrentItem()];
            if (currentFrag != null) {
                if (currentFrag instanceof BackPressedHandler) {
                    if (!((BackPressedHandler) currentFrag).OnBackPressed()) {
                        switch (mViewPager.getCurrentItem()) {
                            case 0: {
                                onLogout(null);
                            }
                            break;
                            case 1: {
                                onToProfile(null);
                            }
                            break;
                            case 2: {
                                onToContacts(null);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    public void onToContacts(View v) {
        Logger.d("onToContacts");
        mViewPager.setCurrentItem(1, true);
    }

    public void onToProfile(View v) {
        Logger.d("onToProfile");
        mViewPager.setCurrentItem(0, true);
    }

    public void onToMail(View v) {
        Logger.d("onToMail");
        mViewPager.setCurrentItem(2, true);
    }

    /**
     * Creates page fragments by index and records each instantiated one in the fragments array.
     */
    public class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                default: {
                    Logger.d("profile");
                    fragment = new UserProfileFragment();
                }
                break;

                case 1: {
                    Logger.d("contacts");
                    fragment = new UserContactsFragment();
                }
                break;

                case 2: {
                    Logger.d("mailbox");
                    fragment = new UserMailboxFragment();
                }
                break;
            }
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object createdFragment = null;
            try {
                createdFragment = super.instantiateItem(container, position);
            } catch (Exception ex) {
                Logger.e(ex);
            }
            switch (position) {
                case 0:
                default: {
                    fragments[0] = (UserProfileFragment) createdFragment;
                }
                break;
                case 1: {
                    fragments[1] = (UserContactsFragment) createdFragment;
                }
                break;
                case 2: {
                    fragments[2] = (UserMailboxFragment) createdFragment;
                }
                break;
            }
            return createdFragment;
        }

        @Override
        public int getCount() {
            return PAGE_NAME_IDs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on pageNames having been filled by initActivity before the pager asks for
            // titles.
            return pageNames[position];
        }
    }

    /**
     * A total login runs total logout and restarts the app. Otherwise the app logs out to the
     * family session and finishes with RESULT_OK for the activity that started this one.
     */
    public void onLogout(View v) {
        soundManager.playSound();
        Logger.d("mLogoutAsTotal = " + mLogoutAsTotal);
        if (mLogoutAsTotal) {
            showProgress(UNAUTHENTICATING_DIALOG);
            authManager.totalLogout(this, LifecycleOwnerKt.getLifecycleScope(this), result -> {
                hideProgress(UNAUTHENTICATING_DIALOG);
                authManager.restartApp(this);
                return Unit.INSTANCE;
            });
        } else {
            showProgress(UNAUTHENTICATING_DIALOG);
            authManager.logoutToFamily(LifecycleOwnerKt.getLifecycleScope(this), result -> {
                hideProgress(UNAUTHENTICATING_DIALOG);
                setResult(Activity.RESULT_OK);
                finish();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mViewPager != null && fragments != null) {
            if (fragments[mViewPager.getCurrentItem()] != null) {
                fragments[mViewPager.getCurrentItem()].onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPause() {
        super.onPause();
        hideProgress(PLEASE_WAIT_DIALOG);
        if (mViewPager != null) {
            if (fragments[mViewPager.getCurrentItem()] != null) {
                fragments[mViewPager.getCurrentItem()].onHide(false);
            }
        }
        if (MyStoreFactory.getContactStoreInstance() != null) {
            MyStoreFactory.getContactStoreInstance().setFilter(null);
            MyStoreFactory.getContactStoreInstance().updateAdapters();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        notificationManager.cancelNotification();
        hideProgress(AUTHENTICATING_DIALOG);
        if (isActivityInitialized) {
            resume();
        }
        checkPlayServices();
    }

    /**
     * On the contacts page this also sends onShow(true) to contacts and onHide(true) to the
     * mailbox. Every page, contacts included, then gets onShow(false), so the contacts fragment
     * receives two onShow calls.
     */
    private void resume() {
        if (mViewPager == null) {
            return;
        }
        int curItem = mViewPager.getCurrentItem();
        switch (curItem) {
            case 1: {
                if (fragments[1] != null) {
                    fragments[1].onShow(true);
                }
                if (fragments[2] != null) {
                    fragments[2].onHide(true);
                }
            }
            break;
        }
        if (fragments[curItem] != null)
            fragments[curItem].onShow(false);
    }

    /**
     * Resets the help state for this user's login and jumps to the mailbox page.
     */
    public void onHelp(View v) {
        soundManager.playSound();
        helpPreferences.resetHelpForUser(getUserLogin());
        mViewPager.setCurrentItem(2);
    }

    private void checkPlayServices() {
        if (!resourceManager.isPushEnabled()) {
        }
    }
}
