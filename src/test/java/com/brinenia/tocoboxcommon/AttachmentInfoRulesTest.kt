/*
 * Checks how Filename splits a path into name and extension, and how InfoCollector turns a content
 * URI into a file by asking the provider behind it. The second test registers MediaProvider under
 * a test authority, so the resolver's query is answered by a MatrixCursor row.
 */
package com.brinenia.tocoboxcommon

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.InfoCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Rules for an attachment's name and file: what a path, a name and a content provider's answer give. */
@RunWith(RobolectricTestRunner::class)
class AttachmentInfoRulesTest {

    @Test
    fun filenameIsThePathsLastSegmentAndItsExtensionFollowsTheLastDot() {
        // The name is the text after the last slash; the directories are dropped.
        assertEquals("report.docx", Filename.createOrFail("/storage/emulated/0/Download/report.docx").name)
        assertEquals("docx", Filename.createOrFail("report.docx").ext)
        // A name with no dot gives a null extension, not an empty one.
        assertNull(Filename.createOrFail("notes").ext)
    }

    @Test
    fun contentUriGivesTheFileAtTheDataPathItsProviderAnswers() {
        Robolectric.setupContentProvider(MediaProvider::class.java, "media.test")
        val info = InfoCollector.create(RuntimeEnvironment.getApplication(), uri = Uri.parse("content://media.test/external/images/media/12"))
        // The file comes from the provider's _data column, not from the URI's own path ending in
        // 12.
        assertEquals(File("/storage/emulated/0/DCIM/IMG_12.jpg"), info.file)
    }

    /** Host stand-in for the media store: a picture's name, type and the path of its data. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Every query gets the same single row, whatever URI, projection or selection is asked, so
         * the result does not depend on which columns InfoCollector requests.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "_data", "mime_type"))
                .apply { addRow(arrayOf("IMG_12.jpg", "/storage/emulated/0/DCIM/IMG_12.jpg", "image/jpeg")) }
        /**
         * Writes are not supported: insert gives no URI and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
