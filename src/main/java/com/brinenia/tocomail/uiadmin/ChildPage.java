/*
 * Edits one child account in the admin screen. It inflates a layout, fills it with the child's
 * login, name, UI level and avatar, and swaps between two button groups once name, password or UI
 * level changes. Saving checks the password (only when one was typed) and then the name, writes
 * the changes through UserStore, flushes, uploads and refreshes the adapters. The host activity
 * must forward its results to onActivityResult, which applies a level picked in
 * ActivityUiLevelSelect or an avatar picked through AvatarChanger. Several handlers cast
 * getContext() to AdminActivity, BrineniaActivity or BrineniaCommonActivity, so the page needs
 * such a host.
 */
package com.brinenia.tocomail.uiadmin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.model.Child;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.data.valueconstraints.NameConstraints;
import com.brinenia.tocoboxcommon.data.valueconstraints.PasswordConstraints;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.ui.TextInputPasswordEditText;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.AbstractAvatarChanger;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.localstore.UserStore;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.AuthType;
import com.brinenia.tocomail.presentation.messaging.MessagingActivity;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.uiuser.UserActivity;
import com.brinenia.tocomail.utils.AvatarChanger;
import com.brinenia.tocomailmain.R;

import java.io.File;

import kotlin.Unit;

public class ChildPage extends LinearLayout {
    @NonNull
    private final AuthManager authManager;
    @NonNull
    private final SoundManager soundManager;
    @NonNull
    private final UserProfileAvatarInteractor avatarInteractor;
    /**
     * The account being edited. Its id, login and avatar are read again on every save, delete,
     * chat and login action.
     */
    protected Child child = null;
    protected TextInputPasswordEditText etPassword;
    protected EditText etName;
    private TextView twLogin;
    private BrineniaAvatarImageView imgAvatar;
    @NonNull
    private final LifecycleOwner lifecycleOwner;
    /**
     * Avatar currently shown. init sets it from showAvatar, and a successful upload replaces it.
     * Its file seeds the avatar editor, and it goes into the toast when switching to the child's
     * account.
     */
    private Avatar mAvatar;
    private TextView spnUILevel;
    /**
     * UI level waiting to be saved. It starts as the child's level, changes when the picker
     * returns, and reaches the store only in save().
     */
    private User.uiLevel mUiLevel = User.uiLevel.standard;
    /**
     * Exactly one of these two groups is visible at a time; updateButtons switches them.
     */
    private View unchanged_buttons;
    private View changed_buttons;
    private View chat_button;

    @NonNull
    private final UserStore store;

    public ChildPage(Context context,
                     @NonNull LifecycleOwner lifecycleOwner,
                     @NonNull UserStore store,
                     @NonNull Child child,
                     @NonNull AuthManager authManager,
                     @NonNull UserProfileAvatarInteractor userProfileAvatarInteractor,
                     @NonNull SoundManager soundManager) {
        super(context, null);
        this.lifecycleOwner = lifecycleOwner;
        this.authManager = authManager;
        this.soundManager = soundManager;
        this.avatarInteractor = userProfileAvatarInteractor;

        this.store = store;
        this.child = child;
        // init must run after every field is set, because its listeners capture child, store,
        // authManager and soundManager.
        init();
    }

    /**
     * These protected getters let a subclass swap in its own layout and view ids. init still looks
     * up twLogin, name, password, imgAvatar and the button ids directly, so any replacement layout
     * must contain them too.
     */
    protected int get_layout_child_collection_object() {
        return R.layout.child_collection_object;
    }

    protected int get_id_spnUILevel() {
        return R.id.spnUILevel;
    }

    protected int get_id_btnDeleteUser() {
        return R.id.btnDeleteUser;
    }

    protected int get_id_btnToUserAccount() {
        return R.id.btnToUserAccount;
    }

    protected int get_id_spnUILevelLayout() {
        return R.id.spnUILevelLayout;
    }

