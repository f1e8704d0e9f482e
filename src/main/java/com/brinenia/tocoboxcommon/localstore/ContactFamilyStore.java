/*
 * Extends the contact store with a blacklist of ContactBlack entries keyed by login, kept
 * alongside the ordinary contacts. The blacklist is written into the same JSON object as the
 * contacts under "BlackListContacts" and read back after the parent has restored the contacts.
 * Every change to it through the setters marks the store edited, so the next flush persists it.
 * Network refreshes go straight to the shared updater.
 */
package com.brinenia.tocoboxcommon.localstore;

import android.content.Context;

import com.markupartist.android.widget.IOnRefreshCompleteListener;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.logging.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import javax.mail.MessagingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactFamilyStore extends ContactStore {
    private final static String LOG_TAG = "ContactFamilyStore";

    /**
     * Keyed by login, so a second entry with the same login replaces the first.
     */
    private HashMap<Login, ContactBlack> mBlackListContacts = new HashMap<Login, ContactBlack>();

    public ContactFamilyStore(Login defaultAccount, IContactStoreUpdater updater) {
        super(defaultAccount, updater);
    }

    @Override
    protected JSONObject saveToJSONObject() throws IOException, JSONException, MessagingException {
        Logger.v(LOG_TAG, "saveToJSONObject begin");
        JSONObject ret = super.saveToJSONObject();

        JSONArray contactsJson = new JSONArray();
        for (ContactBlack contact : mBlackListContacts.values()) {
            contactsJson.put(contact.saveToJSONObject());
        }
        // Added to the object the parent built, so one file holds both the contacts and the
        // blacklist.
        ret.put("BlackListContacts", contactsJson);
        Logger.v(LOG_TAG, () -> "saving: " + ret.toString());

        return ret;
    }

    @Override
    protected void loadFromJSONObject(Context context, JSONObject json) throws JSONException, UnsupportedEncodingException, MessagingException {
        Logger.v(LOG_TAG, "loadFromJSONObject begin");
        Logger.v(LOG_TAG, () -> "loading: " + json.toString());
        clear();
        mBlackListContacts.clear();

        super.loadFromJSONObject(context, json);

        // getJSONArray throws JSONException when the key is absent; LoadLocaly catches it, and the
        // contacts the parent already loaded stay in place.
        JSONArray contactsJson = json.getJSONArray("BlackListContacts");
        for (int i = 0; i < contactsJson.length(); ++i) {
            ContactBlack contact = ContactBlack.loadFromJSONObject(contactsJson.getJSONObject(i));
            mBlackListContacts.put(contact.getLogin(), contact);
        }
        Logger.v(LOG_TAG, "loadFromJSONObject end");
    }

    public void setContactsLists(List<Contact> contacts, List<ContactBlack> blackListContacts) {
        ContactFamilyStoreUtilsKt.setContactsLists(this, contacts, blackListContacts);
    }

    public ContactStore setContactBlackList(List<ContactBlack> contacts) {
        mBlackListContacts.clear();
        for (ContactBlack contact : contacts) {
            mBlackListContacts.put(contact.getLogin(), contact);
        }
        setEdited();
        return this;
    }

    /**
     * Returns the live map rather than a copy, so edits made through it skip setEdited and are
     * saved only if something else marks the store edited.
     */
    final public HashMap<Login, ContactBlack> getContactBlackList() {
        return mBlackListContacts;
    }

    public boolean isBlacklisted(Contact contact) {
        if (contact == null) {
            return false;
        }
        return mBlackListContacts.containsKey(contact.getLogin());
    }

    /**
     * Drops the login from the blacklist as well; the result reports only whether it was in the
     * contact map.
     */
    public boolean deleteContactByLogin(Login login) {
        mBlackListContacts.remove(login);
        return super.deleteContactByLogin(login);
    }

    public void setBlackListed(Contact contact, boolean newState) throws JSONException {
        if (newState) {
            // A contact that is already listed is left as is, not replaced by a fresh copy.
            if (isBlacklisted(contact) == false) {
                try {
                    // The copy is made through a JSON round trip; if serialising throws, the
                    // failure is logged and nothing is added, yet setEdited below still runs.
                    ContactBlack copy = new ContactBlack(contact.saveToJSONObject());
                    mBlackListContacts.put(copy.getLogin(), copy);
                } catch (IOException e) {
                    Logger.w(e);
                } catch (MessagingException e) {
                    Logger.w(e);
                }
            }
        } else {
            mBlackListContacts.remove(contact.getLogin());
        }
        setEdited();
    }

    public void UpdateFromNetwork(IOnRefreshCompleteListener RefreshThis) {
        mUpdater.UpdateFromNetwork(RefreshThis);
    }
}
