/*
 * Runs a chat-style thread screen: the thread's messages are listed from ThreadViewModel, and a
 * quick-reply box with a single attachment button sits below them. show() must run after
 * onCreateView. It sets the recipients, attaches the adapter, starts loading and fills the title.
 * Until show() has run, no draft exists. The draft NewMessage is built lazily once toLogins is
 * set, and the text watcher keeps its body in step with the input. onSend hands the draft to the
 * host activity's child view model, drops it, and schedules a scroll to the bottom for the next
 * list submission. EmailWriteAttachmentsHandler calls back through the AttachmentsOwner members to
 * keep at most one attachment on the draft, in the repository and on the button.
 */
package com.brinenia.tocomail.presentation.thread

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.data.fields.getValue
import com.brinenia.core.android.data.fields.sharingMsgId
import com.brinenia.core.android.extensions.setGone
import com.brinenia.core.android.extensions.setVisible
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.core.tools.StaticStrings
import com.brinenia.data.model.IContact
import com.brinenia.domain.interactor.PushInteractor
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocoboxcommon.localstore.ContactStore
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach
import com.brinenia.tocoboxcommon.model.RichText
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.EMailActivityRead
import com.brinenia.tocomail.data.local.db.DatabaseProvider
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.db.base.BaseChildViewModelActivity
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore.NewMessage
import com.brinenia.tocomail.localstore.SubscribeStoreProvider
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData
import com.brinenia.tocomail.presentation.emailwrite.AttachmentsOwner
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteAttachmentsHandler
import com.brinenia.tocomail.presentation.thread.recycler.ThreadDateHeaderDecoration
import com.brinenia.tocomail.presentation.thread.recycler.ThreadPagesAdapter
import com.brinenia.tocomail.ui.AttachmentView
import com.brinenia.tocomail.ui.DaggerBrineniaFragment
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomail.uiuser.ContactCreateActivity
import com.brinenia.tocomail.uiuser.ContactEditActivity
import com.brinenia.tocomailmain.R

import java.util.Date

import javax.inject.Inject

class ThreadFragment_Legacy : DaggerBrineniaFragment(), AttachmentsOwner {

    /**
     * Assigned in show() and used there to turn recipient logins into stored contacts.
     */
    private lateinit var contactsStore: ContactStore
    /**
     * Set in show(); getToUserName falls back to it only when there are no other recipients.
     */
    private var fromServerId: NamesLogins? = null
    /**
     * Built through the injected factory and scoped to this fragment.
     */
    internal val threadViewModel: ThreadViewModel by viewModels { factory }

    /**
     * Set in show(); new drafts use it as their thread id.
     */
    private var mThreadId: MsgId? = null
    //important: displayed subject and the subject of the new message are wired together!!!
    private var mThreadSubject: String? = null

    /**
     * The thread's logins minus the current user's, set in show(). createEmptyMessage checks
     * whether it is initialized before building a draft.
     */
    internal lateinit var toLogins: LoginSet
    /**
     * The full login set given to show(), which is the set the thread is loaded with.
     */
    private lateinit var mLoginSet: LoginSet

    /**
     * Contacts found for toLogins; logins with no stored contact are left out.
     */
    private lateinit var toContacts: List<IContact>

    private lateinit var mList: RecyclerView
    private lateinit var mNewMsg: EditText
    private lateinit var mAddPict: AttachmentView
    private lateinit var mAddPictProgress: ProgressBar

    private var isSplitScreen: Boolean = false

    /**
     * Assigned only in show(), so reading rootView before show() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSuperRootView: View
    private lateinit var titleView: TextView
    private lateinit var titleSubjectView: TextView
    private lateinit var backButton: View
    private lateinit var swipeRefresh: SwipyRefreshLayout

    private lateinit var attachmentsHandler: EmailWriteAttachmentsHandler

    @Inject
    lateinit var dynamicDimensions: DynamicDimensions
    @Inject
    lateinit var attachmentsRepository: AttachmentsRepository
    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var databaseProvider: DatabaseProvider
    @Inject
    lateinit var soundManager: SoundManager
    @Inject
    lateinit var subscribeStoreProvider: SubscribeStoreProvider
    @Inject
    lateinit var factory: ThreadViewModel.Factory
    @Inject
    lateinit var pushInteractor: PushInteractor


    /**
     * Picks the title text in a fixed order: stored contact names first, then raw recipient
     * logins, then the sender text. For the sender text, "Anna Smith x" becomes "Anna Smith"; a
     * single word has no space, so substringBeforeLast returns "" and createOrNull receives null.
     */
    private fun getToUserName(): NamesLogins? {
        return when {
            toContacts.isNotEmpty() -> toContacts.map { it.name }.let { NamesLogins.join(it) }
            toLogins.isNotEmpty() -> toLogins.toNamesLogins()
            // fall back to the sender text without its last word
            else -> NamesLogins.createOrNull(fromServerId.getValue()?.substringBeforeLast(' ', "")?.takeIf { it.isNotEmpty() })
        }
    }

