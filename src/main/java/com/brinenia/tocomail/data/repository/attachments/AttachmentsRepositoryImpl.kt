/*
 * Keeps an in-memory index of message attachments keyed by message id, and serializes it as JSON
 * for the LocalStore base class. Most mutating methods lock the mAttachments dictionary, change
 * it, then call setEdited() and flush(context) from the base class. saveToJSONObject and
 * loadFromJSONObject write and read a "defaultAccount" login and a "Pictures" array holding every
 * stored attachment. updateMsgId moves an attachment between keys by removing, re-keying and
 * re-adding it, because the key comes from each attachment's msgId. The last picture added or
 * touched is also remembered separately.
 */
package com.brinenia.tocomail.data.repository.attachments

import android.content.Context
import android.graphics.Bitmap

import com.markupartist.android.widget.IOnRefreshCompleteListener
import com.brinenia.core.android.App
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocoboxcommon.localstore.LocalStore
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import com.brinenia.tocoboxcommon.localstore.StoreUtilsKt
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach
import com.brinenia.tocoboxcommon.utils.UniDictionary
import com.brinenia.tocomail.localstore2.AuthManager

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Date

import javax.inject.Inject
import javax.mail.MessagingException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The base store is built with the login from authManager.authInfo, which may be null when there
 * is no auth info.
 */
