/*
 * Implements the message repository by routing each call to a local store, a remote source, or a
 * messaging source chosen from the MessageListType. Message bodies are read cache-first: a cache
 * hit returns at once, and a message in a local folder stops there with null. Otherwise the remote
 * copy is fetched and written to the cache before it is returned. Seen flags are written both
 * locally and on the server, while folder moves and drafts go only to the server. Counter
 * refreshes fetch unseen counts and previews concurrently, and a file-level semaphore limits
 * preview loads to one pass at a time across all instances.
 */
package com.brinenia.tocomail.data.repository.messages

import androidx.lifecycle.LiveData
import com.brinenia.core.android.coroutines.SemaphoreTimeouted
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.emptyMsgId
import com.brinenia.core.android.data.fields.isNullOrEmpty
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.EmailUtils
import com.brinenia.data.entity.SaveDraftResultEntity
import com.brinenia.data.remote.MessagesApiService
import com.brinenia.data.remote.response.MessageResponseEntity
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocoboxcommon.utils.DinamicDimensions
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocomail.data.messaging.local.MessagingLocalDataSource
import com.brinenia.tocomail.data.messaging.local.MessagingLocalDataSourceImpl
import com.brinenia.tocomail.data.messaging.local.MultiChatLocalDataSourceImpl
import com.brinenia.tocomail.data.messaging.remote.ChildMessagingRemoteDataSourceImpl
import com.brinenia.tocomail.data.messaging.remote.MessagingRemoteDataSource
import com.brinenia.tocomail.data.messaging.remote.MultiChatRemoteDataSource
import com.brinenia.tocomail.data.messaging.remote.ParentMessagingRemoteDataSourceImpl
import com.brinenia.tocomail.data.model.Count
import com.brinenia.tocomail.data.model.PreviewMap
import com.brinenia.tocomail.data.model.UnseenMap
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository
import com.brinenia.tocomail.db.TocomailDatabase
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadChild
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.network.BrineniaQuery
import com.brinenia.tocomail.utils.MessageReceivePipeline
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.mail.internet.MimeMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared by every repository instance in the process. A preview load that fails tryAcquire is
 * skipped instead of waiting.
 */
private val loadPreviewSemaphore = SemaphoreTimeouted()

/**
 * Injected with the auth state, the remote and local message sources, the list database source,
 * the unseen-counts repository, and the dimensions whose maxCharsInPreview limits preview length.
 */
