/*
 * Hosts the mail composer screen, which writes a new message, reply, forward, invite or saved
 * draft and then sends it or keeps it as a draft. Static launchers pack the mode and fields into
 * Intent extras, and onCreate chooses one source: the user's pending shared data, a share action
 * handled by the attachments handler, or those extras through initByIntent. Each path builds
 * mNewMessage, fills the subject and body editors, shows attachments and creates mSender for that
 * message. Send, back and delete then read the editors back into mNewMessage and pass it to the
 * view model, to the sender's contact selection, or to the trash.
 */
package com.brinenia.tocomail.presentation.emailwrite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.core.extensions.IterableExtensionsKt;
import com.brinenia.data.Keys;
import com.brinenia.data.model.IContact;
import com.brinenia.data.remote.api.host.ApiConstants;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper;
import com.brinenia.tocoboxcommon.data.permissions.Permission;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment;
import com.brinenia.tocoboxcommon.model.RichText;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.db.ChildViewModel;
import com.brinenia.tocomail.db.base.BaseChildViewModelActivity;
import com.brinenia.tocomail.localstore.CallbackDraftSaved;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.NewMessage;
import com.brinenia.tocomail.localstore.NewMessageHelperKt;
import com.brinenia.tocomail.localstore.OnComplete;
import com.brinenia.tocomail.localstore2.AuthInfo;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.pendingdata.IntentTest;
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData;
import com.brinenia.tocomail.network.EmailSender;
import com.brinenia.tocomail.ui.AuthenticatorActivity;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.view.ChangeableTextWatcher;
import com.brinenia.tocomailmain.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.mail.MessagingException;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The attachments handler calls back through the AttachmentsOwner methods near the end of the
 * class to read the message id, the root view and the lifecycle owner, to toggle the attachment
 * progress bar, and to report added or removed attachments.
 */
public class EmailWriteActivity extends BaseChildViewModelActivity implements AttachmentsOwner {

    @Inject
    DatabaseProvider databaseProvider;
    @Inject
    DynamicDimensions dynamicDimensions;
    @Inject
    AttachmentEntityMapper attachmentEntityMapper;
    @Inject
    AttachmentsRepository attachmentsRepository;
    @Inject
    AuthManager authManager;
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    SoundManager soundManager;
    @Inject
    BrineniaPreferences brineniaPreferences;

    /**
     * Created in onCreate only after the early return for a signed-out share action, so methods
     * reached on that path must not rely on it.
     */
    private ChildViewModel viewModel;
    private EmailWriteAttachmentsHandler attachmentsHandler;

    /**
     * Rebuilt by each show path for the current mNewMessage; onSend and onActivityResult use it
     * only when it is non-null.
     */
    private EmailSender mSender;

    /**
     * Both stay null until onCreate finds an AuthInfo; messages created while signed out get null
     * for the owner and login.
     */
    private Login login = null;
    private ContactId userId = null;
    private User.uiLevel mUiLevel;
    private View mRootView;
    private EditText editBoby;
    private EditText editSubject;
    private ProgressBar mAddPictProgress;

    /**
     * Prefers the id of the message being composed, then the caller's id, then FieldKt.emptyMsgId,
     * so the result is never null; internal callers pass null and get the current message's id or
     * the empty id.
     */
    @Override
    public MsgId getMsgId(MsgId msgId) {
        if (mNewMessage != null && mNewMessage.getMsgId() != null) {
            return mNewMessage.getMsgId();
        } else if (msgId != null) {
            return msgId;
        } else {
            return FieldKt.emptyMsgId;
        }
    }

    /**
     * The message being composed; null until a show path, shared data or onSend creates it.
     */
    private NewMessage mNewMessage = null;
    /**
     * Set to NONE in onCreate before routing and overwritten only by the MessageReplyType extra or
     * by shared data; isReply and isForward read it when the body is serialized.
     */
    private Keys.ReplyType replyType;
    private boolean isInvite = false;
    private boolean isDraft = false;
    /**
     * Turns true on any user edit of either editor or any attachment change, and makes onBack
     * offer to save a draft.
     */
    private boolean isEdited = false;

    /**
     * Both watchers are attached only at the end of onCreate, so text filled in during onCreate
     * cannot set isEdited.
     */
    private ChangeableTextWatcher bodyWatcher = new ChangeableTextWatcher() {
        @Override
        public void onTextChanged() {
            isEdited = true;
        }
    };
    private ChangeableTextWatcher subjectWatcher = new ChangeableTextWatcher() {
        @Override
        public void onTextChanged() {
            isEdited = true;
        }
    };

