/*
 * Screen where a parent creates a new contact. It collects an email login, a name, an optional
 * avatar file, a safe, monitored or blocked type, and the list of children who may see the
 * contact. The static Show methods start it for a result, and onCreate wires the views and
 * restores state. onSave validates the fields and hands a ContactFamilyData to the repository; on
 * success it sets RESULT_OK and finishes. The contact picker, the visibility list editor and the
 * avatar changer each return through onActivityResult, which updates the matching field, and the
 * login, visibility list and avatar file survive recreation through onSaveInstanceState.
 */
package com.brinenia.tocomail.presentation.admin.contacts;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.data.fields.AvatarType;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.api.host.ApiConstants;
import com.brinenia.tocoboxcommon.data.model.Child;
import com.brinenia.tocoboxcommon.data.valueconstraints.EmailConstraints;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.data.valueconstraints.NameConstraints;
import com.brinenia.tocoboxcommon.localstore.Contact;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.ui.SwitcherView;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.utils.AbstractAvatarChanger;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.db.ParentViewModel;
import com.brinenia.tocomail.db.base.BaseParentViewModelActivity;
import com.brinenia.tocomail.db.base.BaseViewModel;
import com.brinenia.tocomail.localstore.ContactFamilyData;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore.UserStore;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.utils.AvatarChanger;
import com.brinenia.tocomailmain.R;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminContactCreateActivity extends BaseParentViewModelActivity {

    /**
     * Public so the caller can match this screen's result in its own onActivityResult; every Show
     * overload starts the activity with this request code.
     */
    public static final int REQUEST_ID = 348;
    /**
     * Request code for the system contact picker; onActivityResult uses it to tell that result
     * apart from the visibility list and avatar results.
     */
    private static final int CONTACT_PICK_REQUEST_ID = 2259;

    /**
     * Guards setResult so only the first outcome is reported. Once the subscription prompt has set
     * code 5, a later save cannot replace it with RESULT_OK, and the reverse also holds.
     */
    private boolean isActivityResultSetted = false;
    @Inject
    AdminContactsRepository contactsRepository;
    @Inject
    SoundManager soundManager;
    @Inject
    IResourceManagerMain resourceManager;
    @Inject
    SubscribeStoreProvider subscribeStoreProvider;
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    DynamicDimensions dynamicDimensions;
    @Inject
    AuthManager authManager;

    public static void Show(Activity parentActivity, ActivityOptions options) {
        Show(parentActivity, options, null);
    }
    public static void Show(Activity parentActivity, Login contactLoginToPrefill) {
        Show(parentActivity, null, contactLoginToPrefill);
    }
    public static void Show(Activity parentActivity) {
        Show(parentActivity, null, null);
    }
    /**
     * When options are given they are passed as a bundle to startActivityForResult. The login, if
     * given, travels as the "contactLogin" extra, which onCreate reads only on first creation.
     */
    private static void Show(Activity parentActivity, ActivityOptions options, Login contactLoginToPrefill) {

        Intent intent = new Intent(parentActivity, AdminContactCreateActivity.class);
        if (contactLoginToPrefill != null) {
            intent.putExtra("contactLogin", FieldKt.value(contactLoginToPrefill));
        }
        if (options != null) {
            parentActivity.startActivityForResult(intent, AdminContactCreateActivity.REQUEST_ID, options.toBundle());
        } else {
            parentActivity.startActivityForResult(intent, AdminContactCreateActivity.REQUEST_ID);
        }
    }

    private EditText editContactLogin;
    private EditText editContactName;
    private BrineniaAvatarImageView imgAvatar;
    private Login contactLogin = null;
    /**
     * Random id made in onCreate and sent with the new contact; it is not written to the saved
     * state, so a recreated screen makes a fresh one.
     */
    private ContactId contactId = null;

    private TextView mBtnChangeVisibleList;
    /**
     * Ids of children who will see the contact; it starts as every child from the user store and
     * is replaced by the visibility editor's result.
     */
    private ArrayList<ContactId> mVisibleToUser = null;
    private UserStore mUserStore;
    /**
     * Avatar picked through AvatarChanger, or null to create the contact without one; kept across
     * recreation as a Serializable.
     */
    private File newAvatarFile = null;
    private SwitcherView mSwitcher;
    private ParentViewModel viewModel;

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this,factory).get(ParentViewModel.class);
        // Keeps the soft keyboard hidden when the screen opens, even though the form has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_admin_contact_create);

        findViewById(R.id.back).setOnClickListener(this::onBack);

        findViewById(R.id.info).setOnClickListener(v -> ContactTypeInfoActivity.show(this));

        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        editContactLogin = findViewById(R.id.editContactLogin);
        editContactName = findViewById(R.id.editContactName);
        imgAvatar = findViewById(resourceManager.get_id_imgAvatar());
        // The avatar type is stored in the view's tag as its ordinal int, not as the enum value.
        imgAvatar.setTag(R.id.TAG_AVATAR_TYPE, AvatarType.Green.ordinal());
        imgAvatar.setCornerSign(R.drawable.contacts_corner_sign, Gravity.BOTTOM|Gravity.RIGHT);
        {
            // The square avatar's side is 40% of the smaller display side; on a 1080 by 1920
            // display that is 432 px.
            int size = (int) (Math.min(dynamicDimensions.getCurrentDisplayWidth(), dynamicDimensions.getCurrentDisplayHeight()) * 0.4f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.gravity = Gravity.CENTER;
            params.topMargin = params.bottomMargin = (int) getResources().getDimension(R.dimen.half_border_margin);
            imgAvatar.setLayoutParams(params);
        }

        mBtnChangeVisibleList = findViewById(R.id.btnChangeVisibleList);
        mSwitcher = findViewById(R.id.typeSwitcher);
        // item ids: 1 = safe, 2 = monitored, 3 = blocked
        mSwitcher.setItems(new SwitcherView.Item[]{
                new SwitcherView.Item(1, getString(R.string.safe)),
                new SwitcherView.Item(2, getString(R.string.monitored)),
                new SwitcherView.Item(3, getString(R.string.blocked))
        });
        findViewById(R.id.ok_button).setOnClickListener(this::onSave);
        TextView tvOpenContacts = findViewById(R.id.open_contacts);
        TextUtils.underlineLinkAllContent(tvOpenContacts);
        tvOpenContacts.setOnClickListener(this::onSelectContact);

        // The intent extra is read only on first creation. After recreation the saved login is
        // used instead, and a saved avatar file is decoded again because the bitmap itself is not
        // kept.
        if (savedInstanceState == null) {
            contactLogin = Login.createOrNull(getIntent().getStringExtra("contactLogin"));
        } else {
            contactLogin = Login.createOrNull(savedInstanceState.getString("contactLogin"));
            newAvatarFile = (File) savedInstanceState.getSerializable("mNewAvatarFilename");
            if (newAvatarFile!=null) {
                imgAvatar.setImageBitmap(BitmapFactory.decodeFile(newAvatarFile.getAbsolutePath()));
            }

        }

        // Opens the visibility editor with the current list; its result comes back in
        // onActivityResult and replaces mVisibleToUser.
        mBtnChangeVisibleList.setOnClickListener(v -> {
            soundManager.playSound();
            AdminContactEditVisibilityListActivity.Show(this, mVisibleToUser, null);
        });

        // fill visibility list
        mUserStore = MyStoreFactory.getUserStoreInstance(BrineniaApp.getStaticApplicationContext(), authManager.getParentLogin());
        // On first creation every child is selected, so a new contact is visible to all children
        // unless the parent narrows the list.
        if (savedInstanceState == null) {
            mVisibleToUser = mUserStore.getAllChildsIdArrayList();
        } else {
            mVisibleToUser = savedInstanceState.getParcelableArrayList("mVisibleToUser");
        }
        int userCount = mUserStore.getUserCount();
        // With no children there is nothing to choose, so both visibility rows are hidden.
        if (userCount == 0) {
            findViewById(R.id.hiderVisibleList0).setVisibility(View.GONE);
            findViewById(R.id.hiderVisibleList1).setVisibility(View.GONE);
        }

        editContactLogin.setText(contactLogin);
        editContactName.setText("");

        // Without a subscription the type switcher is disabled and any switch attempt shows the
        // subscribe prompt. Accepting the prompt reports result 5 once and leaves through onBack,
        // which may still offer to save.
        if (!subscribeStoreProvider.get().isSubscribed()) {
            mSwitcher.setEnabled(false);
            mSwitcher.setOnSwitchListener((oldId, oldItem, newId, newItem) -> {
                PopupMessage.showNeedSubscribeMessageAdmin(this, R.string.safecheckbox_msg, () -> {
                    if (!isActivityResultSetted) {
                        isActivityResultSetted = true;
                        setResult(5);
                    }
                    isActivityResultSetted = true;

                    onBack(null);
                }, null);
            });
        }

        // Must run after mVisibleToUser is set above, since it reads the list's size and ids.
        UpdateVisibilityList();

        // The avatar changer gets the current file so it can offer to replace it; the chosen file
        // arrives in onActivityResult.
        imgAvatar.setOnClickListener((View v) -> {
            soundManager.playSound();
            AvatarChanger
                    .create()
                    .EditAvatarUser(this, this, findViewById(R.id.rootview), v, newAvatarFile, 5,
                            AbstractAvatarChanger.MenuType.FromCornerSign, soundManager);
        });

        contactId = Contact.generateRandomId();

        editContactLogin.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, but only a login ending in the current host's user email
                // postfix triggers a profile lookup. On HTTP 200 with a JSON body, the returned
                // name and avatar fill the form; other statuses are ignored and a missing key is
                // only logged.
                String icloudSuffix = ApiConstants.getCurrentHost().getUserEmailPostfix();
                String login = editContactLogin.getText().toString();
                if (login.endsWith(icloudSuffix)) {
                    new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
                        @Override
                        public void onGetDataFinish(BrineniaResponse response) {
                            if (response.getStatus() == HttpStatus.SC_OK) {
                                JSONObject json = response.getJSONObject();
                                if (json != null) {
                                    try {
                                        editContactName.setText(json.getString("name"));
                                        MyStoreFactory.getInstance().createAvatar(
                                                json.getString("avatar"),
                                                null
                                        ).showAvatar(imgAvatar, false);
                                    } catch (JSONException e) {
                                        Logger.w(e);
                                    }
                                }
                            }
                        }
                    }).getUserProfile("T", login).doConnectionSync();
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The key names written here must match those read back in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("contactLogin", FieldKt.value(contactLogin));
        outState.putParcelableArrayList("mVisibleToUser", mVisibleToUser);
        outState.putSerializable("mNewAvatarFilename", newAvatarFile);
    }

    /**
     * Only the two text fields count, so a changed avatar, type or visibility list with both
     * fields empty closes without asking.
     */
    private boolean isChanged() {
        String contactName = editContactName.getText().toString();
        String contactEmail = editContactLogin.getText().toString();
        return !contactName.isEmpty() || !contactEmail.isEmpty();
    }

    /**
     * Writes a summary onto the visibility button: none, all, or the children's names joined with
     * commas. All is decided by comparing counts only, and ids with no matching child are skipped.
     * With three children and the ids for A and C selected, the text is "A, C".
     */
    private void UpdateVisibilityList() {
        String txt;
        if (mVisibleToUser.size() == 0) {
            txt = getString((com.brinenia.tocomailmain.R.string.visible_to_none_childs));
        } else if (mUserStore.getUserCount() == mVisibleToUser.size()) {
            txt = getString(com.brinenia.tocomailmain.R.string.visible_to_all_childs);
        } else {
            StringBuilder sb = new StringBuilder();
            for (ContactId id : mVisibleToUser) {
                Child user = mUserStore.findChildById(id);
                if (user != null) {
                    if (sb.length() !=0) {
                        sb.append(", ");
                    }
                    sb.append(user.getName());
                }
            }
            txt = sb.toString();
        }
        mBtnChangeVisibleList.setText(txt);
    }

    @Override
    public void onBackPressed() {
        onBack(null);
    }
    /**
     * When a field has text, asks whether to save. Yes runs the full onSave, which may still stop
     * on a validation error and keep the screen open; no closes without saving.
     */
    public void onBack(View view) {
        soundManager.playSound();
        if (isChanged()) {
            PopupMessage.showWaitMessageYesNo(this, R.string.do_you_want_to_save_the_changes,
                () -> onSave(view),
                    () -> {
                        soundManager.playSound();
                        finishAndAnim();
                    });
        } else {
            soundManager.playSound();
            finishAndAnim();
        }
    }
    public void onSave(View view) {
        soundManager.playSound();
        // The name is checked before the email, and the first error is shown and stops the save,
        // so the progress dialog appears only once both checks pass.
        Name name = Name.createOrNull(editContactName.getText().toString());
        Login login = EmailConstraints.fixEmailIfNeed(editContactLogin.getText().toString());
        // Compares counts only, the same test UpdateVisibilityList uses for its all-children text.
        boolean isVisibleToAllChilds = mUserStore.getUserCount()==mVisibleToUser.size();
        ErrorState errorState;
        if ((errorState = NameConstraints.checkName(name)) != null) {
            PopupMessage.showErrorMessageAdmin(this, errorState.getErrorMessage(ErrorFor.Parent, ErrorAbout.Contact));
            return;
        }
        if ((errorState = EmailConstraints.checkEmail(login)) != null) {
            PopupMessage.showErrorMessageAdmin(this, errorState.getErrorMessage(ErrorFor.Parent, ErrorAbout.Contact));
            return;
        }
        showProgress(PLEASE_WAIT_DIALOG);
        // Switcher item 1 sets the first flag and item 3 the second; with item 2 selected both are
        // false. getSelectedId is called with 1 both times.
        ContactFamilyData newData = new ContactFamilyData(
                contactId,
                name,
                login,
                newAvatarFile,
                mSwitcher.getSelectedId(1) == 1,
                mSwitcher.getSelectedId(1) == 3,
                mVisibleToUser,
                isVisibleToAllChilds
        );
        // The callback always hides the progress dialog. Only a true result starts the view
        // model's quarantine web update, reports RESULT_OK once and finishes; false leaves the
        // form open for another try.
        contactsRepository.createContact(newData, result->{
            hideProgress(PLEASE_WAIT_DIALOG);
            if (result) {
                viewModel.startWebUpdateQuarantine(LifecycleOwnerKt.getLifecycleScope(this), null);
                if (!isActivityResultSetted) {
                    isActivityResultSetted = true;
                    setResult(RESULT_OK);
                }
                finishAndAnim();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Asks the system for an email entry from the device contacts; if no app handles the request,
     * the error is only logged and nothing else happens.
     */
    private void onSelectContact(View view) {
        try {
            soundManager.playSound();
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
            startActivityForResult(intent, CONTACT_PICK_REQUEST_ID);
        } catch (ActivityNotFoundException ex) {
            Logger.e("onSelectContact", ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Three sources share this method: the contact picker, the visibility editor and the
        // avatar changer; any other result goes to the base class.
        if (requestCode == CONTACT_PICK_REQUEST_ID && resultCode == RESULT_OK && intent != null) {
            Uri contactData = intent.getData();
            if (contactData != null) {
                Logger.e("contactData=" + contactData.toString());
                // Only the email and display name columns are read, from the first row; a null
                // value leaves the matching field unchanged.
                Cursor cursor = getContentResolver().query(contactData,
                        new String[]{ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME}, null, null, null);
                // try-with-resources closes the cursor and skips the close when the query returned
                // null.
                try (cursor) {
                    if (cursor != null && cursor.moveToFirst()) {
                        String emailAddress = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        if (emailAddress != null) {
                            editContactLogin.setText(emailAddress);
                        }
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME));
                        if (name != null) {
                            editContactName.setText(name);
                        }
                    } else {
                        Logger.e("NO ROWS");
                    }
                }
            }
        } else if (requestCode == AdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivity_ID && resultCode == RESULT_OK) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mVisibleToUser = extras.getParcelableArrayList("mVisibleToUser");
            }
            UpdateVisibilityList();
        } else if (AvatarChanger.getInstance() != null && AvatarChanger.getInstance().onActivityResult(this, requestCode, resultCode, intent)) {
            newAvatarFile = AvatarChanger.getInstance().getAvatarFile(this);
            imgAvatar.setWhiteBackgroundOn();
            imgAvatar.setImageBitmap(BitmapFactory.decodeFile(newAvatarFile.getAbsolutePath()));
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Checks only the email, then asks the server to add it to the blacklist. On HTTP 200 the
     * repository reloads from the network and the screen closes; on any other status an error
     * popup is shown. On a request error the progress dialog is hidden after the base handling.
     */
    public void onToBlacklist(View view) {
        final Login contactEmail = EmailConstraints.fixEmailIfNeed(editContactLogin.getText().toString());

        ErrorState errorState;
        if ((errorState = EmailConstraints.checkEmail(contactEmail)) != null) {
            PopupMessage.showErrorMessageAdmin(this, errorState.getErrorMessage(ErrorFor.Parent, ErrorAbout.Contact));
            return;
        }
        showProgress(PLEASE_WAIT_DIALOG);

        new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
            @Override
            public void onError(BrineniaResponse response) {
                super.onError(response);
                hideProgress(PLEASE_WAIT_DIALOG);
            }

            @Override
            public void onGetDataFinish(BrineniaResponse response) {
                if (response.getStatus() == HttpStatus.SC_OK) {
                    Logger.i("addContactFamilyToBlackList(" + contactEmail + ") = ok");
                    contactsRepository.updateFromNetwork(null);
                    finishAndAnim();
                } else {
                    PopupMessage.showErrorMessageAdmin(BrineniaApp.getStorredContext(), R.string.errorNoInternet);
                    Logger.i("ERROR! Request status=" + response.getStatus());
                }
            }

        }).addContactFamilyToBlackList("T", contactEmail).doConnectionSync();
    }

}
