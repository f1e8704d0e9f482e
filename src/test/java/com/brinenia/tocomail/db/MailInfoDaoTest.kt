/*
 * Checks on a fresh in-memory Room database that a second upsert under one id overwrites the
 * first, and that safeUpdateByMsgId moves the row to the new id, leaving nothing under the old one
 * and replacing the row already there.
 */
package com.brinenia.tocomail.db

import androidx.room.Room
import com.brinenia.tocomail.db.mail.MailInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MailInfoDaoTest {

    @Test
    fun upsertUpdatesAndRenameReplacesTheTarget() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TocomailDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.mailInfoDao()

        dao.upsert(MailInfoEntity("draft-1", "first", null))
        dao.coUpsert(MailInfoEntity("draft-1", "second", "<p>second</p>"))
        assertEquals("second", dao.getMessageInfo("draft-1")?.mailInfo?.parsed_bodyText)

        // A sent draft gets the server's id; a row already holding that id is replaced, not a conflict.
        dao.upsert(MailInfoEntity("msg-9", "stale", null))
        dao.safeUpdateByMsgId("draft-1", "msg-9")
        assertNull(dao.getMessageInfo("draft-1"))
        // The HTML came from the second upsert, so the row now under msg-9 is the draft's, not the
        // stale one.
        assertEquals("<p>second</p>", dao.getMessageInfo("msg-9")?.mailInfo?.parsed_bodyHtml)
        db.close()
    }
}