    /**
     * Opens a blank composer; the startActivityForResult request code lets the caller recognize
     * the result.
     */
    public static void ShowWriteNewMessage(final Activity activity) {
        ShowWriteNewMessage(activity, null);
    }

    /**
     * Copying the caller's extras and action means a forwarded share intent reaches initByAction
     * in onCreate, because a non-null action takes precedence over the plain extras path.
     */
    public static void ShowWriteNewMessage(final Activity activity, final Intent intent) {
        Intent i = new Intent(activity, EmailWriteActivity.class);
        if (intent != null) {
            Logger.i("ACTION_SEND getAction=" + intent.getAction());
            i.putExtras(intent);
            i.setAction(intent.getAction());
        }

        activity.startActivityForResult(i, Keys.NEW_MAIL_REQUEST_ID);
    }

    /**
     * Extra keys match those read in initByIntent; toDate must be non-null because its time is
     * read here, and "received" later becomes the reply's date.
     */
    public static void ShowReplyMessage(Activity activity, MsgId threadId, int total, NamesLogins to, String subject, Date toDate, String replyText) {
        Intent i = new Intent(activity, EmailWriteActivity.class);
        i.putExtra("threadId", FieldKt.value(threadId));
        i.putExtra("total", total);
        i.putExtra("to", FieldKt.value(to));
        i.putExtra("subject", subject);
        i.putExtra("replyText", replyText);
        i.putExtra("isInvite", false);
        i.putExtra("MessageReplyType", Keys.ReplyType.REPLY.name());
        i.putExtra("received", toDate.getTime());
        activity.startActivityForResult(i, Keys.NEW_MAIL_REQUEST_ID);
    }

    /**
     * Only a single attachment can be forwarded, stored as one JSON string under "attachments" and
     * read back by showInputAttachments. If serialization throws, the error is logged and the
     * forward opens without it.
     */
    public static void ShowForwardMessage(Activity activity, MsgId msgId, Login to, String subject, Date toDate,
                                          String replyText, Attachment attachment) {
        Intent i = new Intent(activity, EmailWriteActivity.class);
        i.putExtra("msgId", FieldKt.value(msgId));
        i.putExtra("to", FieldKt.value(to));
        i.putExtra("subject", subject);
        i.putExtra("replyText", replyText);
        i.putExtra("isInvite", false);

        if (attachment != null) {
            try {
                JSONObject attachmentJSON = attachment.saveToJSONObject();
                i.putExtra("attachments", attachmentJSON.toString());
            } catch (JSONException | IOException | MessagingException e) {
                Logger.w(e);
            }
        }

        i.putExtra("MessageReplyType", Keys.ReplyType.FORWARD.name());
        i.putExtra("received", toDate.getTime());
        activity.startActivityForResult(i, Keys.NEW_MAIL_REQUEST_ID);
    }

    /**
     * Passing only msgId leaves MessageReplyType unset, so initByIntent falls to its default
     * branch and, with no invite flag, loads the draft.
     */
    public static void ShowDraftMessage(Activity activity, MsgId msgId) {
        Intent i = new Intent(activity, EmailWriteActivity.class);
        i.putExtra("msgId", FieldKt.value(msgId));
        Logger.i("ShowDraftMessage msgId=" + msgId);
        activity.startActivityForResult(i, Keys.NEW_MAIL_REQUEST_ID);
    }

    /**
     * The invite path in initByIntent also needs replyText to be non-null; with a null replyText
     * this opens a blank new message instead.
     */
    public static void showInvite(Activity activity, NamesLogins to, String subject, String replyText) {
        Intent i = new Intent(activity, EmailWriteActivity.class);
        if (to != null) {
            i.putExtra("to", FieldKt.value(to));
        }
        i.putExtra("subject", subject);
        i.putExtra("replyText", replyText);
        i.putExtra("isInvite", true);
        activity.startActivityForResult(i, Keys.NEW_MAIL_REQUEST_ID);
    }

    /**
     * Runs the base update first, then the view model's update for the user message list, which is
     * skipped when the view model was never created.
     */
    @Override
    public void startWebUpdate(OnComplete onComplete) {
        super.startWebUpdate(onComplete);
        if (Logger.isNotNull(6, viewModel)) {
            viewModel.startWebUpdate(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    MessageListType.UserMessageList,
                    onComplete
            );
        }
    }

