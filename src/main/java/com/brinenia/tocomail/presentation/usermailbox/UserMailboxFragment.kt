/*
 * Shows the signed-in user's mailbox as a swipeable list and routes each chosen message to a
 * reader, a thread view, a draft editor or a new-message screen. On tablets a read panel sits
 * beside the list, and isFragmented() then decides whether messages open in a child fragment or a
 * separate activity. The list's adapter is created lazily by the mailboxAdapter getter and filled
 * through the thread-list subscription set up in onPostInit, so onCreateView must run before
 * either is used. Visibility changes arrive through onShow and onHide, which toggle navigation
 * buttons, the unseen bubble, the shake detector and the isOnScreen flag that the unseen-count
 * observer reads.
 */
package com.brinenia.tocomail.presentation.usermailbox

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.extensions.makeSceneTransitionAnimation
import com.brinenia.core.android.extensions.setGone
import com.brinenia.core.android.extensions.setVisible
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.core.extensions.className
import com.brinenia.data.remote.UserApiService
import com.brinenia.domain.interactor.PushInteractor
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.SeenStatus
import com.brinenia.tocoboxcommon.localstore.User
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.ui.help.HelpLayer
import com.brinenia.tocoboxcommon.ui.list.SideSwipeListView
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocoboxcommon.utils.ShakeDetector
import com.brinenia.tocoboxcommon.utils.TextUtils
import com.brinenia.tocomail.EMailActivityRead
import com.brinenia.tocomail.HelpPreferences
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.BrineniaPreferences
import com.brinenia.tocomail.data.UserProfileAvatarInteractor
import com.brinenia.tocomail.db.ChildViewModel
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.drawer.DrawerSenderActivity
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore.OnComplete
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.localstore2.AuthType
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity
import com.brinenia.tocomail.presentation.messaging.MessagingActivity
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy
import com.brinenia.tocomail.presentation.usermailbox.listview.MailboxAdapter
import com.brinenia.tocomail.ui.BackPressedHandler
import com.brinenia.tocomail.ui.EmailReadFragmentUser
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomail.uiuser.UserActivity
import com.brinenia.tocomail.uiuser.UserFragment
import com.brinenia.tocomail.utils.MessageUnseenPipeline
import com.brinenia.tocomailmain.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * A mailbox screen inside UserActivity that also acts as a back-press handler, consuming the back
 * press only while the help overlay is visible.
 */
class UserMailboxFragment : UserFragment(), BackPressedHandler {
    @Inject lateinit var soundManager: SoundManager
    @Inject lateinit var unseenPipeline: MessageUnseenPipeline
    @Inject lateinit var pushInteractor: PushInteractor

    @Inject
    lateinit var userApiService: UserApiService
    /**
     * Stays null unless the resource manager enables shake undo; when created it is resumed in
     * onShow and paused in onHide.
     */
    private var mShaker: ShakeDetector? = null
    /**
     * Set only on tablets in onCreateView, so its non-null state is what isFragmented() reports
     * for the rest of the fragment's life.
     */
    private var mEmailReadFragmentPanel: View? = null

    @Inject
    lateinit var helpPreferences: HelpPreferences

    /**
     * Assigned in onCreateView; the mailboxAdapter getter reads it, so touching the adapter
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var mListMailbox: SideSwipeListView
    private lateinit var childViewModel: ChildViewModel
    private var helpLayer: HelpLayer? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var avatarInteractor: UserProfileAvatarInteractor
    @Inject lateinit var dynamicDimensions: DynamicDimensions
    @Inject lateinit var brineniaPreferences: BrineniaPreferences

    private lateinit var createEmailButton: View
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var rootView: View
    private lateinit var btnToMail: View
    private lateinit var btnToContacts: View

    /**
     * True means split screen: messages and threads load into R.id.read_fragment_container instead
     * of a new activity.
     */
    internal fun isFragmented() = mEmailReadFragmentPanel != null

