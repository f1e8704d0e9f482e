/*
 * Lets an admin choose which contacts a given login can see, as a screen that returns its choice
 * to the screen that opened it. Show stores the login's string value and a parcelable list of
 * contact ids in the Intent and starts this activity for a result. onCreate reads both extras back
 * and builds a visibility adapter, seeded with that list, from a user store opened for the parent
 * login. The back button calls onSave, which returns the adapter's current list as RESULT_OK and
 * finishes. The injected authManager must be set before onCreate reaches the store setup.
 */
package com.brinenia.tocomail.presentation.admin.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.UserStore;
import com.brinenia.tocomail.localstore.UserVisibilityListAdapter;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressWarnings("ConstantConditions")
public class AdminContactEditVisibilityListActivity extends BrineniaActivity {

	@SuppressWarnings("unused")
	private static final String LOG_TAG = "AdminContactEditActivity";

	/**
	 * Request code passed to startActivityForResult; the caller matches it in its result handler
	 * to tell this screen's reply apart from others.
	 */
	public static final int AdminContactEditVisibilityListActivity_ID = 699;

	public static void Show(Activity activity, ArrayList<ContactId> visibleToUser, Login login) {

		Intent i = new Intent(activity, AdminContactEditVisibilityListActivity.class);
		// The login travels as a plain string under "login"; onCreate rebuilds it with
		// Login.createOrNull.
		i.putExtra("login", FieldKt.value(login));
		// The key "mVisibleToUser" is shared by the incoming extra, onCreate and the result
		// intent, so all three must change together.
		i.putParcelableArrayListExtra("mVisibleToUser", visibleToUser);
		activity.startActivityForResult(i, AdminContactEditVisibilityListActivity_ID);
	}

	private ListView mListContactsVisibility;

	private UserVisibilityListAdapter mAdapter;
	private UserStore mUserStore;
	private Login login = null;
	@Inject
	AuthManager authManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_contact_edit_visibility_list);

		// Back saves instead of discarding, so leaving through this button always returns
		// RESULT_OK with the edited list.
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onSave(v);
			}
		});

		Intent intent = getIntent();
		login = Login.createOrNull(intent.getStringExtra("login"));
		ArrayList<ContactId> mVisibleToUser = intent.getExtras().getParcelableArrayList("mVisibleToUser");

		FontManager.fontToAllTextView(findViewById(R.id.rootview));

		mListContactsVisibility = (ListView) findViewById(R.id.listContactsVisibility);

        // The store is opened for the parent login from AuthManager, while the adapter below is
        // built for the login being edited.
        mUserStore = MyStoreFactory.getUserStoreInstance(BrineniaApp.getStaticApplicationContext(), authManager.getParentLogin());
        mAdapter = mUserStore.getUserVisibilityListAdapter(this, login);
        mAdapter.setVisibleToUser(mVisibleToUser);
        mListContactsVisibility.setAdapter(mAdapter);

	}

	public void onSave(View v) {
		TheApp.getInstance().playSound();
		Intent intent = new Intent();
		// The result carries the adapter's current selection under the same key the caller used to
		// send the starting list.
		intent.putParcelableArrayListExtra("mVisibleToUser", mAdapter.getVisibleToUser());
		setResult(RESULT_OK, intent);
		finish();
	}
}
