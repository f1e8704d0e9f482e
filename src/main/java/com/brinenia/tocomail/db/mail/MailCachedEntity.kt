/*
 * Wraps a cached mail row and presents it through IMail. The sender and recipient server ids are
 * parsed once, at construction, into email infos and logins. The other IMail properties are worked
 * out from the stored fields each time they are read. Dates fall back from received to created,
 * and the subject falls back to the preview.
 */
package com.brinenia.tocomail.db.mail

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.utils.EmailInfo
import com.brinenia.core.extensions.realTrim
import com.brinenia.core.tools.StaticStrings
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.SeenStatus
import com.brinenia.tocoboxcommon.utils.CMCEmailQuoteStripper
import com.brinenia.tocoboxcommon.utils.DateUtils
import com.brinenia.tocomail.db.base.IMail
import java.util.Date

data class MailCachedEntity(
        val msgId: String,
        val userId: String,
        val fromSrvId: String,
        val toSrvIds: String?,
        val received: Long?,
        val created: Long,
        val subject: String,
        val preview: String?,
        val hasAttaches: Boolean,
        val attachsNum: Int,
        val seen: Boolean,
        val seenByAdmin: Boolean,
        val folder: String,
        val messenger: Boolean,
        val messageListType: MessageListType,
        val srvType: String,
        val profanity: Boolean,
        val spam: Boolean?,
        var threadId: String?,
        var threadTotal: Int,
        val indexInResponse: Int?
) : IMail {

    /**
     * Takes the first entry parsed from fromSrvId; if parsing yields none, builds one straight
     * from the raw id, so fromEmailInfo and fromLogin always have a value.
     */
    val fromEmailInfo: EmailInfo = LoginSet(fromSrvId).emailInfoList.firstOrNull()
            ?: EmailInfo(Login(fromSrvId))

    override val fromLogin: Login = fromEmailInfo.email

    val toEmailInfos: List<EmailInfo> = LoginSet(toSrvIds).emailInfoList

    override val toLogins = toEmailInfos.map { it.email }

    override val messageId: MsgId
        get() = MsgId(msgId)

    override val threadIdOrNull: MsgId?
        get() = MsgId.createOrNull(threadId)

    override val threadChildsCount: Int
        get() = threadTotal

    override val headerText: String
        get() = DateUtils.DateToString(date) ?: ""

    /**
     * Prefers names parsed directly from fromSrvId and falls back to the parsed email info only
     * when createOrNull returns null.
     */
    override val fromFull: NamesLogins
        get() = NamesLogins.createOrNull(fromSrvId) ?: fromEmailInfo.toNamesLogins()

    /**
     * Follows the same fallback as fromFull, but per recipient.
     */
    override val toFull: List<NamesLogins>
        get() = NamesLogins.createOrNull(toSrvIds)?.split()
                ?: toEmailInfos.map { it.toNamesLogins() }

    /**
     * A null received time makes the creation time stand in as the message date.
     */
    override val dateAsLong: Long get() = received ?: created

    override val date: Date
        get() = Date(dateAsLong)

    override val previewTrimmed: String
        get() = preview?.realTrim() ?: ""

    override
    /**
     * Shows the preview when the subject is blank or is a messaging subject; if the preview is
     * also null, shows the fixed no-subject string.
     */
    val subjectOrPreview: String get() =
            if (subject.isBlank() || CMCEmailQuoteStripper.containsAllMessagingSubj(subject)) preview
                    ?: StaticStrings.noSubjectString
            else subject

    override fun hasAttachment(): Boolean = hasAttaches

    /**
     * Matches the enum name against the stored folder string exactly.
     */
    override fun isFolder(folder: Folder): Boolean = folder.name == this.folder

    override val folderEnum: Folder
        get() = Folder.create(this.folder)

    /**
     * Reads only the seen flag; seenByAdmin plays no part.
     */
    override fun isUnread(): SeenStatus = if (seen) SeenStatus.SEEN else SeenStatus.UNREAD

}