class AttachmentsRepositoryImpl @Inject constructor(
    private val app: App,
    authManager: AuthManager,
) : LocalStore(
    authManager.authInfo?.login,
    false
), AttachmentsRepository {

    /**
     * Each construction overwrites the shared INSTANCE, so static callers reach the most recently
     * built repository.
     */
    init {
        AttachmentsRepository.INSTANCE = this
    }

    /**
     * Read through app on every access, so flush calls always get the application context.
     */
    private val context: Context
        get() = app.applicationContext

    override fun getAttachmentEntityMapper(): AttachmentEntityMapper {
        return AttachmentEntityMapper(app)
    }

    /**
     * Holds several attachments per message id. It is also the lock object for every read and
     * write of the index.
     */
    private val mAttachments = UniDictionary<MsgId, Attachment>(
        { it.msgId },
    )

    /**
     * Not saved in the JSON and not guarded by the mAttachments lock.
     */
    private var lastPicture: PictureAttach? = null

    override fun getLastPicture() = lastPicture
    override fun setLastPicture(lastPicture: PictureAttach?) {
        this.lastPicture = lastPicture
    }

    override fun clearLastPicture() {
        setLastPicture(null)
    }

    @Throws(JSONException::class, IOException::class, MessagingException::class)
    override fun saveToJSONObject(): JSONObject {
        Logger.v("saveToJSONObject begin")
        val mailboxl = JSONObject()
        // The "Pictures" array below holds attachments of every kind, not only pictures.
        mailboxl.put("defaultAccount", mDefaultAccount.value)
        val atts = JSONArray()
        synchronized(mAttachments) {
            for (att in mAttachments)
                atts.put(att.saveToJSONObject())
        }
        mailboxl.put("Pictures", atts)
        Logger.v("saveToJSONObject end")
        return mailboxl
    }

    @Throws(JSONException::class, UnsupportedEncodingException::class, MessagingException::class)
    override fun loadFromJSONObject(context: Context, json: JSONObject) {
        Logger.v("loadFromJSONObject begin loading: $json")
        // clear() marks the store edited. Nothing here flushes after the loaded entries are added.
        clear()
        // getString throws JSONException when the key is absent, and the store stays cleared.
        val _defaultAccount = json.getString("defaultAccount")
        mDefaultAccount = Login(_defaultAccount)
        val values = json.getJSONArray("Pictures")
        synchronized(mAttachments) {
            for (i in 0 until values.length()) {
                // add takes the same monitor again through hasAttach. Java monitors are reentrant,
                // so this does not deadlock. Duplicate entries in the array are skipped.
                add(
                    Attachment.loadFromJSONObject(
                        AttachmentEntityMapper(TheApp.getInstance() as App),
                        values.getJSONObject(i),
                    )
                )
            }
        }
        Logger.v("loadFromJSONObject end")
    }

    override fun UpdateFromNetwork(refreshThis: IOnRefreshCompleteListener?) {
        // No fetch happens here. A non-null listener is told at once that the refresh is complete.
        refreshThis?.onRefreshComplete()
    }

    override fun hasAttach(att: Attachment): Boolean {
        var ret = false
        synchronized(mAttachments) { ret = mAttachments.contains(att) }
        return ret
    }

    override fun setAttachments(messageId: MsgId, attachments: List<Attachment>) {
        synchronized(mAttachments) {
            // Entries already under messageId are dropped first. Each given attachment is then
            // moved from its own key to messageId, with deleteSource set to true.
            mAttachments.removeAllByKey(messageId)
            attachments.filterNotNull().forEach { updateMsgId(it, messageId) }
        }
        setEdited()
        flush(context)
    }

    /**
     * @return true если attach могли добавить; false - если такой attach уже был.
     */
    private fun add(att: Attachment): Boolean {
        if (hasAttach(att)) {
            return false
        }
        // add does not lock. Its callers hold the mAttachments lock, so the duplicate check and
        // the insert happen as one step.
        mAttachments.add(att)
        return true
    }

    override fun addAttachment(att: Attachment): Boolean {
        var ok = false
        synchronized(mAttachments) {
            // Store is written only when a new attachment is accepted. A duplicate returns false
            // without a flush.
            if (att != null && add(att)) {
                setEdited()
                flush(context)
                ok = true
            }
        }
        return ok
    }

    override fun addAttachments(atts: List<Attachment>) {
        synchronized(mAttachments) {
            atts.filterNotNull().forEach(::add)
        }
        // Marks the store edited and flushes even when the list is empty or every item was a
        // duplicate.
        setEdited()
        flush(context)
    }

    override fun addPicture(bmp: Bitmap, filename: Filename, msgId: MsgId): PictureAttach? {
        Logger.v("addPicture msgId=$msgId")
        try {
            // let returns Unit, which is non-null, so the elvis return fires only when create
            // yields null. The finally block still runs after that return and after any caught
            // exception, so the store is flushed in all three cases.
            PictureAttach.create(bmp, filename, Date(), null, msgId)?.let { setLastPicture(it) }
                ?: return null
            // lastPicture is set before add. If add rejects it as a duplicate, the new object is
            // still what gets returned.
            synchronized(mAttachments) { add(getLastPicture()!!) }
        } catch (e: Exception) {
            Logger.w(e)
            return null
        } finally {
            setEdited()
            flush(context)
        }
        return getLastPicture()
    }

    override fun addAudioAttach(msgId: MsgId): AudioAttach? {
        Logger.v("addAudioAttach msgId=$msgId")
        if (msgId == null) return null
        val a = try {
            // A JSONException from the constructor is logged, and null is returned without
            // touching the index.
            AudioAttach(
                AudioAttach.composeFilename(null, true),
                Date(),
                null,
                msgId,
            )
        } catch (e: JSONException) {
            Logger.w(e)
            return null
        }
        synchronized(mAttachments) {
            add(a)
        }
        setEdited()
        flush(context)
        return a
    }

    override fun addVideoAttach(msgId: MsgId): VideoAttach? {
        Logger.v("addVideoAttach msgId=$msgId")
        if (msgId == null) return null
        val a = try {
            // The video file name is built from msgId, while the audio name above uses
            // composeFilename(null, true).
            VideoAttach(
                VideoAttach.composeFile(msgId),
                Date(),
                null,
                msgId,
            )
        } catch (e: JSONException) {
            Logger.w(e)
            return null
        }
        synchronized(mAttachments) {
            add(a)
        }
        setEdited()
        flush(context)
        return a
    }

    override fun updateMsgId(oldMsgId: MsgId, newMsgId: MsgId) {
        // Defaults deleteSource to true.
        updateMsgId(oldMsgId, newMsgId, true)
    }

    override fun updateMsgId(oldMsgId: MsgId, newMsgId: MsgId, deleteSource: Boolean) {
        // Equal ids return early, so no attachment is removed and re-added.
        if (oldMsgId == newMsgId) {
            return
        }

        findAttachmentsByMessageId(oldMsgId).forEach {
            updateMsgId(it, newMsgId, deleteSource)
        }

    }

    override fun updateMsgId(attachment: Attachment, newMsgId: MsgId) {
        updateMsgId(attachment, newMsgId, true)
    }

    override fun updateMsgId(attachment: Attachment, newMsgId: MsgId, deleteSource: Boolean) {
        synchronized(mAttachments) {
            // Removal must come before the id change, because the entry is filed under its old
            // msgId. Re-adding afterwards files it under newMsgId. These overloads neither mark
            // the store edited nor flush it.
            mAttachments.removeByValue(attachment)
            attachment.updateMsgId(newMsgId, deleteSource)
            mAttachments.add(attachment)
        }
    }

    override fun touchPictureByFilename(file: File?): Boolean {
        Logger.v("touchPictureByFilename begin file=$file")
        if (file == null) return false
        val att = findAttachmentByFilename(file)
        // Only PICTURE entries become lastPicture. There is no flush, because lastPicture is not
        // persisted.
        if (att != null && att.type == AttachmentCachedEntity.Type.PICTURE) {
            setLastPicture(att as PictureAttach)
            Logger.v("touchPictureByFilename OK")
            return true
        }
        Logger.v("touchPictureByFilename end")
        return false
    }

    override fun findAttachmentsByMessageId(msgId: MsgId): List<Attachment> {
        synchronized(mAttachments) { return mAttachments.getByKey(msgId) }
    }

    override fun keepSingleAttachment(messageId: MsgId, cl: Class<out Attachment>): Attachment? {
        synchronized(mAttachments) {
            val atts = findAttachmentsByMessageId(messageId).filter {
                // An exact class match is required, so subclasses of cl are filtered out.
                cl == null || it.javaClass == cl
            }
            // Keeps the entry whose absolutePath sorts last: given ".../a.jpg" and ".../b.jpg",
            // b.jpg stays. Every other attachment under the id is then removed, whatever its
            // class. This is not flushed. If nothing matches, nothing is removed and null is
            // returned.
            val found = atts.maxByOrNull { it.absolutePath }
            if (found != null) {
                mAttachments.removeAllByKey(messageId)
                mAttachments.add(found)
            }
            return found
        }
    }

    override fun clearAttachments(messageId: MsgId) {
        if (messageId == null) return
        synchronized(mAttachments) {
            mAttachments.removeAllByKey(messageId)
        }
        setEdited()
        flush(context)
    }

    override fun clear() {
        synchronized(mAttachments) {
            mAttachments.clear()
        }
        // Marks the store edited but does not flush. loadFromJSONObject relies on this.
        setEdited()
    }

    override fun deleteAttachments(messageId: MsgId) {
        if (messageId == null) return
        val dir = StoreUtils.getAttachmentDir(messageId)
        Logger.v("attachment directory is exists - ${dir.exists()}")
        if (dir.isDirectory) {
            val files = dir.list()
            // Deletes only the directory's direct entries. File.delete fails on a non-empty
            // subdirectory, and then dir.delete fails too.
            for (filename in files) {
                val file = File(dir, filename)
                Logger.v("attachment: ${file.absolutePath} is exists - ${file.exists()}")
                val deleted = file.delete()
                Logger.v("attachment: ${file.absolutePath} is deleted - $deleted")
            }
            val deleted = dir.delete()
            Logger.v("attachment directory is deleted - $deleted")
        } else {
            Logger.w("attachment directory wrong: ${dir.absolutePath}")
        }
        // Index entries are cleared and flushed even when the directory was missing.
        clearAttachments(messageId)
    }

    override fun deleteAttachment(attachment: Attachment) {
        // The entry leaves the index before its files are deleted, and the store is then flushed.
        synchronized(mAttachments) { mAttachments.removeByValue(attachment) }
        attachment.deleteFromDisk()
        setEdited()
        flush(context)
    }

    override suspend fun deleteAllOutgoingFoldersExceptThis(existedMsgIds: Set<String>) {
        val dir = StoreUtils.getAttachmentDir()

        with(StoreUtilsKt) {
            // Passes a predicate that selects names starting with "outgoing_" that are not in
            // existedMsgIds. The index itself is left unchanged.
            deleteRecursively(dir) { file ->
                !existedMsgIds.contains(file.name) && file.name.startsWith("outgoing_")
            }
        }
    }

    /**
     * Тупо смотрим, нет ли файла с таким именем.
     */
    fun findAttachmentByFilename(file: File?): Attachment? {
        if (file == null) {
            return null
        }
        var thisAttach: Attachment? = null
        synchronized(mAttachments) {
            for (att in mAttachments) {
                // Compares absolute paths as strings, without canonicalizing them, and returns the
                // first match of a linear scan.
                if (att.absolutePath == file.absolutePath) {
                    thisAttach = att
                    break
                }
            }
        }
        return thisAttach
    }

    override fun isAccountChanged(account: Login): Boolean =
        mDefaultAccount == null || mDefaultAccount != account
}
