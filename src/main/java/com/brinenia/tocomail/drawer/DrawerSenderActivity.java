/*
 * Runs the drawing screen for composing a picture message, in one of three modes chosen in initUI:
 * a shared picture left pending by the auth manager, a saved draft reloaded by id, or a new or
 * reply message built from intent extras. The static launchers write the extras that initUI reads
 * back. Each mode ends holding a NewMessage and an EmailSender built around it. When the message
 * already has a picture attachment, showAttachment draws it onto the canvas. onDone calls
 * SaveBitmap, attaches the repository's last picture and sends through the sender's contact
 * choice, while onExit stores a drawn canvas as a draft before going back.
 */
package com.brinenia.tocomail.drawer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.data.Keys;
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment;
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.model.RichText;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.db.ChildViewModel;
import com.brinenia.tocomail.localstore.NewMessage;
import com.brinenia.tocomail.localstore2.AuthInfo;
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData;
import com.brinenia.tocomail.network.EmailSender;
import com.brinenia.tocomail.ui.AuthenticatorActivity;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomailmain.R;

import java.util.Date;

import javax.inject.Inject;

import kotlin.Unit;

public class DrawerSenderActivity extends DrawerParentActivity {

	private static final String LOG_TAG = "DrawerSenderActivity";

	@Inject ViewModelProvider.Factory factory;
	@Inject BrineniaPreferences brineniaPreferences;
	@Inject DynamicDimensions dynamicDimensions;

	private NewMessage mNewMessage;
	private EmailSender mSender;
	private ImageView btnDelete;
	/**
	 * Set only when initUI opens a message by id; it decides whether the delete button is shown.
	 */
	private boolean isDraft = false;
	/**
	 * Id of the draft being edited, read from the "msgId" extra; it is null for new, reply and
	 * shared messages, and the delete action moves this id to trash.
	 */
	private MsgId msgId = null;

	private ChildViewModel viewModel;

	/**
	 * The id travels as its string value under "msgId", and initUI turns it back into a MsgId;
	 * results come back under Keys.NEW_MAIL_REQUEST_ID.
	 */
	public static void ShowDraftMessage(Activity owner, MsgId msgId) {
		Intent intent = new Intent(owner, DrawerSenderActivity.class);
		intent.putExtra("msgId", FieldKt.value(msgId));
		owner.startActivityForResult(intent, Keys.NEW_MAIL_REQUEST_ID);
	}

	/**
	 * Sends no extras, so initUI builds a plain new message unless shared data is still pending.
	 */
	public static void showNewMessage(Activity owner) {
		Intent intent = new Intent(owner, DrawerSenderActivity.class);
		owner.startActivityForResult(intent, Keys.NEW_MAIL_REQUEST_ID);
	}

	 /**
	  * The reply type is stored as its enum name, which initUI parses back with valueOf to choose
	  * NewMessage.createReplyMessage.
	  */
	 public static void ShowReplyMessage(Activity owner, MsgId threadId, int countInThread, NamesLogins toContact, String Subject, String ReplyToMessage) {
		Intent intent = new Intent(owner, DrawerSenderActivity.class);
		intent.putExtra("threadId", FieldKt.value(threadId));
		intent.putExtra("total", countInThread);
		intent.putExtra("to", FieldKt.value(toContact));
		intent.putExtra("subject", Subject);
		intent.putExtra("replyText", ReplyToMessage);
		intent.putExtra("MessageReplyType", Keys.ReplyType.REPLY.name());
		owner.startActivityForResult(intent, Keys.NEW_MAIL_REQUEST_ID);		
	}

