/*
 * Shows a chat-style thread between the user and one or more contacts, with a single-line input,
 * one attachment slot and a send button. The host calls show() after the view exists. show()
 * stores the recipients and login set, builds the list adapter and starts the web update through
 * the activity's messaging view model. A draft NewMessage is created on first use and rebuilt
 * after each send; the input and the attachment callbacks write into it, and onSend hands it to
 * the view model. The attachment callbacks keep the draft, the attachments repository and the
 * attachment button in step, so a draft carries one attachment at a time.
 */
package com.brinenia.tocomail.presentation.messaging;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.model.IContact;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.data.StaticDrawables;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.db.ContactsHash;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment;
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach;
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach;
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach;
import com.brinenia.tocoboxcommon.model.RichText;
import com.brinenia.tocoboxcommon.ui.MessagingListView;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.EMailActivityRead;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.db.base.BaseMessagingViewModel;
import com.brinenia.tocomail.db.base.BaseViewModelActivity;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.NewMessage;
import com.brinenia.tocomail.localstore.UserStore;
import com.brinenia.tocomail.localstore2.AuthInfo;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData;
import com.brinenia.tocomail.presentation.emailwrite.AttachmentsOwner;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteAttachmentsHandler;
import com.brinenia.tocomail.ui.AttachmentView;
import com.brinenia.tocomail.ui.SplitScreenFragment;
import com.brinenia.tocomail.ui.SplitScreenParent;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.ui.attachments.AttachmentPreviewRepository;
import com.brinenia.tocomail.uiuser.ContactCreateActivity;
import com.brinenia.tocomailmain.R;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class MessagingFragment extends SplitScreenFragment implements AttachmentsOwner {

    @Inject
    AuthManager authManager;
    @Inject
    SoundManager soundManager;
    @Inject
    DatabaseProvider databaseProvider;
    @Inject
    DynamicDimensions dynamicDimensions;
    @Inject
    AttachmentsRepository attachmentsRepository;
    @Inject
    AttachmentPreviewRepository attachmentPreviewRepository;
    @Inject
    PushInteractor pushInteractor;
    @Inject
    UserProfileAvatarInteractor avatarInteractor;

    /**
     * Used in onCreate to get this fragment's own MessagingViewModel, which is separate from the
     * activity's BaseMessagingViewModel returned by getViewModel().
     */
    @Inject
    MessagingViewModel.Factory factory;

    /**
     * Bundle key for mCurrentPhotoPath. It is read back in onCreate and written in
     * onSaveInstanceState only when the path is non-null.
     */
    private final static String CURRENT_PHOTO_PATH_KEY = "current_photo_path";

    private MessagingAdapter mAdapter;
    /**
     * Root view passed in by the host through show() and returned by getRootView(). It differs
     * from mRootView, which is this fragment's own inflated layout.
     */
    private View mSuperRootView;
    String mCurrentPhotoPath;

    private EditText mNewMsg;
    private MessagingListView listView;
    private AttachmentView mAddPict;
    private ProgressBar mAddPictProgress;
    private View mRootView;
    private String mAvatarWebRef;
    /**
     * Null until show() runs. Web update and load-more skip their work while this or
     * messageListType is null.
     */
    private LoginSet mLoginSet = null;
    private List<IContact> toContacts = null;
    private MessageListType messageListType = null;

    private TextView empty;
    /**
     * Draft being composed. getNewMessage creates it on demand, and it stays null when
     * createEmptyMessage cannot find a user id.
     */
    private NewMessage mNewMessage = null;

    private EmailWriteAttachmentsHandler attachmentsHandler;
    private View sendButton; //like ">" button
    private MessagingViewModel viewModel;

    private MessagingFragmentKtHandler ktHandler;

    /**
     * Creates the draft on first use, but can still return null when creation fails, so callers
     * check the result.
     */
    private NewMessage getNewMessage() {
        if (mNewMessage == null) {
            createEmptyMessage();
        }
        return mNewMessage;
    }

    @Override
    protected long getUpdateTimeout() {
        return pushInteractor.getMessagingUpdateTimeout();
    }

    @Override
    public void startWebUpdate() {
        super.startWebUpdate();
        // Both fields are set only by show(). A call that arrives earlier, for example from the
        // message-receive observer, runs only the base update.
        if(messageListType !=null && mLoginSet!=null) {
            JavaExtensionsKt.ifNotNull(6
                    , getViewModel()
                    , viewModel -> {
                        // The lifecycle scope cancels the work when the fragment is destroyed. The
                        // callback passes null, so onReceiveNewData leaves the empty text alone
                        // and only completes load-more.
                        viewModel.startWebUpdateMessaging(
                                LifecycleOwnerKt.getLifecycleScope(this),
                                new ContactsHash(messageListType, mLoginSet),
                                () -> onReceiveNewData(null)
                        );
                    }
            );
        }
    }

    @Nullable
    public BaseMessagingViewModel getViewModel() {
        // Returns the activity's shared view model. It returns null when the fragment is detached
        // or the host is not a BaseViewModelActivity, which is why callers wrap it in ifNotNull.
        Object activity = getActivity();
        return (activity instanceof BaseViewModelActivity) ?
                ((BaseViewModelActivity) activity).getViewModel()
                : null;
    }

    /**
     * Unchecked cast; it throws ClassCastException when the host is not a BrineniaActivity.
     */
    private BrineniaActivity getMyActivity() {
        return (BrineniaActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment. Its messageReceive signal drives startWebUpdate (see
        // onActivityCreated).
        viewModel = new ViewModelProvider(this, factory).get(MessagingViewModel.class);
        ktHandler = new MessagingFragmentKtHandler(this);

        if (savedInstanceState != null) {
            // Restores the photo path saved by onSaveInstanceState.
            mCurrentPhotoPath = savedInstanceState.getString(CURRENT_PHOTO_PATH_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_messaging, parent, false);
        FontManager.fontToAllTextView(mRootView);
        mNewMsg =  mRootView.findViewById(R.id.quick_reply_input);
        mAddPict =  mRootView.findViewById(R.id.add_attachment_button);
        listView =  mRootView.findViewById(R.id.list);
        mAddPictProgress =  mRootView.findViewById(R.id.add_attachment_progress);
        sendButton = mRootView.findViewById(R.id.send_button);
        empty =  mRootView.findViewById(R.id.empty);
        // The list shows empty whenever the adapter has no rows; onReceiveNewData sets its text.
        listView.setEmptyView(empty);

        // Takes this fragment as its AttachmentsOwner. It is created here, before any call to
        // clearAttachmentView, which reads its click listener.
        attachmentsHandler = new EmailWriteAttachmentsHandler(this,
                dynamicDimensions,
                databaseProvider,
                attachmentsRepository,
                authManager,
                soundManager);

        sendButton.setOnClickListener(v -> onSend());

        listView.setOnLoadMoreListener(() -> JavaExtensionsKt.ifNotNull(6
                , getViewModel()
                , _viewModel -> {
                    // Until show() has set both fields there is nothing to page, so the load-more
                    // state is completed at once.
                    if (messageListType != null && mLoginSet != null) {
                        _viewModel.loadMoreMails(
                                LifecycleOwnerKt.getLifecycleScope(MessagingFragment.this),
                                mLoginSet,
                                messageListType,
                                listView::OnLoadMoreComplete
                        );

                    } else {
                        listView.OnLoadMoreComplete();
                    }
                }
        ));

        mNewMsg.setOnEditorActionListener((v, actionId, keyEvent) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onSend();
                    }
                    // Returning false keeps the default IME handling after the send.
                    return false;
                }
        );

        // Tells whichever split-screen parent hosts this fragment, checking the activity first,
        // that the view is ready.
        if (getActivity() instanceof SplitScreenParent) {
            ((SplitScreenParent) getActivity()).onInitialized(this);
        } else if (getParentFragment() instanceof SplitScreenParent) {
            ((SplitScreenParent) getParentFragment()).onInitialized(this);
        }

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each messageReceive emission restarts the web update. Observing with the view lifecycle
        // stops this when the view is destroyed.
        viewModel.getMessageReceive().observe(getViewLifecycleOwner(), aVoid -> startWebUpdate());

        // Set an EventListener for open/close keyboard events
        KeyboardVisibilityEvent.setEventListener(getActivity(), getViewLifecycleOwner(), isOpen -> {
            Logger.d("softInputState isOpen=" + isOpen);
            // While the keyboard is open the list always scrolls to its newest row, so the latest
            // messages stay visible above the input.
            if (isOpen) {
                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            } else {
                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCurrentPhotoPath != null)
            outState.putString(CURRENT_PHOTO_PATH_KEY, mCurrentPhotoPath);

        // The handler is created in onCreateView, so it is still null if state is saved before the
        // view exists.
        if (attachmentsHandler != null) {
            attachmentsHandler.onSaveInstanceState(outState);
        }
    }

    /**
     * Must be called after onCreateView, because it uses listView. For a multi-chat list the given
     * loginSet is ignored and replaced by a set holding only the parent login.
     */
    public void show(View rootView, List<IContact> toContacts, String avatarWebRef, LoginSet loginSet, MessageListType messageListType) {
        Logger.i("show loginSet = (" + loginSet + ") messageListType = " + messageListType + " toContacts = " + toContacts);
        mSuperRootView = rootView;
        this.toContacts = toContacts;
        this.messageListType = messageListType;
        mAvatarWebRef = avatarWebRef;

        if (messageListType.isMultiChat()) {
            mLoginSet = new LoginSet(authManager.getParentLogin());
        } else
            mLoginSet = loginSet;

        // Without an avatar reference the static empty avatar is used.
        Avatar avatar = mAvatarWebRef == null ?
                StaticDrawables.getAvatarEmpty() :
                MyStoreFactory.getInstance().createAvatar(mAvatarWebRef, null);

        // The adapter reports counts through onReceiveNewData. The last callback plays a sound
        // and, when the mail is non-null, opens it in EMailActivityRead.
        mAdapter = new MessagingAdapter(
                getMyActivity(),
                LifecycleOwnerKt.getLifecycleScope(this),
                this,
                this.getViewModel(),
                attachmentsRepository,
                attachmentPreviewRepository,
                avatarInteractor,
                authManager.getUserLogin(),
                avatar,
                this.mLoginSet,
                messageListType,
                this::onReceiveNewData, mail -> {
                    soundManager.playSound();
                    if (mail != null)
                        EMailActivityRead.showMessage(getActivity(), null, mail, messageListType);
                });
        listView.setAdapter(mAdapter);

        startWebUpdate();
    }

    /**
     * A null count, as sent by the web update, only completes load-more. With one contact, a count
     * of 0 shows a text naming that contact; with two or more it shows the multi-chat text; any
     * other count, such as 3, blanks it. Needs toContacts from show().
     */
    private void onReceiveNewData(@Nullable Integer count) {
        if (count != null) {
            if (toContacts.size() == 1) {
                empty.setText(count == 0 ?
                getString(R.string.empty_list_messenger, toContacts.get(0).getName()) :
                        "");
            } else {
                empty.setText(count == 0 ?
                        getString(R.string.empty_list_multi_messenger) :
                        "");
            }
        }
        listView.OnLoadMoreComplete();
    }

    private void createEmptyMessage() {
        AuthInfo authInfo = authManager.getAuthInfo();
        Login userLogin = authManager.getUserLogin();
        Login parentLogin = authManager.getParentLogin();
        // Multi-chat mail goes to the parent login only. Otherwise it goes to every login in the
        // set except the user's own, so {user, child} yields just child.
        NamesLogins recipients = messageListType.isMultiChat() ?
                parentLogin.toNamesLogins() :
                mLoginSet.except(userLogin).toNamesLogins();
        ContactId utilsUserId;
        // For parent messaging the id is the child's contact id, looked up by the first contact's
        // login or else the first login in the set. Other list types use the signed-in user's id.
        if (messageListType.equals(MessageListType.ParentMessaging)) {
            // Pick the child login from the first recipient, or from the login set
            Login login = null;
            if (toContacts != null && !toContacts.isEmpty()) {
                login = toContacts.get(0).getLogin();
            } else if (mLoginSet != null) {
                List<Login> logins = mLoginSet.asList();
                if (!logins.isEmpty()) {
                    login = logins.get(0);
                }
            }
            IContact contact = UserStore.getInstance().findChildByLogin(login);
            utilsUserId = contact != null ? contact.getId() : null;
        } else {
            utilsUserId = authInfo != null ? authInfo.getUserId() : null;
        }
        // Without an id no draft can be built. A toast is shown, finish() closes or hides the
        // fragment, and the draft stays null, so getNewMessage returns null.
        if(utilsUserId == null)
        {
            Logger.e("Can't get userId. toContacts = "+toContacts+" mLoginSet = "+mLoginSet);
            Toast.makeText(getContext().getApplicationContext(), getContext().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            this.finish();
            mNewMessage = null;
            return;
        }
        mNewMessage = NewMessage.createNewChatMessage(messageListType, utilsUserId, null, userLogin, recipients, generateSubject());
        // The thread total is one more than the current adapter count, so 4 shown rows give 5.
        // mAdapter must already exist, which means show() must have run.
        mNewMessage.setThreadIdAndTotal(null, mAdapter.getCount() + 1);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (attachmentsHandler != null) {
            attachmentsHandler.onConfigurationChanged(newConfig);
        }
    }

    private void saveInputToMessage() {
        // The input is flattened to a single line. If both the draft and the text are empty
        // nothing is written, so the draft gets no date or list type.
        RichText bodyText = new RichText(mNewMsg.getText()).toSingleLine();
        Logger.d("message: " + getNewMessage().toString());
        if (getNewMessage().isEmpty() && bodyText.isEmpty())
            return;

        getNewMessage().setBodyText(bodyText);
        getNewMessage().setDate(new Date());
        getNewMessage().setMessageListType(messageListType);
    }

    private void onSend() {
        // getNewMessage returns null when no user id could be found.
        if (getNewMessage() == null)
            return;
        saveInputToMessage();

        // The text is saved into the draft first. While an attachment is still loading, the send
        // is skipped and the draft, text and attachment stay for the next try.
        if (isAddPictProgressVisible())
            return;

        JavaExtensionsKt.ifNotNull(6
                , getViewModel()
                , viewModel -> {
                    viewModel.send(getNewMessage());
                }
        );

        // Create empty message
        createEmptyMessage();

        clearAttachmentView();
        mNewMsg.setText(null);
        listView.setSelection(mAdapter.getCount() - 1);
    }

    private String generateSubject() {
        // Falls back to an empty subject when the fragment has no context.
        return JavaExtensionsKt.takeIfNotNullElse(5,
                getContext(),
                context -> context.getString(R.string.messaging_subject),
                () -> "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the helper created in onCreate.
        ktHandler.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ktHandler.onResume();
    }

    @Override
    public void showAttachments(List<? extends Attachment> attachments) {
        // The slot is reset first, so an empty list leaves the plus button in place. Only the
        // first attachment is shown.
        clearAttachmentView();

        if (attachments == null || attachments.isEmpty()) {
            return;
        }

        final Attachment attachment = attachments.get(0);

        if (attachment != null) {
            try {
                // Non-picture kinds clear the old bitmap before the source is set. An
                // IllegalStateException is logged, and the click listener below is still attached.
                if (attachment instanceof PictureAttach)
                {
                    mAddPict.setSource(attachment);
                } else if (attachment instanceof AudioAttach) {
                    mAddPict.setImageBitmap(null);
                    mAddPict.setSource(attachment);
                } else if (attachment instanceof VideoAttach) {
                    mAddPict.setImageBitmap(null);
                    mAddPict.setSource(attachment);
                }else {
                    mAddPict.setImageBitmap(null);
                    mAddPict.setSource(attachment);
                }
            } catch (IllegalStateException e) {
                Logger.w(e);
            }
        }

        mAddPict.setOnClickListener(attachmentsHandler.getAttachmentClickListenerFor(attachment));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return from contact creation closes this chat; any other result goes to the
        // default handling.
        if (requestCode == ContactCreateActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showAttachmentProgress() {
        mAddPictProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAttachmentProgress() {
        mAddPictProgress.setVisibility(View.GONE);
    }

    private boolean isAddPictProgressVisible() {
        // onSend reads this to hold back a send while an attachment is loading.
        return mAddPictProgress.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isAskingForDelete() {
        // Never asks before deleting, and askForSaveAndFinish runs its callback at once without a
        // prompt.
        return false;
    }

    @Override
    public void askForSaveAndFinish(@Nullable Function0<Unit> callback) {
        if(callback!=null)
            callback.invoke();
    }

    @Override
    public void finish() {
        Activity activity = getActivity();
        // Inside a live MessagingActivity the whole activity closes. In any other host the
        // fragment is only hidden, not removed.
        if(activity instanceof MessagingActivity && !activity.isDestroyed() && !activity.isFinishing())
            activity.finish();
        else
            this.getFragmentManager().beginTransaction().hide(this).commit();
    }

    @Override
    public BrineniaCommonActivity getFragmentActivity() {
        return getMyActivity();
    }

    @Override
    public View getRootView() {
        return mSuperRootView;
    }

    @Override
    public View getAddAttachmentButton() {
        return mAddPict;
    }

    @Override
    public MsgId getMsgId(MsgId defaultValue) {
        // Returns defaultValue when no draft exists or the draft has no id yet.
        final NewMessage newMessage = getNewMessage();
        if (newMessage == null) {
            return defaultValue;
        }
        final MsgId msgId = newMessage.getMsgId();
        if (null != msgId) {
            return msgId;
        }
        return defaultValue;
    }

    private void onAttachmentReceived(Attachment attachment) {
        onAttachmentsReceived(Collections.singletonList(attachment));
    }

    @Override
    public void onAttachmentsReceived(List<? extends Attachment> attachments) {
        // Only the first attachment is kept. The draft's earlier attachment and the repository
        // entries under the draft's id are cleared before the new one is added.
        if (attachments == null || attachments.isEmpty() || getNewMessage() == null) {
            return;
        }

        final Attachment attachment = attachments.get(0);
        Logger.d("attachment = " + attachment);
        // Clear message from previous attachment.
        getNewMessage().clearAttachments(false);
        // mNewMessage is non-null here, because getNewMessage was checked above.
        attachmentsRepository.clearAttachments(mNewMessage.getMsgId());


        getNewMessage().addAttachment(attachmentsRepository, attachment);
        attachmentsHandler.showAttachments(Collections.singletonList(attachment));
    }

    @Override
    public void onAttachmentRemoved() {
        if (getNewMessage() == null)
            return;
        // The repository entries are cleared first, then the draft's list, and then the button is
        // reset to the plus icon.
        attachmentsRepository.clearAttachments(getNewMessage().getMsgId());
        // Remove attachment only from message.
        getNewMessage().clearAttachments(true);
        clearAttachmentView();
    }

    private void clearAttachmentView() {
        // Restores the empty-slot look: no bitmap, the plus drawable, no source, and the handler's
        // listener for a null attachment. It needs attachmentsHandler, so it works only after
        // onCreateView.
        mAddPict.setImageBitmap(null);
        mAddPict.setImageResource(R.drawable.messaging_plus);
        mAddPict.setSource(null);
        mAddPict.setOnClickListener(attachmentsHandler.getAttachmentClickListenerFor(null));
    }

    public static MessagingFragment getInstance()
    {
        // Sets no arguments, so the caller must supply data through show().
        return new MessagingFragment();
    }

    @Override
    public void updateMessageBody(@Nullable ShareWithData shareWithData) {
        // A null share or an empty body leaves the draft and the input untouched. Otherwise the
        // shared text replaces the draft body and is shown in the input.
        if (shareWithData == null) {
            return;
        }

        final String newMessageBody = shareWithData.getBodyText();
        if (!newMessageBody.isEmpty() && getNewMessage() != null) {
            final RichText bodyText = new RichText(newMessageBody);
            getNewMessage().setBodyText(bodyText);
            mNewMsg.setText(getNewMessage().getBodyText().getRich());
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns the fragment itself, not its view lifecycle, as the owner.
        return this;
    }

}
