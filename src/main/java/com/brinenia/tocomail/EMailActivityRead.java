/*
 * Opens one mail in a full-screen reader. showMessage and ShowUserMessage put the same five extras
 * into the Intent; they differ only in that the second fixes the list type to UserMessageList.
 * onCreate reads the extras and chooses the admin layout with ParentViewModel or the user layout
 * with ChildViewModel, depending on whether the list type is a parent type. It then passes the
 * message to the EmailReadFragment declared in that layout. Results from the new-mail and
 * contact-creation screens close this reader with RESULT_OK; every other result is forwarded to
 * the fragment.
 */
package com.brinenia.tocomail;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.data.Keys;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.db.ChildViewModel;
import com.brinenia.tocomail.db.ParentViewModel;
import com.brinenia.tocomail.db.base.BaseMail;
import com.brinenia.tocomail.db.base.BaseViewModel;
import com.brinenia.tocomail.db.base.BaseViewModelActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity;
import com.brinenia.tocomail.ui.BackPressedHandler;
import com.brinenia.tocomail.ui.EmailReadFragment;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class EMailActivityRead extends BaseViewModelActivity implements BackPressedHandler {
  /**
   * Request code the launching activity matches in onActivityResult.
   */
  public static final int REQUEST_ID = 924;

  public static void showMessage(Activity activity, ActivityOptions options, BaseMail mail, MessageListType messageListType) {
    Intent intent = new Intent(activity, EMailActivityRead.class);
    intent.putExtra("msgId", mail.getMsgId().toString());
    intent.putExtra("srvType", mail.getSrvType());
    intent.putExtra("MessageListType", messageListType.name());
    // animate is true exactly when transition options were given, and the fragment receives it
    // as-is.
    intent.putExtra("animate", options != null);
    intent.putExtra("extra_is_from_messenger", mail.isMessenger());

    // With options, the bundle carries the transition into the launch; without them the activity
    // starts plainly.
    if (options != null) {
      activity.startActivityForResult(intent, REQUEST_ID, options.toBundle());
    } else {
      activity.startActivityForResult(intent, REQUEST_ID);
    }
  }

  /**
   * Same extras as showMessage, except the list type is always UserMessageList.
   */
  public static void ShowUserMessage(Activity activity, ActivityOptions options, BaseMail mail) {
    Intent intent = new Intent(activity, EMailActivityRead.class);
    intent.putExtra("msgId", mail.getMsgId().toString());
    intent.putExtra("srvType", mail.getSrvType());
    intent.putExtra("MessageListType", MessageListType.UserMessageList.name());
    intent.putExtra("animate", options != null);
    intent.putExtra("extra_is_from_messenger", mail.isMessenger());

    if (options != null) {
      activity.startActivityForResult(intent, REQUEST_ID, options.toBundle());
    } else {
      activity.startActivityForResult(intent, REQUEST_ID);
    }
  }

  private EmailReadFragment mEmailReadFragment;
  @Inject
  ViewModelProvider.Factory factory;
  /**
   * Assigned in onCreate; getViewModel returns null if it is called before then.
   */
  private BaseViewModel viewModel;

  @Override
  public BaseViewModel getViewModel() {
    return this.viewModel;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();
    MsgId msgId = MsgId.createOrNull(intent.getStringExtra("msgId"));
    intent.getStringExtra("srvType");

    boolean animate = intent.getBooleanExtra("animate", false);
    // The list type makes a round trip through its enum name; showMessage writes it with name()
    // and parse reads it back.
    MessageListType messageListType = MessageListType.parse(intent.getStringExtra("MessageListType"));
    boolean fromMessenger = intent.getBooleanExtra("extra_is_from_messenger", false);

    // The provider is scoped to this activity, so a recreated activity, for example after
    // rotation, gets back the same view model instance instead of a new one.
    if (messageListType.isParent()) {
      setContentView(R.layout.activity_email_read_admin);
      viewModel = new ViewModelProvider(this, factory).get(ParentViewModel.class);
    } else {
      setContentView(R.layout.activity_email_read_user);
      viewModel = new ViewModelProvider(this, factory).get(ChildViewModel.class);
    }
    // The fragment is defined by the layout chosen above, so this lookup only works after
    // setContentView.
    mEmailReadFragment = (EmailReadFragment) getSupportFragmentManager()
        .findFragmentById(R.id.fragment_mail);
    if (mEmailReadFragment != null) {
      mEmailReadFragment.setSplitScreenUI(false);
    }

    FontManager.fontToAllTextView(findViewById(R.id.rootview));
    getSupportFragmentManager().beginTransaction().show(mEmailReadFragment).commit();
    // Forwards the decoded id, list type, animation flag and messenger flag, so the fragment
    // receives everything showMessage packed except the server type.
    mEmailReadFragment.ShowMessage(msgId, messageListType, animate, fromMessenger);
  }

  @Override
  public boolean OnBackPressed() {
    finishAndAnim();
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A confirmed new mail or a newly created contact ends the reader and returns RESULT_OK,
    // without data, to the caller.
    if (requestCode == Keys.NEW_MAIL_REQUEST_ID && resultCode == Activity.RESULT_OK) {
      setResult(RESULT_OK);
      finishAndAnim();
    } else if (requestCode == AdminContactCreateActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
      setResult(RESULT_OK);
      finishAndAnim();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
      // The fragment receives results explicitly here, in addition to the base class's handling.
      mEmailReadFragment.onActivityResult(requestCode, resultCode, data);
    }
  }
}
