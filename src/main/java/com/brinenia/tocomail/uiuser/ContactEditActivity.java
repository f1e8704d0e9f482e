/*
 * Screen for viewing and editing one contact: it is started for a result with the contact's id,
 * login, name and avatar reference in Intent extras, shows them, and lets the user rename, delete,
 * change the avatar of, or message that contact. In onCreate the contact and its avatar are looked
 * up by login in the signed-in user's ContactStore. Rename, delete and avatar upload are
 * asynchronous store calls. Their callbacks hide the progress dialog, then refresh the local
 * cache, either by patching and flushing the cached entry or by calling UpdateFromNetwork when no
 * cached entry matches. A successful rename or delete sets RESULT_OK before closing. Leaving asks
 * about saving only when the typed name differs from the one passed in.
 */
package com.brinenia.tocomail.uiuser;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.data.valueconstraints.NameConstraints;
import com.brinenia.tocoboxcommon.drawer.DrawerLauncher;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.ui.BrineniaButton;
import com.brinenia.tocoboxcommon.utils.AbstractAvatarChanger;
import com.brinenia.tocoboxcommon.utils.FileUtils;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.localstore.ContactUserData;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity;
import com.brinenia.tocomail.presentation.messaging.MessagingActivity;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.utils.AvatarChanger;
import com.brinenia.tocomailmain.R;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import javax.inject.Inject;

public class ContactEditActivity extends BrineniaActivity {
    private static final String LOG_TAG = "ContactEditActivity";

    @Inject
    AuthManager authManager;
    @Inject
    SoundManager soundManager;

    /**
     * Request code under which Show starts this screen; the caller receives RESULT_OK with it only
     * after a successful rename or delete.
     */
    public static final int REQUEST_ID = 2032;

    /**
     * Filled from the launching Intent in onCreate; contactName stays the launch value and is the
     * baseline that isChanged compares the edit field against.
     */
    private String userAvatarWebRef = null;
    private ContactId contactId = null;
    private Login contactLogin = null;
    private Name contactName = null;
    private EditText editContactName;
    private TextView twContactLogin;
    private TextView txtName;
    private BrineniaAvatarImageView imgAvatar;

    private ContactStore mContactStore;

    /**
     * Contact found by login when the screen opens; when the store has no entry for the login it
     * stays null, mAvatar is not set and no avatar is shown.
     */
    private IContact mContact;
    private Avatar mAvatar;

    /**
     * Set on the first avatar tap so the current avatar is copied into the drawer result file only
     * once; later taps keep whatever the editor left in that file.
     */
    private boolean isWasEdited = false;
    /**
     * When true, onChat only finishes this screen instead of opening MessagingActivity.
     */
    private boolean isStartedFromMessaging = false;
    private BrineniaButton deleteButton;

