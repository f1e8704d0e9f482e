/*
 * Serves mail data for a child account from a per-child Room database. The child's user id is read
 * from the auth manager when the view model is built. That id picks the database, which is opened
 * on first use. Construction also starts collecting every mail info row in the background. Thread
 * and mail paging both go through the base class's `load` helper: each computes the next page
 * index from the stored rows, fetches from the server, parses JSON and inserts the results.
 * Sending posts the message MIME and then rewrites the local copy with the ids and timestamp the
 * server returned.
 */
package com.brinenia.tocomail.db

import android.app.Application
import android.content.Context
import androidx.room.withTransaction
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandlerWithStatus
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.misc.StringOrResId
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.core.extensions.classNameQ
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocoboxcommon.localstore.ContactStore
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocoboxcommon.network.BrineniaResponse
import com.brinenia.tocoboxcommon.network.HttpStatus
import com.brinenia.tocomail.data.local.db.DatabaseProvider
import com.brinenia.tocomail.data.repository.messages.MessagesRepository
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseViewModel
import com.brinenia.tocomail.db.mail.MailLiveData
import com.brinenia.tocomail.db.mail.MailThread
import com.brinenia.tocomail.localstore.CallbackDraftSaved
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore.NewMessage
import com.brinenia.tocomail.localstore.OnComplete
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomailmain.R
import io.reactivex.Flowable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONException

class ChildViewModel @Inject constructor(
  application: Application,
  soundManager: SoundManager,
  private val authManager: AuthManager,
  messagesRepository: MessagesRepository,
  attachmentsRepository: AttachmentsRepository,
  private val databaseProvider: DatabaseProvider,
  attachmentEntityMapper: AttachmentEntityMapper,
) : BaseViewModel(
  application,
  messagesRepository,
  attachmentsRepository,
  soundManager,
  attachmentEntityMapper,
) {
  private val messagesRepo = messagesRepository

  private val threads = MailLiveData()

  /**
   * Assigned in the `init` block at the end of the class. It must be set before anything reads
   * `db`, since the database is chosen by this id.
   */
  private val userId: ContactId

  override val messagesRepository: MessagesRepository
    get() = messagesRepo

  override val login: Login
    get() = authManager.authInfo?.login!!

  override fun getContactStore(context: Context): ContactStore =
    MyStoreFactory.getContactUserStoreInstance(context, authManager.getUserLogin())

  /**
   * Created on first access, so the database is bound to the user id captured at construction, not
   * to whoever is logged in later.
   */
  override val db: TocomailDatabase by lazyUnsync {
    databaseProvider.initWithChildAndGet(userId)
  }

  /**
   * False when auth info is null or its user id differs from the one this view model was built
   * with.
   */
  override fun isValid(): Boolean = userId == authManager.authInfo?.userId

  override fun onCleared() {
    super.onCleared()
    Logger.d("invoke")
  }

  override fun getMessageThumb(scope: CoroutineScope, messageId: MsgId, listType: MessageListType, callback: (BaseMail?) -> Unit) {
    Logger.d()
    // Runs on the IO dispatcher, with errors sent to the default handler; `listType` is not used
    // here.
    scope.launch ( Dispatchers.IO + DefaultExceptionHandler()) {
      getMessageThumb(messageId = messageId, callback = callback)
    }
  }

  override suspend fun coSaveToDB(mail: BaseMail) {
    // Throws IllegalStateException when the mail has no info. The transaction writes the info row
    // and its attachments together, or neither.
    val mailInfo = checkNotNull(mail.mailInfo)
    val attachments = mailInfo.attachments.map { attachmentEntityMapper.toEntity(it) }
    db.withTransaction {
      db.mailInfoDao().coUpsert(mailInfo.toEntity())
      db.attachmentDao().coInsert(attachments)
    }
  }

  @Throws(JSONException::class)
  override suspend fun sendMessage(mail: BaseMail): BrineniaResponse? {
    val originMsgId = mail.messageId
    // If no remote data source exists for this list type, `query` stays null, `response` is null
    // and the Failure below is thrown.
    val query = getMessagingRemoteDataSource(mail.messageListType)?.let { remote ->
      remote.sendMessage(mail.toNewMessage(attachmentsRepository).messageMIME, originMsgId)
    }
    val response = query?.doConnection()
    // A missing response, any status other than 200 or an empty JSON body all count as a send
    // failure.
    if (response == null || response.status != HttpStatus.SC_OK || response.jsonObject == null) {
      throw Failure.JustMessage(
          StringOrResId(R.string.sending_error),
          response?.toThrowable(),
      )
    }
    Logger.i("trySendOutgoing", "SendMessage ok")

    // `getString` throws JSONException when a key is absent, which is why the method is marked
    // @Throws.
    val msgId = MsgId.createOrNull(response.jsonObject.getString("msgId"))
    val threadId = MsgId.createOrNull(response.jsonObject.getString("threadId"))

    val jsonObject = response.jsonObject
    // The server gives `received` in seconds and it is stored in milliseconds, e.g. 1600 becomes
    // 1600000. Without the field, the mail's own timestamp is kept.
    val originalTimestamp = if (jsonObject.has("received"))
      jsonObject.getLong("received")
        .let { it * 1000 } else mail.received

    Logger.d("testSending_trySendOutgoing") { "${originMsgId.value} => ${msgId?.value}" }
    // Logs a warning when the server returned the same id as the outgoing draft.
    if(originMsgId == msgId) {
      Logger.w()
    }
    handleNewMsgId(mail, originMsgId, msgId, threadId, originalTimestamp)
    Logger.d("trySendOutgoing", "updated")
    return response
  }

  fun subscribeOnThreadList(): Flowable<List<MailThread>> {
    return db.childThreadDao().getAll()
  }

  /**
   * Launches the loading of all mails of the given list from the server.
   */
  override fun startWebUpdate(scope: CoroutineScope, messageListType: MessageListType, onComplete: OnComplete?) {
    Logger.linkUp()
    Logger.d("testWebUpdate") { "${this.classNameQ()}.startWebUpdate($messageListType)" }
    scope.launch(Dispatchers.IO + DefaultExceptionHandler(
      handler = startWebUpdateErrorHandler(onComplete),
    )) {
      startWebUpdateRunner(messageListType, onComplete, scope)
    }
  }

  fun loadMoreThreads(scope: CoroutineScope, messageListType: MessageListType, onComplete: OnComplete?) {
    load(
      scope,
      "loadMore",
      { loadMoreThreads(it) },
      {
        // Next page index is the last stored index plus one, e.g. 20 gives 21. It is 1 when the
        // table holds no threads.
        db.childThreadDao().getLastIndexOfResult()?.let { it + 1 } ?: 1
      },
      threads,
      { MailThreadChildInserter(db.childThreadDao())(it) },
      onComplete,
      MailThreadChildFromJson(messageListType),
    )
  }

  override fun loadMoreMails(scope: CoroutineScope, loginSet: LoginSet, messageListType: MessageListType, onComplete: OnComplete?) {
    load(
      scope,
      "LoadMoreMsgsByLoginSet",
      { idx: Int ->
        getMessagingRemoteDataSource(messageListType)?.loadMoreMsgsByLoginSet(loginSet, idx)
      },
      {
        // The hash keys paging by list type and login set together, so each conversation keeps its
        // own last index.
        val hash = ContactsHash(messageListType, loginSet).hash
        db.mailDao().getLastIndexForLoginSet(hash)?.let { it + 1 } ?: 1
      },
      mails,
      { BaseMailInserter(db.mailDao())(it) },
      onComplete,
      MailFromJson(messageListType),
    )
  }

  override suspend fun downloadMimeFromServer(
    message: BaseMail,
    userId: ContactId?,
  ): MessageMIME? {
    Logger.d("message id: ${message.msgId}")
    // The `userId` parameter is ignored; the MIME comes from the repository's own-email loader.
    return messagesRepository.loadOwnEmail(message)
  }

  override suspend fun setSeen(msgIds: List<MsgId>) {
    messagesRepository.setSeenByChild(scope, msgIds)
  }

  fun saveDraft(newMsg: NewMessage, callback: CallbackDraftSaved) {
    // An empty message never starts a coroutine: the callback gets a Failure at once with a null
    // draft.
    if (!newMsg.isEmpty) {
      scope.launch(Dispatchers.IO + DefaultExceptionHandlerWithStatus(
        "SaveDraft",
        saveDraftErrorHandler(callback)
      )) {
        storeDraft(newMsg = newMsg, callback = callback)
      }
    } else {
      callback.onDraftSaved(null, Failure.JustMessage(StringOrResId(R.string.message_is_empty)))
    }
  }

  internal suspend fun deleteMailAndThreadFromDb(msgId: MsgId) {
    // Each delete has its own try, so a failure in one table still lets the others be cleared.
    // Caught errors are only logged, so the transaction still commits.
    db.withTransaction {
      try {
        db.childThreadDao().deleteByMsgId(msgId.value)
      } catch (e: Exception) {
        Logger.e(e)
      }
      try {
        db.mailDao().deleteByMsgId(msgId.value)
      } catch (e: Exception) {
        Logger.e(e)
      }
      try {
        db.mailInfoDao().deleteByMsgId(msgId.value)
      } catch (e: Exception) {
        Logger.e(e)
      }
    }
  }

  @JvmOverloads
  fun moveMailToTrash(messageId: MsgId, onComplete: (() -> Unit)? = null) {
    scope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
      // The optional callback runs through `moveMailToTrashComplete` once the trash task reports
      // completion.
      moveMailToTrashTask(messageId) { moveMailToTrashComplete(onComplete) }
    }
  }

  init {
    // Throws if there is no auth info or user id, so this view model can only be built while a
    // user is signed in.
    userId = authManager.authInfo!!.userId!!
    // Collecting the flow keeps running for as long as `scope` is alive, feeding each emission of
    // all mail info rows to the collector.
    scope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
      db.mailInfoDao().all()
        .collect(MailInfoCollector())
    }
  }
}
