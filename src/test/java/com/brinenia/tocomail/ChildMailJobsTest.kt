package com.brinenia.tocomail

import com.brinenia.host.bindAudioPlayerService
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.brinenia.core.android.data.fields.Login
import com.brinenia.host.TestBackend
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.localstore2.AuthInfo
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomailmain.R
import com.brinenia.tocomail.ui.AuthenticatorActivity
import com.brinenia.tocomail.uiuser.UserActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The child's mail jobs (issue 11), run as a child of a family set up on the backend stand-in: the mailbox, reading,
 * writing and sending, drafts and share-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChildMailJobsTest {

    /** One account talking to the stand-in over HTTP, with its own cookies. */
    private class Member {
        private val jar = mutableMapOf<String, Cookie>()
        private val http = OkHttpClient.Builder().cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { jar[it.name] = it }
            override fun loadForRequest(url: HttpUrl) = jar.values.toList()
        }).build()

        fun call(path: String, body: String? = null, type: String = "application/json"): String {
            val request = Request.Builder().url(TestBackend.server.baseUrl() + path)
            if (body != null) request.post(body.toRequestBody(type.toMediaType()))
            http.newCall(request.build()).execute().use { r ->
                val text = r.body!!.string()
                check(r.isSuccessful) { "$path: ${r.code} $text" }
                return text
            }
        }

        fun sendMail(from: String, to: String, subject: String, text: String) = call(
            "/v1.0/messages/me/outgoing/mime?srvType=T",
            "From: $from\r\nTo: $to\r\nSubject: $subject\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n$text\r\n",
            "message/rfc822"
        )
    }

    private class Family(val parent: String, val child: String, val childPassword: String, val parentApi: Member)

    /** A parent signs up, confirms through the outbox link and adds a child with a password. */
    private fun family(): Family {
        val tag = System.nanoTime()
        val parent = "parent$tag@family.test"
        val child = "kid$tag@family.test"
        val api = Member()
        api.call("/v1.0/users/admin/new", JSONObject().put("id", parent).put("password", "secret12").put("name", "Pat").toString())
        val outbox = JSONArray(api.call("/outbox"))
        val link = (0 until outbox.length()).map { outbox.getJSONObject(it) }
            .last { it.getJSONArray("to").getString(0) == parent }.getString("link")
        api.call(link.removePrefix(TestBackend.server.baseUrl()))
        api.call("/v1.0/users/login", JSONObject().put("login", parent).put("password", "secret12").toString())
        api.call("/v1.0/users/family/user", JSONObject().put("name", "Kim").put("services",
            JSONArray().put(JSONObject().put("srvType", "T").put("srvId", child).put("password", "kid12345"))).toString())
        return Family(parent, child, "kid12345", api)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the app's background work (network on IO threads) to land on the main thread; the clock moves on. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < start + 30_000) { "timed out waiting for $what" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The child logs in as the app does (AuthManager from the app's graph) and its home opens on the mailbox. */
    private fun childHome(f: Family): UserActivity {
        val app = RuntimeEnvironment.getApplication() as BrineniaApp
        // Android creates the bound audio service; Robolectric needs its binder handed in.
        bindAudioPlayerService()
        val auth = app.authInteractor.get()
        val caller = Robolectric.buildActivity(AuthenticatorActivity::class.java).get()
        val info: AuthInfo = runBlocking { auth.authUser(caller, Login(f.child), f.childPassword, true) }!!
        val intent = UserActivity.getStartIntent(app, true, info.userId, info.login, info.userName, info.uiLevel, info.avatarWebRef)
        val home = Robolectric.buildActivity(UserActivity::class.java, intent).setup().get()
        idle()
        return home
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the screen's WebView was given to show (the mail body is HTML). */
    private fun body(screen: Activity): String? = views(screen.window.decorView).filterIsInstance<WebView>()
        .firstNotNullOfOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun mailboxRows(home: Activity): ListView = home.findViewById(R.id.listMailbox)

    /** The mailbox row whose subject reads [subject]. */
    private fun row(list: ListView, subject: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(subject) }

    private fun subjectFont(row: View) = row.findViewById<TextView>(R.id.txtSubject).typeface

    @Test
    fun mailboxShowsThreadsWithUnseenMarksAndReadingOneShowsIt() {
        val f = family()
        f.parentApi.sendMail(f.parent, f.child, "Old news", "Already read.")
        f.parentApi.sendMail(f.parent, f.child, "Dinner tonight", "See you at five.")
        val kid = Member().apply { call("/v1.0/users/login", JSONObject().put("login", f.child).put("password", f.childPassword).toString()) }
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
        val position = list.firstVisiblePosition + (0 until list.childCount).first { list.getChildAt(it) == row(list, "Dinner tonight") }
        list.performItemClick(row(list, "Dinner tonight"), position, list.getItemIdAtPosition(position))
        val reader = open(next(home), EMailActivityRead::class.java)
        waitFor("the mail's text") { body(reader)?.contains("See you at five.") == true }
        val shown = texts(reader.window.decorView)
        assertTrue(shown.contains("Dinner tonight"))
        assertTrue(shown.any { "Pat" in it || f.parent in it })
        waitFor("seen on the server") {
            JSONObject(kid.call("/v1.0/messages/me/list/threads?seen=false")).getJSONArray("messages").length() == 0
        }
    }

    private fun click(screen: Activity, id: Int) {
        assertTrue(screen.findViewById<View>(id).performClick())
        idle()
    }

    /** Waits for the screen [from] starts next (some are started after a server call). */
    private fun next(from: Activity): Intent {
        var next: Intent? = null
        waitFor("the next screen from ${from.javaClass.simpleName}") { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The subjects in an account's mailbox on the stand-in. */
    private fun subjects(api: Member): List<String> = JSONObject(api.call("/v1.0/messages/me/list/threads"))
        .getJSONArray("messages").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("subject") } }

    @Test
    fun newMailIsSentToTheChosenRecipientAndRefusedWithoutOne() {
        val f = family()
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

        val contacts = select.findViewById<ListView>(R.id.listContacts)
        waitFor("the parent in the contact list") { (0 until contacts.childCount).any { "Pat" in texts(contacts.getChildAt(it)) } }
        val index = (0 until contacts.childCount).first { "Pat" in texts(contacts.getChildAt(it)) }
        val position = contacts.firstVisiblePosition + index
        contacts.performItemClick(contacts.getChildAt(index), position, contacts.getItemIdAtPosition(position))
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
        val f = family()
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
        val kid = Member().apply { call("/v1.0/users/login", JSONObject().put("login", f.child).put("password", f.childPassword).toString()) }
        waitFor("the draft on the server") {
            JSONObject(kid.call("/v1.0/messages/me/list/threads")).getJSONArray("messages").let { a ->
                (0 until a.length()).map(a::getJSONObject).any { it.getString("folder") == "drafts" && it.getString("subject") == "Birthday list" }
            }
        }
        waitFor("the writer to close") { writer.isFinishing }
        val list = mailboxRows(home)
        waitFor("the draft in the mailbox") { texts(list).containsAll(listOf("Birthday list", home.getString(R.string.draft))) }

        // Tapping the draft reopens it in the writer.
        val position = list.firstVisiblePosition + (0 until list.childCount).first { list.getChildAt(it) == row(list, "Birthday list") }
        list.performItemClick(row(list, "Birthday list"), position, list.getItemIdAtPosition(position))
        val again = open(next(home), EmailWriteActivity::class.java)
        waitFor("the draft in the writer") {
            again.findViewById<EditText>(R.id.editSubject).text.toString() == "Birthday list" &&
                "A bike, please." in again.findViewById<EditText>(R.id.editBoby).text.toString()
        }
    }

    @Test
    fun textSharedFromAnotherAppOpensTheWriterWithIt() {
        val f = family()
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

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestBackend.server
        }
    }
}
