/*
 * Read-only contract for a mail item: sender and recipients, date as Date and as Long, thread id
 * and child count, folder checks, seen status, attachment flag, and display texts such as header,
 * trimmed preview and subject-or-preview.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocoboxcommon.localstore.SeenStatus
import java.util.Date

interface IMail {
    fun isFolder(folder: Folder): Boolean
    val threadIdOrNull: MsgId?
    val fromFull: NamesLogins
    val threadChildsCount: Int
    fun isUnread(): SeenStatus
    val messageId: MsgId
    val dateAsLong: Long
    val date: Date
    val toFull: List<NamesLogins>
    val toLogins: List<Login>
    val fromLogin: Login
    fun hasAttachment(): Boolean
    val headerText: String
    val previewTrimmed: String
    val folderEnum: Folder?
    val subjectOrPreview: String
}