    /**
     * Hash of the last share data that opened a compose screen; starts at 0 and is only compared
     * in createSharingMessage.
     */
    private var sharingMessageHash = 0
    override fun getUpdateTimeout(): Long = pushInteractor.mailboxUpdateTimeout
    /**
     * Read by the unseen-count observer so the bubble is not shown while another page is on
     * screen; onShow sets it true, onHide false.
     */
    private var isOnScreen = true
    /**
     * Holds the launch from showNewMessageActivity so a second tap while the identity request runs
     * is ignored.
     */
    private var creatingMessageJob: Job? = null

    /**
     * Used by pull-to-refresh and after a message is moved to trash; the completion callback stops
     * the refresh spinner in both cases.
     */
    override fun startWebUpdate() {
        super.startWebUpdate()
        childViewModel.startWebUpdate(
            scope = lifecycleScope,
            MessageListType.UserMessageList,
            onComplete = object : OnComplete {
                override fun onComplete() {
                    swipeRefreshLayout.isRefreshing = false
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with it.
        childViewModel = ViewModelProvider(this, viewModelFactory).get(ChildViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.user_fragment_mailbox, container, false)
        rootView = root
        FontManager.fontToAllTextView(root)

        // The refresh layout and empty-view ids come from the shared resource manager rather than
        // this module's R class.
        swipeRefreshLayout = rootView
            .findViewById(TheApp.getResourceManager().get_id_swipeRefreshLayout())

        mListMailbox = rootView.findViewById(R.id.listMailbox)
        mListMailbox.setSideSwipes(true, false)

        val listMailboxEmpty = rootView.findViewById<TextView>(TheApp.getResourceManager().get_id_empty())
        // The empty-state text is the view the list shows when it has no items; the "+" inside it
        // is highlighted.
        TextUtils.highlight(listMailboxEmpty, "+")
        mListMailbox.setEmptyView(listMailboxEmpty)
        mListMailbox.setOnLoadMoreListener(UserMailboxLoadMoreListener(this))

        mListMailbox.setOnSideSwipeListener(UserMailboxSideSwipeListener(this))
        val listHeader = root.findViewById<View>(R.id.listHeader)
        mListMailbox.setCategorizedViews(listHeader, rootView.findViewById(R.id.toolbar))

        btnToContacts = rootView.findViewById(R.id.btnToContacts)
        btnToMail = rootView.findViewById(R.id.btnToMail)
        btnToContacts.setOnClickListener { view -> (userActivity?.onToContacts(view)) }
        btnToMail.setOnClickListener { view -> (userActivity?.onToMail(view)) }

        // на планшете панель чтения письма на одном экране со списком, тогда isFragmented
        if (dynamicDimensions.isTablet) {
            // Finding the panel makes isFragmented() true; on phones the field stays null and
            // reading opens activities.
            mEmailReadFragmentPanel = root.findViewById(R.id.fragment_mail_panel)
            mEmailReadFragmentPanel?.setVisible(true)
        }

        // Records the split-screen mode as a crash report key named after the class.
        Logger.addCrashlyticsKey("${className()}_isFragmented", isFragmented().toString())

        MyStoreFactory.getContactUserStoreInstance(requireContext(), userActivity?.getUserLogin())

        // The index argument, not position, is used to look up the adapter item; items that are
        // not BaseMail are ignored.
        mListMailbox.setOnItemClickListener { _, _, position, index ->
            val logMsg = "position = " + position + " index = " + index + " size = " + this.mailboxAdapter.count
            Logger.d(logMsg)
            soundManager.playSound()

            (mailboxAdapter.getItem(index.toInt()) as? BaseMail)?.let {
                showSelectedMessageItem(it, index.toInt())
            }
        }

        swipeRefreshLayout.setOnRefreshListener { startWebUpdate() }

        // кнопка создания нового письма
        createEmailButton = root.findViewById(R.id.create_email)
        // Taps do nothing, not even a sound, while the fragment has no UserActivity.
        createEmailButton.setOnClickListener {
            if (userActivity != null) {
                soundManager.playSound()
                showNewMessageActivity()
            }
        }

        // gestures detector
        if (TheApp.getResourceManager().isShakeUndoEnabled) {
            // The detector is started at once so it is live before the first onShow; onHide pauses
            // it.
            mShaker =
                ShakeDetector(activity).apply {
                    setOnShakeListener(ShakeDetector.OnShakeListener { })
                    resume()
                }
        }

        // Called here and again in onShow, but helpPreferences lets the help appear once per login
        // and screen name.
        tryShowHelp()
        return rootView
    }

    /**
     * Plays the delete sound first; if the item at this position has no valid message id, nothing
     * is sent and no refresh happens.
     */
    internal fun moveToTrash(position: Int) {
        soundManager.playSoundDelete()
        val item = mailboxAdapter.getItem(position)
        val idToDelete = MsgId.createOrNull(item?.msgId)
        idToDelete?.let {
            // A web update runs only from the view model's completion callback, so the list
            // reloads after the move is done.
            childViewModel.moveMailToTrash(it) {
                startWebUpdate()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bubble shows the unseen count only while the page is on screen and the count is above
        // zero; the text is updated either way.
        unseenPipeline.unseenCount.observe(viewLifecycleOwner) { unseenCount ->
            Logger.d("update unseenPipeline.unseenCount " + unseenCount)
            requireView().findViewById<AppCompatTextView>(R.id.unseen_bubble)
                .setVisible(isOnScreen && unseenCount > 0)
            requireView().findViewById<AppCompatTextView>(R.id.unseen_bubble).text = unseenCount.toString()
        }
    }

    /**
     * Returns true to consume the back press only when the help layer exists and is showing,
     * hiding it; otherwise the host handles back.
     */
    override fun OnBackPressed(): Boolean {
        helpLayer?.let {
            if (it.isShowing) {
                it.hide()
                return true
            }
        }
        return false
    }

    /**
     * Marks the item as selected in the adapter first, so the highlight follows the click even if
     * loading fails.
     */
    internal fun showSelectedMessageItem(msgInfo: BaseMail, index: Int) {
        mailboxAdapter.setSelectedItem(msgInfo.messageId)

        // Drafts and threads with at most one message skip the thread view: threadTotal 1 opens
        // the message directly, threadTotal 3 tries the thread view.
        if (Folder.drafts.name == msgInfo.folder || msgInfo.threadTotal <= 1) {
            LoadEmail(index)
            return
        }

        // requireNotNull turns an unparsable thread id into IllegalArgumentException, which is
        // logged and rethrown only when DebugUtils crashes on non-fatal errors; otherwise tid
        // becomes null.
        val tid = try {
            requireNotNull(MsgId.createOrNull(msgInfo.threadId))
        } catch (e: IllegalArgumentException) {
            Logger.w(null, e)
            // при включенном DebugUtils.isCrashByNotFatalExceptions ошибка пробрасывается дальше
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw e
            }
            null
        }

        // A null thread id falls through to the elvis branch and loads the single message instead.
        tid?.let { threadId ->
            val loginSet = msgInfo.loginSet
            // Runs on the main dispatcher because tryShowThreadFragment suspends and touches
            // fragments; on a phone it returns false, so the message opens as a single email.
            lifecycleScope.launch(Dispatchers.Main + DefaultExceptionHandler()) {
                val showThreadResult =
                    tryShowThreadFragment(
                        loginSet = loginSet,
                        fromServerId = msgInfo.fromFull,
                        threadId = threadId,
                        threadSubject = msgInfo.subject
                    )
                if (!showThreadResult) LoadEmail(index)
            }
        } ?: LoadEmail(index)
    }

    /**
     * Item id of the message in the split-screen reader, or null when the container is empty or
     * holds another fragment such as a thread view.
     */
    internal val openedInDetailsItemId: CharSequence?
        get() {
            (childFragmentManager.findFragmentById(R.id.read_fragment_container) as? EmailReadFragmentUser)?.let {
                return it.itemId
            }
            return null
        }

    override fun onPostInit() {
        // A detached fragment has no activity or views to bind, so initialisation is skipped.
        if (isDetached) return

        val userActivity = userActivity

        userActivity?.let { user ->
            val viewModel = user.viewModel
            // создаёт адаптер, если его ещё нет
            mailboxAdapter
            // Reading mailboxAdapter on the line above creates the adapter before this
            // subscription; the thread list is fetched on the io scheduler, delivered on the main
            // thread, and its disposable handed to the base class's manage.
            manage(
                disposable = viewModel.subscribeOnThreadList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UserMailboxFragmentPostInitConsumer<Unit>(this@UserMailboxFragment)),
            )

            Logger.d("getMailboxAdapter() = ${this.mailboxAdapter}")
            // Avatar taps open a conversation only when the tapped view's tag is a String, which
            // becomes the login set passed to MessagingActivity.
            this.mailboxAdapter.setAvatarOnClickListener { viewTag ->
                if (viewTag?.tag != null && viewTag.tag is String) {
                    soundManager.playSound()

                    MessagingActivity.showLoginSet(
                        user,
                        null,
                        userActivity.getAvatarWebRef(),
                        LoginSet((viewTag.tag as String)),
                        MessageListType.UserMessageList,
                    )
                }
            }

            // Without an attached activity no toast is shown and a warning is logged.
            activity?.let { BrineniaApp.getInstance().showStartingToastIfNeed(it, AuthType.user) }
                ?: Logger.log(Log.WARN, "Null value!!!")

            Logger.d("mListMailboxSetAdapter")

            // setShowSelected follows isFragmented(), so the selected row is highlighted only when
            // the reader is beside the list.
            mListMailbox.setAdapter(mailboxAdapter)
            mailboxAdapter.setShowSelected(isFragmented())

            // Hides the initial progress view; the delayed post below hides it again after 2000
            // ms.
            rootView.findViewById<View?>(R.id.progressInit)?.setVisible(false) ?: Logger.log(Log.WARN, "Null value!!!")

            // повторно скрываем прогресс через 2 секунды
            Handler().postDelayed({
                                      rootView.findViewById<View?>(R.id.progressInit)?.setVisible(false)
                                          ?: Logger.log(Log.WARN, "Null value!!!")
                                  },
                                  2000)
        }
    }

    // открывает новое письмо для расшаривания, если данные изменились
    internal fun createSharingMessage(pendingData: ShareWithData) {
        // Compose opens only when the hash differs from the stored one; repeating the same data,
        // or data whose hash is 0 on the first call, opens nothing, but the new hash is stored
        // even without a UserActivity.
        val newHash = pendingData.hashCode()
        if (this.sharingMessageHash != newHash) {
            this.sharingMessageHash = newHash

            if (userActivity != null) {
                showNewMessageActivity()
            }
        }
    }

    // Отображает сообщение по msgId, при неудаче скрывает вейт-диалог
    internal fun openRequestedMessage(msgIdForOpen: MsgId, onFinish: (Boolean) -> Unit) {
        // onFinish receives true when a thumb was found and handed to loadEmail, false when it was
        // missing or the call threw; the wait dialog is hidden only on false.
        Logger.i("PUSH run findMessageById($msgIdForOpen)")

        try {
                childViewModel.getMessageThumb(lifecycleScope, msgIdForOpen, MessageListType.UserMessageList) {
                    if (it != null) {
                        this.loadEmail(it, null); onFinish(true)
                    } else {
                        hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG); onFinish(false)
                    }
                }
        } catch (e: Exception) {
            Logger.e(e)
            hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);onFinish(false)
        }
    }

    /**
     * Returns false at once on a phone so the caller falls back to LoadEmail; in split mode it
     * returns true even when the final show is skipped for lack of a UserActivity.
     */
    internal suspend fun tryShowThreadFragment(
            loginSet: LoginSet,
            fromServerId: NamesLogins,
            threadId: MsgId,
            threadSubject: String
    ): Boolean {
        if (!isFragmented()) return false

        // конструирование фрагмента треда и вывод его на экран
        val fragmentThread = ThreadFragment_Legacy()
        // The transaction is committed asynchronously and allows state loss, so it does not throw
        // if state was already saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.read_fragment_container, fragmentThread)
            .commitAllowingStateLoss()
        // The 100 ms pause gives the queued replace time to run before show is called on the new
        // fragment.
        delay(100)
        if (userActivity != null) {
            fragmentThread.show(rootView, fromServerId, loginSet, threadId, threadSubject, isFragmented())
        }
        return true
    }

    // показ нубских подсказок
    private fun tryShowHelp() {
        // The activity is cast to UserActivity without a check; with no activity attached nothing
        // happens.
        val act = activity
        if (act != null) {
            val userLogin: Login = (act as UserActivity).getUserLogin()
            val fragmentName: String = javaClass.simpleName
            // The screen is marked as shown before the overlay is posted, so it is not offered
            // again even if the posted block finds no activity.
            if (helpPreferences.isScreenNotShowed(userLogin, fragmentName)) {
                helpPreferences.setShowedHelp(userLogin, fragmentName)
                // Posting defers the overlay to a later main-loop turn, after onCreateView has
                // returned the root view.
                Handler()
                    .post {
                        if (activity != null) {
                            // A help layer that is already showing is left alone, so repeated
                            // calls do not stack overlays.
                            if (helpLayer == null || !helpLayer!!.isShowing) {
                                helpLayer =
                                    HelpLayer(context = requireActivity() ,dimensions = dynamicDimensions)
                                // "написать новое сообщение
                                val coords = IntArray(2)
                                // Points the first hint at the button's centre: at parent position
                                // (600, 1000) and size 100x100 the point is (650, 1050); the
                                // second hint sits at x 0 and three quarters of the display
                                // height, 1440 for 1920 pixels.
                                BrineniaActivity.getLocationInParent(createEmailButton, rootView, coords)
                                helpLayer?.addItem(
                                    activity,
                                    R.drawable.help_mailbox_new_email,
                                    R.string.help_create_new_email,
                                    coords[0] + createEmailButton.width / 2,
                                    coords[1] + createEmailButton.height / 2,
                                    0.8f,
                                    0f,
                                )
                                // переход к контактам
                                helpLayer?.addItem(
                                    activity,
                                    R.drawable.help_mailbox_to_next,
                                    R.string.help_swipe_to_contacts,
                                    0,
                                    3 * dynamicDimensions.currentDisplayHeight / 4,
                                    0f,
                                    0.5f,
                                )
                                // координаты списка писем
                                BrineniaActivity.getLocationInParent(mListMailbox, rootView, coords)
                                // The list's location is written into coords but not read before
                                // the overlay is shown.
                                helpLayer?.show()
                            }
                        }
                    }
            }
        }
    }

    /**
     * Looks up the tapped row's view for the transition: with firstVisiblePosition 5, childCount 8
     * and index 7, v is 8, inside 5..12, so child 2 is used.
     */
    private fun LoadEmail(_index: Int) {
        Logger.i("LoadEmail")
        val msgInfo = mailboxAdapter.getMsgInfo(_index)
        var imageView: View? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val v = _index + 1
            val firstVisiblePosition = mListMailbox.firstVisiblePosition
            val lastVisiblePositionPlusOne = firstVisiblePosition + mListMailbox.childCount
            if (v in firstVisiblePosition..lastVisiblePositionPlusOne - 1) {
                imageView = mListMailbox.getChildAt(v - firstVisiblePosition - 1)
            }
        }

        loadEmail(msgInfo, imageView)
    }