    @Override
    public ChildViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With no signed-in user or the signature switched off, the result is just an empty paragraph;
     * otherwise it is an empty line, a "----" separator and the user's stored signature. A null
     * body yields a RichText holding only that block; otherwise the block goes to the body's
     * appendToBegin.
     */
    private RichText createSignature(RichText body) {
        AuthInfo authInfo = authManager.getAuthInfo();
        String signature = "<p><br></p>";
        if (authInfo != null && brineniaPreferences.getUserSignatureOnOff(authInfo.getLogin())) {
            signature = "<p><br><br>----<br>" +
                    brineniaPreferences.getUserSignature(this, authInfo.getLogin()) +
                    "</p>";
        }
        return body != null ? body.appendToBegin(signature) : new RichText(signature);
    }

    /**
     * Unlike showNew, no signature is added, and the body field holds the invite text as given.
     * The message body is copied back from the editor, so it matches what is shown.
     */
    private void showInvite(String subject, String replyText, NamesLogins to) {
        mNewMessage = NewMessage.createNewMessage(MessageListType.UserMessageList, userId, null, login);
        mNewMessage.setTo(to);

        if (subject != null) {
            mNewMessage.setSubject(subject);
        }
        setSubjectText(mNewMessage.getSubject());
        setBodyText(replyText);
        if (replyText != null) {
            mNewMessage.setBodyText(new RichText(editBoby.getText()));
        }

        showInputAttachments();
        // Every show path ends with showInputAttachments followed by a new EmailSender bound to
        // the freshly built message.
        mSender = new EmailSender(EmailWriteActivity.this, mUiLevel, mNewMessage);
    }

    /**
     * Always called with two nulls from initByIntent, so the usual result is an empty subject and
     * a body holding only the signature block.
     */
    private void showNew(String subject, String replyText) {
        mNewMessage = NewMessage.createNewMessage(MessageListType.UserMessageList, userId, null, login);

        if (subject != null) {
            mNewMessage.setSubject(subject);
            setSubjectText(mNewMessage.getSubject());
        } else {
            setSubjectText("");
        }

        if (replyText != null) {
            mNewMessage.setBodyText(new RichText(replyText));
            // The reply text is passed to the signature block's appendToBegin, and only the editor
            // gets the combined text; mNewMessage keeps the plain reply text until send or save
            // reads the editor.
            setBodyText(createSignature(null).appendToBegin(mNewMessage.getBodyText()).getRich());
        } else {
            setBodyText(createSignature(null).getRich());
        }

        showInputAttachments();
        mSender = new EmailSender(EmailWriteActivity.this, mUiLevel, mNewMessage);
    }

    /**
     * Loads in two stages. The stored thumbnail is turned into a NewMessage at once and shown only
     * when the message is not downloaded; then parseMail replaces it with the full parsed message.
     * The wait dialog closes only in the parse callback, so a null thumbnail simply finishes the
     * screen, and a parse failure shows an error and finishes after it is confirmed.
     */
    private void showDraft(MsgId msgId) {
        isDraft = true;
        showProgress(PLEASE_WAIT_DIALOG);

        try {
            viewModel.getMessageThumb(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    msgId,
                    MessageListType.UserMessageList,
                    (mThumbMail) -> {
                        if (mThumbMail == null) {
                            finish();
                        } else {
                            mNewMessage = mThumbMail.toNewMessage(attachmentsRepository);
                            if (!viewModel.isMessageDownloaded(msgId)) {
                                MessageToScreen();
                            }

                            viewModel.parseMail(
                                    LifecycleOwnerKt.getLifecycleScope(this),
                                    mThumbMail,
                                    (mail1, e) -> {
                                        if (Logger.isNotNull(6, mail1)) {
                                            mNewMessage = mail1.toNewMessage(attachmentsRepository);
                                            MessageToScreen();
                                        } else {
                                            Logger.notifyError(
                                                    R.string.txtNoInternetCantReadEmail,
                                                    e,
                                                    () -> {
                                                        finish();
                                                        return Unit.INSTANCE;
                                                    }
                                            );
                                        }

                                        hideProgress(PLEASE_WAIT_DIALOG);
                                        return Unit.INSTANCE;
                                    }
                            );
                        }

                        return Unit.INSTANCE;
                    }
            );
        } catch (Exception ex) {
            Logger.e(ex);
            finish();
        }
    }

