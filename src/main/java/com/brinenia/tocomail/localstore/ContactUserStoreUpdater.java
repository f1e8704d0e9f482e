/*
 * Keeps the user's contact list in sync with the server and sends create, edit and delete requests
 * for single contacts. A refresh fetches the full list, replaces the store's list, flushes it and
 * reports completion with the adapter update result; any parse or status failure reports false.
 * Create, edit and delete all report their outcome through the listener's
 * OnContactCreated(boolean). Create adds a second step, an avatar upload, when the data carries an
 * avatar file.
 */
package com.brinenia.tocomail.localstore;

import com.markupartist.android.widget.IOnRefreshCompleteListener;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.localstore.Contact;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomailmain.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.mail.MessagingException;

import org.json.JSONArray;
import org.json.JSONException;

public class ContactUserStoreUpdater extends ContactStoreUpdater {
	@Override
	public void close () {

	}

	@Override
	public void UpdateFromNetwork(final IOnRefreshCompleteListener listener) {

		Logger.i("UpdateFromNetwork begin");
		// Skips the request when mStore.isUpdatingNow(listener) returns true.
		if (mStore.isUpdatingNow(listener)) return;

		final AbstractBrineniaQuery.OnGetDataFinishListener getContactListListener = new AbstractBrineniaQuery.OnGetDataFinishListener()
		{
			@Override
			public void onError(BrineniaResponse response) 
			{
				super.onError(response);
				mStore.UpdateComplite(false);
			}
			
			@Override
			public void onGetDataFinish(BrineniaResponse response) {
				if (response.getStatus() == HttpStatus.SC_OK) {
					Logger.i("UpdateFromNetwork ok");
					try {
						JSONArray jsonArray = response.getJSONArray();
						ArrayList<Contact> contactList = new ArrayList<Contact>();

						// A failure on any element reaches a catch before setContactList runs, so
						// a partial list is never stored.
						for (int i = 0; i < jsonArray.length(); i++)
							contactList.add(Contact.loadFromJSONObject(jsonArray.getJSONObject(i)));

						// setContactList returns the store, so the flush chains on it. The new
						// list is flushed before the adapters are updated.
						mStore.setContactList(contactList).flush(BrineniaApp.getStaticApplicationContext());
						mStore.UpdateComplite(mStore.updateAdapters());
						Logger.i("Load Contacts from server");
					} catch (JSONException e) {
						// Only the JSON failure shows the server error popup; the encoding and
						// messaging failures only log.
						Logger.w(e);
						mStore.UpdateComplite(false);
						PopupMessage.showMessage(BrineniaApp.getStorredContext(), R.string.server_error);
					} catch (UnsupportedEncodingException e) {
						mStore.UpdateComplite(false);
						Logger.w(e);
					} catch (MessagingException e) {
						mStore.UpdateComplite(false);
						Logger.w(e);
					}
				}
				else {
					mStore.UpdateComplite(false);
					Logger.i("ERROR! Request status=" + response.getStatus());
				}
			}
		};
		new BrineniaQuery(getContactListListener).getContactUserList().doConnectionSync();
	}

