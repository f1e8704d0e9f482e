/*
 * Holds one mail message's list-level fields, built either from plain values or from a server JSON
 * object. The init block derives the sender and recipient login info, the contacts hash and the
 * primary key once, from the values passed in. Body and attachment detail arrive later through
 * mailInfo. Setting mailInfo clears the cached display text, which getHTMLForDisplay rebuilds on a
 * background dispatcher and hands to a callback on the main thread. Equality and hashCode use
 * msgId alone, and the @Ignore-marked members are derived at runtime rather than stored by Room.
 */
package com.brinenia.tocomail.db.base

import androidx.annotation.Keep
import androidx.room.Ignore
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.data.fields.emptyLogin
import com.brinenia.core.android.data.fields.value
import com.brinenia.core.android.extensions.toListOfStrings
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.EmailInfo
import com.brinenia.core.extensions.realTrim
import com.brinenia.core.extensions.substringFirstAndTrim
import com.brinenia.core.tools.StaticStrings
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository
import com.brinenia.tocoboxcommon.data.repository.IContactsRepository
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocoboxcommon.localstore.SeenStatus
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.model.RichText
import com.brinenia.tocoboxcommon.utils.CMCEmailQuoteStripper
import com.brinenia.tocoboxcommon.utils.DateUtils
import com.brinenia.tocoboxcommon.utils.DinamicDimensions
import com.brinenia.tocomail.db.mail.MailInfo
import com.brinenia.tocomail.localstore.NewMessage

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