    /**
     * Without auth info the app is restarted and nothing is built. Otherwise the mode comes from
     * MessageReplyType and falls back to the NONE set in onCreate.
     */
    private void initByIntent(Intent intent) {
        if (Logger.isNull(6, authManager.getAuthInfo())) {
            authManager.restartApp(this);
        } else {
            if (intent.hasExtra("MessageReplyType")) {
                replyType = Keys.ReplyType.valueOf(intent.getStringExtra("MessageReplyType"));
            }

            Logger.addCrashlyticsKey("ReplyType", replyType.name());
            MsgId msgId = MsgId.createOrNull(intent.getStringExtra("msgId"));
            String subject = intent.getStringExtra("subject");
            MsgId threadMsgId = MsgId.createOrNull(intent.getStringExtra("threadId"));
            // Missing "total" defaults to one less than the thread total default from
            // DynamicDimensions.
            int total = intent.getIntExtra("total", dynamicDimensions.getThreadTotalDefault() - 1);
            String replyText = intent.getStringExtra("replyText");
            isInvite = intent.getBooleanExtra("isInvite", false);

            NamesLogins tos = NamesLogins.createOrNull(intent.getStringExtra("to"));
            if (tos == null) {
                tos = FieldKt.emptyNamesLogins;
            }

            // received email
            long messageTimeAfterEdit = intent.getLongExtra("received", -1);
            if (messageTimeAfterEdit == -1) {
                messageTimeAfterEdit = new Date().getTime();
            }

            // FORWARD takes the message the view model prepared for forwarding; REPLY builds a
            // reply from the extras; in both the signature goes through createSignature before the
            // screen is filled.
            switch (replyType) {
                case FORWARD:
                    mNewMessage = viewModel.getMessageForForward();
                    mNewMessage.setBodyText(createSignature(mNewMessage.getBodyText()));

                    showForward();
                    break;
                case REPLY:
                    mNewMessage = NewMessage.createReplyMessage(
                            MessageListType.UserMessageList,
                            userId,
                            threadMsgId,
                            total,
                            login,
                            tos,
                            subject,
                            new RichText(replyText),
                            new Date(messageTimeAfterEdit)
                    );
                    mNewMessage.setBodyText(createSignature(mNewMessage.getBodyText()));

                    showReply();
                    break;
                default:
                    // Priority in the default case: invite with text, then draft by msgId, then
                    // blank message; subject and replyText are dropped on the last two branches.
                    if (isInvite && replyText != null) {
                        showInvite(subject, replyText, tos);
                    } else if (msgId != null) {
                        showDraft(msgId);
                    } else {
                        showNew(null, null);
                    }
                    break;
            }
        }
    }

    @Override
    public void updateMessageBody(ShareWithData shareWithData) {
        if (shareWithData == null) {
            return;
        }
        if (mNewMessage == null) {
            mNewMessage = NewMessage.createNewMessage(MessageListType.UserMessageList, userId, null, login);
        }

        String bodyInPending = shareWithData.getBodyText();
        if (!bodyInPending.isEmpty()) {
            RichText existingBody = new RichText(editBoby.getText());
            if (existingBody.getRich().length() == 0) {
                existingBody = createSignature(null);
            }
            existingBody = existingBody.insertBeforeSignature(bodyInPending);
            mNewMessage.setBodyText(existingBody);
            setBodyText(mNewMessage.getBodyText().getRich());
        }

        mNewMessage.setSubject(shareWithData.getSubject());
        JavaExtensionsKt.ifNotNull(5, shareWithData.getTo(), tos -> {
            mNewMessage.setTo(tos);
        });
        setSubjectText(mNewMessage.getSubject());
    }

    /**
     * Init means the screen was opened by the share and must close when nothing usable arrives;
     * Append means the share came to an open screen, which stays as it is.
     */
    private enum SharingType {Init, Append}

    /**
     * Asks for disk write permission first; a denial closes the screen only for Init. The
     * handler's result callback uses runOnUiThread before touching the progress dialog or the
     * editors.
     */
    private void initByAction(Intent intent, SharingType sharingType) {
        Logger.addCrashlyticsKey("ReplyType", "action");
        requestPermissionsIfNeed(
                Permission.WRITE_DISK,
                (granted) -> {
                    if (granted) {
                        showProgress(PLEASE_WAIT_DIALOG);

                        attachmentsHandler.handleAnyIntent(
                                intent,
                                (data) -> {
                                    if (data == null) {
                                        if (sharingType == SharingType.Init) {
                                            finish();
                                        } else {
                                            runOnUiThread(() -> hideProgress(PLEASE_WAIT_DIALOG));
                                        }
                                    } else {
                                        Logger.d("intentData = " + data.toString());

                                        runOnUiThread(() -> tryToOpenPendingData(data));
                                    }

                                    return Unit.INSTANCE;
                                }
                        );
                    } else if (sharingType == SharingType.Init) {
                        finish();
                    }
                }
        );
    }

