/*
 * Base view model for mail screens. It holds the repositories, a supervised coroutine scope, a
 * mail LiveData, per-message send-failure counters and a mutex for MIME parsing. The companion's
 * load and parse run remote page loading and JSON parsing on the IO dispatcher, and
 * startWebUpdateMessaging wires load to one contact set. After the server accepts a sent message,
 * handleNewMsgId rewrites its local ids in a single database transaction. Subclasses supply the
 * database, login, sending, seen-marking and list updates, and destroy closes that database only
 * after the cancelled coroutines finish.
 */
package com.brinenia.tocomail.db.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.room.withTransaction

import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.value
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocoboxcommon.network.BrineniaResponse
import com.brinenia.tocomail.data.messaging.local.MessagingLocalDataSource
import com.brinenia.tocomail.data.messaging.remote.MessagingRemoteDataSource
import com.brinenia.tocomail.data.repository.messages.MessagesRepository
import com.brinenia.tocomail.db.TocomailDatabase
import com.brinenia.tocomail.db.mail.Mail
import com.brinenia.tocomail.db.mail.MailLiveData
import com.brinenia.tocomail.localstore.NewMessage
import com.brinenia.tocomail.localstore.OnComplete
import com.brinenia.tocomail.network.BrineniaQuery

import io.reactivex.Flowable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

import org.json.JSONException
import org.json.JSONObject

