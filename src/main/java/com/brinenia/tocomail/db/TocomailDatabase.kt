/*
 * Gathers the app's data access objects behind one RoomDatabase subclass: each abstract method
 * returns one DAO, and callers reach every table through these accessors rather than building DAOs
 * themselves.
 */
package com.brinenia.tocomail.db

import androidx.room.RoomDatabase

import com.brinenia.tocomail.db.attach.AttachDao
import com.brinenia.tocomail.db.dao.AttachmentDao
import com.brinenia.tocomail.db.mail.MailDao
import com.brinenia.tocomail.db.mail.MailInfoDao
import com.brinenia.tocomail.db.mail.MailThreadChildDao
import com.brinenia.tocomail.db.mail.MailThreadDeletedDao
import com.brinenia.tocomail.db.mail.MailThreadQuarantineDao
import com.brinenia.tocomail.db.mail.MailThreadRejectedDao
import com.brinenia.tocomail.db.mail.MailThreadSpamDao

abstract class TocomailDatabase : RoomDatabase() {
    abstract fun mailDao(): MailDao
    abstract fun mailInfoDao(): MailInfoDao
    /**
     * attachmentDao and attachDao return two distinct types from different packages: AttachmentDao
     * from db.dao and AttachDao from db.attach.
     */
    abstract fun attachmentDao(): AttachmentDao
    abstract fun childThreadDao(): MailThreadChildDao
    abstract fun spamThreadDao(): MailThreadSpamDao
    abstract fun quarantineThreadDao(): MailThreadQuarantineDao
    abstract fun rejectedThreadDao(): MailThreadRejectedDao
    abstract fun deletedThreadDao(): MailThreadDeletedDao
    abstract fun attachDao(): AttachDao
}