    /**
     * Shared data that belongs to the signed-in user is merged into the message as a plain new
     * message, and the pending copy is cleared only after that. Otherwise the data is saved as
     * pending, the authenticator is opened and this screen closes; after sign-in, onCreate finds
     * the pending data and comes back here.
     */
    private void tryToOpenPendingData(ShareWithData pendingData) {
        AuthInfo authInfo = authManager.getAuthInfo();
        // User is already logged in, so just add the file.
        if (authInfo != null && pendingData.isItMine(authInfo)) {
            replyType = Keys.ReplyType.NONE;
            isInvite = false;

            updateMessageBody(pendingData);

            onAttachmentsReceived(pendingData.getAttachments());
            // Shared data may arrive before any show path has run, so the sender is created here
            // only when none exists.
            if (mSender == null) {
                mSender = new EmailSender(this, mUiLevel, mNewMessage);
            }

            hideProgress(PLEASE_WAIT_DIALOG);

            authManager.clearPendingData();
        } else {
            // Need to authenticate and get back here to send file.
            authManager.savePendingData(pendingData);

            Intent intent1 = new Intent(EmailWriteActivity.this, AuthenticatorActivity.class);
            startActivity(intent1);

            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent originIntent) {
        super.onNewIntent(originIntent);

        // IntentTest may supply a replacement intent; the real one is used when it returns null.
        Intent intent = IntentTest.getTestIntent(originIntent);
        if (intent == null) {
            intent = originIntent;
        }

        if ((intent.getAction() != null)) {
            initByAction(intent, SharingType.Append);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_write);

        attachmentsHandler = new EmailWriteAttachmentsHandler(
                this,
                dynamicDimensions,
                databaseProvider,
                attachmentsRepository,
                authManager,
                soundManager
        );
        // Adapter that lets the handler add and remove attachment views inside the
        // attachments_container layout.
        attachmentsHandler.setAttachmentsContainer(new AttachmentsContainer() {
            private LinearLayout view = (LinearLayout) findViewById(R.id.attachments_container);

            @Override
            public ViewGroup getViewGroup() {
                return view;
            }

            @Override
            public int getChildCount() {
                return view.getChildCount();
            }

            @Override
            public void removeView(View view) {
                this.view.removeView(view);
            }

            @Override
            public void removeViewAt(int index) {
                this.view.removeViewAt(index);
            }

            @Override
            public void removeAllViews() {
                this.view.removeAllViews();
            }

            @Override
            public void addView(View view, LinearLayout.LayoutParams layoutParams) {
                this.view.addView(view, layoutParams);
            }
        });

        AuthInfo authInfo = authManager.getAuthInfo();

        Intent originIntent = getIntent();
        Intent intent = IntentTest.getTestIntent(originIntent);
        if (intent == null) {
            intent = originIntent;
        }

        // User is not logged in and started app with some action with data.
        if ((authInfo == null) && intent.getAction() != null) {
            initByAction(intent, SharingType.Init);
            return;
        } else if (authInfo != null) {
            userId = authInfo.getUserId();
            login = authInfo.getLogin();
            // A missing UI level falls back to standard.
            JavaExtensionsKt.ifNotNullElse(
                    6,
                    authInfo.getUiLevel(),
                    (uiLevel) -> {
                        mUiLevel = uiLevel;
                    },
                    () -> {
                        mUiLevel = User.uiLevel.standard;
                    }
            );
        }

        viewModel = new ViewModelProvider(this, factory).get(ChildViewModel.class);

        TextView title = findViewById(R.id.mail_title);
        String titleText = title.getText().toString();
        // Colours the title text up to its first space green; for a title like "New mail" the span
        // covers indices 0 to 2. A title without a space stays plain.
        int greenBlockEnd = titleText.indexOf(' ');
        if (greenBlockEnd >= 0) {
            SpannableString spannableString = new SpannableString(titleText);
            final int color = ResourcesCompat.getColor(getResources(), R.color.brinenia_green, null);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, greenBlockEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spannableString);
        }

        mRootView = findViewById(R.id.rootview);
        FontManager.fontToAllTextView(mRootView);

        editSubject = findViewById(R.id.editSubject);
        editBoby = findViewById(R.id.editBoby);

        mAddPictProgress = findViewById(R.id.addPictProgress);

        findViewById(R.id.back).setOnClickListener(this::onBack);
        findViewById(R.id.btnSend).setOnClickListener(this::onSend);
        findViewById(R.id.on_email_click).setOnClickListener(this::onEmailClick);

        // Reset before routing so initByIntent has a defined mode when no MessageReplyType extra
        // is present.
        replyType = Keys.ReplyType.NONE;
        attachmentsRepository.clearLastPicture();


        if (authManager.hasMyPendingData() && authManager.getPendingData() instanceof ShareWithData) {
            tryToOpenPendingData((ShareWithData) authManager.getPendingData());
        } else if (intent.getAction() != null) {
            initByAction(intent, SharingType.Init);
        } else {
            initByIntent(intent);
        }

        findViewById(R.id.btnDelete).setVisibility(View.VISIBLE);
        // An empty or missing message closes straight away; otherwise the user confirms and the
        // message is moved to trash by its current id before the screen closes.
        findViewById(R.id.btnDelete).setOnClickListener(v -> {
            soundManager.playSound();
            if (mNewMessage != null && !mNewMessage.isEmpty()) {
                PopupMessage.showWaitMessageYesNo(
                        EmailWriteActivity.this,
                        R.string.confirm_delete_message_msg,
                        R.string.delete,
                        R.string.cancel,
                        () -> {
                            soundManager.playSound();
                            if (Logger.isNotNull(6, viewModel)) {
                                viewModel.moveMailToTrash(getMsgId(null));
                            }
                            finish();
                        },
                        () -> {
                            soundManager.playSound();
                        }
                );
            } else {
                finish();
            }
        });

        editSubject.addTextChangedListener(subjectWatcher);
        editBoby.addTextChangedListener(bodyWatcher);
    }

