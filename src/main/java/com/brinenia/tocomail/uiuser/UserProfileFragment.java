/*
 * Builds the user profile screen inside UserActivity. It shows the name, login and avatar, and
 * binds the sound, signature and password-protect checkboxes to per-login preferences and to
 * SoundManager. onCreateView finds every view through ids from the injected IResourceManagerMain
 * and skips the logout button, the password-protect label and the change-password section when
 * their id is -1, so the injected fields must be set before it runs. onShow shows a one-time help
 * overlay anchored on the logout button, and OnBackPressed closes it. onActivityResult refreshes
 * the signature text or uploads a newly picked avatar, with a progress dialog and rollback on
 * error.
 */
package com.brinenia.tocomail.uiuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.AvatarType;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.StaticDrawables;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.ui.help.HelpLayer;
import com.brinenia.tocoboxcommon.utils.AbstractAvatarChanger;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity;
import com.brinenia.tocomail.ui.BackPressedHandler;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.ui.BrineniaCheckBox;
import com.brinenia.tocomail.utils.AvatarChanger;
import com.brinenia.tocomailmain.R;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Works only while attached to a UserActivity, because almost every path calls getUserActivity()
 * for the login, username or avatar.
 */
public class UserProfileFragment extends UserFragment implements BackPressedHandler {
    public static final int FRAGMENT_ID = 0;

    /**
     * Kept so that onActivityResult and the help overlay can reach views after onCreateView
     * returns. It is also passed to AvatarChanger as the anchor for its menu.
     */
    private View rootView;
    private BrineniaCheckBox chkSounds, chkSignature, chkPasswordProtect;
    /**
     * Stays null when the layout reports no logout id. tryShowHelp then returns at once, so no
     * help overlay appears in that layout.
     */
    private View btnLogout;
    private BrineniaAvatarImageView imgAvatar;
    private TextView txtSignature, btnChangePassword;
    private HelpLayer helpLayer;
    /**
     * The avatar last shown in imgAvatar, or null. The avatar click handler sends its file to
     * AvatarChanger, and onError restores it after a failed upload.
     */
    private Avatar mAvatar;
    private LinearLayout layoutSignature;

    @Inject
    BrineniaPreferences brineniaPreferences;

    @Inject
    PermanentPreferences permanentPreferences;

    @Inject
    IResourceManagerMain resourceManager;

    @Inject
    DynamicDimensions dynamicDimensions;

    @Inject
    HelpPreferences helpPreferences;

    @Inject
    SoundManager soundManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(resourceManager.get_layout_user_fragment_profile(), container, false);
        FontManager.fontToAllTextView(rootView);
        TextView txtName = rootView.findViewById(resourceManager.get_id_twUserName());
        // The username and login both come from the host activity, and the same login is captured
        // below as the preference key for the signature and its listener.
        txtName.setText(getUserActivity().getUsername());
        Login login = getUserActivity().getUserLogin();
        Logger.d("login = " + login);
        TextView txtLogin = rootView.findViewById(resourceManager.get_id_twUserEmail());
        txtLogin.setText(login);

        chkSounds = rootView.findViewById(resourceManager.get_id_chkSounds());

        // A -1 id means the layout has no logout button, so btnLogout stays null and tryShowHelp
        // skips the help overlay.
        if (resourceManager.get_id_btnLogout() != -1) {
            btnLogout = rootView.findViewById(resourceManager.get_id_btnLogout());
            btnLogout.setOnClickListener(v -> JavaExtensionsKt.ifNotNull(6, getUserActivity(), userActivity -> userActivity.onLogout(v)));
        }

        rootView.findViewById(resourceManager.get_id_btnHelp()).setOnClickListener(v ->
                JavaExtensionsKt.ifNotNull(6, getUserActivity(), userActivity -> userActivity.onHelp(v)));

        chkSignature = rootView.findViewById(resourceManager.get_id_chkSignature());

        chkPasswordProtect = rootView.findViewById(resourceManager.get_id_chkPasswordProtect());

