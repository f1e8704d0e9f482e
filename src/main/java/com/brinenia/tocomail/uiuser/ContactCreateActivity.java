/*
 * Screen for creating a new contact from a name, an email and an optional avatar picture. show
 * starts it for a result, optionally prefilled with an email; typing an email on the current
 * host's user domain fetches that user's profile to fill the name and avatar. The avatar file
 * picked through AvatarChanger comes back in onActivityResult and is kept across recreation in the
 * saved state. Saving validates the name, then the email, then creates the contact in the store
 * for the logged-in user and returns RESULT_OK. Back and the back button both go through a prompt
 * that offers to save when either field has text.
 */
package com.brinenia.tocomail.uiuser;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.api.host.ApiConstants;
import com.brinenia.tocoboxcommon.data.valueconstraints.EmailConstraints;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.data.valueconstraints.NameConstraints;
import com.brinenia.tocoboxcommon.localstore.Contact;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.utils.AbstractAvatarChanger;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.localstore.ContactUserData;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.utils.AvatarChanger;
import com.brinenia.tocomailmain.R;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactCreateActivity extends BrineniaActivity {
    /**
     * Request code the caller sees in its own onActivityResult; RESULT_OK there means the contact
     * was created.
     */
    public static final int REQUEST_ID = 2045;

    private EditText editContactName;
    private EditText editContactEmail;

    private BrineniaAvatarImageView imgAvatar;

    private ContactStore mContactStore;

    /**
     * Set to a fresh random id in every onCreate and not saved in the instance state, so a
     * recreated screen saves under a new id.
     */
    private ContactId contactId = null;
    /**
     * Picked avatar image, or null when none was chosen; it is passed as is to the created contact
     * and saved in the instance state under "userAvatar".
     */
    private File newAvatarFile = null;

    @Inject
    AuthManager authManager;

    @Inject
    SoundManager soundManager;

    /**
     * A null login leaves the email field empty and null options start the activity without
     * animation options.
     */
    public static void show(final Activity activity, ActivityOptions options, final Login login) {
        Intent intent = new Intent(activity, ContactCreateActivity.class);
        if (login != null) {
            intent.putExtra("contactLogin", FieldKt.value(login));
        }
        activity.startActivityForResult(intent, REQUEST_ID, options != null ? options.toBundle() : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_create);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        editContactName = (EditText) findViewById(R.id.editContactName);
        editContactEmail = (EditText) findViewById(R.id.editContactEmail);
        imgAvatar = (BrineniaAvatarImageView) findViewById(R.id.imgAvatar);

        findViewById(R.id.back).setOnClickListener(view -> askForSaveAndFinish());
        findViewById(R.id.save).setOnClickListener(view -> onSave());

        // A null saved state means a fresh launch, so the email comes from the launch extra; on
        // recreation the fields keep their own text and only the picked avatar file has to be
        // restored and decoded again.
        if (savedInstanceState == null) {
            final Intent intent = getIntent();
            editContactEmail.setText(intent.getStringExtra("contactLogin"));
        } else {
            newAvatarFile = (File) savedInstanceState.getSerializable("userAvatar");
            if (newAvatarFile != null) {
                imgAvatar.setImageBitmap(BitmapFactory.decodeFile(newAvatarFile.getAbsolutePath()));
            }
        }

        // The contact store is chosen by the current user's login, so authManager must already
        // hold auth info when this screen opens.
        mContactStore = MyStoreFactory.getContactUserStoreInstance(this, authManager.getAuthInfo().getLogin());
        imgAvatar.setOnClickListener(view -> {
            soundManager.playSound();
            AvatarChanger.create().EditAvatarUser(this, ContactCreateActivity.this, findViewById(R.id.rootview), view, null, 5, AbstractAvatarChanger.MenuType.FromCornerSign, soundManager);
        });

        imgAvatar.setCornerSign(R.drawable.contacts_corner_sign, 85);
        contactId = Contact.generateRandomId();

        // Pressing Done on the keyboard saves; returning false leaves the event unconsumed so the
        // default Done handling still runs.
        editContactEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSave();
                }
                return false;
            }
        });

        editContactEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String contactEmail = editContactEmail.getText().toString();

                // Only emails ending with the current host's user postfix trigger a lookup, and it
                // runs again on every further keystroke while the text still ends that way.
                if (contactEmail.endsWith(ApiConstants.getCurrentHost().getUserEmailPostfix())) {
                    BrineniaQuery brineniaQuery = new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
                        @Override
                        public void onGetDataFinish(BrineniaResponse brineniaResponse) {
                            // Any status other than 200 or a response without JSON leaves the
                            // fields unchanged.
                            if (brineniaResponse.getStatus() == 200 && brineniaResponse.getJSONObject() != null) {
                                JSONObject jsonAnswer = brineniaResponse.getJSONObject();
                                try {
                                    // The name is set before the avatar is read, so a response
                                    // without "avatar" still fills the name and only logs the
                                    // exception.
                                    editContactName.setText(jsonAnswer.getString("name"));
                                    MyStoreFactory.getInstance().createAvatar(jsonAnswer.getString("avatar"), null).showAvatar(imgAvatar, false);
                                } catch (JSONException e) {
                                    Logger.w(e);
                                }
                            }
                        }
                    });
                    brineniaQuery.getUserProfile("T", contactEmail).doConnectionSync();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("userAvatar", newAvatarFile);
    }

    /**
     * Any text in either field counts as a change, so a screen opened with a prefilled email
     * always asks before closing.
     */
    private boolean isChanged() {
        return !editContactName.getText().toString().isEmpty() || !editContactEmail.getText().toString().isEmpty();
    }

    private void askForSaveAndFinish() {
        soundManager.playSound();
        if (isChanged()) {
            // Yes runs onSave, which closes the screen only after a successful create; a
            // validation error or a failed create keeps it open.
            PopupMessage.showWaitMessageYesNo(this, R.string.do_you_want_to_save_the_changes, () -> {
                onSave();
                // finish соследует из onSave при правильном выполнении
            }, () -> {
                soundManager.playSound();
                finishAndAnim();
            });
        } else {
            soundManager.playSound();
            finishAndAnim();
        }
    }

    @Override
    public void onBackPressed() {
        askForSaveAndFinish();
    }

    /**
     * Checks stop at the first failure: the name is checked first, then the email after
     * fixEmailIfNeed has adjusted it, and each failure shows its own popup without touching the
     * store.
     */
    private void onSave() {
        soundManager.playSound();
        Name name = Name.createOrNull(editContactName.getText().toString());
        final Login newContactEmail = EmailConstraints.fixEmailIfNeed(editContactEmail.getText().toString());

        ErrorState errorState;
        errorState = NameConstraints.checkName(name);
        if (errorState != null) {
            PopupMessage.showErrorMessage(this, errorState.getErrorMessage(ErrorFor.Child, ErrorAbout.Contact));
        } else {
            errorState = EmailConstraints.checkEmail(newContactEmail);
            if (errorState != null) {
                PopupMessage.showErrorMessage(this, errorState.getErrorMessage(ErrorFor.Child, ErrorAbout.Contact));
            } else {
                // The wait dialog stays up until the store reports back and is hidden on both
                // outcomes.
                showProgress(PLEASE_WAIT_DIALOG);
                mContactStore.CreateContact(new ContactUserData(contactId, name, newContactEmail, newAvatarFile), new ContactStore.OnContactRequestListener() {
                    @Override
                    public void OnContactCreated(boolean created) {
                        hideProgress(PLEASE_WAIT_DIALOG);
                        if (created) {
                            // On success the store is refreshed from the network with no listener
                            // before the result is set and the screen closes.
                            mContactStore.UpdateFromNetwork(null);
                            setResult(RESULT_OK);
                            finishAndAnim();
                        } else {
                            // On failure any contact stored under this login is removed and the
                            // screen stays open so the user can retry.
                            mContactStore.deleteContactByLogin(newContactEmail);
                        }
                    }
                });
            }
        }
    }

    /**
     * AvatarChanger gets the first chance at every result; only when it exists and handles the
     * request is the new file taken and shown, otherwise the result goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (AvatarChanger.getInstance() != null) {
            if (AvatarChanger.getInstance().onActivityResult(this, requestCode, resultCode, data)) {
                newAvatarFile = AvatarChanger.getInstance().getAvatarFile(this);
                imgAvatar.setWhiteBackgroundOn();
                imgAvatar.setImageBitmap(BitmapFactory.decodeFile(newAvatarFile.getAbsolutePath()));
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