    /**
     * Unread messages are marked seen before opening; a missing message or absent UserActivity
     * only logs, and JSON errors from the show methods are logged, not rethrown.
     */
    fun loadEmail(msg: BaseMail?, item: View?) {
        if (msg != null && userActivity != null) {
            try {
                if (msg.isUnread() == SeenStatus.UNREAD)
                    this.childViewModel.setSeen(msg.messageId)

                Logger.i("PUSH LoadEmail msgId=${msg.msgId}")

                if (Folder.drafts.name == msg.folder) {
                    ShowDraftMessage(msg, item)
                } else {
                    showUserMessage(msg, item)
                }
            } catch (e: JSONException) {
                Logger.w(e)
                Logger.e("PUSH LoadEmail e=" + e.message)
            }

        } else {
            Logger.e("PUSH LoadEmail msgId=null")
        }
    }

    @Throws(JSONException::class)
    private fun ShowDraftMessage(msg: BaseMail, item: View?) {
        // A standard UI level opens drafts in EmailWriteActivity; any other level, or no
        // UserActivity, uses DrawerSenderActivity.
        val standard = userActivity?.getUiLevel() == User.uiLevel.standard

        if (standard) {
            EmailWriteActivity.ShowDraftMessage(activity, msg.messageId)
        } else {
            DrawerSenderActivity.ShowDraftMessage(activity, msg.messageId)
        }
    }