	private ChildViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * If no one is signed in or the shared data belongs to another account, the data is saved
	 * again and the authenticator screen replaces this one. Otherwise subject, body, recipients
	 * and a first attachment that is a picture are copied into a new message.
	 */
	private void tryToOpenPendingData(ShareWithData pendingData) {
		AuthInfo authInfo =  authManager.getAuthInfo();

		if (authInfo == null || !pendingData.isItMine(authInfo)) {
			authManager.savePendingData(pendingData);
			startActivity(new Intent(DrawerSenderActivity.this, AuthenticatorActivity.class));
			finish();
		} else {
			// all OK, create new message here:
			mNewMessage = NewMessage.createNewMessage(MessageListType.UserMessageList, getUserId_2(), null, getLogin());
			mNewMessage.setSubject(pendingData.getSubject());
			mNewMessage.setBodyText(new RichText(pendingData.getBodyText()));
			JavaExtensionsKt.ifNotNull(5, pendingData.getTo(), to -> mNewMessage.setTo(to));

			JavaExtensionsKt.ifNotNull(5, pendingData.getAttachments(), attachments -> {
				if (attachments.size() > 0 && attachments.get(0) instanceof PictureAttach) {
						PictureAttach attach = (PictureAttach) attachments.get(0);

						// remove last picture if exists
						attachmentsRepository.clearLastPicture();

						// The picture is dated now, stored, and tied to the new message's id. If
						// any of these steps throws, the warning is logged and the lambda returns
						// before the picture is added to the message.
						try {
							attach.setDate(new Date());
							attachmentsRepository.addAttachment(attach);
							attachmentsRepository.updateMsgId(attach, mNewMessage.getMsgId());
						} catch (Exception e) {
							Logger.w(e);
							return ;
						}

						attach.setEditAsStamp(true);
						attach.forceUpdateThumb();

						mNewMessage.addAttachment(attachmentsRepository, attach);
				}
			});

			if (!showAttachment()) {
				finish();
			}

			mSender = new EmailSender(this, getUILevel(), mNewMessage);

			hideProgress(PLEASE_WAIT_DIALOG);

			// Cleared only on this success path, so the shared data stays pending across the
			// sign-in detour.
			authManager.clearPendingData();
		}
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_drawer_sender);
		super.initUI(savedInstanceState);

		// Without auth info the screen closes at once; everything below assumes a signed-in
		// account.
		if (authManager.getAuthInfo() == null) {
			finish();
			return ;
		}

		FontManager.fontToAllTextView(findViewById(R.id.rootview));

		viewModel = new ViewModelProvider(this, factory).get(ChildViewModel.class);

		Intent intent = getIntent();
		MsgId tid = MsgId.createOrNull(intent.getStringExtra("threadId"));
		// When no "total" extra was sent, the default is one less than the thread total default,
		// e.g. a default of 10 gives 9.
		int total = intent.getIntExtra("total", dynamicDimensions.getThreadTotalDefault()-1);

		msgId = MsgId.createOrNull(intent.getStringExtra("msgId"));

		// Pending shared data takes priority over both a draft id and reply extras.
		if (authManager.hasMyPendingData() && authManager.getPendingData() instanceof ShareWithData) {
			tryToOpenPendingData((ShareWithData) authManager.getPendingData());
		} else if ( msgId != null) { // viewing drafts here

			isDraft = true;  // for now, all messages opened from DB are drafts

			showProgress(PLEASE_WAIT_DIALOG);

			try {
				// Loads the stored mail on the lifecycle scope and then parses it. A null mail
				// closes the screen, a parse error is reported and the screen closes after the
				// notice, and a parsed mail becomes the NewMessage with its picture drawn on the
				// canvas.
				viewModel.getMessageThumb(LifecycleOwnerKt.getLifecycleScope(this), msgId, MessageListType.UserMessageList, mail -> {
					if (mail == null) {
						finish();
						return Unit.INSTANCE;
					}

					viewModel.parseMail(LifecycleOwnerKt.getLifecycleScope(this), mail, (parsedMail, error) -> {
						hideProgress(PLEASE_WAIT_DIALOG);

						if (parsedMail != null) { // EMail for creation of new message is loaded correctly now:
							mNewMessage = parsedMail.toNewMessage(attachmentsRepository);

							if (!showAttachment())
								finish();

							mSender = new EmailSender(DrawerSenderActivity.this, getUILevel(), mNewMessage);
						} else {
							Logger.notifyError(R.string.txtNoInternetCantReadEmail, error, () -> {
								finish();
								return Unit.INSTANCE;
							});
						}
						return Unit.INSTANCE;
					});

					return Unit.INSTANCE;
				});
			} catch (Exception e) {
				Logger.e(e);
				finish();
			}
		} else { // Creating new message here:
			String subject = intent.getStringExtra("subject");
			NamesLogins toContact = NamesLogins.createOrNull(intent.getStringExtra("to"));

			Keys.ReplyType replyType = Keys.ReplyType.NONE;

			// The extra holds an enum name, and valueOf throws on a name it does not know.
			if (intent.hasExtra("MessageReplyType"))
				replyType = Keys.ReplyType.valueOf(intent.getStringExtra("MessageReplyType"));

			// a forward creates no message here
			if (replyType == Keys.ReplyType.REPLY) {
				mNewMessage = NewMessage.createReplyMessage(MessageListType.UserMessageList, getUserId_2(), 
					tid, total, getLogin(), toContact, subject, null, null);
			} else if (replyType != Keys.ReplyType.FORWARD) {
				mNewMessage = NewMessage.createNewMessage(MessageListType.UserMessageList, getUserId_2(), null, getLogin());
			}

			mSender = new EmailSender(this, getUILevel(), mNewMessage);
		}

