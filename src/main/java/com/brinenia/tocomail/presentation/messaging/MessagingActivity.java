/*
 * Shows one conversation. onCreate reads the recipients' LoginSet, avatar reference and
 * MessageListType from the launch intent or from saved state, picks a parent or child view model
 * and contact store by list type, drops the signed-in login from the set and looks up contacts for
 * the rest. updateTitle then fills the header with a shared-chat caption, a single name, or a row
 * of avatars with a toggleable contact list, and the embedded MessagingFragment gets the same
 * data. Editing a contact returns through onActivityResult, which refreshes contacts, title and
 * fragment; creating one closes the screen.
 */
package com.brinenia.tocomail.presentation.messaging;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.extensions.IterableExtensionsKt;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.StaticDrawables;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.db.ChildViewModel;
import com.brinenia.tocomail.db.ParentViewModel;
import com.brinenia.tocomail.db.base.BaseChildViewModelActivity;
import com.brinenia.tocomail.db.base.BaseViewModel;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.OnComplete;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.uiuser.ContactCreateActivity;
import com.brinenia.tocomail.uiuser.ContactEditActivity;
import com.brinenia.tocomailmain.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MessagingActivity extends BaseChildViewModelActivity {
    /**
     * Request code that showLoginSet passes to startActivityForResult, so the launching activity
     * can recognise this screen's result in its own onActivityResult.
     */
    public static final int REQUEST_ID = 124;
    /**
     * The injected fields are set by MessagingActivity_MembersInjector, so they must not be
     * private. They are usable only after super.onCreate has run injection, which is why onCreate
     * reads authManager and factory only after that call.
     */
    @Inject
    DynamicDimensions dynamicDimensions;
    @Inject
    AuthManager authManager;
    @Inject
    ViewModelProvider.Factory factory;
    /**
     * Avatar reference from the launch intent; it is saved across recreation and forwarded to the
     * fragment and to ContactEditActivity.
     */
    private String mAvatarWebRef;
    /**
     * Chooses the parent or child view model and contact store, whether the edit icon is shown,
     * and the multi-chat title.
     */
    private MessageListType messageListType;
    private BaseViewModel viewModel;

    private ContactStore contactStore;

    /**
     * mLoginSet is the full set as passed in, including the signed-in login; toLogins is the same
     * set without it. Both stay null when no loginSet extra was given.
     */
    private LoginSet mLoginSet = null;
    private LoginSet toLogins = null;

    /**
     * Contacts looked up for toLogins; starts as an empty list so size checks work before any
     * lookup.
     */
    private List<IContact> mToContacts = Collections.emptyList();

    private View mContactListLayout;
    private ListView mContactList;
    private TextView mTextTitle;
    private View mImageTitle;
    private LinearLayout ImageTitleLayout;
    private ImageView mEditContact;

    private MessagingFragment mMessagingFragment;
    private View mRootView;

    /*
        Recipient names from the contact list, or the recipients' logins when no contact is known
     */
    private NamesLogins getToUserName() {
        if (mToContacts.size() > 0)
            return NamesLogins.join(IterableExtensionsKt.map(mToContacts, IContact::getName));
        return toLogins.toNamesLogins();
    }

    /**
     * The loginSet extra is left out when null; messageListType must be non-null because its
     * name() is written and later parsed back with MessageListType.parse. opts may be null, in
     * which case no animation bundle is passed.
     */
    public static void showLoginSet(Activity from, ActivityOptions opts, String userAvatar, LoginSet loginSet, MessageListType messageListType) {
        Logger.d("show loginSet = " + loginSet);
        Intent intent = new Intent(from, MessagingActivity.class);
        if (loginSet != null) {
            intent.putExtra("loginSet", loginSet);
        }
        intent.putExtra("userAvatar", userAvatar);
        intent.putExtra("MessageListType", messageListType.name());
        from.startActivityForResult(intent, REQUEST_ID, opts != null ? opts.toBundle() : null);
    }

    @Override
    public void startWebUpdate(OnComplete onComplete) {
        super.startWebUpdate(onComplete);
        if (viewModel != null) {
            viewModel.startWebUpdate(LifecycleOwnerKt.getLifecycleScope(this), messageListType, onComplete);
        }
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: it performs injection, and the fields used below are null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messaging);
        mRootView = findViewById(R.id.rootview);
        FontManager.fontToAllTextView(mRootView);

        // On a fresh start the values come from the launch intent; after recreation they come from
        // the keys onSaveInstanceState wrote, which must match these.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mLoginSet = intent.getParcelableExtra("loginSet");
            mAvatarWebRef = intent.getStringExtra("userAvatar");
            messageListType = MessageListType.parse(intent.getStringExtra("MessageListType"));
        } else {
            mLoginSet = savedInstanceState.getParcelable("loginSet");
            mAvatarWebRef = savedInstanceState.getString("userAvatar");
            messageListType = MessageListType.parse(savedInstanceState.getString("MessageListType"));
        }

        // The signed-in user's login picks which store instance is opened and is removed from the
        // recipients below.
        Login login = authManager.getAuthInfo().getLogin();

        // ViewModelProvider with the injected factory returns the same view model instance across
        // configuration changes instead of building a new one.
        if (messageListType.isParent()) {
            viewModel = new ViewModelProvider(this, factory).get(ParentViewModel.class);
            contactStore = MyStoreFactory.getContactFamilyStoreInstance(BrineniaApp.getStaticApplicationContext(), login);
        } else {
            viewModel = new ViewModelProvider(this, factory).get(ChildViewModel.class);
            contactStore = MyStoreFactory.getContactUserStoreInstance(BrineniaApp.getStaticApplicationContext(), login);
        }

        findViewById(R.id.back).setOnClickListener(this::onBack);

        // The fragment is declared in the layout, so it exists once setContentView has run; show()
        // below relies on that.
        mMessagingFragment = ((MessagingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_messaging));

        mEditContact = (ImageView) findViewById(R.id.editContact);
        mTextTitle = findViewById(R.id.title);
        mImageTitle = findViewById(R.id.image_title);
        ImageTitleLayout = findViewById(R.id.image_title_layout);
        // The avatar row stays clickable even where the edit icon is hidden for parent lists.
        ImageTitleLayout.setOnClickListener(this::onEditContact);
        if (messageListType.isChild()) {
            mEditContact.setVisibility(View.VISIBLE);
            mEditContact.setOnClickListener(this::onEditContact);
        } else {
            mEditContact.setVisibility(View.INVISIBLE);
        }

        mContactListLayout = findViewById(R.id.contact_list_layout);
        // Posted so it runs after the first layout pass. It sets the contact list height to a
        // third of the display height, using integer division: a 1920 px display gives 640 px, and
        // 1000 px gives 333 px.
        mContactListLayout.post(() -> {
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dynamicDimensions.getCurrentDisplayHeight() / 3);
            mContactListLayout.setLayoutParams(layoutParam);
        });

        mContactList = findViewById(R.id.contact_list);

        // Removes the signed-in login, so {me, a, b} becomes {a, b}, then resolves each remaining
        // login to a contact in the chosen store.
        if (mLoginSet != null) {
            toLogins = mLoginSet.except(login);
            mToContacts = toLogins.map(l -> contactStore.findContactByLogin(l));
        }

        // The title is set before the fragment is shown, both from the same recipient data.
        updateTitle();
        mMessagingFragment.show(mRootView, mToContacts, mAvatarWebRef, mLoginSet, messageListType);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        float dpWidth = dynamicDimensions.getCurrentDisplayDpiWidth();

        View sendBtn = findViewById(R.id.send_button);
        if (sendBtn != null) {
            // The send button appears only above 600 dp; a width of exactly 600 dp hides it.
            sendBtn.setVisibility(dpWidth > 600 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        bundle.putParcelable("loginSet", mLoginSet);
        bundle.putString("userAvatar", mAvatarWebRef);
        bundle.putString("MessageListType", messageListType.name());
    }

    /**
     * Picks one of three headers: the fixed shared-chat caption for multi-chat lists, the
     * recipient's name for a single recipient, or a row of recipient avatars otherwise.
     */
    private void updateTitle() {
        if (messageListType.isMultiChat()) {
            mTextTitle.setVisibility(View.VISIBLE);
            mImageTitle.setVisibility(View.GONE);
            mEditContact.setVisibility(View.INVISIBLE);

            mTextTitle.setText(R.string.all_together);
        } else if (toLogins.size() == 1) {
            mTextTitle.setVisibility(View.VISIBLE);
            mImageTitle.setVisibility(View.GONE);

            if (mToContacts.size() == 1) {
                mEditContact.setImageResource(R.drawable.ic_edit);
            } else {
                mEditContact.setImageResource(R.drawable.messaging_plus);
            }

            mTextTitle.setText(getToUserName());
        } else {
            // Clears earlier avatars, because this method runs again after a contact edit and
            // would otherwise append a second row.
            ImageTitleLayout.removeAllViews();
            // getDimension returns pixels as a float; the cast truncates it, and one LayoutParams
            // object is shared by every avatar.
            int dimension = (int) getResources().getDimension(R.dimen.triple_border_margin);
            LinearLayout.LayoutParams avatarParam = new LinearLayout.LayoutParams(dimension, dimension);
            for (Login l: toLogins.asList()) {
                ImageView backgroundImage = new BrineniaAvatarImageView(this);
                backgroundImage.setLayoutParams(avatarParam);
                IContact contact = contactStore.findContactByLogin(l);
                if (contact != null) {
                    contact.getAvatar().showAvatar(backgroundImage, false);
                } else {
                    StaticDrawables.getAvatarEmpty().showAvatar(backgroundImage, false);
                }
                ImageTitleLayout.addView(backgroundImage);
            }
            mTextTitle.setVisibility(View.GONE);
            mImageTitle.setVisibility(View.VISIBLE);

            // The arrow reflects the list's current visibility; when the list is open its adapter
            // is rebuilt so edited contacts show up.
            if (mContactListLayout.getVisibility() == View.GONE) {
                mEditContact.setImageResource(R.drawable.messaging_down);
            } else {
                mEditContact.setImageResource(R.drawable.messaging_up);

                updateContactList();
            }
        }
    }

    public void onBack(View view) {
        TheApp.getInstance().playSound();

        finishAndAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ContactEditActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            if (toLogins != null) {
                mToContacts = toLogins.map(l -> contactStore.findContactByLogin(l));
            }
            updateTitle();
            mMessagingFragment.show(mRootView, mToContacts, mAvatarWebRef, mLoginSet, messageListType);
        } else if (requestCode == ContactCreateActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            finishAndAnim();
        } else {
            super.onActivityResult(requestCode, resultCode, data);

            mMessagingFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * With one recipient, this opens contact creation when no contact was found and editing
     * otherwise. With several, it toggles the contact list and flips the arrow icon.
     */
    public void onEditContact(View view) {
        TheApp.getInstance().playSound();

        if (toLogins.size() == 1) {
            if (mToContacts.size() == 0)
                ContactCreateActivity.show(this, null, toLogins.asList().get(0));
            else {
                IContact contact = mToContacts.get(0);

                ContactEditActivity.Show(this, null,
                        contact.getId(), contact.getLogin(), contact.getName(), mAvatarWebRef, true);
            }
        } else {
            if (mContactListLayout.getVisibility() == View.GONE) {
                mContactListLayout.setVisibility(View.VISIBLE);
                mEditContact.setImageResource(R.drawable.messaging_up);

                updateContactList();
            } else {
                mContactListLayout.setVisibility(View.GONE);
                mEditContact.setImageResource(R.drawable.messaging_down);
            }
        }
    }

    private void updateContactList() {
        // A new adapter is built on every call. Its click callback gets the login and its contact,
        // which is null when none is stored, and opens creation or editing the same way the title
        // does.
        MessagingContactAdapter adapter = new MessagingContactAdapter(this, toLogins, (login, contact) -> {
            if (contact == null) {
                ContactCreateActivity.show(MessagingActivity.this, null, login);
            } else {
                ContactEditActivity.Show(MessagingActivity.this, null,
                        contact.getId(), contact.getLogin(), contact.getName(), mAvatarWebRef, true);
            }
        });
        mContactList.setAdapter(adapter);
    }
}
