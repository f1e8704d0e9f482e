/*
 * Lets the admin parent edit their own name, login email and avatar. On create it looks up the
 * admin's contact and auth info and asks AuthManager to refresh the admin info. The refresh
 * callback runs setupUI, which fills the fields and records the baseline that back press compares
 * against. Saving checks the name, then the email, and stores the new name on the contact. If the
 * email also changed, a family migration request follows, and its success ends in a full logout
 * and an app restart. A picked avatar comes back through onActivityResult, is shown at once,
 * uploaded, and then the admin info is refreshed.
 */
package com.brinenia.tocomail.uiadmin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.AvatarType;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.valueconstraints.EmailConstraints;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.data.valueconstraints.NameConstraints;
import com.brinenia.tocoboxcommon.localstore.Contact;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.AbstractAvatarChanger;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.localstore.ContactFamilyData;
import com.brinenia.tocomail.localstore2.AuthInfo;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.utils.AvatarChanger;
import com.brinenia.tocomailmain.R;

import java.io.File;

import javax.inject.Inject;

import kotlin.Unit;

public class AdminLoginChangeActivity extends BrineniaActivity {

    /**
     * Request code used by show; callers compare the returned request code against it.
     */
    public static final int REQUEST_ID = 29252;

    public static void show(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AdminLoginChangeActivity.class), REQUEST_ID);
    }

    @Inject
    AuthManager authManager;

    @Inject
    SoundManager soundManager;

    @Inject
    AdminContactsRepository contactsRepository;

    private EditText mAdminEmail;
    private EditText mAdminName;
    private BrineniaAvatarImageView mImgAvatar;

    private Contact mAdminContact;
    private AuthInfo mAdminInfo;

    private Login initEmail;
    private Name initName;
    private Avatar mAvatar;

    @Inject
    DynamicDimensions dynamicDimensions;

    /**
     * setupUI runs whatever the success flag is, so the fields are refilled from mAdminInfo even
     * when the refresh fails.
     */
    private void updateAdminInfo() {
        authManager.updateAdminInfo(success -> {
            setupUI();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_login_change);

        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        // The contact is found by the current login. mAdminInfo keeps the AuthInfo object that
        // onSave later updates with changeUserName.
        mAdminContact = contactsRepository.findContactByLogin(authManager.getAuthInfo().getLogin());
        mAdminInfo = authManager.getAuthInfo();

        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        updateAdminInfo();

        mAdminEmail = findViewById(R.id.adminEmail);
        mAdminName = findViewById(R.id.adminName);

        mImgAvatar = findViewById(R.id.imgAvatar);
        mImgAvatar.setTag(R.id.TAG_AVATAR_TYPE, AvatarType.Green.ordinal());
        mImgAvatar.setCornerSign(R.drawable.contacts_corner_sign, Gravity.BOTTOM | Gravity.END);

        // The avatar is a square 40% of the shorter display side. For example, 1080 by 1920 gives
        // min 1080, times 0.40, which is 432 px per side.
        int avatarFullSize = (int) (Math.min(dynamicDimensions.getCurrentDisplayWidth(), dynamicDimensions.getCurrentDisplayHeight()) * 0.40f);
        LinearLayout.LayoutParams mImgAvatarParams = new LinearLayout.LayoutParams(avatarFullSize, avatarFullSize);
        mImgAvatarParams.gravity = Gravity.CENTER;
        mImgAvatarParams.topMargin = mImgAvatarParams.bottomMargin = (int) getResources().getDimension(R.dimen.half_border_margin);
        mImgAvatar.setLayoutParams(mImgAvatarParams);
        mImgAvatar.setOnClickListener(view -> {
            soundManager.playSound();
            // Passes the current avatar file, or null when setupUI has not yet set mAvatar. The
            // picked image returns through onActivityResult.
            AvatarChanger.create().EditAvatarUser(this, this, findViewById(R.id.rootview), view, mAvatar == null ? null : mAvatar.getFile(), 5, AbstractAvatarChanger.MenuType.FromCornerSign, soundManager);
        });

        findViewById(R.id.ok_button).setOnClickListener(view -> {
            soundManager.playSound();
            onSave();
        });
    }

    /**
     * With no edits, a click sound plays and the screen closes. With edits, a yes/no prompt
     * appears: yes runs onSave, no finishes without saving. Edits are judged against the baseline
     * recorded in setupUI.
     */
    @Override
    public void onBackPressed() {
        String currentEmail = mAdminEmail.getText().toString();
        String currentName = mAdminName.getText().toString();

        if(FieldKt.equals(initName, currentName) && FieldKt.equals(currentEmail, initEmail)) {
            soundManager.playSound();
            super.onBackPressed();
        }
        else {
            PopupMessage.showWaitMessageYesNo(this, R.string.do_you_want_to_save_the_changes, this::onSave, this::finishAndAnim);
        }
    }

    /**
     * Records initEmail and initName as the baseline for onBackPressed. This must run before the
     * user edits, or unsaved changes go undetected.
     */
    private void setupUI() {
        initEmail = mAdminInfo.getLogin();
        initName = mAdminInfo.getUserName();

        mAdminEmail.setText(mAdminInfo.getLogin());
        mAdminName.setText(mAdminInfo.getUserName());

        mAvatar = mAdminInfo.getUserAvatarRef();
        mAvatar.showAvatar(mImgAvatar, false);
    }

    /**
     * The name is checked before the email. The first failing check shows its error and returns
     * before any progress dialog or network call.
     */
    public void onSave() {
        Name name = Name.createOrNull(mAdminName.getText().toString());

        ErrorState errorState = NameConstraints.checkName(name);
        if(errorState != null) {
            PopupMessage.showErrorMessageAdmin(this, errorState.getErrorMessage(ErrorFor.Parent, ErrorAbout.You));
            return;
        }

        Login email = Login.createOrNull(mAdminEmail.getText().toString());

        errorState = EmailConstraints.checkEmail(email);
        if(errorState != null) {
            PopupMessage.showErrorMessageAdmin(this, errorState.getErrorMessage(ErrorFor.Parent, ErrorAbout.You));
            return;
        }

        showProgress(PLEASE_WAIT_DIALOG);
        // The contact is edited with the new name but keeps its old login. A changed email is
        // applied separately through migrateFamilyAndFinish.
        contactsRepository.editContact(mAdminContact, new ContactFamilyData(mAdminContact.getId(), name, mAdminContact.getLogin(), null, mAdminContact.isWhitelisted(), false, mAdminContact.getVisibleToUsers(), false), success -> {

            // On success the new name goes into the local contact and auth info before the emails
            // are compared. The progress dialog stays up on the migration path, where
            // migrateFamilyAndFinish hides it.
            if(success) {
                mAdminContact.setName(name);

                mAdminInfo.changeUserName(name);
                // Compares the stored login with the entered email. Only a difference starts the
                // migration; otherwise a confirmation appears and the screen closes.
                if(!mAdminInfo.getLogin().equals(email)) {
                    migrateFamilyAndFinish(email);
                } else {
                    hideProgress(PLEASE_WAIT_DIALOG);
                    PopupMessage.showMessageAdmin(this, R.string.changes_were_successfully_saved, this::finishAndAnim);
                }
            }  else {
                hideProgress(PLEASE_WAIT_DIALOG);
                PopupMessage.showErrorMessageAdmin(this, R.string.connection_problem);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Checks the email again before sending the request. Each branch, including the early return,
     * hides the progress dialog that onSave opened.
     */
    private void migrateFamilyAndFinish(final  Login newEmail) {
        ErrorState errorState = EmailConstraints.checkEmail(newEmail);
        if(errorState != null) {
            hideProgress(PLEASE_WAIT_DIALOG);
            PopupMessage.showErrorMessageAdmin(this, errorState.getErrorMessage(ErrorFor.Parent, ErrorAbout.You));
            return;
        }

        new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
            @Override
            public void onGetDataFinish(BrineniaResponse response) {
                // Status 200 shows a success message, then a full logout on confirm. Status 403
                // reports that a parent with this email already exists. Any other status is logged
                // and reported as an invalid email address.
                if(response.getStatus() == HttpStatus.SC_OK) {
                    Logger.i("MigrateFamily - success newEmail = " + newEmail);


                    PopupMessage.showTitleMessageAdmin(AdminLoginChangeActivity.this, R.string.admin_login_change_success_title, R.string.admin_login_change_success_msg, () -> {
                        // The progress dialog stays visible until the logout callback runs, and
                        // the app is then restarted.
                        authManager.totalLogout(AdminLoginChangeActivity.this, LifecycleOwnerKt.getLifecycleScope(AdminLoginChangeActivity.this), success -> {
                            hideProgress(PLEASE_WAIT_DIALOG);
                            authManager.restartApp(AdminLoginChangeActivity.this);
                            return Unit.INSTANCE;
                        });
                    });


                } else if(response.getStatus() == HttpStatus.SC_FORBIDDEN) {
                    hideProgress(PLEASE_WAIT_DIALOG);
                    PopupMessage.showErrorMessageAdmin(AdminLoginChangeActivity.this, getString(R.string.invite_parent_exists_msg, newEmail));

                } else {
                    Logger.i("MigrateFamily ERROR! Request status = " + response.getStatus());
                    hideProgress(PLEASE_WAIT_DIALOG);
                    PopupMessage.showErrorMessageAdmin(AdminLoginChangeActivity.this, R.string.invalid_email_address);
                }
            }
        }).MigrateFamily(newEmail).doConnectionSyncBackgroundQuick();

    }

    /**
     * AvatarChanger gets the first chance at every result. Only results it does not claim reach
     * the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (AvatarChanger.getInstance() != null && AvatarChanger.getInstance().onActivityResult(this, requestCode, resultCode, data)) {
            final File file = AvatarChanger.getInstance().getAvatarFile(this);

            // A null file leaves the screen unchanged.
            if (file != null) {
                // The picked image is shown before the upload starts. If the upload returns a null
                // avatar, this preview stays and no stored data changes.
                mImgAvatar.setWhiteBackgroundOn();
                mImgAvatar.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                showProgress(PLEASE_WAIT_DIALOG);
                contactsRepository.uploadAvatar(mAdminContact.getLogin(), file, avatar -> {
                    if(avatar != null) {
                        // A non-null avatar is stored locally, shown again with forceUpdate, and
                        // followed by an admin info refresh and a contacts refresh. The progress
                        // dialog is hidden in both outcomes.
                        mAvatar = avatar;
                        mAdminInfo.changeUserAvatarRef(avatar);
                        mAvatar.forceUpdate().showAvatar(mImgAvatar, false);
                        updateAdminInfo();
                        contactsRepository.updateFromNetwork(null);
                    }
                    hideProgress(PLEASE_WAIT_DIALOG);
                    return Unit.INSTANCE;
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