    @Throws(JSONException::class)
    private fun showUserMessage(msg: BaseMail, item: View?){
            // Split mode reuses the reader already in the container; otherwise the message opens
            // in EMailActivityRead, and only while a UserActivity is attached.
            if(isFragmented()) {
                mEmailReadFragmentPanel?.visibility = View.VISIBLE
                lifecycleScope.launch(DefaultExceptionHandler()) {
                    var fragmentUserRead = childFragmentManager.findFragmentById(R.id.read_fragment_container) as? EmailReadFragmentUser

                    // A new reader is added with a fade, and after a 100 ms pause for the commit
                    // it is switched to split-screen UI before the message is shown.
                    if (fragmentUserRead == null) {
                        fragmentUserRead = EmailReadFragmentUser()
                        childFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(
                                android.R.animator.fade_in,
                                android.R.animator.fade_out
                            )
                            .replace(R.id.read_fragment_container, fragmentUserRead)
                            .commitAllowingStateLoss()

                        // небольшая задержка после добавления фрагмента
                        delay(100)
                        fragmentUserRead.setSplitScreenUI(true)
                    }

                    // Every split-mode open, new reader or reused, ends with this call for the
                    // chosen message id.
                    fragmentUserRead.ShowMessage(msg.messageId, MessageListType.UserMessageList, true, false)
                }
            } else {
                // показываем в отдельной активити
                if (userActivity != null) {
                    ShowEmailReadActivity(msg, item)
                }
            }
    }

