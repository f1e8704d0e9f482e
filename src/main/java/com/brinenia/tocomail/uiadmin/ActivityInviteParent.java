/*
 * Screen where the user types an email address to invite a parent. onSend checks the address with
 * EmailConstraints, then sends an InviteParent request through BrineniaQuery and turns the
 * response status into a popup. A successful invite closes the screen once its popup is dismissed.
 * If the resource manager allows it and some app can handle the request, a contacts link lets the
 * user pick a contact whose email fills the field. authManager and resourceManager are set by the
 * injector before use.
 */
package com.brinenia.tocomail.uiadmin;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.valueconstraints.EmailConstraints;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class ActivityInviteParent extends BrineniaActivity {

    private EditText etEmails;
    /**
     * Identifies contact-pick results in onActivityResult; any other request code is passed to the
     * superclass.
     */
    private static final int CONTACT_PICK_REQUEST_ID = 0x8D3;
    @Inject
    AuthManager authManager;
    @Inject
    IResourceManagerMain resourceManager;

    public static void show(Activity a) {
        Intent i = new Intent(a, ActivityInviteParent.class);
        a.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_parent);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));
        findViewById(R.id.back).setOnClickListener(this::onBack);
        findViewById(R.id.send_button).setOnClickListener(this::onSend);
        etEmails = (EditText) findViewById(R.id.etEmails);
        // The Done key sends as if the send button had been pressed; onSend ignores its view
        // argument, so null is accepted. Returning false lets the editor continue its default
        // handling.
        etEmails.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
                onSend(null);
            return false;
        });

        TextView tvBtnContacts = (TextView) findViewById(R.id.contactPicker);
        TextUtils.underlineLinkAllContent(tvBtnContacts);
        // The link is shown only when the resource manager enables it and at least one activity
        // can handle a pick of contact emails; in every other case it is GONE.
        if (resourceManager.isContactPickerVisible()) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
            int checkAbility = getPackageManager().queryIntentActivities(intent, 0).size();
            if (checkAbility > 0) {
                tvBtnContacts.setVisibility(View.VISIBLE);
                tvBtnContacts.setOnClickListener(this::onSelectContacts);
            } else {
                tvBtnContacts.setVisibility(View.GONE);
            }
        } else {
            tvBtnContacts.setVisibility(View.GONE);
        }
    }

    public void onBack(View v) {
        TheApp.getInstance().playSound();
        finish();
    }

    public void onSend(View v) {
        TheApp.getInstance().playSound();
        String addr = etEmails.getText().toString();
        // A non-null ErrorState means the address failed the check; its message is phrased for a
        // parent contact, and no request is sent.
        ErrorState err = EmailConstraints.checkEmail(addr);
        if (err != null) {
            PopupMessage.showErrorMessageAdmin(this, err.getErrorMessage(ErrorFor.Parent, ErrorAbout.Contact));
        } else {
            // The wait dialog is hidden again in both callbacks, whether the request fails or
            // completes.
            showProgress(PLEASE_WAIT_DIALOG);
            new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
                @Override
                public void onError(BrineniaResponse brineniaResponse) {
                    hideProgress(PLEASE_WAIT_DIALOG);
                    // An error popup appears only if the response marks itself as an error;
                    // otherwise the dialog just closes.
                    if (brineniaResponse.isError()) {
                        Logger.e("ErrorType=" + brineniaResponse.getErrorType().name());
                        Logger.e("status=" + brineniaResponse.getStatus() + " msg=" + brineniaResponse.getErrorMessage());
                        PopupMessage.showErrorMessageAdmin(ActivityInviteParent.this, R.string.errorNoInternet);
                    }
                }

                @Override
                public void onGetDataFinish(BrineniaResponse brineniaResponse) {
                    hideProgress(PLEASE_WAIT_DIALOG);
                    // Status 200 shows a sent confirmation whose dismissal closes the screen. 403
                    // reports that the parent already exists, and the not-confirmed status asks to
                    // confirm the parent login's email. Any other status shows the no-internet
                    // error.
                    if (brineniaResponse.getStatus() == HttpStatus.SC_OK) {
                        Logger.i("ok");
                        // The message reads the field again rather than using addr, so it shows
                        // the field's current text.
                        PopupMessage.showTitleMessageAdmin(ActivityInviteParent.this, getString(R.string.invite_parent_sent_title), getString(R.string.invite_parent_sent_msg, etEmails.getText().toString()),
                                () -> {
                                    TheApp.getInstance().playSound();
                                    finish();
                                });
                    } else if (brineniaResponse.getStatus() == HttpStatus.SC_FORBIDDEN) {
                        PopupMessage.showTitleMessageAdmin(ActivityInviteParent.this, getString(R.string.invite_parent_exists_title), getString(R.string.invite_parent_exists_msg, etEmails.getText().toString()), null);
                    } else if (brineniaResponse.getStatus() == HttpStatus.BRINENIA_ERROR_NOTCONFIRMED) {
                        PopupMessage.showNeedConfirmMessageAdmin(ActivityInviteParent.this, R.string.err_email_not_confirmed_invite_msg, authManager.getParentLogin(), null);
                    } else {
                        PopupMessage.showErrorMessageAdmin(ActivityInviteParent.this, R.string.errorNoInternet);
                        Logger.i("ERROR! Request status=" + brineniaResponse.getStatus());
                    }
                }
            }).InviteParent(addr).doConnectionSync();
        }
    }

    public void onSelectContacts(View v) {
        TheApp.getInstance().playSound();
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
        startActivityForResult(intent, CONTACT_PICK_REQUEST_ID);
    }

    /**
     * Handles only a successful contact pick that carries data; anything else goes to the
     * superclass.
     */
    @Override
    public void onActivityResult(int request_code, int result_code, Intent data) {
        if (request_code == CONTACT_PICK_REQUEST_ID && result_code == RESULT_OK && data != null) {
            Uri contactData = data.getData();
            if (contactData != null) {
                Logger.e("contactData=" + contactData.toString());
                // Only the email column is requested, and only the first row is used.
                Cursor c = getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Email.DATA}, null, null, null);
                if (c != null && c.moveToFirst()) {
                    int email_idx = c.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
                    String email = c.getString(email_idx);
                    // A null email leaves the field's existing text in place.
                    if (email != null) {
                        etEmails.setText(email);
                    }
                } else {
                    Logger.e("NO ROWS");
                }
            }
        } else
            super.onActivityResult(request_code, result_code, data);
    }
}