abstract class BaseViewModel(application: Application,
							 internal open val messagesRepository: MessagesRepository,
							 val attachmentsRepository: AttachmentsRepository,
							 private val soundManager: SoundManager,
							 val attachmentEntityMapper: AttachmentEntityMapper
) : AndroidViewModel(application), BaseMessagingViewModel {

	/**
	 * Immutable record of failed send attempts; inc returns a copy instead of changing this one,
	 * so (2, t) becomes (3, now).
	 */
	data class SendingCount(val count: Int, val lastTry: Long) {

		fun inc(): SendingCount {
			return SendingCount(count + 1, System.currentTimeMillis())
		}
	}

	var messageForForward: NewMessage? = null

	/**
	 * With a SupervisorJob, one failing child does not cancel the others or the scope. The scope
	 * has no dispatcher, so each launch below names its own.
	 */
	private val job = SupervisorJob()
	internal val scope = CoroutineScope(job)
	val mails = MailLiveData()

	/**
	 * Keyed by the local message id; handleNewMsgId removes the entry once the server has assigned
	 * the message its final id.
	 */
	internal val sendingErrorCount = HashMap<MsgId, SendingCount>()

	/**
	 * Блокирует разбор файла письма при одновременной попытке доступа из UI-потока и
	 * потока синхронизации
	 */
	internal val mimeParsingMutex = Mutex()

	companion object {

		@Deprecated("Use MessageReceivePipeline instead")
		fun startWebUpdate(messageListType: MessageListType) {
			TheApp.getInstance().runOnUiThread(StartWebUpdateTask(messageListType))
		}

		@JvmStatic
		fun load(
			scope: CoroutineScope,
			tag: String,
			remoteFetcher: suspend (Int) -> BrineniaQuery?,
			fetchNextPageNumber: suspend () -> Int,
			threads: MailLiveData?,
			dbInsert: suspend (List<BaseMail>) -> Unit,
			onComplete: OnComplete?,
			key: (json: JSONObject) -> BaseMail
		) {

			// Returns at once without waiting. Exceptions thrown by the loader reach
			// DefaultExceptionHandler, which passes them to a LoadErrorHandler built around
			// onComplete.
			scope.launch(Dispatchers.IO + DefaultExceptionHandler { LoadErrorHandler(onComplete)(it) }) {
				LoadRemoteMails(fetchNextPageNumber, remoteFetcher, tag, threads, key, dbInsert, onComplete).run()
			}
		}

		suspend fun parse(
			tag: String,
			query: BrineniaQuery,
			startIndex: Int,
			liveData: MailLiveData?,
			createEntity: (json: JSONObject) -> BaseMail
		): List<BaseMail> {
			Logger.d("parse($tag) ${query.urlFull}")
			// Switches to IO and returns whatever ParseMails produces; startIndex and liveData are
			// handed through unchanged.
			return withContext(Dispatchers.IO) {
				ParseMails(query, tag, createEntity, startIndex, liveData).run()
			}
		}

		fun addReceivedMessage(msgId: String, mime: String) {
		}
	}

	override fun getMessagingRemoteDataSource(messageListType: MessageListType): MessagingRemoteDataSource? {
		return messagesRepository.getMessagingRemoteDataSource(messageListType)
	}

	override fun getMessagingLocalDataSource(messageListType: MessageListType)
		: MessagingLocalDataSource? {
		// The local source needs the database that the subclass supplies.
		return messagesRepository.getMessagingLocalDataSource(db, messageListType)
	}

	override fun subscribeOnMessaging(contactsHash: ContactsHash): Flowable<List<Mail>> {
		val messagingLocalDataSource = getMessagingLocalDataSource(contactsHash.messageListType)
		// The !! throws NullPointerException when the repository has no local source for this list
		// type.
		return messagingLocalDataSource!!.getAllMessaging(contactsHash)
	}

	override fun startWebUpdateMessaging(scope: CoroutineScope,
										 contactsHash: ContactsHash,
										 onComplete: OnComplete?
	) {
		// The arguments are: tag, a fetcher that builds the remote query for a page (null when
		// there is no remote source), the next page number from WebUpdateMessagingBlock, the mails
		// LiveData, an insert step and a JSON mapper bound to contactsHash.
		load(
			scope,
			"LoadMsgListByLoginSet",
			{
				getMessagingRemoteDataSource(contactsHash.messageListType)?.loadMailListByLoginSet(contactsHash.emails)
			},
			{WebUpdateMessagingBlock()()},
			mails,
			{
				Logger.d("receive messages from web: ${it.size}")
				messagesRepository.saveMessageList(contactsHash, it)
				// The batch setSeen only gets messages that are still unseen, so a page of 5 with
				// 2 unseen sends 2 ids.
				setSeen(it.filter { !it.seen }.map {
					it.messageId
				})
			},
			onComplete,
			JsonMailMapper(contactsHash)
		)
	}

	fun isMessageDownloaded(messageID: MsgId) = messagesRepository.isCached(messageID)

	suspend fun saveToCache(msg: MessageMIME) {
		messagesRepository.saveToCache(msg)
	}

	override fun send(newMsg: NewMessage) {
		Logger.d("message: $newMsg")
		// The sound plays before the send is launched, whatever the send's outcome; send errors go
		// to SendErrorHandler.
		soundManager.playSoundSentEmail()
		scope.launch(Dispatchers.Default + DefaultExceptionHandler { SendErrorHandler(it) }) {
			SendMessageBlock(this@BaseViewModel, newMsg)()
		}
	}

	@Throws(JSONException::class)
	protected suspend fun handleNewMsgId(
		oldMail: BaseMail,
		oldMsgId: MsgId,
		newMsgId: MsgId?,
		newThreadId: MsgId?,
		receivedDate: Long?
	) {
		// When there is no new id, this logs and returns without touching the database, the
		// counters or the attachments.
		if (newMsgId == null) {
			Logger.e(RuntimeException("MsgId is null: handleNewMsgId($oldMsgId, $newMsgId, $newThreadId, $receivedDate, ${oldMail.prKey})"))
			return // throw? send report?
		}
		val newPrKey = BaseMail.createPrimaryKeyValue(newThreadId, newMsgId)
		Logger.d(
			"testSending_trySendOutgoing",
			HandleNewMsgIdStartLog(
				oldMail,
				oldMsgId,
				newMsgId,
				newThreadId,
				newPrKey
			)
		)

		// The mail, mail-info and child-thread rows change together in one transaction. The rows
		// move to the sent folder, and the message id stands in as thread id when newThreadId is
		// null.
		db.withTransaction {
			db.mailDao().safeUpdateByMsgId(
				oldMsgId.value,
				newMsgId.value,
				newThreadId?.value ?: newMsgId.value,
				newPrKey,
				Folder.sent.name,
				receivedDate
			)
			db.mailInfoDao().safeUpdateByMsgId(oldMsgId.value, newMsgId.value)
			// Child-thread rows are matched by the old primary key, not by message id.
			db.childThreadDao().safeUpdateByPrKey(
				oldMail.prKey,
				newMsgId.value,
				newThreadId?.value ?: newMsgId.value,
				newPrKey,
				Folder.sent.name,
				receivedDate
			)
		}

		Logger.d(
			"testSending_trySendOutgoing",
			HandleNewMsgIdFinishLog(oldMail)
		)

		sendingErrorCount.remove(oldMsgId)
		// Attachments move only when the id really changed: first they are re-pointed to the new
		// id, then rows still under the old id are deleted.
		if (oldMsgId != newMsgId) {
			// update msgid on attached entities
			attachmentsRepository.updateMsgId(oldMsgId, newMsgId)
			attachmentsRepository.deleteAttachments(oldMsgId)
		}
	}

	internal suspend fun loadMailInfo(mail: BaseMail): BaseMail {
		// Mutates and returns the same object; mailInfo becomes null when no info row exists.
		mail.mailInfo = db.mailInfoDao().getMessageInfo(mail.msgId)?.toMailInfo()
		return mail
	}

	override suspend fun coParseMail(message: BaseMail): BaseMail {
		Logger.d("$message")
		return withContext(Dispatchers.IO) {
			CoParseMail(this@BaseViewModel, message).run()
		}
	}

	@Deprecated("Use coParseMail() instead")
	fun parseMail(
		scope: CoroutineScope,
		message: BaseMail,
		callback: (mail: BaseMail?, error: Throwable?) -> Unit
	) {
		Logger.d("$message")
		// Callback form of coParseMail: errors reach ParseMailErrorHandler(callback), and a parsed
		// mail arrives as callback(mail, null).
		scope.launch(Dispatchers.IO + DefaultExceptionHandler { ParseMailErrorHandler(callback)(it) }) {
			ParseMailBlock(this@BaseViewModel, message) { callback(it, null) }()
		}
	}

	internal abstract suspend fun downloadMimeFromServer(
		message: BaseMail,
		userId: ContactId?,
	): MessageMIME?

	fun setSeen(msgId: MsgId) {
		// Wraps the single id in a list and calls the abstract batch setSeen on IO.
		scope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
			setSeen(arrayListOf(msgId))
		}
	}

	fun destroy() {
		Logger.d("view model destroyed")
		onCleared()
		job.cancelChildren()
		// The database is closed last, after the cancelled child coroutines have finished.
		val running = job.children.toList()
		CoroutineScope(Dispatchers.IO).launch {
			running.joinAll()
			db.close()
		}
	}

	/**
	 * Runs trySendOutgoingBody on the Default dispatcher and returns its result.
	 */
	override suspend fun trySendOutgoing() = withContext(Dispatchers.Default) {
		trySendOutgoingBody()
	}

	/**
	 * The database used by getMessagingLocalDataSource, handleNewMsgId, loadMailInfo and destroy.
	 */
	internal abstract val db: TocomailDatabase

	abstract fun isValid(): Boolean

	abstract fun getMessageThumb(
		scope: CoroutineScope,
		messageId: MsgId,
		listType: MessageListType,
		callback: (BaseMail?) -> Unit
	)

	@Throws(JSONException::class)
	internal abstract suspend fun sendMessage(mail: BaseMail): BrineniaResponse?

	abstract suspend fun coSaveToDB(mail: BaseMail)

	/**
	 * Batch form called by the single-id setSeen and by the insert step of
	 * startWebUpdateMessaging.
	 */
	protected abstract suspend fun setSeen(msgIds: List<MsgId>)

	abstract fun startWebUpdate(
		scope: CoroutineScope,
		messageListType: MessageListType,
		onComplete: OnComplete?
	)

	abstract val login: Login
}