@Keep
open class BaseMail(
    msgId: String, userId: String, fromSrvId: String, toSrvIds: String?,
    received: Long?, created: Long, subject: String, preview: String?,
    hasAttaches: Boolean, attachsNum: Int, seen: Boolean, seenByAdmin: Boolean,
    folder: String, messenger: Boolean, messageListType: MessageListType, srvType: String,
    profanity: Boolean, spam: Boolean?,
    threadId: String?, threadTotal: Int, indexInResponse: Int
): IMail {

    companion object {
        /**
         * Every mail built by the JSON constructor gets this value as its indexInResponse.
         */
        const val DEFAULT_ZERO_INDEX_IN_RESPONSE = 1

        /**
         * All messages sharing a threadId get the same key, so a thread maps to one key value, and
         * a message without a thread is keyed by its own msgId hash.
         */
        fun createPrimaryKeyValue(threadId: MsgId?, msgId: MsgId): Int =
            threadId?.hashCode() ?: msgId.hashCode()

        /**
         * Newest first, by dateAsLong, which uses received when present and falls back to created.
         */
        fun sort(msgs: Collection<BaseMail>): List<BaseMail> {
            return msgs.sortedByDescending { it.dateAsLong }
        }
    }


    /**
     * The server sends times in seconds and they are stored in milliseconds, so a received of 5
     * becomes 5000. Missing required keys make getString, getLong and the others throw
     * JSONException. An absent "spam" becomes null.
     */
    constructor(json: JSONObject, messageListType: MessageListType) : this(
        json.getString("msgId"), json.getString("userId"), json.getString("fromSrvId"), json.getJSONArray("toSrvIds").toListOfStrings().joinToString(","),
        json.getLong("received") * 1000, json.getLong("created") * 1000, json.getString("subject"), json.getString("preview"),
        json.getBoolean("hasAttaches"), json.getInt("attachsNum"), json.getBoolean("seen"), json.getBoolean("seenByAdmin"),
        json.getString("folder"), json.getBoolean("messenger"), messageListType, json.getString("srvType"),
        json.getBoolean("profanity"), if (json.has("spam")) json.getBoolean("spam") else null,
        try {
            // Catches both a missing "thread" object and a missing "threadId" inside it, leaving
            // the mail unthreaded.
            json.getJSONObject("thread").getString("threadId")
        } catch (ex: JSONException) {
            null
        },
        try {
            // Same fallback for the thread count, which takes the shared default when the thread
            // data is absent.
            json.getJSONObject("thread").getInt("total")
        } catch (ex: JSONException) {
            DinamicDimensions.THREAD_TOTAL_DEFAULT
        },
        DEFAULT_ZERO_INDEX_IN_RESPONSE
    )


    override val messageId: MsgId get() = MsgId(msgId)
    override val threadIdOrNull: MsgId? get() = MsgId.createOrNull(threadId)
    override val threadChildsCount: Int get() = threadTotal


    /**
     * Clearing textForDisplay here makes the next getHTMLForDisplay call build its text from the
     * new body instead of reusing stale text.
     */
    @get:Ignore var mailInfo: MailInfo? = null
        set(value) {
            field = value
            textForDisplay = null
        }

    /**
     * Assigned in init from the constructor's threadId and msgId, so a later change to threadId
     * does not update it.
     */
    var prKey: Int = 0
    /**
     * Local time in milliseconds at which this object was constructed, not a server timestamp.
     */
    var createdAtDb: Long = 0L
    var showAtList: Boolean = true



    val msgId: String
    val userId: String
    val fromSrvId: String
    val toSrvIds: String?
    val received: Long?
    val created: Long
    val subject: String
    val preview: String?
    val hasAttaches: Boolean
    val attachsNum: Int
    val seen: Boolean
    val seenByAdmin: Boolean
    val folder: String
    protected val messenger: Boolean
    val messageListType: MessageListType
    val srvType: String
    val profanity: Boolean
    val spam: Boolean?
    var threadId: String?
    var threadTotal: Int
    var indexInResponse: Int


    @Ignore val fromEmailInfo: EmailInfo
    @Ignore val toEmailInfos: List<EmailInfo>
    /**
     * Tries to read fromSrvId as names-and-logins first and falls back to the login parsed in
     * init.
     */
    @get:Ignore override val fromFull: NamesLogins get() = NamesLogins.createOrNull(fromSrvId) ?: fromEmailInfo.toNamesLogins()
    /**
     * Same approach for recipients, splitting the parsed value into one entry per recipient.
     */
    @get:Ignore override val toFull: List<NamesLogins> get() = NamesLogins.createOrNull(toSrvIds)?.split() ?: toEmailInfos.map { it.toNamesLogins() }
    val loginSet get() = LoginSet(toEmailInfos, fromEmailInfo)
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Used only for db search")
    @get:Ignore var fromEmail: String
    @Ignore var contactsHashDebug: ContactsHash
    /**
     * Copied from contactsHashDebug once in init, so reassigning contactsHashDebug afterwards
     * leaves this value unchanged.
     */
    var contactsHash: Int
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Used only for db debug search")
    @get:Ignore var toEmail: String
    override val fromLogin get() = fromEmailInfo.email
    override val toLogins get() = toEmailInfos.map { it.email }
    val subjectForHeader get() = subject
    /**
     * Yields an empty string when the date cannot be formatted.
     */
    override val headerText: String get() = DateUtils.DateToString(date) ?: ""


    init {
        this.msgId = msgId
        this.userId = userId
        this.fromSrvId = fromSrvId
        this.toSrvIds = toSrvIds
        this.received = received
        this.created = created
        this.subject = subject
        this.preview = preview
        this.hasAttaches = hasAttaches
        this.attachsNum = attachsNum
        this.seen = seen
        this.seenByAdmin = seenByAdmin
        this.folder = folder
        this.messenger = messenger
        this.messageListType = messageListType
        this.srvType = srvType
        this.profanity = profanity
        this.spam = spam
        this.threadId = threadId
        this.threadTotal = threadTotal
        this.indexInResponse = indexInResponse

        // Uses the threadId given to the constructor, so with a thread the msgId plays no part in
        // the key.
        prKey =
            createPrimaryKeyValue(MsgId.createOrNull(this.threadId), MsgId(msgId))
        createdAtDb = System.currentTimeMillis()
        // If no entry can be parsed from fromSrvId, the raw string is wrapped as a login so the
        // sender is never missing.
        fromEmailInfo = LoginSet(fromSrvId).emailInfoList.firstOrNull() ?: EmailInfo(Login(fromSrvId))
        toEmailInfos = LoginSet(toSrvIds).emailInfoList
        // These steps must follow the two above, because fromLogin and toLogins read fromEmailInfo
        // and toEmailInfos.
        fromEmail = fromLogin.value
        // With no recipients, the empty login's value is stored instead.
        toEmail = toLogins.firstOrNull()?.value ?: emptyLogin.value
        contactsHashDebug = ContactsHash(messageListType, fromLogin, toLogins)
        contactsHash = contactsHashDebug.hash
    }


    override val previewTrimmed: String get() = preview?.realTrim() ?: ""


    @get:Ignore override val subjectOrPreview: String
        get() = when {
            // A blank subject, or one matching the messaging subject pattern, gives way to the
            // preview, and then to the shared no-subject text when the preview is null.
            !subject.isBlank() && !CMCEmailQuoteStripper.containsAllMessagingSubj(subject) -> subject
            else -> preview ?: StaticStrings.noSubjectString
        }


    @get:Ignore override val folderEnum: Folder get() = Folder.create(folder)
    /**
     * Prefers the received time and uses created only when received is null.
     */
    @get:Ignore override val dateAsLong: Long get() = received ?: created
    @get:Ignore override val date: Date get() = Date(dateAsLong)
    /**
     * Compares the enum's name with the stored folder string.
     */
    override fun isFolder(folder: Folder) = folder.name == this.folder
    fun isMessenger() = messenger
    /**
     * Copies this mail into a NewMessage whose date is the created time, not received. Only
     * attachments whose files still exist are carried over, so a null mailInfo gives none.
     */
    fun toNewMessage(attachmentsRepository: AttachmentsRepository): NewMessage =
        NewMessage.createNewMessage(
            messageListType,
            MsgId.createOrNull(msgId),
            ContactId.createOrNull(userId),
            MsgId.createOrNull(threadId),
            Login(fromSrvId), NamesLogins.createOrNull(toSrvIds),
            subject
        ).also {
            it.date = Date(created)
            it.bodyText = bodyText
            it.showAtList = showAtList
            it.addAttachments(attachmentsRepository, mailInfo?.attachments?.filter { it.isFileExists } ?: emptyList())
            it.setThreadIdAndTotal(MsgId.createOrNull(threadId), threadTotal)
        }


    /**
     * Replacing mailInfo also clears the cached display text through its setter.
     */
    private fun takeDataFromMIME(mime: MessageMIME) {
        mailInfo = MailInfo.from(MsgId(msgId), mime)
    }
    override fun hasAttachment() = hasAttaches



    /**
     * Uses the contact's name where one is found and the raw login otherwise. For example, logins
     * a, b, c give "a, b and c", two give "a and b", one gives "a", and none give "".
     */
    fun getToListAsReadableString(store: IContactsRepository): String {
        val toLogins = toLogins
        val buffer = StringBuilder()
        for (i in toLogins.indices) {
            val email = toLogins[i]
            val contact: IContact? = store.findContactByLogin(email)
            if (contact != null) {
                buffer.append(contact.name)
            } else {
                buffer.append(email)
            }
            // The separator before the last entry is " and ", and every earlier one is ", ".
            if (toLogins.size > 1 && i < toLogins.size - 1) {
                when (i) {
                    toLogins.size - 2 -> buffer.append(" and ")

                    else -> buffer.append(", ")
                }
            }
        }
        return buffer.toString()
    }


    /**
     * Returns null when there is no store, when userId does not parse as a contact id, or when no
     * child matches.
     */
    fun getOwnerAsReadableString(store: ChildsRepository?): Name? {
        return when {
            store != null -> ContactId.createOrNull(userId)?.let { store.findChildById(it) }?.name
            else -> null
        }
    }



    /**
     * Drafts pass 0 as the stripper's second argument, and all other folders pass the msgId hash.
     */
    @get:Ignore val previewTextOnly: String get() =
        CMCEmailQuoteStripper.stripEmailsQuote(TheApp.getStaticApplicationContext(), preview, if (folder==Folder.drafts.name) 0 else msgId.hashCode() )


    override fun isUnread() = if (seen) SeenStatus.SEEN else SeenStatus.UNREAD
    fun isUnreadByAdmin() = if (seenByAdmin) SeenStatus.SEEN else SeenStatus.UNREAD


    /**
     * HTML body first, then plain text, and RichText of null when mailInfo or both bodies are
     * missing.
     */
    @get:Ignore val bodyText: RichText get() = RichText(mailInfo?.parsed_bodyHtml ?: mailInfo?.parsed_bodyText)
    @Ignore private var textForDisplay: RichText? = null
    /**
     * The first call caches the processed text, so later calls return it unchanged even if they
     * pass different attachments, until mailInfo is set again. If processing throws, the exception
     * handler receives it and the callback is not invoked.
     */
    fun getHTMLForDisplay(scope: CoroutineScope, attachments: List<Attachment>?, callback: (RichText) -> Unit) {
        scope.launch(Dispatchers.Default + DefaultExceptionHandler()) {
            if (textForDisplay == null)
                textForDisplay = bodyText.removeImgTags().convertImagePaths(attachments)
            withContext(Dispatchers.Main) { callback.invoke(textForDisplay ?: RichText("")) }
        }
    }


    /**
     * Looks first in mailInfo, then in the repository if its instance exists, and otherwise
     * returns an empty list.
     */
    @get:Ignore val attachments get() = mailInfo?.attachments ?: AttachmentsRepository.INSTANCE?.findAttachmentsByMessageId(MsgId(msgId)) ?: emptyList()

    /**
     * Two BaseMail objects with the same msgId are equal whatever their folder or other fields,
     * which matches hashCode. Other types fall back to identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        try {
            if (other is BaseMail) {
                return msgId == other.msgId
            }
        } catch (ex: JSONException) {
            Logger.w(ex)
        }
        return super.equals(other)
    }

    override fun hashCode() = msgId.hashCode()

    /**
     * The preview is cut with substringFirstAndTrim(30) to keep the output short.
     */
    override fun toString(): String = this.javaClass.simpleName + "(\"$subject\", \"${preview?.substringFirstAndTrim(30)}\", hash=($contactsHash):$contactsHashDebug, folder='$folder', msgId='$msgId', prKey=$prKey, threadId=$threadId, threadTotal=$threadTotal, userId='$userId', fromSrvId='$fromSrvId', toSrvIds=$toSrvIds, received=$received, created=$created, hasAttaches=$hasAttaches, attachsNum=$attachsNum, seen=$seen, seenByAdmin=$seenByAdmin, messageListType=$messageListType, messenger=$messenger, srvType='$srvType', profanity=$profanity, spam=$spam, mailInfo=$mailInfo, createdAtDb=$createdAtDb, showAtList=$showAtList, fromEmail='$fromEmail', textForDisplay=$textForDisplay)"

}