    /**
     * The same text goes to the watcher's setUnchangedText before it is put in the editor.
     */
    private void setBodyText(CharSequence text) {
        bodyWatcher.setUnchangedText(text);
        editBoby.setText(text);
    }

    /**
     * Null is ignored, so the subject field keeps its previous text.
     */
    private void setSubjectText(CharSequence text) {
        if (text != null) {
            subjectWatcher.setUnchangedText(text);
            editSubject.setText(text);
        }
    }

    /**
     * The title lists each recipient by contact name when the user's contact store knows the
     * address, else by the address; with no recipients it shows the plain reply title. The subject
     * is passed through TextUtils.replySubject.
     */
    private void showReply() {
        List<Login> to = mNewMessage.getAllToEmail();
        String reply_to_who = null;

        ContactStore store = MyStoreFactory.getContactUserStoreInstance(BrineniaApp.getStaticApplicationContext(), login);

        // Contact name when known, otherwise the address itself.
        reply_to_who = NamesLogins.join(IterableExtensionsKt.map(to, (emailLogin) ->
                JavaExtensionsKt.takeIfNotNullElse(
                        5,
                        store.findContactByLogin(emailLogin),
                        IContact::getName,
                        () -> emailLogin
                )
        )).toString();

        // Reply to
        if (reply_to_who.length() == 0) {
            ((TextView) findViewById(R.id.mail_title)).setText(R.string.reply);
        } else {
            ((TextView) findViewById(R.id.mail_title)).setText(getString(R.string.reply_to_, reply_to_who));
        }

        // A null reply body gives an empty editor.
        JavaExtensionsKt.ifNotNullElse(
                6,
                mNewMessage.getBodyText(),
                (body) -> {
                    setBodyText(body.getRich());
                },
                () -> {
                    setBodyText("");
                }
        );

        setSubjectText(TextUtils.replySubject(mNewMessage.getSubject()));

        showInputAttachments();
        mSender = new EmailSender(this, mUiLevel, mNewMessage);
    }

    /**
     * Assumes initByIntent already added the signature to the forwarded body, so the body is not
     * null here.
     */
    private void showForward() {
        ((TextView) findViewById(R.id.mail_title)).setText(R.string.forwarding);
        setBodyText(mNewMessage.getBodyText().getRich());
        setSubjectText(mNewMessage.getSubject());

        showInputAttachments();
        mSender = new EmailSender(this, mUiLevel, mNewMessage);
    }