        layoutSignature = rootView.findViewById(resourceManager.get_id_layoutSignature());

        btnChangePassword = rootView.findViewById(resourceManager.get_id_btnChangePassword());

        txtSignature = rootView.findViewById(resourceManager.get_id_txtSignature());
        // Shows the stored signature for this login as underlined link text. Tapping it opens
        // SignatureActivity.
        TextUtils.underlineLink(txtSignature, brineniaPreferences.getUserSignature(getContext(), login));

        // Tapping a label flips its checkbox, which fires the same change listener as tapping the
        // box itself.
        rootView.findViewById(resourceManager.get_id_txtSignatureName()).setOnClickListener(v -> chkSignature.setChecked(!chkSignature.isChecked()));

        rootView.findViewById(resourceManager.get_id_txtSoundsName()).setOnClickListener(v -> chkSounds.setChecked(!chkSounds.isChecked()));

        if (resourceManager.get_id_txtPasswordProtect() != -1) {
            rootView.findViewById(resourceManager.get_id_txtPasswordProtect()).setOnClickListener(v -> chkPasswordProtect.setChecked(!chkPasswordProtect.isChecked()));
        }
        // Plays the click sound and opens the email composer with a subject and a message that
        // includes the username, passing null as the second argument.
        rootView.findViewById(resourceManager.get_id_btnInviteFriends()).setOnClickListener(v -> {
            soundManager.playSound();
            EmailWriteActivity.showInvite(
                    getActivity(),
                    null,
                    getActivity().getString(R.string.invite_friends_subj),
                    getActivity().getString(R.string.invite_friends_msg, getUserActivity().getUsername()));
        });

        rootView.findViewById(resourceManager.get_id_btnPasswordProtectInfo()).setOnClickListener(v -> {
            soundManager.playSound();
            PopupMessage.showTitleMessage(
                    getContext(),
                    R.string.password_protect_info_title,
                    R.string.password_protect_info);
        });

        // The sounds checkbox is inverted: it is checked when sound is off, and its listener below
        // writes the inverse back. For example, sound on shows unchecked, and checking it calls
        // setSoundForUser(false).
        chkSounds.setChecked(!soundManager.isSoundOnForUser());
        chkSignature.setChecked(brineniaPreferences.getUserSignatureOnOff(login));
        // The signature editor is visible only while the signature is switched on. The listener
        // below keeps it in step afterwards.
        layoutSignature.setVisibility(chkSignature.isChecked() ? View.VISIBLE : View.GONE);
        if (chkPasswordProtect != null) { // can be null
            // Read with the same login as the one captured above. The change-password link is
            // hidden only when the login is someone else's and protection is off. For your own
            // login it is visible whatever the checkbox shows.
            chkPasswordProtect.setChecked(brineniaPreferences.getUserPasswordProtectOnOff(getUserActivity().getUserLogin()));
            // сразу покажем если отмечен
            btnChangePassword.setVisibility(!getUserActivity().isSelfLogin() && !chkPasswordProtect.isChecked() ? View.GONE : View.VISIBLE);
        }

        // The change listeners are attached only after the initial setChecked calls above, so
        // loading stored values does not write them back to preferences.
        chkSounds.setOnCheckedChangeListener((buttonView, isChecked) -> soundManager.setSoundForUser(!isChecked));

        chkSignature.setOnCheckedChangeListener((buttonView, isChecked) -> {
            brineniaPreferences.setUserSignatureOnOff(login, isChecked);
            layoutSignature.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        if (chkPasswordProtect != null) { // can be null
            // Persists the protect flag per login and shows the change-password link only while
            // the flag is on.
            chkPasswordProtect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                brineniaPreferences.setUserPasswordProtectOnOff(getUserActivity().getUserLogin(), isChecked);
                btnChangePassword.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            });
        }

        // The result of SignatureActivity comes back through onActivityResult with its REQUEST_ID,
        // which then refreshes txtSignature.
        txtSignature.setOnClickListener(v -> SignatureActivity.show((BrineniaActivity) getActivity()));

