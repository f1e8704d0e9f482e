/*
 * Lists the work a contact store hands to its updater: create, edit and delete requests and avatar
 * uploads, each reporting back through a listener, plus the building of the contact selection and
 * messaging list adapters. It extends the base updater contract, so the same object also receives
 * the store and runs network refreshes.
 */
package com.brinenia.tocoboxcommon.localstore;

import android.content.Context;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter;
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter;

public interface IContactStoreUpdater extends IStoreUpdater {
    void CreateContact(Contact.ContactData contactData, ContactStore.OnContactRequestListener listener);
    void EditContact(IContact oldContact, Contact.ContactData contactData, ContactStore.OnContactRequestListener listener);
    void DeleteContact(Contact.ContactData contactData, ContactStore.OnContactRequestListener listener);
    void UploadAvatar(Contact.ContactData contactData, ContactStore.OnAvatarRequestListener listener);
    IListAdapter getContactSelectAdapter(Context ctx, Login accountEmail, BrineniaListAdapter.CheckType checkType, GetContactDataCallback getContactDataCallback);
    IListAdapter getContactMessagingAdapter(Context context, Login emailFilter, BrineniaListAdapter.CheckType checkType, GetContactDataCallback getContactDataCallback);
}