    /**
     * Shows a loaded draft: its attachments are registered in the repository and drawn, then the
     * editors are filled. With no message the screen closes, because there is nothing to edit.
     */
    private void MessageToScreen() {
        if (Logger.isNotNull(6, mNewMessage)) {
            // Subject, body show.
            RichText bodyText = mNewMessage.getBodyText();
            String subjectText = mNewMessage.getSubject();

            attachmentsRepository.addAttachments(mNewMessage.getAttachments());
            attachmentsHandler.showAttachments(mNewMessage.getAttachments());

            Logger.d("onCreate msgId=" + getMsgId(null) + " mNewMessage=" + mNewMessage);
            setBodyText(bodyText.getRich());
            setSubjectText(subjectText);

            showInputAttachments();
            mSender = new EmailSender(this, mUiLevel, mNewMessage);
        } else {
            finish();
        }
    }

    private boolean isReply() {
        return replyType == Keys.ReplyType.REPLY;
    }

    private boolean isForward() {
        return replyType == Keys.ReplyType.FORWARD;
    }

    /**
     * Reads the single attachment that ShowForwardMessage may have put in the extras; a missing or
     * unparsable value leaves the list empty, and the empty list is still passed on. Each show
     * path calls this, so a forwarded attachment is attached to whichever message was just built.
     */
    private void showInputAttachments() {
        String attachmentsJSON = getIntent().getStringExtra("attachments");

        List<Attachment> attachments = new ArrayList<>();
        if (attachmentsJSON != null) {
            Attachment attachment = null;
            try {
                attachment = Attachment.loadFromJSONObject(attachmentEntityMapper, new JSONObject(attachmentsJSON));
            } catch (UnsupportedEncodingException | MessagingException | JSONException e) {
                Logger.w(e);
            }

            if (attachment != null) {
                attachments.add(attachment);
            }
        }

        mNewMessage.addAttachments(attachmentsRepository, attachments);
        attachmentsHandler.showAttachments(attachments);
    }

    private void onAttachmentReceived(Attachment attachment) {
        onAttachmentsReceived(Collections.singletonList(attachment));
    }

    @Override
    public void onAttachmentsReceived(List<? extends Attachment> attachments) {
        if (attachments != null && !attachments.isEmpty()) {
            if (mNewMessage != null) {
                mNewMessage.addAttachments(attachmentsRepository, (List) attachments);
            }

            attachmentsHandler.showAttachments(attachments);

            isEdited = true;
        }
    }

    @Override
    public void showAttachments(final List<? extends Attachment> attachments) {
        // Отключено
        return;
    }

