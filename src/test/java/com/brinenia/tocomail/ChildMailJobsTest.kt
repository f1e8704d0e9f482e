package com.brinenia.tocomail

import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.brinenia.host.ShadowDrawingSurfaceView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelephonyManager
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.brinenia.host.Family
import com.brinenia.host.Member
import com.brinenia.host.PNG
import com.brinenia.host.clearFileProviderRoots
import com.brinenia.host.TestBackend
import com.brinenia.host.click
import com.brinenia.host.closeScreens
import com.brinenia.host.idle
import com.brinenia.host.newFamily
import com.brinenia.host.next
import com.brinenia.host.open
import com.brinenia.host.tapRow
import com.brinenia.host.texts
import com.brinenia.host.views
import com.brinenia.host.waitFor
import com.brinenia.tocoboxcommon.ui.list.SideSwipeListView
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocoboxcommon.utils.TextUtils
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.drawer.DrawerSenderActivity
import com.brinenia.tocomail.emailinfo.EmailInfoActivity
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity
import com.brinenia.tocomail.ui.AuthenticatorActivity
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.uiuser.preview.PictureActivity
import com.brinenia.tocomailmain.R
import java.io.File
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The child's mail jobs, run as a child of a family set up on the backend stand-in: the mailbox (refresh,
 * load more, swipe to trash), reading (pictures, details, reply, forward), writing and sending, drafts, share-in, the
 * thread screen and the simplified sender.
 */
@RunWith(RobolectricTestRunner::class)
class ChildMailJobsTest {

    /** A mail from [from] sent through the stand-in by the session [api]. */
    private fun sendMail(api: Member, from: String, to: String, subject: String, text: String) = api.call(
        "/v1.0/messages/me/outgoing/mime?srvType=T",
        "From: $from\r\nTo: $to\r\nSubject: $subject\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n$text\r\n",
        "message/rfc822"
    )

    /** A mail with a PNG picture attached, as the parent's session sends it. */
    private fun sendPictureMail(api: Member, from: String, to: String, subject: String, text: String) = api.call(
        "/v1.0/messages/me/outgoing/mime?srvType=T",
        "From: $from\r\nTo: $to\r\nSubject: $subject\r\nDate: ${DATE.format(ZonedDateTime.now())}\r\nMIME-Version: 1.0\r\n" +
            "Content-Type: multipart/mixed; boundary=\"b1\"\r\n\r\n--b1\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n$text\r\n" +
            "--b1\r\nContent-Type: image/png; name=\"cat.png\"\r\nContent-Disposition: attachment; filename=\"cat.png\"\r\n" +
            "Content-Transfer-Encoding: base64\r\n\r\n$PNG\r\n--b1--\r\n",
        "message/rfc822"
    )