        // finishInit is called once per checkbox, after its state and listener are both set.
        chkSounds.finishInit();
        chkSignature.finishInit();
        if (chkPasswordProtect != null) { // can be null
            chkPasswordProtect.finishInit();
        }

        // fit the side placeholder to the card side width
        View sidePlaceHolder = rootView.findViewById(resourceManager.get_id_sidePlaceHolder());
        ViewGroup.LayoutParams params = sidePlaceHolder.getLayoutParams();
        // The side width is the card side placeholder width minus one border margin, truncated to
        // int. For example, 120.0 minus 16.0 gives 104 pixels.
        params.width = ((int) (dynamicDimensions.getCardSidePlaceholderWidth() - getResources().getDimension(R.dimen.border_margin)));
        sidePlaceHolder.setLayoutParams(params);
        imgAvatar = rootView.findViewById(resourceManager.get_id_imgAvatar());
        // Tags the avatar view with the Green avatar type's ordinal under TAG_AVATAR_TYPE.
        imgAvatar.setTag(R.id.TAG_AVATAR_TYPE, AvatarType.Green.ordinal());
        imgAvatar.setCornerSign(R.drawable.contacts_corner_sign, Gravity.BOTTOM | Gravity.RIGHT);
        // showAvatar returns the avatar it displayed. That value is kept in mAvatar for the click
        // handler and for error rollback.
        mAvatar = getUserActivity().getUserAvatar().showAvatar(imgAvatar, false);

        imgAvatar.setOnClickListener(v -> {
            soundManager.playSound();
            // Passes the current avatar file, or null when nothing has been shown yet. The picked
            // image comes back through onActivityResult.
            AvatarChanger.create().EditAvatarUser(
                    getUserActivity(),
                    UserProfileFragment.this,
                    rootView,
                    v,
                    mAvatar == null ? null : mAvatar.getFile(),
                    5,
                    AbstractAvatarChanger.MenuType.FromCornerSign,
                    soundManager);
        });

