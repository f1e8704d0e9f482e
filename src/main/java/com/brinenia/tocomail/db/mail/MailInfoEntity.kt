/*
 * Room row keyed by message id, holding nullable parsed text and HTML bodies.
 */
package com.brinenia.tocomail.db.mail

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MailInfoDao.TABLE)
data class MailInfoEntity(
    @PrimaryKey
    val msgId: String,
    val parsed_bodyText: String?,
    val parsed_bodyHtml: String?
)
