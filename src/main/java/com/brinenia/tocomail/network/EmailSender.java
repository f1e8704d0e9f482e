package com.brinenia.tocomail.network;

import android.app.Activity;
import android.content.Intent;

import com.brinenia.core.android.data.fields.Field;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocomail.ContactSelectActivity;
import com.brinenia.tocomail.localstore.NewMessage;

/**
 * Makes sure an outgoing message has recipients before it is sent: a message without any first
 * lets the user pick them in ContactSelectActivity (one contact in the simplified UI, several
 * otherwise), then hands the message on.
 */
public class EmailSender {

    public interface OnContactSelected {
        void onContactSelected(NewMessage message);
    }

    private final BrineniaCommonActivity mActivity;
    private final User.uiLevel mUiLevel;
    private final NewMessage mMessage;
    private OnContactSelected mCallback;

    public EmailSender(BrineniaCommonActivity activity, User.uiLevel uiLevel, NewMessage message) {
        mActivity = activity;
        mUiLevel = uiLevel;
        mMessage = message;
    }

    public void SelectContact(OnContactSelected callback) {
        if (!Field.isNullOrEmpty(mMessage.toSrvIds)) {
            callback.onContactSelected(mMessage);
            return;
        }
        mCallback = callback;
        if (mUiLevel == User.uiLevel.simplified) {
            ContactSelectActivity.ShowSingleChoice(mActivity);
        } else {
            ContactSelectActivity.ShowMultipleChoice(mActivity);
        }
    }

    /**
     * Takes the result of the contact selection started by SelectContact; returns false for any
     * other request.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != ContactSelectActivity.SINGLE_CHOICE_REQUEST_ID
                && requestCode != ContactSelectActivity.MULTIPLE_CHOICE_REQUEST_ID) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && mCallback != null) {
            String login = data.getStringExtra("login");
            if (login != null) {
                mMessage.setTo(new NamesLogins(login));
                OnContactSelected callback = mCallback;
                mCallback = null;
                callback.onContactSelected(mMessage);
            }
        }
        return true;
    }
}