    // created on first access, once the recipients are known
    private var mNewMessage: NewMessage? = null
        get() {
            // Stays null while toLogins is uninitialized, so each access retries. After onSend
            // sets it to null, the next access builds a fresh draft.
            if (field == null) {
                field = createEmptyMessage()
            }
            return field
        }

    protected override fun getUpdateTimeout(): Long =
        pushInteractor.messagingUpdateTimeout

    /**
     * Created on first use, in show() or createEmptyMessage, and throws IllegalStateException when
     * no login is available. Clicking a message plays a sound, marks that message seen and opens
     * it in the read screen.
     */
    internal val threadPagesAdapter by lazyUnsync {
        ThreadPagesAdapter(checkNotNull(authManager.authInfo?.login) { "login must be not null" }, { threadViewModel.mailMap(it)},{
            soundManager.playSound()
            threadViewModel.setSeenForUnreadMessages(listOf(it.item))
            EMailActivityRead.ShowUserMessage(myActivity, null, it.item)
        })
    }

    /**
     * A one-shot action run after the next list submission is applied, then cleared. onSend uses
     * it to scroll to the new message.
     */
    internal var runOnSubmitList: (() -> Unit)? = null

    /**
     * Reached from pull-to-refresh; it also reloads the thread through the view model.
     */
    override fun startWebUpdate() {
        super.startWebUpdate()
        threadViewModel.refresh()
    }


    /**
     * Does nothing when the adapter is missing or empty; otherwise it jumps to the last item.
     */
    private fun scrollToBottom() {
        val count = mList.adapter?.itemCount ?: 0
        if (count > 0) {
            mList.scrollToPosition(count - 1)
        }
    }

    internal val myActivity: BrineniaActivity?
        get() = activity as? BrineniaActivity

    private val attachment
        get() = mNewMessage?.attachments?.firstOrNull()

    /**
     * onSend refuses to send while this progress bar is showing.
     */
    private val isAddPictProgressVisible get() = mAddPictProgress.visibility == View.VISIBLE

    /**
     * The host activity's child view model, or null when the host is not a
     * BaseChildViewModelActivity; in that case send is skipped.
     */
    val viewModel get() = (activity as? BaseChildViewModelActivity)?.childViewModel


    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. The
     * submitList callback fires only after the diff has been applied, which is why the scroll
     * action waits for it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        threadViewModel.messages.observe(viewLifecycleOwner, Observer {
            threadPagesAdapter.submitList(it) {
                Logger.d("data submitted")
                runOnSubmitList?.invoke()
                runOnSubmitList = null
            }
        })

        threadViewModel.refreshState.observe(viewLifecycleOwner, Observer {
            swipeRefresh.isRefreshing = it == NetworkState.LOADING
        })