    /**
     * On Lollipop and later the row's avatar, subject and from/to views become shared elements of
     * a scene transition; older versions open the reader without options.
     */
    private fun ShowEmailReadActivity(msg: BaseMail, item: View?) {
        val user = userActivity
        if (user == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val imageView: View?
            val subjectTextView: View?
            val labelToTextView: View?
            val logInTo: View?

            var fromTo = true

            // A visible left avatar means a received message and "from" transition names;
            // otherwise the right avatar and "to" names are used.
            if (item != null) {
                val leftImage = item.findViewById<View?>(R.id.img_left)
                if ((leftImage != null) && (leftImage.visibility == View.VISIBLE)) {
                    imageView = leftImage
                } else {
                    imageView = item.findViewById(R.id.img_right)
                    fromTo = false
                }

                subjectTextView = item.findViewById(R.id.txtSubject)
                labelToTextView = item.findViewById(R.id.labelFromTo)
                logInTo = item.findViewById(R.id.txtFromTo)
            } else {
                // With no row view all shared elements are null and fromTo stays true.
                imageView = null
                subjectTextView = null
                labelToTextView = null
                logInTo = null
            }

            val pairLabelAnim = if (fromTo) "fromLabelAnim" else "toLabelAnim"
            val pairAnim = if (fromTo) "fromAnim" else "toAnim"

            val pairs = arrayOf<Pair<View, String>>(
                    Pair.create(imageView, "avatarAnim"),
                    Pair.create(subjectTextView, "subjectAnim"),
                    Pair.create(labelToTextView, pairLabelAnim),
                    Pair.create(logInTo, pairAnim))

            val options = makeSceneTransitionAnimation(activity, *pairs)

            EMailActivityRead.ShowUserMessage(user, options, msg)

        } else {
            EMailActivityRead.ShowUserMessage(user, null, msg)
        }
    }

