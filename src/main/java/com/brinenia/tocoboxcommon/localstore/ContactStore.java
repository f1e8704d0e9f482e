/*
 * Holds a user's contacts in memory, keyed by login, and persists them as JSON through the
 * LocalStore file cycle. Reads and writes of the contact map are wrapped in synchronized blocks on
 * the map itself. Network actions such as creating, editing or deleting a contact or uploading an
 * avatar, and the building of list adapters, are handed to the IContactStoreUpdater given at
 * construction. Local changes call setEdited so the next flush writes them, and an optional
 * lowercase filter narrows what getContactList returns.
 */
package com.brinenia.tocoboxcommon.localstore;

import android.content.Context;

import com.markupartist.android.widget.IOnRefreshCompleteListener;
import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.repository.IContactsRepository;
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter;
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.mail.MessagingException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ContactStore extends LocalStore implements IContactsRepository {
    private final static String LOG_TAG = "ContactAbstractStore";

    /**
     * Keyed by login; every access in this class locks on the map itself.
     */
    public final HashMap<Login, Contact> mContacts = new HashMap<Login, Contact>();

    protected final IContactStoreUpdater mUpdater;

    protected ContactStore(Login defaultAccount, IContactStoreUpdater updater) {
        super(defaultAccount, false);
        mUpdater = updater;
        // setStore runs while a subclass is still being constructed, so subclass fields such as
        // the blacklist map are not yet initialised when the updater receives the store.
        mUpdater.setStore(this);
    }

    @Override
    protected JSONObject saveToJSONObject() throws IOException, JSONException, MessagingException {
        Logger.v(LOG_TAG, "saveToJSONObject begin");

        JSONObject ret = new JSONObject();
        ret.put("defaultAccount", FieldKt.value(mDefaultAccount));

        synchronized (mContacts) {
            JSONArray contactsJson = new JSONArray();
            for (Contact contact : mContacts.values()) {
                contactsJson.put(contact.saveToJSONObject());
            }
            ret.put("Contacts", contactsJson);
        }
        Logger.v(LOG_TAG, "saveToJSONObject end");
        Logger.v(LOG_TAG, () -> "saving: " + ret.toString());

        return ret;
    }

    @Override
    protected void loadFromJSONObject(Context context, JSONObject json) throws JSONException, UnsupportedEncodingException, MessagingException {
        Logger.v(LOG_TAG, "loadFromJSONObject begin");
        Logger.v(LOG_TAG, () -> "loading: " + json.toString());

        clear();

        // The stored account replaces the one passed to the constructor; getString throws if the
        // key is missing.
        mDefaultAccount = Login.createOrNull(json.getString("defaultAccount"));

        JSONArray contactsJson = json.getJSONArray("Contacts");
        synchronized (mContacts) {
            for (int i = 0; i < contactsJson.length(); ++i) {
                Contact contact = Contact.loadFromJSONObject(contactsJson.getJSONObject(i));
                // A later entry with the same login overwrites an earlier one.
                mContacts.put(contact.getLogin(), contact);
            }
        }
        Logger.v(LOG_TAG, "loadFromJSONObject end");
    }

    @Override
    protected void clear() {
        synchronized (mContacts) {
            mContacts.clear();
        }
        setEdited();
    }

    @Override
    public void updateFromNetwork(final Function0<Unit> onComplete) {
        // Adapts the Kotlin callback into the listener type through a method reference; a null
        // callback stays null instead of becoming a listener that would call invoke on null.
        IOnRefreshCompleteListener cb = onComplete == null ? null : onComplete::invoke;
        UpdateFromNetwork(cb);
    }

    abstract public void UpdateFromNetwork(IOnRefreshCompleteListener RefreshThis);


    private String mFilter;

    final public ArrayList<Contact> getContactList() {
        // With no filter a snapshot copy is returned, so callers can iterate it outside the lock.
        if (mFilter == null || mFilter.length() == 0) {
            synchronized (mContacts) {
                return new ArrayList<Contact>(mContacts.values());
            }
        }
        ArrayList<Contact> ret = new ArrayList<>();
        synchronized (mContacts) {
            for (Contact contact : mContacts.values()) {
                // mFilter is already lowercase from setFilter, so the match ignores case: filter
                // "Ann" is stored as "ann" and matches the name "Joanna" through "joanna".
                if (contact.getName().toString().toLowerCase().contains(mFilter)
                        || contact.getLogin().toString().toLowerCase().contains(mFilter)) {
                    ret.add(contact);
                }
            }
            return ret;
        }
    }

    public ContactStore setContactList(List<Contact> contacts) {
        synchronized (mContacts) {
            // The whole map is replaced, not merged; if the list holds a login twice, the last
            // entry is kept.
            mContacts.clear();
            for (Contact contact : contacts) {
                mContacts.put(contact.getLogin(), contact);
            }
        }
        setEdited();
        return this;
    }

    public IListAdapter getContactSelectAdapter(Context ctx, Login accountEmail, BrineniaListAdapter.CheckType checkType, GetContactDataCallback getContactDataCallback) {
        return mUpdater.getContactSelectAdapter(ctx, accountEmail, checkType, getContactDataCallback);
    }

    public IListAdapter getContactMessagingAdapter(Context ctx, Login accountEmail, BrineniaListAdapter.CheckType checkType, GetContactDataCallback getContactDataCallback) {
        return mUpdater.getContactMessagingAdapter(ctx, accountEmail, checkType, getContactDataCallback);
    }

    public IContact findContactByLogin(Login login) {
        if (login == null) {
            return null;
        }
        synchronized (mContacts) {
            return mContacts.get(login);
        }
    }

    /**
     * Returns false and leaves the edited flag untouched when the login is absent.
     */
    public boolean deleteContactByLogin(Login login) {
        synchronized (mContacts) {
            final Contact findContact = mContacts.get(login);
            if (findContact != null) {
                mContacts.remove(findContact.getLogin());
                setEdited();
                return true;
            }
        }
        return false;
    }

    /**
     * Lowercased once here so getContactList can compare without lowercasing the filter on every
     * call; null or empty turns filtering off.
     */
    public void setFilter(String text) {
        if (text == null) {
            mFilter = null;
        } else {
            mFilter = text.toLowerCase();
        }
    }

    public interface OnContactRequestListener {
        void OnContactCreated(boolean isSuccess);
    }


    public void CreateContact(Contact.ContactData contactData, OnContactRequestListener listener) {
        // The contact is added locally and the adapters are refreshed on the UI thread before the
        // updater is asked to create it, so the list shows it at once. The local entry does not
        // depend on the listener's outcome, and this path does not call setEdited.
        Contact contact = TheApp.getInstance().getStoreFactory().createContact(contactData.contactId, contactData.contactEmail, contactData.contactName, null);
        synchronized (mContacts) {
            mContacts.put(contact.getLogin(), contact);
        }
        postUpdateAdapters();
        mUpdater.CreateContact(contactData, listener);
    }

    public void EditContact(IContact oldContact, Contact.ContactData contactData, OnContactRequestListener listener) {
        mUpdater.EditContact(oldContact, contactData, listener);
    }

    public void DeleteContact(Contact.ContactData contactData, OnContactRequestListener listener) {
        mUpdater.DeleteContact(contactData, listener);
    }

    public interface OnAvatarRequestListener {
        void onAvatarCreated(Avatar avatar);
    }

    public void UploadAvatar(Contact.ContactData contactData, OnAvatarRequestListener listener) {
        mUpdater.UploadAvatar(contactData, listener);
    }
}
