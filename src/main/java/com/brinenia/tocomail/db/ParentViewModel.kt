/*
 * Manages a parent account's moderation lists of child mail: quarantine, deleted, rejected and
 * spam. Each list has a MailLiveData holder, a DAO in the per-user database, a refresh routine and
 * a load-more routine. Both routines hand the inherited load helper a remote fetcher, a
 * page-number source, a database insert step and a mapper key. The user id is captured once at
 * construction, and the database is bound to it, while login is re-read from AuthManager on every
 * access. Approve, reject and restore remove the local row before calling the server;
 * removeAllMessagesOfThisContact only removes local rows.
 */
package com.brinenia.tocomail.db

import android.app.Application
import android.content.Context
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.extensions.toListOfStrings
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.misc.StringOrResId
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.core.extensions.classNameQ
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.core.tools.StaticStrings
import com.brinenia.data.remote.MessagesFamilyApiService
import com.brinenia.data.remote.request.MessageNewStatus
import com.brinenia.data.remote.request.MoveMessageToFolderRequest
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocoboxcommon.localstore.ContactStore
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocoboxcommon.network.BrineniaResponse
import com.brinenia.tocoboxcommon.network.HttpStatus
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.data.local.db.DatabaseProvider
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository
import com.brinenia.tocomail.data.repository.messages.MessagesRepository
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseThreadDao
import com.brinenia.tocomail.db.base.BaseViewModel
import com.brinenia.tocomail.db.mail.MailLiveData
import com.brinenia.tocomail.db.mail.MailThread
import com.brinenia.tocomail.localstore.OnComplete
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.network.BrineniaQuery
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomailmain.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParentViewModel @Inject constructor(
	application: Application,
	soundManager: SoundManager,
	private val authManager: AuthManager,
	private val databaseProvider: DatabaseProvider,
	messagesRepository: MessagesRepository,
	attachmentsRepository: AttachmentsRepository,
	internal val messageFamilyApiService: MessagesFamilyApiService,
	private val childsRepository: ChildsRepository,
	private val contactsRepository: AdminContactsRepository,
	attachmentEntityMapper: AttachmentEntityMapper,
) : BaseViewModel(
	application = application,
	messagesRepository = messagesRepository,
	attachmentsRepository = attachmentsRepository,
	soundManager = soundManager,
	attachmentEntityMapper = attachmentEntityMapper
) {
	/**
	 * Only the quarantine holder is public; the other three are reached only through the load
	 * routines below.
	 */
	val threadsQuarantine = MailLiveData()
	private val threadsDeleted = MailLiveData()
	private val threadsRejected = MailLiveData()
	private val threadsSpam = MailLiveData()

	/**
	 * Construction throws IllegalStateException if there is no auth info or it has no userId, and
	 * the value is then fixed for the life of this view model.
	 */
	private val userId = checkNotNull(checkNotNull(authManager.getAuthInfo()).userId)

	/**
	 * Returns false once auth info is cleared (null compares unequal) or a different user has
	 * signed in, since userId was captured at construction.
	 */
	override fun isValid(): Boolean {
		return userId == authManager.getAuthInfo()?.userId
	}

	/**
	 * The database is obtained with the userId captured at construction, so it stays tied to that
	 * user even after a login change; isValid is how callers can detect that.
	 */
	override val db by lazyUnsync {
		databaseProvider.initWithParentAndGet(userId)
	}

	/**
	 * The context argument is not used, and the cast throws ClassCastException if the repository's
	 * store is not a ContactStore.
	 */
	override fun getContactStore(context: Context): ContactStore {
		return contactsRepository.asStore() as ContactStore
	}

	/**
	 * Unlike userId this is read on every access, and it throws IllegalStateException if auth info
	 * or its login is missing.
	 */
	override val login: Login
		get() = checkNotNull(authManager.getAuthInfo()?.login)

	/**
	 * The map is rebuilt on each call, and its lambdas defer DAO lookup until invoked; list types
	 * other than these four have no entry.
	 */
	private fun getAllDaos(): HashMap<MessageListType, () -> BaseThreadDao?> {
		return hashMapOf(
			MessageListType.Quarantine to { db.quarantineThreadDao() },
			MessageListType.Deleted to { db.deletedThreadDao() },
			MessageListType.Spam to { db.spamThreadDao() },
			MessageListType.Rejected to { db.rejectedThreadDao() }
		)
	}

	/**
	 * Returns null for any other list type, and callers use safe calls, so actions on such lists
	 * skip the local deletion step.
	 */
	internal fun getDao(messageListType: MessageListType): BaseThreadDao? {
		return getAllDaos()[messageListType]?.invoke()
	}

	override fun getMessageThumb(
		scope: CoroutineScope,
		messageId: MsgId,
		listType: MessageListType,
		callback: (BaseMail?) -> Unit
	) {
		// The job runs on the IO dispatcher, and exceptions go to DefaultExceptionHandler instead
		// of cancelling the caller's scope.
		scope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
			GetMessageThumbJob(this@ParentViewModel, listType, messageId, callback)()
		}
	}

	/**
	 * Throws IllegalStateException when mailInfo is null; the mail row is upserted before its
	 * attachment rows are inserted.
	 */
	override suspend fun coSaveToDB(mail: BaseMail) {
		val mailInfo = checkNotNull(mail.mailInfo)

		val list = mailInfo.attachments.map { attachmentEntityMapper.toEntity(it) }
		val entity = mailInfo.toEntity()
		db.mailInfoDao().coUpsert(entity)
		db.attachmentDao().coInsert(list)
	}

	override suspend fun sendMessage(mail: BaseMail): BrineniaResponse {
		val msgId = mail.messageId
		// A null data source leaves response null, which the check below turns into the sending
		// error.
		val remoteDataSource = getMessagingRemoteDataSource(mail.messageListType)
		val response = (
			remoteDataSource?.sendMessage(
				mail.toNewMessage(attachmentsRepository).getMessageMIME(),
				msgId
			)?.doConnection()
			)
		// No response, a status other than SC_OK, or a missing JSON body all throw
		// Failure.JustMessage carrying the sending_error string and, when there is a response, its
		// throwable.
		if (response == null || response.status != HttpStatus.SC_OK || response.jsonObject == null) {
			throw Failure.JustMessage(
				StringOrResId(R.string.sending_error),
				response?.toThrowable()
			)
		} else {
			Logger.i("trySendOutgoing", "SendMessage ok")
			// In the single-id reply the server gives msgId, threadId and optionally received in
			// seconds, converted to milliseconds: 1234 becomes 1234000; without it the mail's own
			// received time is kept.
			if (response.jsonObject.has("msgId")) { // if msgId is single
				val msgId2 = MsgId.createOrNull(response.jsonObject.getString("msgId"))
				val threadId =
					MsgId.createOrNull(response.jsonObject.getString("threadId"))
				val received =
					if (response.jsonObject.has("received")) {
						response.jsonObject.getLong("received") * 1000
					} else {
						mail.received
					}
				Logger.d("testSending_trySendOutgoing", UpdateMessageIdLog(msgId, msgId2))
				// An unchanged id is only logged as a warning; handleNewMsgId is still called.
				if (msgId == msgId2) {
					Logger.w()
				}
				handleNewMsgId(mail, msgId, msgId2, threadId, received)
				Logger.i("trySendOutgoing", "updated")
			} else {
				// if multiple msgIds returned, handle each of them
				val array = response.jsonObject.getJSONArray("msgIds")
				// createOrNull may yield null entries, and these are passed on to handleNewMsgId
				// unchanged.
				val msgIds = array.toListOfStrings().map { MsgId.createOrNull(it) }

				// Each returned id is treated as its own thread (threadId equals msgId2) and
				// stamped with the current time, because this reply form carries no threadId or
				// received value.
				for (msgId2 in msgIds) {
					val received = System.currentTimeMillis()
					Logger.d("testSending_trySendOutgoing", UpdateMessageIdLog(msgId, msgId2))
					if (msgId == msgId2) {
						Logger.w()
					}
					handleNewMsgId(mail, msgId, msgId2, msgId2, received)
				}
				Logger.i("trySendOutgoing", "updated")
			}
		}
		return response
	}

	/**
	 * Starts the remote refresh in scope, then returns the DAO's stream at once; the same pattern
	 * follows for the other three lists.
	 */
	fun getQuarantineThreadListObservable(scope: CoroutineScope, onComplete: OnComplete?): Flowable<List<MailThread>> {
		startWebUpdateQuarantine(scope, onComplete)
		return db.quarantineThreadDao().getAll()
	}

	fun getDeletedThreadListObservable(scope: CoroutineScope, onComplete: OnComplete?): Flowable<List<MailThread>> {
		startWebUpdateDeleted(scope, onComplete)
		return db.deletedThreadDao().getAll()
	}

	fun getRejectedThreadListObservable(scope: CoroutineScope, onComplete: OnComplete?): Flowable<List<MailThread>> {
		startWebUpdateRejected(scope, onComplete)
		return db.rejectedThreadDao().getAll()
	}

	fun getSpamThreadListObservable(scope: CoroutineScope, onComplete: OnComplete?): Flowable<List<MailThread>> {
		startWebUpdateSpam(scope, onComplete)
		return db.spamThreadDao().getAll()
	}

	/**
	 * messageListType is only logged here; all four lists are refreshed on every call.
	 */
	override fun startWebUpdate(scope: CoroutineScope, messageListType: MessageListType, onComplete: OnComplete?) {
		Logger.linkUp()
		Logger.d("testWebUpdate") { "${this@ParentViewModel.classNameQ()}.startWebUpdate($messageListType)" }

		startWebUpdateQuarantine(scope, onComplete)
		startWebUpdateDeleted(scope, onComplete)
		startWebUpdateRejected(scope, onComplete)
		startWebUpdateSpam(scope, onComplete)
	}

	/**
	 * Refresh uses the base-class page source and upsert, so threads already stored are replaced
	 * rather than duplicated.
	 */
	fun startWebUpdateQuarantine(scope: CoroutineScope, onComplete: OnComplete?) {
		load(
			scope,
			"Parent.LoadQuarantine",
			remoteFetcher = { loadQuarantineMails() },
			fetchNextPageNumber = quarantineUpdateResult,
			threads = threadsQuarantine,
			dbInsert = { db.quarantineThreadDao().upsert(it) },
			onComplete = onComplete,
			key = quarantineThreadMapper
		)
	}

	fun startWebUpdateDeleted(scope: CoroutineScope, onComplete: OnComplete?) {
		load(
			scope,
			"Parent.LoadDeleted",
			remoteFetcher = { loadDeletedMails() },
			fetchNextPageNumber = deletedUpdateResult,
			threads = threadsDeleted,
			dbInsert = { db.deletedThreadDao().upsert(it) },
			onComplete = onComplete,
			key = deletedThreadMapper
		)
	}

	fun startWebUpdateRejected(scope: CoroutineScope, onComplete: OnComplete?) {
		load(
			scope,
			"Parent.LoadRejected",
			remoteFetcher = { loadRejectedMails() },
			fetchNextPageNumber = rejectedUpdateResult,
			threads = threadsRejected,
			dbInsert = { db.rejectedThreadDao().upsert(it) },
			onComplete = onComplete,
			key = rejectedThreadMapper
		)
	}

	fun startWebUpdateSpam(scope: CoroutineScope, onComplete: OnComplete?) {
		load(
			scope,
			"Parent.LoadSpam",
			remoteFetcher = { loadSpamMails() },
			fetchNextPageNumber = spamUpdateResult,
			threads = threadsSpam,
			dbInsert = { db.spamThreadDao().upsert(it) },
			onComplete = onComplete,
			key = spamThreadMapper
		)
	}

	/**
	 * The next page is the last stored result index plus one: an empty table gives page 1, and a
	 * last index of 3 gives page 4. Rows are added with insertBase instead of upsert.
	 */
	fun loadMoreQuarantine(scope: CoroutineScope, onComplete: OnComplete?) {
		load(
			scope,
			"Parent.loadMoreQuarantine",
			remoteFetcher = { LoadMoreQuarantineQuery()(it) },
			fetchNextPageNumber = { (db.quarantineThreadDao().getLastIndexOfResult() ?: 0) + 1 },
			threads = threadsQuarantine,
			dbInsert = { db.quarantineThreadDao().insertBase(it) },
			onComplete = onComplete,
			key = LoadMoreQuarantineMapper
		)
	}

	fun loadMoreDeleted(scope: CoroutineScope, onComplete: OnComplete?) {
		load(
			scope,
			"Parent.loadMoreDeleted",
			remoteFetcher = { LoadMoreDeletedQuery()(it) },
			fetchNextPageNumber = { (db.deletedThreadDao().getLastIndexOfResult() ?: 0) + 1 },
			threads = threadsDeleted,
			dbInsert = { db.deletedThreadDao().insertBase(it) },
			onComplete = onComplete,
			key = LoadMoreDeletedMapper
		)
	}

	fun loadMoreRejected(scope: CoroutineScope, onComplete: OnComplete?) {
		load(
			scope,
			"Parent.loadMoreRejected",
			remoteFetcher = { LoadMoreRejectedQuery()(it) },
			fetchNextPageNumber = { (db.rejectedThreadDao().getLastIndexOfResult() ?: 0) + 1 },
			threads = threadsRejected,
			dbInsert = { db.rejectedThreadDao().insertBase(it) },
			onComplete = onComplete,
			key = LoadMoreRejectedMapper
		)
	}

	fun loadMoreSpam(scope: CoroutineScope, onComplete: OnComplete?) {
		load(
			scope,
			"Parent.loadMoreSpam",
			remoteFetcher = { LoadMoreSpamQuery()(it) },
			fetchNextPageNumber = { (db.spamThreadDao().getLastIndexOfResult() ?: 0) + 1 },
			threads = threadsSpam,
			dbInsert = { db.spamThreadDao().insertBase(it) },
			onComplete = onComplete,
			key = LoadMoreSpamMapper
		)
	}

	/**
	 * Paging is tracked per conversation: the page index comes from the ContactsHash of the list
	 * type and login set. Results go into the shared mails holder, not one of the four moderation
	 * holders.
	 */
	override fun loadMoreMails(scope: CoroutineScope, loginSet: LoginSet, messageListType: MessageListType, onComplete: OnComplete?) {
		load(
			scope,
			"Parent.LoadMoreMsgsByLoginSet",
			remoteFetcher = { page: Int -> getMessagingRemoteDataSource(messageListType)?.loadMoreMsgsByLoginSet(loginSet, page) },
			fetchNextPageNumber = { (db.mailDao().getLastIndexForLoginSet(ContactsHash(messageListType, loginSet).hash) ?: 0) + 1 },
			threads = mails,
			dbInsert = { LoadMoreMailsInsert(db.mailDao())(it) },
			onComplete = onComplete,
			key = LoadMoreMailsMapper(messageListType)
		)
	}

	override suspend fun downloadMimeFromServer(
		message: BaseMail,
		userId: ContactId?
	): MessageMIME? {
		// The parameter shadows the userId field, so the caller must pass the id explicitly.
		if (userId==null) throw IllegalStateException("user id must be not null")
		return messagesRepository.loadEmail(message, userId)
	}

	override suspend fun setSeen(msgIds: List<MsgId>) {
		// Runs in the view model's own scope rather than a caller-supplied one.
		messagesRepository.setSeenByAdmin(scope, msgIds)
	}


	/**
	 * The local row is deleted before the status change is sent, so the list updates even if the
	 * request then throws.
	 */
	suspend fun approveMessage(msg: BaseMail, messageListType: MessageListType) {
		getDao(messageListType)?.deleteByMsgId(msg.msgId)
		messageFamilyApiService.changeStatusOfMessage(
			userId,
			"T",
			msg.messageId,
			MessageNewStatus.APPROVED
		)
		Logger.d("success")
	}

	/**
	 * Same sequence as approveMessage, but sends REJECTED.
	 */
	suspend fun rejectMessage(msg: BaseMail, messageListType: MessageListType) {
		getDao(messageListType)?.deleteByMsgId(msg.msgId)
		messageFamilyApiService.changeStatusOfMessage(
			userId,
			"T",
			msg.messageId,
			MessageNewStatus.REJECTED
		)
		Logger.d("success")
	}

	/**
	 * Runs on an IO thread and returns immediately; the caller is not told the outcome. A non-OK
	 * status only shows an error popup and logs the status.
	 */
	fun deleteMessageByAdmin(msg: BaseMail, messageListType: MessageListType) {
		Single.fromCallable {
			getDao(messageListType)?.deleteByMsgIdLegacy(msg.msgId)
			val brineniaResponse = BrineniaQuery(null)
				.deleteMessageByAdmin(ContactId(msg.userId), msg.messageId)
				.doConnection()
			if (brineniaResponse.status == HttpStatus.SC_OK) {
				Logger.i("AdminDeleteMessage - success")
			} else {
				PopupMessage.showErrorMessage(BrineniaApp.getStorredContext(), StaticStrings.errorNoInternet)
				Logger.i("ERROR! Request status=" + brineniaResponse.status)
			}
		}.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe()
	}


	suspend fun restoreMessage(message: BaseMail, listType: MessageListType) {
		Logger.d()
		getDao(listType)?.deleteByMsgId(message.msgId)
		val contactId = ContactId(message.userId)
		// The restore target is "sent" when the child found for message.userId has a login equal
		// to fromLogin, meaning the child wrote it. For example, a child "kim" restoring mail from
		// "kim" gets "sent", and mail from anyone else goes to "inbox".
		val login = childsRepository.findChildById(contactId)
		val newFolder = "sent".takeIf { login != null && login.login == message.fromLogin } ?: "inbox"

		val msgId = message.messageId
		val body = MoveMessageToFolderRequest(newFolder)
		val response = messageFamilyApiService.moveMessageToFolder(contactId, "T", msgId, body)
		// Any reply message other than "ok" throws ServerApiError carrying the server's message,
		// and approval is then skipped.
		if (response.message != "ok") {
			throw Failure.ServerApiError(message = response.message, status = null, parentThrowable = null)
		}

		// Approval is launched separately, so restoreMessage returns before it finishes, and its
		// errors go to RestoreMessageErrorHandler rather than this caller.
		scope.launch(Dispatchers.IO + DefaultExceptionHandler(null, RestoreMessageErrorHandler)) {
			approveRestoredMessage(contactId, message)
		}
	}

	/**
	 * Deletes every local row from that sender in the given list, without any server request.
	 */
	fun removeAllMessagesOfThisContact(fromLogin: Login, messageListType: MessageListType) {
		Single.fromCallable {
			getDao(messageListType)?.deleteByFromEmail(fromLogin.value)
		}
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe()
	}
}