		btnDelete = findViewById(R.id.btnDelete);
		// Only drafts can be deleted. Confirming plays the sound, moves the draft with msgId to
		// trash and closes the screen, while cancel only plays the sound.
		if (isDraft) {
			btnDelete.setVisibility(View.VISIBLE);
			btnDelete.setOnClickListener(view -> {
				PopupMessage.showWaitMessageYesNo(this, R.string.confirm_delete_message_msg, R.string.delete, R.string.cancel, () -> {
					soundManager.playSound();
					getViewModel().moveMailToTrash(msgId);
					finish();
				}, () -> soundManager.playSound());
			});
		} else {
			btnDelete.setVisibility(View.GONE);
		}

		mAnimatedUp = findViewById(R.id.animatedUp);
		mAnimatedDown = tools.getBottomToolbar();
	}

	/**
	 * Only the first attachment is checked, so a message whose first attachment is not a picture
	 * yields null even if a later one is.
	 */
	private Attachment getAttachment() {
		if (mNewMessage != null 
			&& mNewMessage.getAttachments() != null 
			&& mNewMessage.getAttachments().size() > 0) {
			Attachment attach = mNewMessage.getAttachments().get(0);
			if ((attach.getType() == AttachmentCachedEntity.Type.PICTURE))
				return attach;
		}
		return null;
	}

	/**
	 * Marking the canvas as drawn makes onDone and onExit treat a loaded picture like a user
	 * drawing; false means there was no picture to show.
	 */
	private boolean showAttachment() {
		Attachment attach = getAttachment();
		if (attach == null)
			return false;

		file = attach.getFile();

		canvas.LoadBitmap(file, false);
		canvas.setDrawed();

		return true;
	}

	@Override
	protected void onDone() {
		// An empty canvas shows a notice instead of sending.
		if (canvas.isDrawed()) {
			// After SaveBitmap completes, the last picture is attached and the sender lets the
			// user pick a recipient. The message it hands back is trimmed to a single
			// PictureAttach and sent. The canvas is recycled and the result set to RESULT_OK
			// before the screen closes.
			SaveBitmap(mUri -> {
				mNewMessage.addAttachment(attachmentsRepository,attachmentsRepository.getLastPicture());
				mSender.SelectContact(to -> {
					showProgress(SENDING_DIALOG);

					getViewModel().send(to.keepSingleAttachment(attachmentsRepository, PictureAttach.class));

					hideProgress(SENDING_DIALOG);
					canvas.recycle();

					super.onDone();

					setResult(RESULT_OK);
					finish();
				});
			});
		} else {
			PopupMessage.showTitleMessage(this, R.string.msg_empty_drawmessage_title, R.string.msg_empty_drawmessage_msg);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The sender handles its own request codes first, and only results it does not claim reach
		// the parent.
		if (!mSender.onActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The saving dialog is hidden whatever the outcome, but the screen goes back only when the
	 * save reports no error.
	 */
	private void saveDraft() {
		getViewModel().saveDraft(
				mNewMessage.keepSingleAttachment(attachmentsRepository, PictureAttach.class),
				(savedMsg, error) -> {
					hideProgress(SAVING_DIALOG);
					if (error != null) {
						Logger.notifyError(error);
					} else
						superOnBackPressed();
				});
	}

	@Override
	protected void onExit() {
		LogUtils.e(LOG_TAG, "onExit");

		// With a drawing, the bitmap is saved and attached, and saveDraft goes back once the draft
		// is stored; an empty canvas goes straight back.
		if (canvas.isDrawed()) {
			showProgress(SAVING_DIALOG);
			if (!isDraft) {
				SaveBitmap(mUri -> {
					mNewMessage.addAttachment(attachmentsRepository,attachmentsRepository.getLastPicture());
					saveDraft();
				});
			} else {
				SaveBitmap(mUri -> {
					mNewMessage.addAttachment(attachmentsRepository,attachmentsRepository.getLastPicture());
					saveDraft();
				});
			}
		} else {
			superOnBackPressed();
		}
	}
}