    private fun showNewMessageActivity() {
        Logger.d("ShowNewMessageActivity ((UserActivity)getActivity()).getUiLevel() = ${userActivity?.getUiLevel()?.name}")

        // Another tap while the identity request is still running does nothing.
        if (creatingMessageJob?.isActive == true) return

        creatingMessageJob = lifecycleScope.launch(DefaultExceptionHandler()) {
            // The UI level is read from the server identity here, while ShowDraftMessage uses the
            // local UserActivity level; "simplified" opens the drawer composer and anything else,
            // including a missing user, opens EmailWriteActivity.
            val isSimplifiedUser = userApiService.myIdentity().user?.uiLevel == "simplified"

            if (isSimplifiedUser) {
                DrawerSenderActivity.showNewMessage(activity)
            } else {
                EmailWriteActivity.ShowWriteNewMessage(activity)
            }
        }
    }

    /**
     * With isNeedUpdateIcons the mail button hides and the contacts button shows; the bubble is
     * then set from the unseen contacts count, which replaces the mailbox count the observer
     * wrote.
     */
    override fun onShow(isNeedUpdateIcons: Boolean) {
        if (isNeedUpdateIcons) {
            btnToMail.visibility = View.GONE
            btnToContacts.visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.unseen_bubble).setVisible(true)
        }
        Logger.d("onShow $isNeedUpdateIcons")
        isOnScreen = true
        val unseenContacts = unseenPipeline.unseenContactsCount
        requireView().findViewById<AppCompatTextView>(R.id.unseen_bubble).setVisible(unseenContacts > 0)
        requireView().findViewById<AppCompatTextView>(R.id.unseen_bubble).text = unseenContacts.toString()