class MessagesRepositoryImpl @Inject constructor(
    private val authManager: AuthManager,
    private val remoteDataSource: MessagesRemoteDataSource,
    private val apiService: MessagesApiService,
    private val messagesLocalDataSource: MessagesLocalDataSource,
    private val messageListLocalDataSource: MessageListLocalDataSource,
    private val contactsUnseenCountsRepository: ContactsUnseenCountsRepository,
    override val messageReceivePipeline: MessageReceivePipeline,
    private val dynamicDimensions: DynamicDimensions,
) : MessagesRepository {
    // Returns a new instance on each call, and UNKNOWN yields null. The choice depends only on
    // isMultiChat, since the parent and child branches build the same classes.
    override fun getMessagingLocalDataSource(db: TocomailDatabase, messageListType: MessageListType): MessagingLocalDataSource? {
        Logger.linkUp(1)
        Logger.v("getMessagingLocalDataSource($messageListType)")
        return when {
            messageListType == MessageListType.UNKNOWN -> null
            messageListType.isParent -> {
                if (messageListType.isMultiChat) {
                    MultiChatLocalDataSourceImpl(db)
                } else {
                    MessagingLocalDataSourceImpl(db)
                }
            }
            else -> {
                if (messageListType.isMultiChat) {
                    MultiChatLocalDataSourceImpl(db)
                } else {
                    MessagingLocalDataSourceImpl(db)
                }
            }
        }
    }

    // Returns a new instance on each call. UNKNOWN gives null, and any multi-chat type gives
    // MultiChatRemoteDataSource. Any other parent type gives the auth-manager based source, and
    // any other child type gives the API-service based source.
    override fun getMessagingRemoteDataSource(messageListType: MessageListType): MessagingRemoteDataSource? {
        Logger.linkUp(1)
        Logger.v("getMessagingRemoteDataSource($messageListType)")
        return when {
            messageListType == MessageListType.UNKNOWN -> null
            messageListType.isParent -> {
                if (messageListType.isMultiChat) {
                    MultiChatRemoteDataSource()
                } else {
                    ParentMessagingRemoteDataSourceImpl(authManager)
                }
            }
            else -> {
                if (messageListType.isMultiChat) {
                    MultiChatRemoteDataSource()
                } else {
                    ChildMessagingRemoteDataSourceImpl(apiService)
                }
            }
        }
    }

    // Reads the cache first. On a miss, a message whose folder is local is not fetched and null is
    // returned; otherwise fetchMessage loads it without marking it seen and caches it.
    override suspend fun loadOwnEmail(message: BaseMail): MessageMIME? {
        val messageId: MsgId = message.messageId
        val fromCache: MessageMIME? = messagesLocalDataSource.loadFromCache(messageId)

        if (fromCache != null) {
            return fromCache
        }
        if (message.folderEnum.isLocal) {
            return null
        }
        return fetchMessage(messageId)
    }

    // Follows the same cache-first path as loadOwnEmail. A non-null userId makes fetchMessage read
    // that contact's mail and mark it seen, and a null userId falls back to the own-mail request.
    override suspend fun loadEmail(message: BaseMail, userId: ContactId?): MessageMIME? {
        val messageId: MsgId = message.messageId
        val fromCache: MessageMIME? = messagesLocalDataSource.loadFromCache(messageId)

        if (fromCache != null) {
            return fromCache
        }
        if (message.folderEnum.isLocal) {
            return null
        }
        return fetchMessage(messageId, userId)
    }

    // Loads up to 100 threads with start as the page index and numbers the rows from start, so
    // start 2 gives indexes 2, 3, 4 and so on. The rows are stored locally and returned. A missing
    // message array yields an empty list, which is still stored.
    override suspend fun loadChildThreadList(messageListType: MessageListType, start: Int): List<BaseMail> {
        return remoteDataSource.loadThreadList(dynamicDimensions.maxCharsInPreview, 100, start, isOriginal = true, isMessenger = false).messages.orEmpty().mapIndexed { index, messageResponseEntity ->
            messageResponseEntity.toMailThreadChild(messageListType, index + start)
        }.also { list ->
            messageListLocalDataSource.saveChildThreadList(list)
        }
    }

    // Removal is a move to the "trash" folder on the server, so nothing is deleted locally here.
    override suspend fun removeMessage(messageId: MsgId) {
        Logger.d("messageId: $messageId")
        moveMessageToFolder(messageId, "trash")
    }

    override suspend fun moveMessageToFolder(
        messageId: MsgId,
        folder: String,
    ) {
        remoteDataSource.moveMessageToFolder("T", messageId, folder)
    }

    // Runs the local and remote updates concurrently, with the remote calls going one id at a
    // time. Counters for the child messaging list are reloaded only after both finish. An
    // exception in either one skips the reload and goes to DefaultExceptionHandler.
    override fun setSeenByChild(scope: CoroutineScope, messageIds: List<MsgId>) {
        scope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
            listOf(
                async {
                    messagesLocalDataSource.setSeenByChild(messageIds)
                },
                async {
                    messageIds.forEach { messageId ->
                        remoteDataSource.setSeen(serviceKVS = "T", messageId = messageId, seenByChild = true)
                    }
                },
            ).forEach { it.await() }
            loadCountersForContacts(null, MessageListType.Any.toChild().toMessaging())
        }
    }

    // Fire-and-forget: one coroutine writes the local flags and one more per id calls the server.
    // Nothing orders these coroutines, and no counter reload follows.
    override fun setSeenByAdmin(scope: CoroutineScope, messageIds: List<MsgId>) {
        scope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
            messagesLocalDataSource.setSeenByAdmin(messageIds)
        }

        messageIds.forEach { messageId ->
            scope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
                remoteDataSource.setSeen(serviceKVS = "T", messageId = messageId, seenByAdmin = true)
            }
        }
    }

    // Sends a null msgId as emptyMsgId and copies the response's message and thread ids into the
    // result entity.
    override suspend fun saveDraft(msgId: MsgId?, mime: MimeMessage): SaveDraftResultEntity {
        return remoteDataSource.saveDraft(msgId ?: emptyMsgId, mime).let { response ->
            SaveDraftResultEntity(messageId = response.messageId, threadId = response.threadId)
        }
    }

    // Sends the draft through BrineniaQuery instead of the remote data source. Only HTTP 200 with
    // a JSON body counts as success; any other result is thrown as the response's throwable. The
    // ids are read from the msgId and threadId keys.
    override suspend fun saveDraft_Legacy(msgId: MsgId?, mime: MimeMessage): SaveDraftResultEntity {
        val response = BrineniaQuery(null)
            .SaveDraft(mime, msgId)
            .doConnection()
        val code: Int = response.status
        if (code == HttpURLConnection.HTTP_OK && response.jsonObject != null) {
            Logger.i("SaveDraft ok")
        } else {
            throw response.toThrowable()
        }
        return SaveDraftResultEntity(
            messageId = response.jsonObject.getString("msgId"),
            threadId = response.jsonObject.getString("threadId")
        )
    }

    override suspend fun updateMessageListInDB(list: List<BaseMail>) {
        messageListLocalDataSource.updateMessageList(list)
    }

    override fun getLocalPreviewLiveData(): LiveData<PreviewMap> {
        return messageListLocalDataSource.getLocalPreviewLiveData()
    }

    // Runs two jobs concurrently on the IO dispatcher. One fetches unseen counts per contact and
    // wraps them as server-side Counts in an UnseenMap. The other loads preview lists and writes
    // them to the database. Only the counts are passed on; the previews job's result is just
    // logged.
    override suspend fun loadCountersForContacts(from: Login?, messageListType: MessageListType) {
        Logger.subLog("from = $from messageListType = $messageListType")
        Logger.v(-1)
        withContext(Dispatchers.IO) {
            val countByContactDeferred = async {
                getMessagingRemoteDataSource(messageListType)
                    ?.getUnseenCountByContact()
                    ?.mapValues { Count(server = it.value.toInt()) }
                    ?.let { UnseenMap(it) }
            }
            val previewsDeferred = async {
                // Another load already holds the semaphore, so this pass skips previews instead of
                // waiting.
                if (!loadPreviewSemaphore.tryAcquire()) { return@async null }
                // Previews load only when there is no sender or the sender is an email address.
                // Otherwise nothing is written, but the semaphore is still released below.
                if (from.isNullOrEmpty() || EmailUtils.isEmail(from)) {
                    val messages = if (messageListType.isMultiChat) {
                        loadPreview(from, messageListType)
                    } else {
                        // Merges the list type's previews with those of its multi-chat variant,
                        // keyed by message id. For an id in both lists, the multi-chat entry wins
                        // because put overwrites.
                        mutableMapOf<MsgId, BaseMail>().apply {
                            loadPreview(from, messageListType)?.forEach {
                                put(it.messageId, it)
                            }
                            loadPreview(from, messageListType.toMultiChat())?.forEach {
                                put(it.messageId, it)
                            }
                        }.values.toList()
                    }
                    // A null preview list leaves the database unchanged.
                    messages?.let { updateMessageListInDB(list = it) }
                }
                loadPreviewSemaphore.release()
            }

            val countByContact = countByContactDeferred.await()
            val previews = previewsDeferred.await()

            Logger.d("countByContact = $countByContact previews = $previews")
            // No update is made when the counts are null, as for MessageListType.UNKNOWN.
            countByContact?.let { contactsUnseenCountsRepository.handleUnseenServerData(unseenMap = it) }
        }
    }

    // UNKNOWN returns null. Multi-chat previews are requested for the parent login alone. Other
    // types use the sender, when given, together with authManager.userLogin.
    override suspend fun loadPreview(from: Login?, messageListType: MessageListType): List<BaseMail>? {
        Logger.d("testLoadPreview", "loadPreview() from = $from; messageListType = $messageListType;")
        val messagingRemoteDataSource = getMessagingRemoteDataSource(messageListType) ?: return null
        val loginSet = if (messageListType.isMultiChat) {
            LoginSet(authManager.parentLogin)
        } else {
            LoginSet(listOfNotNull(from), authManager.userLogin)
        }
        return messagingRemoteDataSource.loadPreviewForContact(loginSet, messageListType)
    }

    override suspend fun saveMessageList(contactHash: ContactsHash, list: List<BaseMail>) {
        messageListLocalDataSource.saveMessageList(contactHash, list)
    }

    override suspend fun saveToCache(mime: MessageMIME) {
        messagesLocalDataSource.saveToCache(mime)
    }

    override fun isCached(messageId: MsgId): Boolean {
        return messagesLocalDataSource.isCached(messageId)
    }

    // Fetches own mail with asSeen false and a contact's mail with asSeen true. The result is
    // cached before it is returned, so a later loadEmail or loadOwnEmail of that id can find it in
    // the cache.
    private suspend fun fetchMessage(messageId: MsgId, userId: ContactId? = null): MessageMIME {
        val mime = if (userId == null) {
            remoteDataSource.loadOwnEmail("T", messageId, asSeen = false)
        } else {
            remoteDataSource.loadEmail(userId, "T", messageId, asSeen = true)
        }
        messagesLocalDataSource.saveToCache(mime)
        return mime
    }

    // Maps a server entity to a thread-child row: null strings become empty and null flags become
    // false. toSrvIds is joined with commas, so ["a","b"] gives "a,b". received and created are
    // multiplied by 1000 (1700 gives 1700000), and only created defaults to 0. messenger falls
    // back to the list type, and threadTotal falls back to a default.
    private fun MessageResponseEntity.toMailThreadChild(
        messageListType: MessageListType,
        indexInResponse: Int
    ) = MailThreadChild(
        msgId = msgId ?: "",
        userId = userId ?: "",
        fromSrvId = fromSrvId ?: "",
        toSrvIds = toSrvIds?.joinToString(separator = ",") ?: "",
        received = received?.times(1000),
        created = (created?.times(1000)) ?: 0L,
        subject = subject ?: "",
        preview = preview,
        hasAttaches = hasAttaches ?: false,
        attachsNum = attachsNum ?: 0,
        seen = seen ?: false,
        seenByAdmin = seenByAdmin ?: false,
        folder = folder ?: "",
        messenger = messenger ?: messageListType.isMessaging,
        messageListType = messageListType,
        profanity = profanity ?: false,
        spam = spam,
        threadId = thread?.id,
        threadTotal = thread?.total ?: DinamicDimensions.THREAD_TOTAL_DEFAULT,
        srvType = srvType ?: "",
        indexInResponse = indexInResponse,
    )
}