    @Override
    public void onAttachmentRemoved() {
        this.isEdited = true;

        // Вытаскиваем все текущие аттачи из репозитория
        List<Attachment> actualAttachments = this.attachmentsRepository.findAttachmentsByMessageId(this.mNewMessage.getMsgId());

        // Изменяем сообщение, очищая все аттачи
        this.mNewMessage.clearAttachments(false);

        // Добавляем все актуальные аттачи в mNewMessage
        this.mNewMessage.addAttachments(this.attachmentsRepository, actualAttachments);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (attachmentsHandler != null) {
            attachmentsHandler.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (attachmentsHandler != null) {
            attachmentsHandler.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Serializes the editor for sending: replies and forwards get the styled blockquote back, and
     * the body then goes through makeHrefToTocomail with the web address, with invites also
     * passing the invite link text.
     */
    private RichText getBodyTextFromEditText() {
        RichText messageWithHref = new RichText(editBoby.getText());

        if (isReply() || isForward()) {
            messageWithHref = messageWithHref.restoreBlockquoteStyle(NewMessageHelperKt.getBlockquoteWithStyle());
        }

        return isInvite ?
                messageWithHref.makeHrefToTocomail(
                        ApiConstants.getCurrentHost().getTocomailWebUrl(),
                        getString(R.string.invite_friends_hrefText),
                        getString(R.string.tocomail)
                ) :
                messageWithHref.makeHrefToTocomail(
                        ApiConstants.getCurrentHost().getTocomailWebUrl(),
                        getString(R.string.tocomail)
                );
    }

    /**
     * Refuses an empty body with an error popup. A missing message is created here together with
     * its sender. The message id is updated before the body is set, and recipients are cleared
     * when the message reports an error state.
     */
    public void onSend(View view) {
        soundManager.playSound();

        hideKeyboard(editBoby);

        if (editBoby.getText().toString().isEmpty()) {
            PopupMessage.showTitleErrorMessage(
                    this,
                    R.string.err_sending_empty_email_title,
                    R.string.err_sending_empty_email_msg
            );
            return;
        }

        if (Logger.isNull(6, mNewMessage)) {
            mNewMessage = NewMessage.createNewMessage(MessageListType.UserMessageList, userId, null, login);
            mSender = new EmailSender(this, mUiLevel, mNewMessage);
        }

        mNewMessage.setSubject(editSubject.getText().toString());

        mNewMessage.updateMsgId(this.attachmentsRepository);

        mNewMessage.setBodyText(getBodyTextFromEditText());

        if (editBoby.getText().toString().contains("qazcrashqaz") && editSubject.getText().toString().equals("zaq")) {

            if (DebugUtils.isTestingCrashlytics()) {
                int u = 5 / 0;
                Logger.d("u=" + u);
            } else {
                Integer i = null;
                int u = i * 5;
                Logger.d("u=" + u);
            }

        }

        if (mNewMessage.isErrorState()) {
            mNewMessage.clearTo();
        }

        // Sending waits for the sender's contact step; its callback re-reads the editor into the
        // chosen message, then sends through the view model, returns RESULT_OK and closes.
        JavaExtensionsKt.ifNotNull(6, mSender, (sender) -> {
            sender.SelectContact((NewMessage message) -> {

                message.setBodyText(getBodyTextFromEditText());

                showProgress(SENDING_DIALOG);
                viewModel.send(message);
                setResult(RESULT_OK);
                finish();
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("requestCode = " + requestCode + ", resultCode = " + resultCode);
        if ((!Logger.isNotNull(6, mSender) || !mSender.onActivityResult(requestCode, resultCode, data)) && resultCode != RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        onBack(null);
    }

    /**
     * Invites close without a prompt and an unchanged message closes at once. For an edited
     * message, the first callback saves a draft and closes only on success, leaving the screen
     * open after an error; the second only plays a sound; the third closes without saving.
     */
    public void onBack(View view) {
        soundManager.playSound();
        if (isInvite) {
            finish();
        } else if (isEdited) {
            PopupMessage.showMessageTwoButtonsAndClose(
                    this,
                    R.layout.activity_message_yesno,
                    getString(R.string.do_you_want_to_save_the_changes),
                    R.string.yes,
                    R.string.no,
                    () -> {
                        soundManager.playSound();

                        showProgress(SAVING_DIALOG);

                        SaveDraft((id, error) -> {
                            hideProgress(SAVING_DIALOG);

                            if (error != null) {
                                Logger.notifyError(error);
                            } else {
                                finish();
                            }
                        });
                    },
                    () -> {
                        soundManager.playSound();
                    },
                    () -> {
                        soundManager.playSound();

                        finish();
                    }
            );
        } else {
            finish();
        }
    }

    /**
     * Copies the current subject, raw editor body and the repository's attachments for this
     * message id into mNewMessage before saving; unlike onSend, the body keeps no blockquote or
     * link changes. Requires mNewMessage to be non-null, and the result reaches the callback.
     */
    void SaveDraft(CallbackDraftSaved callback) {
        String subjectText = editSubject.getText().toString();
        RichText bodyText = new RichText(editBoby.getText());

        mNewMessage.setSubject(subjectText);
        mNewMessage.setBodyText(bodyText);
        mNewMessage.setAttachments(attachmentsRepository, attachmentsRepository.findAttachmentsByMessageId(mNewMessage.getMsgId()));

        Logger.d("subject: " + subjectText + "; body: " + bodyText + "; attachments count: " + mNewMessage.getAttachments().size());

        viewModel.saveDraft(mNewMessage, callback);
    }

    /**
     * Tapping the area around the body moves focus to the body editor.
     */
    public void onEmailClick(View v) {
        editBoby.requestFocus();
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public View getAddAttachmentButton() {
        return findViewById(R.id.imgAttach);
    }

    @Override
    public void showAttachmentProgress() {
        mAddPictProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAttachmentProgress() {
        mAddPictProgress.setVisibility(View.GONE);
    }

    @Override
    public BrineniaCommonActivity getFragmentActivity() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public boolean isAskingForDelete() {
        return true;
    }
}