	@Override
	public void CreateContact(final Contact.ContactData contactData, final ContactStore.OnContactRequestListener listener) {
		// A JSONException from building or sending the create request reports failure to the
		// listener.
		try {
			final AbstractBrineniaQuery.OnGetDataFinishListener contactCreatedListener = new AbstractBrineniaQuery.OnGetDataFinishListener() {
				@Override
				public void onError(BrineniaResponse response) {
					// The listener learns of the failure before the base onError runs.
					listener.OnContactCreated(false);
					super.onError(response);
				}
				
				@Override
				public void onGetDataFinish(BrineniaResponse response) {
					if (response.getStatus() == HttpStatus.SC_OK) {
						Logger.i("getContactUserCreate("+contactData.contactId+","+contactData.contactName+") = ok");
						// With no avatar file, success is reported at once. Otherwise the result
						// waits on UploadAvatar and counts as success only for a non-null avatar.
						// Example: status 200 with avatarFile set and an upload that yields null
						// gives OnContactCreated(false).
						if (contactData.avatarFile == null) listener.OnContactCreated(true);
						else UploadAvatar(contactData
								, avatar -> listener.OnContactCreated(avatar != null));
					}
					else if (response.getStatus() == HttpStatus.SC_FORBIDDEN) {
						// 403 is taken to mean the contact already exists, 400 bad input and 401
						// an authentication error. Each of these reports false and shows its own
						// message.
						listener.OnContactCreated(false);
						PopupMessage.showErrorMessage(BrineniaApp.getStorredContext(), R.string.contact_exists);
					}
					else if (response.getStatus() == HttpStatus.SC_BAD_REQUEST){
						listener.OnContactCreated(false);
						PopupMessage.showErrorMessage(BrineniaApp.getStorredContext(), R.string.errmes_incorrect_input);
					}
					else if (response.getStatus() == HttpStatus.SC_UNAUTHORIZED){
						listener.OnContactCreated(false);
						PopupMessage.showErrorMessage(BrineniaApp.getStorredContext(), R.string.errmes_authentication_error);
					}
					else {
						listener.OnContactCreated(false);
						// Any other status is shown to the user as a no-internet error.
						PopupMessage.showErrorMessage(BrineniaApp.getStorredContext(), R.string.errorNoInternet);
						Logger.i("ERROR! Request status=" + response.getStatus());

					}
				}
			};
			// The email is sent only here, on create. The avatar goes in a separate UploadAvatar
			// request after a 200.
			new BrineniaQuery(contactCreatedListener).CreateContactUser(contactData.contactId, contactData.contactName, contactData.contactEmail).doConnectionSync();
		} catch (JSONException e) {
			Logger.w(e);
			listener.OnContactCreated(false);
		}
	}
	
	@Override
	public void EditContact(final IContact contact, final Contact.ContactData contactData, final ContactStore.OnContactRequestListener listener)
	{
		final AbstractBrineniaQuery.OnGetDataFinishListener contactEditedListener = new AbstractBrineniaQuery.OnGetDataFinishListener()
		{
			@Override
			public void onError(BrineniaResponse response) 
			{
				// Edit also reports through OnContactCreated: false on error or on any non-200
				// status.
				listener.OnContactCreated(false);
				super.onError(response);
			}
			
			@Override
			public void onGetDataFinish(BrineniaResponse response)
			{
				if (response.getStatus() == HttpStatus.SC_OK)
				{
					Logger.i("getContactUserEdit("+contactData.contactId+","+contactData.contactName+") = ok");
					listener.OnContactCreated(true);				
				}
				else 
				{
					listener.OnContactCreated(false);
					PopupMessage.showErrorMessage(BrineniaApp.getStorredContext(), R.string.errorNoInternet);
					Logger.i("ERROR! Request status=" + response.getStatus());
				}
			}
		};
		// Only the contact id and name are sent in the edit request.
		new BrineniaQuery(contactEditedListener).EditContactUser(contactData.contactId, contactData.contactName).doConnectionSync();
	}

	@Override
	public void DeleteContact(final Contact.ContactData contactData, final ContactStore.OnContactRequestListener listener)
	{
		final AbstractBrineniaQuery.OnGetDataFinishListener DeleteEditedListener = new AbstractBrineniaQuery.OnGetDataFinishListener()
		{
			@Override
			public void onError(BrineniaResponse response) 
			{
				listener.OnContactCreated(false);
				super.onError(response);
			}
			
			@Override
			public void onGetDataFinish(BrineniaResponse response)
			{
				if (response.getStatus() == HttpStatus.SC_OK)
				{
					Logger.i("getContactUserDelete("+contactData.contactId+") = ok");
					// Delete reports true only on 200; any other status reports false, with no
					// popup.
					listener.OnContactCreated(true);
				}
				else
				{
					listener.OnContactCreated(false);
					Logger.i("ERROR! Request status=" + response.getStatus());
				}
			}
		};
		// Needs only contactId, so the id-only ContactUserData form is enough here.
		new BrineniaQuery(DeleteEditedListener).DeleteContactUser(contactData.contactId).doConnectionSync();
	}
}