        threadViewModel.networkState.observe(viewLifecycleOwner, Observer {
            Logger.d(it.toString())
        })

    }

    /**
     * Inflates the layout and wires the views and listeners; recipients and the adapter are
     * attached later, in show().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val angleRootView = inflater.inflate(R.layout.fragment_messaging_legacy, container, false)
        FontManager.fontToAllTextView(angleRootView)
        mNewMsg = angleRootView.findViewById(R.id.quick_reply_input)
        mAddPict = angleRootView.findViewById(R.id.add_attachment_button)
        mAddPict.setAudioPlayImgResId(R.drawable.audio_attachment)

        mList = angleRootView.findViewById(R.id.list)

        // stackFromEnd makes a short thread sit at the bottom, next to the input box.
        mList.layoutManager = LinearLayoutManager(requireContext()).also {
            it.stackFromEnd = true
        }
        mList.setHasFixedSize(true)

        swipeRefresh = angleRootView.findViewById(R.id.swipe_refresh)
        mAddPictProgress = angleRootView.findViewById(R.id.add_attachment_progress)

        swipeRefresh.setOnRefreshListener { startWebUpdate() }
        angleRootView.findViewById<View>(R.id.send_button).setOnClickListener { onSend() }

        titleView = angleRootView.findViewById(R.id.title)
        titleSubjectView = angleRootView.findViewById(R.id.title_subject)
        backButton = angleRootView.findViewById(R.id.back)
        backButton.setOnClickListener { onBack() }

        attachmentsHandler = EmailWriteAttachmentsHandler(this, dynamicDimensions, databaseProvider,
            attachmentsRepository, authManager, soundManager)

        // The IME "done" action sends the message; returning false leaves the event unconsumed.
        mNewMsg.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSend()
            }
            false
        }

        mNewMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each edit rewrites the draft body as a single line. Reading mNewMessage here creates
            // the draft once toLogins is known; before that, the text is only copied on send.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mNewMessage?.bodyText = RichText(mNewMsg.text as Spanned).toSingleLine()
            }

            override fun afterTextChanged(s: Editable) {}
        })


        return angleRootView
    }

    private fun onBack() {
        soundManager.playSound()
        val activity = requireActivity()
        // On Lollipop and later the activity exits with its transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAfterTransition()
        } else {
            activity.finish()
        }
    }

    /**
     * Empty override, so a call to finish() here leaves the activity open.
     */
    override fun finish() {
    }

    private fun updateTitle() {
        val context = context

        if (context != null) {
            titleSubjectView.setVisible(true)
            val mThreadSubject = this.mThreadSubject
            // A blank subject, such as "  ", shows the no-subject string in light gray; any other
            // subject shows in black.
            titleSubjectView.text = mThreadSubject.orEmpty().ifBlank { StaticStrings.getNoSubjectString() }
            titleSubjectView.setTextColor(ContextCompat.getColor(context, if (mThreadSubject.isNullOrBlank())  R.color.brinenia_light_gray else R.color.brinenia_black))
        }

        titleView.visibility = View.VISIBLE
        titleView.text = getToUserName()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the attachment handler store its own state in the bundle.
        attachmentsHandler.onSaveInstanceState(outState)
    }


    /**
     * Needs the views from onCreateView. It returns early when the fragment is not added, or when
     * there is no login; in the second case the earlier fields are already set but the recipients
     * and adapter are not. Example: loginSet {me, a, b} gives toLogins {a, b}.
     */
    fun show(rootView: View, fromServerId: NamesLogins, loginSet: LoginSet, threadId: MsgId, threadSubject: String, isInSplit: Boolean) {
        Logger.d("loginSet = $loginSet, isInSplit = $isInSplit")

        if (!isAdded) return

        isSplitScreen = isInSplit
        // INVISIBLE hides the back button but keeps its space in split-screen layout.
        backButton.visibility = if (isSplitScreen) View.INVISIBLE else View.VISIBLE

        mSuperRootView = rootView

        this.fromServerId = fromServerId

        mThreadId = threadId
        mThreadSubject = threadSubject

        val login = authManager.authInfo?.login ?: return

        contactsStore = MyStoreFactory.getContactUserStoreInstance(requireContext(), login).also {
            contactsStore = it
        }

        mLoginSet = loginSet
        toLogins = loginSet.except(login)
        toContacts = toLogins.asList().mapNotNull { contactsStore.findContactByLogin(it) }
        mList.adapter = threadPagesAdapter
        mList.addItemDecoration(ThreadDateHeaderDecoration(threadPagesAdapter,resources
                .getDimension(R.dimen.mailbox_list_vertical_margin).toInt()))
        // Starts loading with the full login set and this fragment as owner.
        threadViewModel.load(this, mLoginSet, threadId)
        updateTitle()
    }

    /**
     * Returns null until show() has set toLogins. The total is the current item count plus one, so
     * with 5 loaded items the draft gets 6.
     */
    private fun createEmptyMessage(): NewMessage? {
        if (this::toLogins.isInitialized) {
            val msg = NewMessage.createNewChatMessage(
                MessageListType.UserMessageList,
                authManager.authInfo?.userId,
                mThreadId,
                authManager.authInfo?.login,
                toLogins.toNamesLogins(),
                generateSubject()
            )
            msg.setThreadIdAndTotal(mThreadId, threadPagesAdapter.itemCount + 1)
            return msg
        }
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes configuration changes on to the attachment handler.
        attachmentsHandler.onConfigurationChanged(newConfig)
    }



    private fun onSend() {
        // Sending is blocked while the attachment progress bar is visible, so a message never goes
        // out before its attachment is ready.
        // The body is copied again here so text typed while no draft existed is still sent.
        mNewMessage?.bodyText = RichText(mNewMsg.text as Spanned).toSingleLine()
        val newMessage = mNewMessage
        if (newMessage == null || newMessage.isEmpty || isAddPictProgressVisible) return;

        // The send time is stamped here, not when the draft was created.
        newMessage.setDate(Date());
        viewModel?.send(newMessage)
        // Dropping the draft makes the next read of mNewMessage build a new one, with an updated
        // message total.
        mNewMessage = null;

        clearAttachmentView()

        // Clearing the text fires the watcher, which creates that new draft with an empty body.
        mNewMsg.text = null;
        runOnSubmitList = { scrollToBottom() }
    }

    /**
     * Uses the thread subject, then the localized default subject, and "" when detached from a
     * context.
     */
    private fun generateSubject(): String {
        val context = context

        val subject = mThreadSubject
                ?: (if (context != null) context.getString(R.string.messaging_subject) else null)

        return subject ?: ""
    }

    override fun onDestroy() {
        Logger.d("onDestroy")

        super.onDestroy()
    }

    override fun onPause() {
        Logger.d("onPause")
        super.onPause()
    }


    private fun clearAttachmentView() {
        mAddPict.setImageBitmap(null)
        // Resets the button to the plus icon, with the handler's click behaviour for no
        // attachment.
        mAddPict.setImageResource(R.drawable.messaging_plus)
        mAddPict.setSource(null)
        mAddPict.setOnClickListener(attachmentsHandler.getAttachmentClickListenerFor(null))
    }

    /**
     * After a contact edit succeeds, the title is rebuilt. After a contact is created, finish() is
     * called, and that override does nothing. Any other result goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ContactEditActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            updateTitle()
        } else if (requestCode == ContactCreateActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The !! throws if the fragment is detached or its host is not a BrineniaActivity.
     */
    override val fragmentActivity: BrineniaCommonActivity
        get() = myActivity!!

    override val lifecycleOwner: LifecycleOwner
        get() = this

    /**
     * The view given to show(), not the view inflated in onCreateView.
     */
    override val rootView: View
        get() = mSuperRootView

    override val addAttachmentButton: View
        get() = mAddPict

    /**
     * An empty shared body is ignored. Otherwise it replaces the draft body and the input text,
     * and setText then fires the watcher, which stores the body again as a single line.
     */
    override fun updateMessageBody(intentData: ShareWithData?) {
        val bodyText = intentData ?: return
        val body = bodyText.bodyText;
        if (body.isNotEmpty()) {
            mNewMessage?.bodyText = RichText(body);
            mNewMsg.setText(mNewMessage?.bodyText?.rich);
        }
    }

    override fun showAttachmentProgress() {
        // While this is visible, sending is blocked.
        mAddPictProgress.setVisible(true)
    }

    override fun hideAttachmentProgress() {
        mAddPictProgress.setGone(true)
    }

    override fun isAskingForDelete(): Boolean = super.isAskingForDelete()

    private fun onAttachmentReceived(newAttachment: Attachment?) {
        // listOfNotNull turns a null attachment into an empty list, which onAttachmentsReceived
        // ignores.
        onAttachmentsReceived(listOfNotNull(newAttachment))
    }

    /**
     * Keeps only the first attachment: it clears the draft's attachments and the repository
     * entries under the draft's id before adding the new one. It needs a draft, and the !! throws
     * before show() has set the recipients.
     */
    override fun onAttachmentsReceived(newAttachments: List<Attachment>?) {
        if (newAttachments.isNullOrEmpty()) return;

        val newAttachment = newAttachments.firstOrNull()

        mNewMessage?.clearAttachments(false)
        attachmentsRepository.clearAttachments(mNewMessage!!.msgId)
        mNewMessage?.addAttachment(attachmentsRepository, newAttachment)

        attachmentsHandler.showAttachments(listOfNotNull(newAttachment))
    }



    /**
     * The button is reset first, so an empty or null list leaves the plus icon. Only the first
     * attachment is shown. An IllegalStateException from setSource is logged, and the click
     * listener is still set afterwards.
     */
    override fun showAttachments(allAttachments: List<Attachment>?) {
        clearAttachmentView()
        if (allAttachments.isNullOrEmpty()) return

        val attachment = allAttachments.firstOrNull()

        attachment?.let { att ->
            try {
                when (att) {
                    is PictureAttach -> {
                        mAddPict.setSource(att)
                    }
                    is AudioAttach -> {
                        mAddPict.setImageBitmap(null)
                        mAddPict.setSource(att)
                    }
                    is VideoAttach -> {
                        mAddPict.setImageBitmap(null)
                        mAddPict.setSource(att)
                    }
                    else -> {
                        mAddPict.setImageBitmap(null)
                        mAddPict.setSource(att)
                    }
                }
            } catch (e: IllegalStateException) {
                Logger.w(e)
            }

        }

        mAddPict.setOnClickListener(attachmentsHandler.getAttachmentClickListenerFor(attachment))
    }

    /**
     * Removes the attachment from both the repository and the draft, then resets the button.
     */
    override fun onAttachmentRemoved() {
        mNewMessage?.msgId?.let { attachmentsRepository.clearAttachments(it) }
        mNewMessage?.clearAttachments(true)
        clearAttachmentView()
    }

    /**
     * Falls back from the draft's id to defaultMsgId and then to sharingMsgId; reading mNewMessage
     * can create the draft.
     */
    override fun getMsgId(defaultMsgId: MsgId?): MsgId {
        return mNewMessage?.msgId ?: defaultMsgId ?: sharingMsgId
    }


    companion object {
        private const val markAsSeenByAllScope = false
        const val markAsSeenBySingleMessage = true
    }

}
