/*
 * Shared base for the contact store updaters. It holds the ContactStore given through setStore,
 * builds list adapters that it registers with that store, and uploads a contact's avatar.
 * Subclasses add the network refresh and contact editing on top of mStore. setStore must therefore
 * be called before any method that reads mStore.
 */
package com.brinenia.tocomail.localstore;

import android.content.Context;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.localstore.Contact;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.localstore.GetContactDataCallback;
import com.brinenia.tocoboxcommon.localstore.IContactStoreUpdater;
import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter;
import com.brinenia.tocomail.data.avatar.AvatarImpl;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.presentation.admin.familychat.FamilyChatContactAdapter;

import org.json.JSONException;

public abstract class ContactStoreUpdater implements IContactStoreUpdater {
	private static final String LOG_TAG = "ContactStoreUpdater";
	protected ContactStore mStore;

	@Override
	public void setStore(LocalStore store) {
		// Unchecked cast: a LocalStore that is not a ContactStore throws ClassCastException here.
		mStore = (ContactStore)store;
	}

	public
	@Override
	ContactAdapter getContactSelectAdapter(Context context, Login hightlightMail
			, BrineniaListAdapter.CheckType checkType, GetContactDataCallback getContactDataCallback) {
		// Registers the adapter with the store, which the subclasses' refresh paths later ask to
		// updateAdapters.
		ContactAdapter adapter = new ContactAdapter(context, hightlightMail, checkType, getContactDataCallback, mStore);
		mStore.addAdapter(adapter);
		return adapter;
	}

	public
	@Override
	ContactAdapter getContactMessagingAdapter(Context context, Login hightlightMail
			, BrineniaListAdapter.CheckType checkType, GetContactDataCallback getContactDataCallback) {
		// Same registration as above, but the adapter is a FamilyChatContactAdapter returned under
		// the ContactAdapter type.
		ContactAdapter adapter = new FamilyChatContactAdapter(context, hightlightMail, checkType, getContactDataCallback, mStore);
		mStore.addAdapter(adapter);
		return adapter;
	}

	@Override
	public void UploadAvatar(final Contact.ContactData contactData
			, final ContactStore.OnAvatarRequestListener listener) {
		// Each outcome calls onAvatarCreated once: with null on error or on a non-200 status,
		// otherwise with the result of reading the returned URL.
		final AbstractBrineniaQuery.OnGetDataFinishListener uploadAvatarListener = new AbstractBrineniaQuery.OnGetDataFinishListener() {
			@Override
			public void onError(BrineniaResponse response) {
				super.onError(response);
				listener.onAvatarCreated(null);
			}

			@Override
			public void onGetDataFinish(BrineniaResponse response) {
				if (response.getStatus() == HttpStatus.SC_OK) {
					String url = null;
					AvatarImpl avatar = null;
					try {
						// getString throws when the "avatar" key is missing. url then stays null
						// and the listener receives null even though the status was 200.
						url = response.getJSONObject().getString("avatar");
					} catch (JSONException e) {
						Logger.w(e);
					}
					if (url != null)
						avatar = new AvatarImpl(url);
					listener.onAvatarCreated(avatar);
				}
				else {
					listener.onAvatarCreated(null);
					// A non-200 status is also reported through Logger.notifyError, before the
					// status is logged.
					Logger.notifyError(response.toThrowable());
					Logger.i(LOG_TAG, "ERROR! Request status=" + response.getStatus());
				}
			}
		};
		// Sends the contact id and contactData.avatarFile, so callers should use this only when an
		// avatar file is set.
		new BrineniaQuery(uploadAvatarListener).UserOrAdminEditContactAvatar(contactData.contactId, contactData.avatarFile).doConnectionSync();
	}
}