        mShaker?.resume()
        tryShowHelp()
    }

    /**
     * Reverses onShow's buttons and bubble, and clears isOnScreen so the observer keeps the bubble
     * hidden while off screen.
     */
    override fun onHide(isNeedUpdateIcons: Boolean) {
        if (isNeedUpdateIcons) {
            btnToMail.visibility = View.VISIBLE
            btnToContacts.visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.unseen_bubble).setGone(true)
        }
        Logger.d("isNeedUpdateIcons = $isNeedUpdateIcons")
        isOnScreen = false
        mShaker?.pause()
    }

    /**
     * In split mode results are forwarded to whatever fragment sits in the read container, since
     * it lives under this fragment's child manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (isFragmented()) {
            var fragmentUserRead = childFragmentManager.findFragmentById(R.id.read_fragment_container)
            fragmentUserRead?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()

        Logger.d("onResume mAdapter = ${this.mailboxAdapter}")

        // Registers this instance with the activity under FRAGMENT_ID on every resume.
        userActivity.let {
            it?.saveMe(FRAGMENT_ID, this)
        }
    }

    // создаёт адаптер при первом обращении
    internal val mailboxAdapter: MailboxAdapter
        get() {
            // The adapter is created once and stored in the list; if no UserActivity is attached
            // and none was set, the cast below throws.
            if (mListMailbox.getOriginAdapter() !is MailboxAdapter) {
                userActivity?.let {
                    val adapter = MailboxAdapter(
                        context = it,
                        scope = lifecycleScope,
                        userLogin = it.getUserLogin(),
                        avatarInteractor = avatarInteractor
                        )

                    mListMailbox.setAdapter(adapter)
                }
            }
            return mListMailbox.getOriginAdapter() as MailboxAdapter
        }

    companion object {
        /**
         * Key under which onResume registers this fragment with UserActivity.saveMe.
         */
        const val FRAGMENT_ID = 2
    }
}
