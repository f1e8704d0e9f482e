/*
 * Lets the user pick contacts from the logged-in user's contact store and returns them to the
 * caller as a "login" string extra. ShowSingleChoice and ShowMultipleChoice start it for a result,
 * each with its own request code and the matching "isSingle" extra. In single mode one tap chooses
 * a contact. In multiple mode taps toggle checks, and the send button combines the checked
 * contacts with any addresses typed into newEmail. Both paths first run a synchronous identity
 * query and return RESULT_OK only when it answers HTTP 200. The store refreshes from the network
 * on every resume and on pull-to-refresh, and onDestroy detaches the adapter from the store.
 */
package com.brinenia.tocomail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.markupartist.android.widget.PullToRefreshListView;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.core.android.utils.EmailUtils;
import com.brinenia.tocoboxcommon.localstore.Contact;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter;
import com.brinenia.tocomail.localstore.ContactAdapter;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import java.net.HttpURLConnection;

import javax.inject.Inject;

/**
 * The <code>ContactSelectActivity</code> implement the extracted contact
 * selection activity.
 */

public class ContactSelectActivity extends BrineniaActivity {
	public static final int SINGLE_CHOICE_REQUEST_ID = 1915;
	public static final int MULTIPLE_CHOICE_REQUEST_ID = 1916;

	@Inject AuthManager authManager;
	@Inject SubscribeStoreProvider subscribeStoreProvider;
	@Inject SoundManager soundManager;

	private EditText newEmail;
	private View btnSend;

	private boolean mIsSingle;
	private PullToRefreshListView mListContacts;
	private ContactAdapter mAdapter;
	private ContactStore mStore;

	public static void ShowSingleChoice(Activity activity){
		Intent intent = new Intent(activity, ContactSelectActivity.class);
		intent.putExtra("isSingle", true);
		activity.startActivityForResult(intent, SINGLE_CHOICE_REQUEST_ID);
	}

	public static void ShowMultipleChoice(Activity activity){
		Intent intent = new Intent(activity, ContactSelectActivity.class);
		intent.putExtra("isSingle", false);
		activity.startActivityForResult(intent, MULTIPLE_CHOICE_REQUEST_ID);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_select);

        findViewById(R.id.back).setOnClickListener(this::onBack);

        Intent intent = getIntent();
        // A missing extra defaults to single choice.
        mIsSingle = intent.getBooleanExtra("isSingle", true);

        mListContacts = (PullToRefreshListView) findViewById(R.id.listContacts);
        mListContacts.setSoundCoordinator(() -> soundManager.isSoundOnForUser());
        btnSend = findViewById(R.id.btnSend);
        newEmail = (EditText)findViewById(R.id.newEmail);
        // Free-text addresses can be typed only by subscribed users in multiple-choice mode; in
        // every other case the field is hidden.
        if (subscribeStoreProvider.get().isSubscribed() && !mIsSingle) {
			newEmail.setVisibility(View.VISIBLE);
		} else {
        	newEmail.setVisibility(View.GONE);
		}

		Login login = authManager.getAuthInfo().getLogin();
		mStore = MyStoreFactory.getContactUserStoreInstance(BrineniaApp.getStaticApplicationContext(), login);
        // The store and adapter are keyed by the current user's login. Single mode uses no check
        // marks, while multiple mode uses multi-check rows.
        mAdapter = (ContactAdapter)mStore.getContactSelectAdapter(BrineniaApp.getStaticApplicationContext(),
				login,
        		mIsSingle ? BrineniaListAdapter.CheckType.None : BrineniaListAdapter.CheckType.Multi,
				null);
        mListContacts.setAdapter(mAdapter);

        if (mIsSingle) {
        	mListContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
						int position, final long id) {
					soundManager.playSound();

					BrineniaQuery tQuery = new BrineniaQuery(
							new AbstractBrineniaQuery.OnGetDataFinishListener(){

								@Override
								public void onGetDataFinish(BrineniaResponse response) {
									// The identity request serves as a reachability check: only an
									// HTTP 200 leads on to the chosen contact. The item is looked
									// up by the row id, not the list position. A null item cancels
									// the screen, and any other status shows a no-internet error
									// and keeps it open.
									if (response.getStatus() == HttpURLConnection.HTTP_OK) {
										Contact contact = (Contact) mAdapter.getItem((int)id);
										if (contact == null){
											setResult(RESULT_CANCELED);
											finish();
											return;
										}

										Intent result = new Intent();
										result.putExtra("login", FieldKt.value(contact.getLogin()));
										setResult(RESULT_OK, result);
										finish();
									}
									else {
										PopupMessage.showErrorMessage(ContactSelectActivity.this,
												R.string.errorNoInternet);
									}
								}
					});

					tQuery.getMyIdentity().doConnectionSync();
				}
        	});
        	btnSend.setVisibility(View.GONE);
        }
        else {
            mListContacts.setOnItemClickListener((parent, view, position, id) -> {
			soundManager.playSound();
			// In multiple mode a tap only toggles the row's check; nothing is returned until the
			// send button is pressed.
			mAdapter.toggleCheck((int)id);
        });
        	btnSend.setVisibility(View.VISIBLE);
        	btnSend.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					soundManager.playSound();

					// check email addresses
					NamesLogins emailsAndNames = new NamesLogins(mAdapter.getCheckedSeparated() + ","
							+ newEmail.getText().toString());
					// The checked contacts and the typed text are joined with a comma, so a comma
					// is appended even when nothing is typed. Invalid addresses abort with the
					// offending list shown. An empty result after splitting means nothing was
					// chosen.
					String result = "";
					try {
						result = EmailUtils.splitNewEmails(emailsAndNames);
					} catch (EmailUtils.EmailValidationError e) {
						PopupMessage.showErrorMessage(ContactSelectActivity.this, "Invalid email address: " + e.getInvalidEmails());
						return;
					}

					Logger.e("SEND result=" + result);

					if (result.length() == 0) {
						PopupMessage.showMessage(ContactSelectActivity.this, R.string.no_contacts_selected);
						return;
					}

					// A final copy is needed because the anonymous listener below can capture only
					// effectively final locals, and result is reassigned inside the try block.
					final String resultForOnFinishListener = result;
					BrineniaQuery tQuery = new BrineniaQuery(
						new AbstractBrineniaQuery.OnGetDataFinishListener(){

							// Hides the wait dialog on failure as well as on success, so the
							// dialog cannot stay up after an error.
							@Override
							public void onError(BrineniaResponse response) {
								super.onError(response);
								hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);
							}

							@Override
							public void onGetDataFinish(BrineniaResponse response) {
								hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);

								if (response.getStatus() == HttpURLConnection.HTTP_OK) {
									Intent result = new Intent();
									result.putExtra("login", resultForOnFinishListener);
									setResult(RESULT_OK, result);
									finish();
								}
								else {
									PopupMessage.showErrorMessage(ContactSelectActivity.this,
											R.string.errorNoInternet);
								}
							}
					});

					tQuery.getMyIdentity().doConnectionSync();
				}
        	});
        }

        mListContacts.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener(){

			@Override
			public void onRefresh() {
				// Pull-to-refresh passes the list view to the store, whereas onResume passes null.
				mStore.UpdateFromNetwork(mListContacts);
			}
        });
	}

	public void onBack(View view) {
		soundManager.playSound();

		finish();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Detaches this screen's adapter from the store, which was obtained from a factory rather
		// than created here.
		mStore.removeAdapter(mAdapter);
	}

	@Override
	public void onResume(){
		super.onResume();
		mStore.UpdateFromNetwork(null);
	}
}