        // для чужих аккаунтов показываем кнопку "ИЗМЕНИТЬ ПАРОЛЬ"
        if (resourceManager.get_id_layoutChangePassword() != -1) {
            // btnChangePassword is wired only when the layout has the change-password section.
            TextUtils.underlineLinkAllContent(btnChangePassword);
            btnChangePassword.setOnClickListener(v -> {
                soundManager.playSound();
                ChangeUserPasswordActivity.show((BrineniaActivity) getActivity(), login);
            });
            // For your own login the section is hidden and only its margin view is shown. For any
            // other login the section is shown.
            if (getUserActivity().isSelfLogin()) {
                rootView.findViewById(resourceManager.get_id_layoutChangePassword()).setVisibility(View.GONE);
                rootView.findViewById(resourceManager.get_id_btnChangePasswordMargin()).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(resourceManager.get_id_layoutChangePassword()).setVisibility(View.VISIBLE);
            }
        }
        return rootView;
    }

    /**
     * Runs on each onShow but acts only when the logout button exists and the help for this login
     * and screen, keyed by the simple class name, has not been marked as shown.
     */
    private void tryShowHelp() {
        if (getActivity() == null || btnLogout == null) {
            return;
        }
        final Login mLogin = getUserActivity().getUserLogin();
        String screenName = UserProfileFragment.this.getClass().getSimpleName();
        if (helpPreferences.isScreenNotShowed(mLogin, screenName)) {
            // The screen is marked as shown before the deferred task runs, so the flag is recorded
            // even if that task later returns early because the fragment detached.
            helpPreferences.setShowedHelp(mLogin, screenName);
            // Defers building the overlay to a later turn of the current thread's looper.
            // getActivity is checked again because the fragment can detach in the meantime.
            new Handler().post(() -> {
                if (getActivity() == null) {
                    return;
                }

                // Skips creating a second layer while one is already on screen.
                if (helpLayer == null || !helpLayer.isShowing()) {
                    helpLayer = new HelpLayer(getActivity(), dynamicDimensions);
                    int[] realLocation = new int[2];
                    // The hint points at the centre of the logout button in rootView coordinates.
                    // For example, location (40, 900) with size 80×60 gives (80, 930).
                    BrineniaActivity.getLocationInParent(btnLogout, rootView, realLocation);
                    helpLayer.addItem(
                            getActivity(),
                            R.drawable.help_user_logout_9,
                            R.string.help_exit_to_family_screen,
                            realLocation[0] + btnLogout.getWidth() / 2,
                            realLocation[1] + btnLogout.getHeight() / 2,
                            0.256f,
                            0.03f);
                    helpLayer.show();
                }
            });
        }
    }

    @Override
    public void onShow(boolean isFirst) {
        Logger.d("onShow " + isFirst);
        // Called with either value of isFirst, so a help check happens every time the fragment is
        // shown.
        tryShowHelp();
    }

    @Override
    public void onHide(boolean isFinish) {
        Logger.d("onHide " + isFinish);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result from SignatureActivity refreshes the text. Any other result code falls
        // through to the avatar check.
        if (requestCode == SignatureActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            txtSignature.setText(brineniaPreferences.getUserSignature(getContext(), getUserActivity().getUserLogin()));
        } else
        if (AvatarChanger.getInstance() != null && AvatarChanger.getInstance().onActivityResult(getUserActivity(), requestCode, resultCode, data)) {
            File file = AvatarChanger.getInstance().getAvatarFile(getContext());
            if (file != null) {
                // show new avatar while loading
                imgAvatar.setWhiteBackgroundOn();
                imgAvatar.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));

                // upload new avatar
                showProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);
                // The upload is built with UserEditOwnAvatar and started with doConnectionSync.
                new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {

                    @Override
                    public void onGetDataFinish(BrineniaResponse response) {
                        // If the fragment has detached, the response is dropped without touching
                        // views or the progress dialog.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getStatus() == HttpStatus.SC_OK) {
                            String avatarWebRef = null;
                            try {
                                // The server's "avatar" string becomes the new web reference. On a
                                // JSON error it stays null and the old reference is kept, but the
                                // avatar is still force-reloaded below.
                                avatarWebRef = response.getJSONObject().getString("avatar");
                            } catch (JSONException e) {
                                Logger.w(e);
                            }
                            if (avatarWebRef != null) {
                                getUserActivity().setAvatarWebRef(avatarWebRef);
                            }
                            // forceUpdate makes the user avatar reload instead of reusing the old
                            // image, and the result replaces mAvatar.
                            mAvatar = getUserActivity().getUserAvatar().forceUpdate().showAvatar(imgAvatar, false);
                            hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);
                        } else {
                            // On a non-OK status the progress dialog is hidden, but the locally
                            // decoded preview stays in imgAvatar.
                            Logger.notifyError(response.toThrowable());
                            Logger.i("ERROR! Request status = " + response.getStatus());
                            hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);
                        }
                    }

                    @Override
                    public void onError(BrineniaResponse response) {
                        hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);
                        // show old avatar
                        if (mAvatar != null) {
                            // Restores the previous avatar over the local preview, or the empty
                            // placeholder when none was shown.
                            mAvatar.forceUpdate().showAvatar(imgAvatar, false);
                        } else {
                            StaticDrawables.getAvatarEmpty().showAvatar(imgAvatar, false);
                        }
                        // The base onError runs last, after the progress dialog is hidden and the
                        // old image is back.
                        super.onError(response);
                    }
                }).UserEditOwnAvatar(file)
                        .doConnectionSync();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPostInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d();
        // Registers this fragment with the activity under FRAGMENT_ID, which is 0, on every
        // resume.
        getUserActivity().saveMe(FRAGMENT_ID, this);
    }

    @Override
    public boolean OnBackPressed() {
        // Consumes the back press only to close a visible help layer. Otherwise it returns false
        // so the caller handles back as usual.
        if(helpLayer != null && helpLayer.isShowing()) {
            helpLayer.hide();
            return true;
        }
        return false;
    }
}