    /**
     * The id, login and name are stored as plain strings via FieldKt.value and rebuilt with
     * createOrNull in onCreate, so the extra keys used here must match the ones read there. A
     * non-null options bundle is passed along with the start request.
     */
    public static void Show(Activity context, ActivityOptions options, ContactId contactId, Login contactLogin,
                            Name contactName, String userAvatarWebRef, boolean isStartedFromMessaging) {
        final Intent intent = new Intent(context, ContactEditActivity.class);
        intent.putExtra("userAvatar", userAvatarWebRef);
        intent.putExtra("contactId", FieldKt.value(contactId));
        intent.putExtra("contactLogin", FieldKt.value(contactLogin));
        intent.putExtra("contactName", FieldKt.value(contactName));
        intent.putExtra("isStartedFromMessaging", isStartedFromMessaging);
        if (options != null) {
            context.startActivityForResult(intent, REQUEST_ID, options.toBundle());
        } else {
            context.startActivityForResult(intent, REQUEST_ID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_edit);

        findViewById(R.id.back).setOnClickListener(v -> askForSaveAndFinish());
        findViewById(R.id.btnSave).setOnClickListener(v -> onSave());
        findViewById(R.id.chat).setOnClickListener(this::onChat);

        final Intent intent = getIntent();
        userAvatarWebRef = intent.getStringExtra("userAvatar");
        contactId = ContactId.createOrNull(intent.getStringExtra("contactId"));
        contactLogin = Login.createOrNull(intent.getStringExtra("contactLogin"));
        contactName = Name.createOrNull(intent.getStringExtra("contactName"));
        isStartedFromMessaging = intent.getBooleanExtra("isStartedFromMessaging", false);

        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        // A tap outside the name field hides the keyboard; a layout without clickView falls back
        // to the root view as the tap target.
        View rootview = findViewById(R.id.clickView);
        if (rootview == null)
            rootview = findViewById(R.id.rootview);
        rootview.setOnClickListener(v -> {
            LogUtils.e(LOG_TAG, "rootview onClick");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editContactName.getWindowToken(), 0);
        });

        twContactLogin = findViewById(R.id.twContactLogin);
        txtName = findViewById(R.id.txtName);
        editContactName = findViewById(R.id.editContactName);
        imgAvatar = findViewById(R.id.imgAvatar);
        deleteButton = findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(this::onDelete);

        twContactLogin.setText(contactLogin);
        editContactName.setText(contactName);
        txtName.setText(contactName);

        // The store belongs to the signed-in login, so the lookup below only searches that user's
        // contacts.
        mContactStore = MyStoreFactory.getContactUserStoreInstance(this, authManager.getAuthInfo().getLogin());
        mContact = mContactStore.findContactByLogin(contactLogin);
        if (mContact != null) {
            mAvatar = mContact.getAvatar();

            mAvatar.showAvatar(imgAvatar, false);
        }

        // isUserFound looks the login up in the offline user store of the parent login, so any
        // login known there counts as a family member; for example, opening the signed-in user's
        // own entry hides both the button and its spacer.
        boolean isParentContact = Objects.equals(contactLogin, authManager.getParentLogin());
        boolean isUserFound = null != MyStoreFactory.getUserStoreInstanceOffline(this, authManager.getParentLogin()).findUserByLogin(contactLogin);
        boolean isAuthUser = contactLogin.equals(authManager.getAuthInfo().getLogin());
        View buttonsSpace = findViewById(R.id.buttons_space);
        // show delete button only for other contacts, not parents nor family members
        if (isAuthUser || isUserFound || isParentContact) {
            // Both views are null-checked, so a layout lacking either one still works.
            if (deleteButton != null)
                deleteButton.setVisibility(View.GONE);
            if (buttonsSpace != null)
                buttonsSpace.setVisibility(View.GONE);
        } else {
            if (deleteButton != null)
                deleteButton.setVisibility(View.VISIBLE);
            if (buttonsSpace != null)
                buttonsSpace.setVisibility(View.VISIBLE);
        }

        // Before the first edit the result file is seeded with the current avatar image, or
        // deleted when there is none, so the editor starts from the existing picture; the editor's
        // outcome is handled in onActivityResult.
        imgAvatar.setOnClickListener(v -> {
            soundManager.playSound();
            try {
                if (!isWasEdited) {
                    if (mAvatar != null && mAvatar.getFile() != null) {
                        FileUtils.copy(mAvatar.getFile(), DrawerLauncher.getResultFile(this));
                    } else {
                        DrawerLauncher.getResultFile(ContactEditActivity.this).delete();
                    }
                }
                isWasEdited = true;

                AvatarChanger.create().EditAvatarUser(
                        ContactEditActivity.this,
                        ContactEditActivity.this,
                        findViewById(R.id.rootview), v,
                        DrawerLauncher.getResultFile(ContactEditActivity.this), 5, AbstractAvatarChanger.MenuType.FromCornerSign, soundManager);
            } catch (IOException e) {
                // If the copy fails the error is only logged, isWasEdited stays false and the
                // editor is not opened for that tap.
                Logger.w(e);
            }
        });
        imgAvatar.setCornerSign(R.drawable.contacts_corner_sign, Gravity.BOTTOM | Gravity.END);


        // From Lollipop on, the read-only name fades out over 500 ms while the edit field fades in
        // over 1000 ms; older versions swap their visibility at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ObjectAnimator animName = ObjectAnimator.ofFloat(txtName, "alpha", 1, 0).setDuration(500);
            animName.start();
            final ObjectAnimator animNameEdit = ObjectAnimator.ofFloat(editContactName, "alpha", 0, 1).setDuration(1000);
            animNameEdit.start();
        } else {
            txtName.setVisibility(View.GONE);
            editContactName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the typed text with the name received at launch; e.g. launched with "Ann", typing
     * "Anna" returns true, while typing "Ann" back returns false.
     */
    private boolean isChanged() {
        return !FieldKt.equals(contactName, editContactName.getText().toString());
    }

    /**
     * An unchanged name closes at once. Otherwise Yes runs onSave, which closes only if the save
     * succeeds, and No drops the edit and closes.
     */
    private void askForSaveAndFinish() {
        soundManager.playSound();
        if (isChanged()) {
            PopupMessage.showWaitMessageYesNo(this, R.string.do_you_want_to_save_the_changes,
                    () -> {
                        onSave();
                    },
                    () -> {
                        soundManager.playSound();
                        finishAndAnim();
                    });
        } else {
            finishAndAnim();
        }
    }

    @Override
    public void onBackPressed() {
        askForSaveAndFinish();
    }

    @Override
    public void finishAfterTransition() {
        // Before the exit transition the static label takes the edited text and is shown at full
        // opacity, and the edit field is hidden.
        txtName.setText(editContactName.getText());
        txtName.setVisibility(View.VISIBLE);
        txtName.setAlpha(1F);
        editContactName.setVisibility(View.GONE);
        super.finishAfterTransition();
    }

    private void onSave() {
        soundManager.playSound();
        // The typed text is checked with NameConstraints first; any error state is shown as a
        // popup and no request is sent.
        Name name = Name.createOrNull(editContactName.getText().toString());
        ErrorState state = NameConstraints.checkName(name);
        if (state != null) {
            PopupMessage.showErrorMessage(this, state.getErrorMessage(ErrorFor.Child, ErrorAbout.Contact));
            return;
        }
        showProgress(PLEASE_WAIT_DIALOG);
        // Only the id and the new name are sent, with no avatar file; the callback receives
        // whether the edit succeeded.
        mContactStore.EditContact(
                mContact,
                new ContactUserData(contactId, name, null, null),
                success -> {
                    hideProgress(PLEASE_WAIT_DIALOG);
                    if (success) {
                        IContact contact = mContactStore.findContactByLogin(contactLogin);
                        LogUtils.e(LOG_TAG, "contact=" + contact);
                        // If the contact is no longer cached, the list is reloaded from the
                        // network; otherwise the cached entry is renamed, marked edited, flushed
                        // and the adapters are refreshed.
                        if (contact == null) {
                            mContactStore.UpdateFromNetwork(null);
                        } else {
                            contact.setName(name);
                            mContactStore.setEdited();
                            mContactStore.flush(BrineniaApp.getStaticApplicationContext());
                            mContactStore.updateAdapters();
                        }
                        setResult(Activity.RESULT_OK);
                        finishAndAnim();
                    } else {
                        // On failure the screen stays open with the typed name, so the user can
                        // try again.
                        PopupMessage.showErrorMessage(this, R.string.connection_problem);
                    }
                });
    }

    /**
     * Opens messaging for the pair of this contact's login and the signed-in login unless started
     * from messaging, then closes this screen in either case.
     */
    public void onChat(View view) {
        if (!isStartedFromMessaging)
            MessagingActivity.showLoginSet(this, null, userAvatarWebRef, new LoginSet(contactLogin, authManager.getAuthInfo().getLogin()), MessageListType.UserMessageList);
        finish();
    }

    public void onDelete(View view) {
        soundManager.playSound();
        // Confirmation text includes the contact name. No only plays the sound. Yes sends the
        // delete, then removes the cached entry by login, falling back to a network reload when no
        // cached entry was removed.
        PopupMessage.showWaitMessageYesNo(this, getString(R.string.confirm_delete_contact_msg, contactName), () -> {
                    soundManager.playSound();
                    showProgress(PLEASE_WAIT_DIALOG);
                    mContactStore.DeleteContact(
                            new ContactUserData(contactId),
                            success -> {
                                hideProgress(PLEASE_WAIT_DIALOG);
                                if (success) {
                                    if (mContactStore.deleteContactByLogin(contactLogin)) {
                                        mContactStore.flush(BrineniaApp.getStaticApplicationContext());
                                        mContactStore.updateAdapters();
                                    } else {
                                        mContactStore.UpdateFromNetwork(null);
                                    }
                                    setResult(Activity.RESULT_OK);
                                    finishAndAnim();
                                } else {
                                    PopupMessage.showErrorMessage(this, R.string.connection_problem);
                                }
                            });
                },
                () -> {
                    soundManager.playSound();
                });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Only results that AvatarChanger accepts are handled here; every other result goes to the
        // superclass.
        if (AvatarChanger.getInstance()!=null && AvatarChanger.getInstance().onActivityResult(this, requestCode, resultCode, data)) {
            final File file = AvatarChanger.getInstance().getAvatarFile(this);
            // The picked file is shown right away as a preview and then uploaded. A non-null
            // avatar from the upload replaces the preview and triggers a network refresh, while a
            // null one leaves the preview in place.
            if (file != null) {
                imgAvatar.setWhiteBackgroundOn();
                imgAvatar.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                showProgress(PLEASE_WAIT_DIALOG);
                mContactStore.UploadAvatar(
                        new ContactUserData(contactId, null, null, file),
                        avatar -> {
                            if (avatar != null) {
                                mAvatar = avatar;
                                mAvatar.forceUpdate().showAvatar(imgAvatar, false);
                                mContactStore.UpdateFromNetwork(null);
                            }
                            // The progress dialog is hidden whether or not the upload returned an
                            // avatar.
                            hideProgress(PLEASE_WAIT_DIALOG);
                        });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens email compose addressed to this contact's login, with the invite subject and a message
     * that includes the signed-in user's name.
     */
    public void onInvite(View view) {
        EmailWriteActivity.showInvite(this, contactLogin.toNamesLogins(),
                getString(R.string.invite_friends_subj),
                getString(R.string.invite_friends_msg, authManager.getAuthInfo().getUserName()));
    }
}