    /** The subjects of the child's mail in one folder (trash, ...), as the parent sees them on the stand-in. */
    private fun familyFolder(f: Family, folder: String): List<String> =
        JSONObject(f.parentApi.call("/v1.0/messages/family?folder=$folder&previewChars=100&max=100&start=1"))
            .getJSONArray("messages").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("subject") } }

    /** The threads the mailbox list holds. */
    private fun threads(list: ListView): List<BaseMail> = (0 until list.adapter.count).mapNotNull { list.adapter.getItem(it) as? BaseMail }

    /** Taps the mailbox row showing [subject]. */
    private fun tapRow(list: ListView, subject: String) {
        val position = list.firstVisiblePosition + (0 until list.childCount).first { list.getChildAt(it) == row(list, subject) }
        list.performItemClick(row(list, subject), position, list.getItemIdAtPosition(position))
        idle()
    }

    /** A finger drag on [view] from its point (x, y) by (dx, dy), in small steps. */
    private fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        idle()
    }

    /**
     * Robolectric runs the pull-to-refresh spinner's animation but never calls the spinner view's onAnimationEnd,
     * where the layout starts the refresh (a drawn frame would): called here as the frame would.
     */
    private fun endSpinnerAnimation(refresh: View) {
        val end = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
        views(refresh).filter { it.javaClass.simpleName == "CircleImageView" }.forEach { end.invoke(it) }
        idle()
    }

    /** Answers the confirmation popup that [from] opens with yes. */
    private fun confirm(from: Activity) {
        val ask = open(next(from), PopupMessage::class.java)
        click(ask, R.id.btnPositive)
    }

    /** What the screen's WebView was given to show (the mail body is HTML). */
    private fun body(screen: Activity): String? = views(screen.window.decorView).filterIsInstance<WebView>()
        .firstNotNullOfOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private fun mailboxRows(home: Activity): ListView = home.findViewById(R.id.listMailbox)

    /** The mailbox row whose subject reads [subject]. */
    private fun row(list: ListView, subject: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(subject) }

    private fun subjectFont(row: View) = row.findViewById<TextView>(R.id.txtSubject).typeface

    @Test
    fun mailboxShowsThreadsWithUnseenMarksAndReadingOneShowsIt() {
        val f = newFamily()
        sendMail(f.parentApi, f.parent, f.child, "Old news", "Already read.")
        sendMail(f.parentApi, f.parent, f.child, "Dinner tonight", "See you at five.")
        val kid = Member().apply { login(f.child, f.childPassword) }
        val old = JSONObject(kid.call("/v1.0/messages/me/list/threads")).getJSONArray("messages")
            .let { (0 until it.length()).map(it::getJSONObject) }.first { it.getString("subject") == "Old news" }
        kid.call("/v1.0/messages/me/mime?msgId=${old.getString("msgId")}&markAsSeen=true")

        // (1) the mailbox: both threads from the server, the unseen one in bold, the read one not.
        val home = childHome(f)
        val list = mailboxRows(home)
        waitFor("the thread rows") { texts(list).containsAll(listOf("Dinner tonight", "Old news")) }
        assertTrue(texts(row(list, "Dinner tonight")).contains("Pat"))
        assertEquals(FontManager.getFontBold(), subjectFont(row(list, "Dinner tonight")))
        assertEquals(FontManager.getFont(), subjectFont(row(list, "Old news")))

        // (2) tapping the unseen thread opens the reader with subject, sender and text; the server marks it seen.
        tapRow(list, "Dinner tonight")
        val reader = open(next(home), EMailActivityRead::class.java)
        waitFor("the mail's text") { body(reader)?.contains("See you at five.") == true }
        val shown = texts(reader.window.decorView)
        assertTrue(shown.contains("Dinner tonight"))
        assertTrue(shown.any { "Pat" in it || f.parent in it })
        waitFor("seen on the server") {
            JSONObject(kid.call("/v1.0/messages/me/list/threads?seen=false")).getJSONArray("messages").length() == 0
        }
    }

    /** The subjects in an account's mailbox on the stand-in. */
    private fun subjects(api: Member): List<String> = JSONObject(api.call("/v1.0/messages/me/list/threads"))
        .getJSONArray("messages").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("subject") } }

    @Test
    fun newMailIsSentToTheChosenRecipientAndRefusedWithoutOne() {
        val f = newFamily()
        val home = childHome(f)
        click(home, R.id.create_email)
        val writer = open(next(home), EmailWriteActivity::class.java)
        writer.findViewById<EditText>(R.id.editSubject).setText("Homework")
        writer.findViewById<EditText>(R.id.editBoby).setText("Can you help me with maths?")
        click(writer, R.id.btnSend)

        // The recipients are chosen in the contact list; sending with none chosen is refused there.
        val selectIntent = next(writer)
        val select = open(selectIntent, ContactSelectActivity::class.java)
        click(select, R.id.btnSend)
        val popup = open(next(select), PopupMessage::class.java)
        assertTrue(texts(popup.window.decorView).contains(popup.getString(R.string.no_contacts_selected)))
        assertTrue(!select.isFinishing)

        tapRow(select.findViewById(R.id.listContacts), "Pat")
        click(select, R.id.btnSend)
        waitFor("the chosen recipient") { select.isFinishing }
        shadowOf(writer).receiveResult(selectIntent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        idle()

        // Sent through the server: it lands in the parent's mailbox and in the child's sent mail.
        waitFor("the mail in the parent's mailbox") { "Homework" in subjects(f.parentApi) }
        assertTrue(writer.isFinishing)
    }

    @Test
    fun backInTheWriterSavesADraft() {
        val f = newFamily()
        val home = childHome(f)
        click(home, R.id.create_email)
        val writer = open(next(home), EmailWriteActivity::class.java)
        writer.findViewById<EditText>(R.id.editSubject).setText("Birthday list")
        writer.findViewById<EditText>(R.id.editBoby).setText("A bike, please.")
        writer.onBackPressed()
        idle()

        // Asked whether to keep the changes: yes saves the draft on the server and closes the writer.
        val ask = open(next(writer), PopupMessage::class.java)
        assertTrue(texts(ask.window.decorView).contains(ask.getString(R.string.do_you_want_to_save_the_changes)))
        click(ask, R.id.btnPositive)
        val kid = Member().apply { login(f.child, f.childPassword) }
        waitFor("the draft on the server") {
            JSONObject(kid.call("/v1.0/messages/me/list/threads")).getJSONArray("messages").let { a ->
                (0 until a.length()).map(a::getJSONObject).any { it.getString("folder") == "drafts" && it.getString("subject") == "Birthday list" }
            }
        }
        waitFor("the writer to close") { writer.isFinishing }
        val list = mailboxRows(home)
        waitFor("the draft in the mailbox") { texts(list).containsAll(listOf("Birthday list", home.getString(R.string.draft))) }

        // Tapping the draft reopens it in the writer.
        tapRow(list, "Birthday list")
        val again = open(next(home), EmailWriteActivity::class.java)
        waitFor("the draft in the writer") {
            again.findViewById<EditText>(R.id.editSubject).text.toString() == "Birthday list" &&
                "A bike, please." in again.findViewById<EditText>(R.id.editBoby).text.toString()
        }

        // Delete in the writer asks first, then moves the draft to trash on the server.
        click(again, R.id.btnDelete)
        confirm(again)
        waitFor("the draft in trash") { "Birthday list" in familyFolder(f, "trash") }
        assertTrue(again.isFinishing)
    }

    @Test
    fun textSharedFromAnotherAppOpensTheWriterWithIt() {
        val f = newFamily()
        childHome(f)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this: a blue whale")
        val target = app.packageManager.queryIntentActivities(share, 0).map { it.activityInfo.name }
        assertTrue(target.contains(EmailWriteActivity::class.java.name))

        val writer = Robolectric.buildActivity(EmailWriteActivity::class.java, share.setClassName(app, EmailWriteActivity::class.java.name)).setup().get()
        waitFor("the shared text in the writer") {
            writer.findViewById<EditText>(R.id.editBoby).text.contains("Look at this: a blue whale")
        }
        assertTrue(!writer.isFinishing)
    }

    /** The screens [from] starts until one of [type] (others, such as popups, are passed over). */
    private fun <T : Activity> nextOf(from: Activity, type: Class<T>): T {
        var intent = next(from)
        while (intent.component?.className != type.name) intent = next(from)
        return open(intent, type)
    }

    @Test
    fun mailboxRefreshesLoadsMoreAndSwipesAThreadToTrash() {
        val f = newFamily()
        val home = childHome(f)
        val list = mailboxRows(home) as SideSwipeListView
        // More threads than one page (100) reach the child while the mailbox is open.
        repeat(101) { sendMail(f.parentApi, f.parent, f.child, "Note $it", "Number $it") }

        // (1) pulling the list down refreshes it: the first page of threads shows.
        val refresh = home.findViewById<View>(R.id.swipeRefreshLayout)
        drag(refresh, 50f, 10f, 0f, 400f)
        endSpinnerAnimation(refresh)
        waitFor("the refreshed threads") { threads(list).size == 100 }

        // (2) the load-more row at the end of the page brings the 101st thread.
        list.setSelection(list.adapter.count - 1)
        idle()
        assertTrue(list.getChildAt(list.childCount - 1).performClick())
        waitFor("the thread of the next page") { threads(list).size == 101 }
        assertEquals((0..100).map { "Note $it" }.toSet(), threads(list).map { it.subject }.toSet())

        // (3) swiping a thread to the left asks first, then moves it to trash on the server.
        list.setSelection(0)
        idle()
        val index = (0 until list.childCount).first { list.adapter.getItem(list.firstVisiblePosition + it) is BaseMail }
        val subject = (list.adapter.getItem(list.firstVisiblePosition + index) as BaseMail).subject
        val top = list.getChildAt(index)
        drag(list, top.left + top.width / 2f, top.top + top.height / 2f, -top.width * 0.8f, 0f)
        confirm(home)
        waitFor("the thread in trash") { subject in familyFolder(f, "trash") }
        waitFor("the thread gone from the mailbox") { threads(list).none { it.subject == subject } }
    }

    @Test
    fun pictureMailShowsThePictureTheDetailsAndOpensReplyAndForward() {
        val f = newFamily()
        sendPictureMail(f.parentApi, f.parent, f.child, "Drawing for you", "Look at my picture.")
        val home = childHome(f)
        val list = mailboxRows(home)
        waitFor("the mail in the mailbox") { "Drawing for you" in texts(list) }
        tapRow(list, "Drawing for you")
        val reader = open(next(home), EMailActivityRead::class.java)
        waitFor("the mail's text") { body(reader)?.contains("Look at my picture.") == true }

        // (1) the picture: tapping it opens the picture screen showing it.
        val pictures = reader.findViewById<ViewGroup>(R.id.imgAttachLayout)
        waitFor("the picture attachment") { pictures.childCount > 0 }
        assertTrue(pictures.getChildAt(0).performClick())
        val picture = open(next(reader), PictureActivity::class.java)
        waitFor("the picture shown") { picture.findViewById<ImageView>(R.id.img).drawable != null }

        // (2) the details screen: sender, recipient and subject.
        click(reader, R.id.details)
        val info = open(next(reader), EmailInfoActivity::class.java)
        val details = texts(info.window.decorView)
        assertTrue(details.toString(), details.any { "Drawing for you" in it })
        assertTrue(details.toString(), details.any { "Pat" in it || f.parent in it })

        // (3) reply: the writer addressed to the sender, with the reply subject and the quoted text.
        click(reader, R.id.btnReply)
        val reply = open(next(reader), EmailWriteActivity::class.java)
        assertEquals(TextUtils.replySubject("Drawing for you"), reply.findViewById<EditText>(R.id.editSubject).text.toString())
        assertTrue("Look at my picture." in reply.findViewById<EditText>(R.id.editBoby).text.toString())
        val title = reply.findViewById<TextView>(R.id.mail_title).text.toString()
        assertTrue(title, "Pat" in title || f.parent in title)

        // (4) forward: the writer with the subject, the text and the picture, no recipient yet.
        click(reader, R.id.btnForward)
        val forward = open(next(reader), EmailWriteActivity::class.java)
        assertTrue("Drawing for you" in forward.findViewById<EditText>(R.id.editSubject).text.toString())
        assertTrue("Look at my picture." in forward.findViewById<EditText>(R.id.editBoby).text.toString())
        waitFor("the forwarded picture") { forward.findViewById<ViewGroup>(R.id.attachments_container).childCount > 0 }
    }

    @Test
    fun sharedImageOpensTheWriterAndAShareBeforeLogInComesBackAfterIt() {
        val f = newFamily()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The picture comes as a gallery app shares one: a content URI of its provider.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery.test")
        val uri = Uri.parse("content://gallery.test/shared.png")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { Base64.getDecoder().decode(PNG).inputStream() }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, "Our cat").setClassName(app, EmailWriteActivity::class.java.name)

        // (1) nobody is logged in: the share is kept and the log-in screen opens.
        val first = Robolectric.buildActivity(EmailWriteActivity::class.java, Intent(share)).setup().get()
        assertEquals(AuthenticatorActivity::class.java.name, next(first).component?.className)
        assertTrue(first.isFinishing)

        // (2) once the child has logged in, the mailbox opens the writer with the shared text and picture.
        val home = childHome(f)
        val writer = nextOf(home, EmailWriteActivity::class.java)
        waitFor("the kept share in the writer") {
            "Our cat" in writer.findViewById<EditText>(R.id.editBoby).text.toString() &&
                writer.findViewById<ViewGroup>(R.id.attachments_container).childCount > 0
        }

        // (3) logged in, an image shared now goes straight into a writer.
        val second = Robolectric.buildActivity(EmailWriteActivity::class.java, Intent(share)).setup().get()
        waitFor("the shared picture in the writer") { second.findViewById<ViewGroup>(R.id.attachments_container).childCount > 0 }
        assertTrue(!second.isFinishing)
    }

    @Test
    @Config(shadows = [ShadowTabletTelephony::class])
    fun threadShowsItsMailsAndSendsAQuickReply() {
        val f = newFamily()
        sendMail(f.parentApi, f.parent, f.child, "Trip plans", "Shall we go to the lake?")
        val kid = Member().apply { login(f.child, f.childPassword) }
        sendMail(kid, f.child, f.parent, "Re: Trip plans", "Yes, on Sunday!")
        val home = childHome(f)
        val list = mailboxRows(home)
        waitFor("the thread in the mailbox") { texts(list).any { "Trip plans" in it } }

        // On a tablet the mailbox shows a tapped thread in its reading panel beside the list.
        tapRow(list, texts(list).first { "Trip plans" in it })
        val thread = home.findViewById<View>(R.id.read_fragment_container)
        waitFor("both mails of the thread") { texts(thread).let { t -> t.any { "lake" in it } && t.any { "Sunday" in it } } }

        thread.findViewById<EditText>(R.id.quick_reply_input).setText("I will bring sandwiches")
        thread.findViewById<View>(R.id.send_button).performClick()
        idle()
        waitFor("the quick reply at the parent") {
            JSONObject(f.parentApi.call("/v1.0/messages/me/list/threads")).getJSONArray("messages").let { a ->
                (0 until a.length()).any { "sandwiches" in a.getJSONObject(it).getString("preview") }
            }
        }

        // The thread grows past a page (100): a pull shows the newest page, and at its front the older rest loads.
        repeat(100) { sendMail(f.parentApi, f.parent, f.child, "Re: Trip plans", "More plans $it") }
        val refresh = thread.findViewById<View>(R.id.swipe_refresh)
        drag(refresh, 50f, 10f, 0f, 400f)
        endSpinnerAnimation(refresh)
        val rows = thread.findViewById<RecyclerView>(R.id.list)
        waitFor("the newest page") { rows.adapter!!.itemCount >= 100 }
        rows.scrollToPosition(0)
        waitFor("all 103 mails of the thread") { rows.adapter!!.itemCount == 103 }
    }

    @Test
    @Config(shadows = [ShadowDrawingSurfaceView::class])
    fun simplifiedChildSendsADrawingThroughTheDrawerSender() {
        val f = newFamily(uiLevel = "simplified")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = childHome(f)
        click(home, R.id.create_email)
        val drawer = open(next(home), DrawerSenderActivity::class.java)

        // A line drawn on the canvas, then done: the recipient is chosen from the contacts (one tap).
        val canvas = drawer.findViewById<View>(R.id.drawCanvas)
        drag(canvas, canvas.width / 3f, canvas.height / 3f, canvas.width / 3f, canvas.height / 3f)
        click(drawer, R.id.btnDone)
        val selectIntent = next(drawer)
        val select = open(selectIntent, ContactSelectActivity::class.java)
        tapRow(select.findViewById(R.id.listContacts), "Pat")
        waitFor("the chosen recipient") { select.isFinishing }
        shadowOf(drawer).receiveResult(selectIntent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        idle()

        // The drawing arrives at the parent as a mail with the picture attached.
        waitFor("the drawing at the parent") {
            JSONObject(f.parentApi.call("/v1.0/messages/me/list/threads")).getJSONArray("messages").let { a ->
                (0 until a.length()).map(a::getJSONObject).any { it.getString("fromSrvId") == f.child && it.getBoolean("hasAttaches") }
            }
        }
        assertTrue(drawer.isFinishing)
    }

    @Before
    fun forgetFileProviderRoots() = clearFileProviderRoots()

    @After
    fun leave() = closeScreens()

    /** Host: the device is a tablet (no phone radio), which the app checks at start for its split screen. */
    @Implements(TelephonyManager::class)
    class ShadowTabletTelephony : ShadowTelephonyManager() {
        init { setPhoneType(TelephonyManager.PHONE_TYPE_NONE) }
    }

    /** Host stand-in for another app's picture provider: the name and type of its picture (the bytes are registered). */
    class GalleryProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "mime_type")).apply { addRow(arrayOf(uri.lastPathSegment, "image/png")) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestBackend.server
        }

        private val DATE = DateTimeFormatter.RFC_1123_DATE_TIME
    }
}
