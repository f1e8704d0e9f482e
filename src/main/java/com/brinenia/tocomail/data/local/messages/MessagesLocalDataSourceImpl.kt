/*
 * Caches parsed MIME messages in memory and on disk, and records which messages have been seen in
 * the current user's database. Reads check a 15-entry in-memory LRU first, then the disk cache,
 * and copy any disk hit into memory; writes go to disk and then to memory. Each database call
 * looks up the current auth info again and opens a parent or child database keyed by user id.
 * Construction starts a background job that deletes an older cache directory.
 */
package com.brinenia.tocomail.data.local.messages

import androidx.collection.LruCache

import com.brinenia.core.android.App
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.toListOfStrings
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.tocoboxcommon.data.cache.DiskCache
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import com.brinenia.tocoboxcommon.localstore.StoreUtilsKt.deleteRecursively
import com.brinenia.tocomail.data.local.db.DatabaseProvider
import com.brinenia.tocomail.data.repository.messages.MessagesLocalDataSource
import com.brinenia.tocomail.db.TocomailDatabase
import com.brinenia.tocomail.db.mail.MailDao
import com.brinenia.tocomail.db.mail.MailThreadChildDao
import com.brinenia.tocomail.localstore2.AuthManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessagesLocalDataSourceImpl @Inject constructor(
    private val app: App,
    private val databaseProvider: DatabaseProvider,
    private val authManager: AuthManager,
) : MessagesLocalDataSource {

    private val context by lazyUnsync { app.applicationContext }

    /**
     * With LruCache's default sizeOf, each entry counts as 1, so at most 15 messages are kept and
     * the least recently used one is evicted.
     */
    private val messagesMemCache = LruCache<MsgId, MessageMIME>(15)
    /**
     * The size limit is 20 × 1024 × 1024 = 20,971,520, and entries are stored under the mime
     * subdirectory.
     */
    private val messagesDiskCache = DiskCache(
        "MessageMIME",
        app.applicationContext,
        StoreUtils.SubDirs.mime,
        20L * 1024L * 1024L,
    )

    init {
        // This init block follows the field initializers, so messagesDiskCache already exists when
        // the launched job logs its info.
        deleteLegacyCache()
    }

    /**
     * Throws a NullPointerException if there is no auth info, auth type or user id, so callers
     * need a signed-in user.
     */
    private fun getDb(): TocomailDatabase = when {
        authManager.getAuthInfo()!!.authType!!.isParent -> databaseProvider.initWithParentAndGet(
            authManager.getAuthInfo()!!.userId!!
        )
        else -> databaseProvider.initWithChildAndGet(authManager.getAuthInfo()!!.userId!!)
    }

    private fun getMailDao(): MailDao = getDb().mailDao()
    private fun getChildThreadDao(): MailThreadChildDao = getDb().childThreadDao()

    private fun deleteLegacyCache() {
        // Runs on the IO dispatcher so the recursive delete does not block the constructor.
        CoroutineScope(Dispatchers.IO + DefaultExceptionHandler()).launch {
            val oldCacheDir = StoreUtils.getCacheDir(context, StoreUtils.SubDirs.store)
            if (oldCacheDir.exists()) {
                val deleted = oldCacheDir.deleteRecursively()
                Logger.i("DiskLruCache.deleteLegacyCache(${oldCacheDir.absolutePath}): deleted = $deleted")
            }

            Logger.i("DiskLruCache.init(${messagesDiskCache.getCacheInfo()})")
        }
    }

    private fun getMemInfo() = "${messagesMemCache.size()}"

    override suspend fun loadFromCache(messageId: MsgId): MessageMIME? {
        loadFromMemCache(messageId).also { messageMime ->
            if (messageMime != null) {
                // A memory hit returns at once and skips the disk read and parse.
                return messageMime
            }
        }

        val cacheKey = MessageMIME.CacheKey(messageId)
        // A disk hit is copied into memory, so the next lookup of the same id is served from
        // memory.
        return loadFromDiskCache(cacheKey)?.also { messageMime ->
            saveToMemCache(messageMime)
        }
    }

    override suspend fun saveToCache(mime: MessageMIME){
        saveToDiskCache(mime)
        saveToMemCache(mime)
    }

    private suspend fun loadFromDiskCache(messageKey: MessageMIME.CacheKey): MessageMIME? {
        // The lambda parses the cached stream, and readFrom may yield null, so the result is cast
        // to a nullable MessageMIME.
        return messagesDiskCache.loadFromCache(messageKey) { messageStream ->
            MessageMIME.readFrom(messageKey.origValue, messageStream)?.also {
                Logger.v { "loaded from DiskCache(${it.msgId}): it.fromEmail = ${it.fromEmail}" }
            }
        } as MessageMIME?
    }

    private suspend fun saveToDiskCache(messageMime: MessageMIME){
        messagesDiskCache.saveToCache(messageMime)
    }

    private fun isOnDiskCache(messageId: MsgId): Boolean {
        return messagesDiskCache.isCached(MessageMIME.CacheKey(messageId))
            .also { isCached -> Logger.i("DiskLruCache.isOnDiskCache() = $isCached") }
    }

    private fun saveToMemCache(message: MessageMIME) {
        // When this debug flag is set, the memory cache is bypassed on both save and load.
        if (DebugUtils.isNeedToParseMailEverytime()) return
        messagesMemCache.put(message.msgId, message)
        Logger.i("DiskLruCache.saveToCache()[MS]: saved to memory(${getMemInfo()}) messageId=${message.msgId}")
    }

    private fun loadFromMemCache(messageId: MsgId): MessageMIME? {
        if (DebugUtils.isNeedToParseMailEverytime()) return null
        val message = messagesMemCache.get(messageId)
        if (message != null) Logger.i("DiskLruCache.loadFromCache()[ML]: loaded from memory(${getMemInfo()}) messageId=$messageId")
        return message
    }

    override suspend fun setSeenByChild(messageIds: List<MsgId>) {
        val messageIdsStrings = messageIds.toListOfStrings()
        // A child's seen state is written both to the mail records and to the child thread
        // records.
        getMailDao().setSeenByChild(messageIdsStrings)
        getChildThreadDao().setSeenByChild(messageIdsStrings)
    }

    override suspend fun setSeenByAdmin(messageIds: List<MsgId>) {
        val messageIdsStrings = messageIds.toListOfStrings()
        getMailDao().setSeenByAdmin(messageIdsStrings)
        // Admin seen state also goes to the quarantine, deleted, spam and rejected thread lists.
        getDb().apply {
            quarantineThreadDao().setSeenByAdmin(messageIdsStrings)
            deletedThreadDao().setSeenByAdmin(messageIdsStrings)
            spamThreadDao().setSeenByAdmin(messageIdsStrings)
            rejectedThreadDao().setSeenByAdmin(messageIdsStrings)
        }
    }

    override fun isCached(messageId: MsgId) = when {
        // Under the debug flag every message reports as cached, even though loadFromCache then
        // skips memory.
        DebugUtils.isNeedToParseMailEverytime() -> true //For debugging
        // get also marks the entry as recently used in the LRU.
        messagesMemCache.get(messageId) != null -> true
        isOnDiskCache(messageId) -> true
        else -> false
    }
}
