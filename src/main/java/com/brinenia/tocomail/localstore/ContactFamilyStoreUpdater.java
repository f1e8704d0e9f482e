/*
 * Refreshes the family contact store from the server through two chained requests: the family
 * contact list first, then the family blacklist. The first listener parses the whitelist into the
 * whitelistContact field and only then starts the blacklist request. The blacklist listener hands
 * both lists to the ContactFamilyStore, flushes the store and reports completion with the adapter
 * update result. Every failure path in either step calls UpdateComplite(false), so a failed step
 * still ends the update. Creating, editing and deleting family contacts throw instead of sending
 * requests.
 */
package com.brinenia.tocomail.localstore;

import com.markupartist.android.widget.IOnRefreshCompleteListener;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.localstore.Contact;
import com.brinenia.tocoboxcommon.localstore.ContactBlack;
import com.brinenia.tocoboxcommon.localstore.ContactFamilyStore;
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

public class ContactFamilyStoreUpdater extends ContactStoreUpdater {
	// Whitelist loaded first, kept until the blacklist request completes
	private ArrayList<Contact> whitelistContact;

	@Override
	public void close() {

	}

	@Override
	public void UpdateFromNetwork(final IOnRefreshCompleteListener listener) {

		Logger.i("UpdateFromNetwork begin");
		// Skips the whole request chain when mStore.isUpdatingNow(listener) returns true.
		if (mStore.isUpdatingNow(listener)) return;

		// Declared before the list listener because that listener starts the blacklist request
		// with it. It reads whitelistContact, which the first response has already filled.
		final AbstractBrineniaQuery.OnGetDataFinishListener getContactBlacklistListener = new AbstractBrineniaQuery.OnGetDataFinishListener() {
			@Override
			public void onError(BrineniaResponse response) {
				super.onError(response);
				mStore.UpdateComplite(false);
			}

			@Override
			public void onGetDataFinish(BrineniaResponse response) {
				if (response.getStatus() == HttpStatus.SC_OK) {
					Logger.i("UpdateFromNetwork getContactFamilyBlackList ok");
					try {
						JSONArray jsonArray = response.getJSONArray();
						ArrayList<ContactBlack> contactBlackList = new ArrayList<ContactBlack>();

						// Each array element becomes one ContactBlack. A failure on any element
						// jumps to a catch before setContactsLists runs, so a partial blacklist is
						// never stored. The cast on the next line requires mStore to be a
						// ContactFamilyStore.
						for (int i = 0; i < jsonArray.length(); i++)
							contactBlackList.add(ContactBlack.loadFromJSONObject(jsonArray.getJSONObject(i)));

						((ContactFamilyStore) mStore).setContactsLists(whitelistContact, contactBlackList);
						// The flush runs only after both lists are set. The boolean from
						// updateAdapters then becomes the completion result.
						mStore.flush(BrineniaApp.getStaticApplicationContext());
						mStore.UpdateComplite(mStore.updateAdapters());
						Logger.i("Load Contacts Blacklist from server");
					} catch (JSONException e) {
						// All three failures in this step end alike: completion is reported as
						// false and a server error popup is shown.
						Logger.w(e);
						mStore.UpdateComplite(false);
						PopupMessage.showMessage(BrineniaApp.getStorredContext(), R.string.server_error);
					} catch (UnsupportedEncodingException e) {
						Logger.w(e);
						mStore.UpdateComplite(false);
						PopupMessage.showMessage(BrineniaApp.getStorredContext(), R.string.server_error);
					} catch (MessagingException e) {
						Logger.w(e);
						mStore.UpdateComplite(false);
						PopupMessage.showMessage(BrineniaApp.getStorredContext(), R.string.server_error);
					}

				}
				else {
					// A non-200 status fails the update without a popup.
					mStore.UpdateComplite(false);
					Logger.i("ERROR! Request status=" + response.getStatus());
				}
			}
		};

		final AbstractBrineniaQuery.OnGetDataFinishListener getFamilyContactListListener = new AbstractBrineniaQuery.OnGetDataFinishListener() {
			@Override
			public void onError(BrineniaResponse response) {
				super.onError(response);
				mStore.UpdateComplite(false);
			}

			@Override
			public void onGetDataFinish(BrineniaResponse response) {
				if (response.getStatus() == HttpStatus.SC_OK) {
					Logger.i("UpdateFromNetwork ok");
					try {
						JSONArray jsonArray = response.getJSONArray();
						// Each response builds a new list, replacing any whitelist left from an
						// earlier refresh.
						whitelistContact = new ArrayList<Contact>();

						for (int i = 0; i < jsonArray.length(); i++)
							whitelistContact.add(Contact.loadFromJSONObject(jsonArray.getJSONObject(i)));
						Logger.i("Load Contacts from server");
						// Starts the second request only after every whitelist element parsed. If
						// parsing throws, no blacklist request is made.
						new BrineniaQuery(getContactBlacklistListener).getContactFamilyBlackList().doConnectionSync();

					} catch (JSONException e) {
						Logger.w(e);
						mStore.UpdateComplite(false);
						PopupMessage.showMessage(BrineniaApp.getStorredContext(), R.string.server_error);
					} catch (UnsupportedEncodingException e) {
						// Unlike the JSON failure, the encoding and messaging failures only log
						// and show no popup.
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
		// Starts the chain; everything after this happens inside the two listeners.
		new BrineniaQuery(getFamilyContactListListener).getContactFamilyList().doConnectionSync();
	}

	@Override
	public void CreateContact(Contact.ContactData contactData, ContactStore.OnContactRequestListener callback) {
		// Family contacts cannot be created here; any call throws RuntimeException, as do
		// EditContact and DeleteContact.
		throw new RuntimeException ("ContactFamilyStoreUpdater.CreateContact called!!");
	}

	@Override
	public void EditContact(IContact contact, Contact.ContactData contactData, ContactStore.OnContactRequestListener callback) {
		throw new RuntimeException ("ContactFamilyStoreUpdater.EditContact called!!");

	}

	@Override
	public void DeleteContact(Contact.ContactData contactData, ContactStore.OnContactRequestListener callback)
	{
		throw new RuntimeException ("ContactFamilyStoreUpdater.DeleteContact called!!");
	}
}
