/*
 * Pairs a cached mail row with its optional info-and-attachments row as one Room result and
 * exposes it as IMail, with each overridden member delegating to the mail row. toBaseMail copies
 * the row's raw fields into a new BaseMail and attaches the converted info. Equality and hashing
 * cover both parts, while the display-only headerType is left out.
 */
package com.brinenia.tocomail.db.mail

import androidx.room.Embedded
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.extensions.substringFirstAndTrim
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocoboxcommon.localstore.SeenStatus
import com.brinenia.tocoboxcommon.ui.recycler.category.HeaderType
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.IMail
import java.util.Date

data class BaseMailWithInfo(
    @Embedded val mail: MailCachedEntity,
    @Embedded val info: MailInfoWithAttachments?
) :
    IMail {
    /**
     * Declared outside the constructor, so it plays no part in equals, hashCode or copy.
     */
    var headerType: HeaderType? = null
    override val messageId: MsgId
        get() = mail.messageId

    override val fromFull: NamesLogins
        get() = mail.fromFull

    override val fromLogin: Login
        get() = mail.fromLogin

    override val toFull: List<NamesLogins>
        get() = mail.toFull

    override val toLogins: List<Login>
        get() = mail.toLogins

    override val date: Date
        get() = mail.date

    override val dateAsLong: Long
        get() = mail.dateAsLong

    override val headerText: String
        get() = mail.headerText

    override fun isUnread(): SeenStatus {
        return mail.isUnread()
    }

    override fun isFolder(folder: Folder): Boolean {
        return mail.isFolder(folder)
    }

    override val folderEnum: Folder?
        get() = mail.folderEnum

    override fun hasAttachment(): Boolean {
        return mail.hasAttachment()
    }

    override val threadIdOrNull: MsgId?
        get() = mail.threadIdOrNull

    override val threadChildsCount: Int
        get() = mail.threadChildsCount

    /**
     * Builds a separate BaseMail from the stored columns; a null indexInResponse becomes 1.
     */
    fun toBaseMail(): BaseMail {
        val baseMail = BaseMail(
            mail.msgId, mail.userId, mail.fromSrvId,
            mail.toSrvIds, mail.received, mail.created, mail.subject,
            mail.preview, mail.hasAttaches, mail.attachsNum,
            mail.seen, mail.seenByAdmin, mail.folder,
            mail.messenger, mail.messageListType, mail.srvType,
            mail.profanity, mail.spam, mail.threadId, mail.threadTotal,
            mail.indexInResponse ?: 1
        )
        // A null info leaves mailInfo null instead of an empty record.
        baseMail.mailInfo = info?.toMailInfo()
        return baseMail
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BaseMailWithInfo{ ")
        // Unread mails get a leading asterisk in the debug text.
        sb.append(if (!mail.seen) "*" else "")
        val preview = mail.preview
        // A null preview falls back to the inherited toString, so the output is never empty
        // between the braces.
        sb.append(preview?.substringFirstAndTrim(5) ?: super.toString())
        sb.append(" }")
        return sb.toString()
    }

    override val previewTrimmed: String
        get() = mail.previewTrimmed

    override val subjectOrPreview: String
        get() = mail.subjectOrPreview

    /**
     * Standard 31-multiplier combination; a null info adds 0, which matches equals treating two
     * null infos as equal.
     */
    override fun hashCode(): Int {
        var result = mail.hashCode()
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares only mail and info, consistent with hashCode, so two wrappers differing only in
     * headerType are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseMailWithInfo) return false

        if (mail != other.mail) return false
        if (info != other.info) return false

        return true
    }
}
