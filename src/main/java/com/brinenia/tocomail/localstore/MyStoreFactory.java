/*
 * Supplies store and model objects to the shared store code: UserStore lookups pass straight to
 * UserStore, and contact stores live in one static slot shared by the family and user kinds. Each
 * getContact*StoreInstance call reuses the cached store only if its kind and account match, and
 * otherwise closes, flushes and rebuilds it. Avatars come from the app's resource manager, and
 * contacts come from the Contact constructors. getInstance returns a new factory each time, so the
 * only shared state is the static slot.
 */
package com.brinenia.tocomail.localstore;

import android.content.Context;

import com.markupartist.android.widget.IOnRefreshCompleteListener;
import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.localstore.Contact;
import com.brinenia.tocoboxcommon.localstore.ContactFamilyStore;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.localstore.ContactUserStore;
import com.brinenia.tocoboxcommon.localstore.StoreFactory;
import com.brinenia.tocomail.BrineniaApp;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStoreFactory implements StoreFactory {

    private final static String LOG_TAG = "StoreFactory";

    /**
     * Only one contact store exists at a time; asking for the other kind or another account
     * replaces it.
     */
    protected static ContactStore insContactStore = null;

    public static MyStoreFactory getInstance() {
        return new MyStoreFactory();
    }

    /**
     * Closes and drops the cached store without flushing it, unlike the replacement path in the
     * getters.
     */
    public static void reset() {
        if (insContactStore!=null) {
            insContactStore.close();
        }
        insContactStore = null;
    }

    public static UserStore getUserStoreInstance(Context context, Login accountEmail, IOnRefreshCompleteListener onRefreshCompleteListener) {
        return UserStore.getInstance(context, accountEmail, null, onRefreshCompleteListener);
    }

    public static UserStore getUserStoreInstance(Context context, Login accountEmail) {
        return UserStore.getInstance(context, accountEmail);
    }

    public static UserStore getUserStoreInstanceOffline(Context context, Login accountEmail) {
        return UserStore.getInstanceOffline(context, accountEmail);
    }

    @Deprecated
    public static ContactStore getContactFamilyStoreInstance(Context context, Login accountEmail) {
        Logger.d("for account: "+accountEmail);
        if(insContactStore!=null) {
            // Reuse needs a non-null default account, the family kind and an equal account.
            // Otherwise the old store is closed, flushed and cleared, and the call repeats once,
            // which then takes the creation branch because the slot is null.
            if(insContactStore.getDefaultAccount()!=null && insContactStore instanceof ContactFamilyStore && insContactStore.getDefaultAccount().equals(accountEmail) ) {
                // OK
            } else {
                // incorrect, clean up
                insContactStore.close();
                insContactStore.flush(context);
                insContactStore = null;
                return getContactFamilyStoreInstance(context, accountEmail);
            }
        } else {
            // A new store loads its local data, keyed by the account's string value, before it is
            // returned.
            insContactStore = new ContactFamilyStore(accountEmail,new ContactFamilyStoreUpdater());
            insContactStore.LoadLocaly(context,FieldKt.value(accountEmail));
        }

        return insContactStore;
    }

    public static ContactStore getContactUserStoreInstance(Context context, Login accountEmail) {
        Logger.d("for account: " + accountEmail);
        if (insContactStore != null) {
            // Same reuse test as the family getter, but it requires the user kind, so switching
            // kinds always rebuilds the store.
            if (insContactStore.getDefaultAccount() != null && insContactStore instanceof ContactUserStore && insContactStore.getDefaultAccount().equals(accountEmail)) {
                // OK
            } else {
                // incorrect, clean up
                insContactStore.close();
                insContactStore.flush(context);
                insContactStore = null;
                return getContactUserStoreInstance(context, accountEmail);
            }
        } else {
            insContactStore = new ContactUserStore(accountEmail,new ContactUserStoreUpdater());
            insContactStore.LoadLocaly(context, FieldKt.value(accountEmail));
        }
        return insContactStore;
    }

    /**
     * May return null, or either kind of store, depending on which getter ran last.
     */
    public static ContactStore getContactStoreInstance() {
        return insContactStore;
    }

    @Override
    public Avatar createAvatar(String src, Login myEmail) {
        // myEmail is not used for string sources, only for JSON ones.
        return BrineniaApp.getResourceManagerMain().createAvatar(src);
    }

    @Override
    public Avatar createAvatarJSON(JSONObject src, Login myEmail) throws JSONException {
        return BrineniaApp.getResourceManagerMain().createAvatar(src, myEmail);
    }


    @Override
    public Contact createContact(JSONObject json) {
        return new Contact(json);
    }

    @Override
    public Contact createContact(ContactId contactId, Login email, Name name, String avatarKeyOrUrl) {
        return new Contact(contactId, email, name, avatarKeyOrUrl);
    }

}