    protected void init() {
        Logger.d();
        // Passing this as root attaches the inflated views to the page, so the findViewById calls
        // below search them.
        inflate(getContext(), get_layout_child_collection_object(), this);

        FontManager.fontToAllTextView(this);

        twLogin = (TextView) findViewById(R.id.twLogin);
        etName = (EditText) findViewById(R.id.name);

        imgAvatar = (BrineniaAvatarImageView) findViewById(R.id.imgAvatar);
        imgAvatar.setCornerSign(R.drawable.contacts_corner_sign, Gravity.BOTTOM | Gravity.END);

        etPassword = (TextInputPasswordEditText) findViewById(R.id.password);
        spnUILevel = (TextView) findViewById(get_id_spnUILevel());

        findViewById(get_id_btnDeleteUser()).setOnClickListener( view -> onDeleteUser(view));

        twLogin.setText(child.getLogin());

        final com.brinenia.core.android.data.fields.Name name = child.getName();
        // The name is written here, before the text watchers are added below. Filling the field
        // therefore does not switch the page to the changed buttons.
        if ( !FieldKt.equals((etName.getText().toString()), name)) {
            etName.setText(name);
        }

        unchanged_buttons = findViewById(R.id.unchanged_buttons);
        changed_buttons = findViewById(R.id.changed_buttons);
        chat_button = findViewById(R.id.chat_button);

        chat_button.setOnClickListener(v -> {
            soundManager.playSound();
            // Opens parent messaging for a login set holding only this child's login, shown with
            // the admin's own avatar web reference.
            MessagingActivity.showLoginSet((Activity) getContext(), null,
                    authManager.getAuthInfo().getAvatarWebRef(),
                    new LoginSet(child.getLogin()), MessageListType.ParentMessaging);
        });

        // Cancel asks the store to refresh its adapters and shows the unchanged buttons again.
        // Nothing in this view is reset directly.
        findViewById(R.id.btnCancelChanges).setOnClickListener(v -> {
            store.updateAdapters();
            updateButtons(false);
        });

        findViewById(R.id.btnSaveUser).setOnClickListener(v -> {
            save();
        });

        findViewById(get_id_btnToUserAccount()).setOnClickListener(v -> {
            soundManager.playSound();
            onLoginToUserAccount();
        });

        // Any edit switches to the changed buttons, even typing the original value back. The same
        // applies to the name watcher below.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons(true);
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons(true);
            }
        });

        mUiLevel = child.getUiLevel();
        // This only redraws the label; the button groups are left as they are.
        updateUILevel();

        findViewById(get_id_spnUILevelLayout()).setOnClickListener(v -> {
            // The picker's answer arrives later through onActivityResult, matched on
            // ActivityUiLevelSelect.REQUEST_ID.
            ActivityUiLevelSelect.Show((Activity) getContext(), mUiLevel);
        });

        Logger.i("onCreateView end mUserId = " + child.getId()
                + " name = " + child.getName()
                + " uiName = " + etName.getText().toString() + " login = " + child.getLogin());

        mAvatar = child.getAvatar().showAvatar(imgAvatar, true);

        imgAvatar.setOnClickListener(v -> {
            soundManager.playSound();
            // The avatar editor gets the tapped view's x,y position inside the admin root view, a
            // bounding Rect the size of the current display, and the current avatar file or null.
            int[] array = new int[2];
            BrineniaActivity.getLocationInParent(v, ((AdminActivity) getContext()).getRootView(), array);
            final int max_width = DinamicDimensions.getCurrentDisplayWidth(getContext());
            final int max_height = DinamicDimensions.getCurrentDisplayHeight(getContext());
            AvatarChanger.create().EditAvatar((BrineniaCommonActivity) getContext(),
                    lifecycleOwner,
                    v, array[0], array[1], new Rect(0, 0, max_width, max_height), mAvatar == null ? null : mAvatar.getFile(), 5, AbstractAvatarChanger.MenuType.FromCornerSign, soundManager);
        });
    }

    /**
     * If the host is an AdminActivity and checkForSubscribe refuses, the method returns and hands
     * itself over as the retry callback. Otherwise it shows the authenticating dialog, pauses
     * fragments and authenticates with the child's login. On success it posts a toast with the
     * child's name and avatar, finishes the admin activity and starts UserActivity without further
     * auth. On failure it only logs, and the dialog is hidden in both cases.
     */
    private void onLoginToUserAccount() {
        Context context = getContext();
        if (context instanceof AdminActivity
                && !((AdminActivity) context).checkForSubscribe(() -> onLoginToUserAccount())) {
            return;
        }
        ((BrineniaActivity) getContext()).showProgress(BrineniaActivity.AUTHENTICATING_DIALOG);
        ((AdminActivity) getContext()).onPauseFragments();

        Login login = child.getLogin();
        authManager.authUser((BrineniaActivity) getContext(),
                login, null, false,
                (authInfo, e) -> {
                    ((BrineniaActivity) getContext()).hideProgress(BrineniaActivity.AUTHENTICATING_DIALOG);
                    if (authInfo != null) {
                        BrineniaApp.getInstance().postToast(new BrineniaApp.ToastInfo(AuthType.user, child.getName(), mAvatar));
                        ((Activity) getContext()).finish();
                        UserActivity.StartWithoutAuthing((Activity) getContext(), false, child);
                    } else {
                        Logger.e("ERROR!", e);
                    }
                    return Unit.INSTANCE;
                });
    }

    /*
     *  if one of fields are changed then show corresponding buttons
     */
    private void updateButtons(boolean alternative_buttons) {
        // true shows the save/cancel group and hides the normal one; false does the reverse.
        unchanged_buttons.setVisibility(alternative_buttons ? View.GONE : View.VISIBLE);
        changed_buttons.setVisibility(alternative_buttons ? View.VISIBLE : View.GONE);
    }

    private void updateUILevel() {
        // standard maps to the standard label; any other level shows the simplified label.
        String spnResult = mUiLevel == User.uiLevel.standard ?
                getContext().getString(R.string.uilevel_standard) :
                getContext().getString(R.string.uilevel_simplified);
        TextUtils.underlineLink(spnUILevel, spnResult);
        // The label itself is not clickable, so taps reach the surrounding layout's listener that
        // opens the picker.
        spnUILevel.setClickable(false);
    }

    /**
     * The confirmation text uses the name currently typed in the field, not the stored one. Only
     * "yes" deletes, by the child's id.
     */
    public void onDeleteUser(View v) {
        PopupMessage.showWaitMessageAdminYesNo(v.getContext(),
                v.getContext().getString(R.string.confirm_delete_child_msg, etName.getText().toString()),
                () -> store.DeleteUser(child.getId()), null);

    }

    /**
     * Checks run in order and the first failure shows its message and stops, so nothing reaches
     * the store. An empty password skips its check, which keeps the existing password. For
     * example, a typed password that fails PasswordConstraints stops save() before the name is
     * checked.
     */
    private void save() {
        String password = getPassword();
        if (password != null && !password.isEmpty()) {
            final ErrorState errorState = PasswordConstraints.checkPassword(password);
            if (errorState != null) {
                PopupMessage.showErrorMessageAdmin(getContext(), errorState.getErrorMessage(ErrorFor.Parent, ErrorAbout.Child));
                return;
            }
        }
        final ErrorState errorState = NameConstraints.checkName(getName());
        if (errorState != null) {
            PopupMessage.showErrorMessageAdmin(getContext(), errorState.getErrorMessage(ErrorFor.Parent, ErrorAbout.Child));
            return;
        }

        ContactId userId = child.getId();
        // With a null id nothing is stored, and the changed buttons stay visible.
        if (userId != null) {
            Logger.i("setName(" + userId + "," + etName.getText().toString() + ") hash = " + this.toString());

            store.setName(userId, com.brinenia.core.android.data.fields.Name.createOrNull(etName.getText().toString()));
            if (password != null && !password.isEmpty()) {
                // The login passed here is read from the displayed login text, not from the child
                // object.
                store.setPassword(userId, "T", Login.createOrNull(twLogin.getText().toString()), etPassword.getNewPasswordAndClear());
            }
            store.setUiLevel(userId, mUiLevel);
            // Local changes are flushed first, then the user is uploaded, and the views are
            // refreshed last.
            store.flush(getContext());
            store.UploadUser(userId);
            store.updateAdapters();
            updateButtons(false);
        }
    }


    /**
     * These getters read the live view text, so they return unsaved edits.
     */
    public String getName() {
        return etName.getText().toString();
    }

    public String getPassword() {
        return etPassword.getText().toString();
    }

    public String getLogin() {
        return twLogin.getText().toString();
    }

    public ContactId getUserId() {
        return child.getId();
    }


    /**
     * Returns true when this page consumed the result. A picker result that is not RESULT_OK falls
     * through to the avatar check. valueOf throws for a name that matches no uiLevel constant. A
     * missing "uiLevel" extra returns false.
     */
    public boolean onActivityResult(BrineniaCommonActivity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == ActivityUiLevelSelect.REQUEST_ID
                && resultCode == Activity.RESULT_OK) {
            String uiLevel = data.getStringExtra("uiLevel");
            if (uiLevel != null) {
                mUiLevel = User.uiLevel.valueOf(uiLevel);
                updateUILevel();
                updateButtons(true);
                return true;
            }
        } else if (AvatarChanger.getInstance() != null && AvatarChanger.getInstance().onActivityResult(activity, requestCode, resultCode, data)) {
            // Once AvatarChanger has handled the result, this returns true even when no file came
            // back.
            File file = AvatarChanger.getInstance().getAvatarFile(activity);
            if (file != null) {
                imgAvatar.setWhiteBackgroundOn();
                // The local file is shown at once, then uploaded. On success the returned avatar
                // replaces the field, its image is refreshed and the store reloads from the
                // network. The progress dialog is hidden either way.
                imgAvatar.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                activity.showProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);
                // The lambda parameter shadows the field, hence this.mAvatar on assignment.
                avatarInteractor.uploadAvatarByAdmin(child, file, mAvatar -> {
                    if (mAvatar != null) {
                        this.mAvatar = mAvatar;
                        mAvatar.forceUpdate().showAvatar(imgAvatar, false);
                        store.UpdateFromNetwork(null);
                    }
                    activity.hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);
                    return Unit.INSTANCE;
                });
            }
            return true;
        }
        return false;
    }
}
