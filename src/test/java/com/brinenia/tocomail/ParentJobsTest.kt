package com.brinenia.tocomail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.brinenia.core.android.data.fields.Login
import com.brinenia.host.TestBackend
import com.brinenia.tocoboxcommon.ui.list.SideSwipeListView
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.uiadmin.ActivityUiLevelSelect
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomail.uiadmin.NewChildActivity
import com.brinenia.tocomailmain.R
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The parent's jobs from the parent home (AdminActivity), against the backend stand-in; the store answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class ParentJobsTest {

    private val base get() = TestBackend.server.baseUrl()
    private val cookies = mutableMapOf<String, String>()

    // ---------------------------------------------------------------- quarantine

    @Test
    fun quarantineListsStrangersMailAndUnpaidApproveAndRejectAreRefused() {
        val parent = family("q")
        val kid = addChild("Kid", "kid-${System.nanoTime()}@kids.example", "kidpass")
        inbound("stranger@outside.example", kid, "Hello from outside")
        val admin = openAdminHome(parent)

        val list = page(admin, R.id.nav_quarantine).findViewById<SideSwipeListView>(R.id.listQuarantine)
        waitFor("quarantine row", { texts(list).toString() }) { rows(list).size == 1 && texts(list).contains("Hello from outside") }

        // Tap: the mail opens in the reader and is marked seen by the parent.
        val pos = rows(list)[0]
        list.performItemClick(list.getChildAt(pos - list.firstVisiblePosition), pos, list.getItemIdAtPosition(pos))
        val read = next(admin)!!
        assertEquals(EMailActivityRead::class.java.name, read.component?.className)
        val reader = Robolectric.buildActivity(EMailActivityRead::class.java, read).setup().get()
        waitFor("mail subject", { texts(reader.window.decorView).toString() }) { texts(reader.window.decorView).contains("Hello from outside") }
        waitFor("mail body") { webViews(reader.window.decorView).any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("Hi there") == true } }
        waitFor("seen by parent") { get("/v1.0/messages/family/quarantine").getJSONArray("messages").getJSONObject(0).getBoolean("seenByAdmin") }

        // Swipe right (approve): unpaid, so the code offers to subscribe instead; the mail stays in quarantine.
        swipe(list, rows(list)[0], SideSwipeListView.SwipeState.SWIPED_RIGHT)
        val approve = popup(admin)
        assertEquals(admin.getString(R.string.no_subscription_message_for_approve), approve.findViewById<TextView>(R.id.txtMsg).text.toString())
        approve.onClickNegative(null) // "add to safe list": the sender is no contact, so the create screen opens
        assertEquals(AdminContactCreateActivity::class.java.name, next(admin)?.component?.className)

        // Swipe left (reject): refused the same way; "subscribe" opens the subscription page.
        swipe(list, rows(list)[0], SideSwipeListView.SwipeState.SWIPED_LEFT)
        val reject = popup(admin)
        assertEquals(admin.getString(R.string.no_subscription_message_for_reject), reject.findViewById<TextView>(R.id.txtMsg).text.toString())
        reject.onClickPositive(null)
        idle()
        assertEquals(admin.getString(R.string.adminpage_subscription), admin.findViewById<TextView>(R.id.custom_title).text.toString())
        assertEquals(1, get("/v1.0/messages/family/quarantine").getJSONArray("messages").length())
    }

    // ---------------------------------------------------------------- children

    @Test
    fun childrenPageListsChildrenAndAddsOne() {
        val parent = family("c")
        addChild("Anna", "anna-${System.nanoTime()}@kids.example", "annapass")
        val admin = openAdminHome(parent)
        val pageView = page(admin, R.id.nav_children)
        waitFor("child Anna") { texts(pageView).contains("Anna") }

        shadowOf(admin).clickMenuItem(R.id.add)
        val newChildIntent = next(admin)!!
        val form = Robolectric.buildActivity(NewChildActivity::class.java, newChildIntent).setup().get()
        form.findViewById<View>(R.id.ok_button).performClick() // nothing typed: refused
        assertEquals(admin.getString(R.string.error), popup(form).findViewById<TextView>(R.id.txtHeader).text.toString())
        form.findViewById<TextInputLayout>(R.id.name).editText!!.setText("Boris")
        val borisLogin = "boris-${System.nanoTime()}@kids.example"
        form.findViewById<TextInputLayout>(R.id.email).editText!!.setText(borisLogin)
        form.findViewById<TextInputLayout>(R.id.password).editText!!.setText("borispass")
        form.findViewById<View>(R.id.spnNewUILevelLayout).performClick()
        val levelIntent = next(form)!!
        val level = Robolectric.buildActivity(ActivityUiLevelSelect::class.java, levelIntent).setup().get()
        level.findViewById<View>(R.id.to_simplified).performClick()
        shadowOf(form).receiveResult(levelIntent, shadowOf(level).resultCode, shadowOf(level).resultIntent)
        form.findViewById<View>(R.id.ok_button).performClick()
        waitFor("new child saved") { form.isFinishing }

        shadowOf(admin).receiveResult(newChildIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitFor("child Boris") { texts(pageView).contains("Boris") }
        val boris = (0 until children().length()).map { children().getJSONObject(it) }.single { it.getString("name") == "Boris" }
        assertEquals("simplified", boris.getString("uiLevel"))
        assertTrue(boris.getJSONArray("services").getJSONObject(0).getString("srvId").startsWith(borisLogin.substringBefore('@')))
    }

    // ---------------------------------------------------------------- family contacts

    @Test
    fun familyContactsListAndCreateRefusingBadInput() {
        val parent = family("f")
        addChild("Kid", "kidf-${System.nanoTime()}@kids.example", "kidpass")
        http("POST", "/v1.0/contacts", JSONObject().put("id", "grandma").put("name", "Grandma").put("whitelisted", true).put("visibleToAll", true)
            .put("services", JSONArray().put(JSONObject().put("srvType", "T").put("srvId", "grandma@outside.example"))))
        val admin = openAdminHome(parent)
        val pageView = page(admin, R.id.nav_contacts)
        waitFor("contact Grandma") { texts(pageView).contains("Grandma") }

        shadowOf(admin).clickMenuItem(R.id.add)
        val createIntent = next(admin)!!
        val form = Robolectric.buildActivity(AdminContactCreateActivity::class.java, createIntent).setup().get()
        val name = form.findViewById<TextView>(R.id.editContactName)
        val email = form.findViewById<TextView>(R.id.editContactLogin)
        email.text = "uncle@outside.example"
        form.findViewById<View>(R.id.ok_button).performClick()
        assertEquals(admin.getString(R.string.error), popup(form).findViewById<TextView>(R.id.txtHeader).text.toString())
        name.text = "Uncle"
        email.text = "not an address"
        form.findViewById<View>(R.id.ok_button).performClick()
        assertEquals(admin.getString(R.string.error), popup(form).findViewById<TextView>(R.id.txtHeader).text.toString())
        email.text = "uncle@outside.example"
        form.findViewById<View>(R.id.ok_button).performClick()
        waitFor("contact saved") { form.isFinishing }
        shadowOf(admin).receiveResult(createIntent, shadowOf(form).resultCode, null)
        waitFor("contact Uncle listed") { texts(pageView).contains("Uncle") }

        val saved = JSONArray(http("GET", "/v1.0/contacts/family", null))
        assertTrue((0 until saved.length()).any { saved.getJSONObject(it).getString("name") == "Uncle" })
        assertTrue(saved.toString().contains("uncle@outside.example"))
    }

    // ---------------------------------------------------------------- trash, rejected, spam

    @Test
    fun trashRejectedAndSpamTabsListUnpaidRestoreIsRefusedAndDeleteWorks() {
        val parent = family("t")
        val kid = addChild("Kid", "kidt-${System.nanoTime()}@kids.example", "kidpass")
        http("POST", "/v1.0/contacts/blacklist?srvType=T&srvId=bad@outside.example", JSONObject())
        inbound("bad@outside.example", kid, "Blocked one")
        inbound(parent, kid, "Binned one")
        inbound(parent, kid, "Junk one")
        http("POST", "/v1.0/users/login", JSONObject().put("login", kid).put("password", "kidpass"))
        val own = get("/v1.0/messages/me/list/threads").getJSONArray("messages")
        for (i in 0 until own.length()) {
            val m = own.getJSONObject(i)
            val folder = if (m.getString("subject") == "Binned one") "trash" else "spam"
            http("POST", "/v1.0/messages/me/folder?srvType=T&msgId=${m.getString("msgId")}", JSONObject().put("folder", folder))
        }
        cookies.remove("userToken")
        val admin = openAdminHome(parent)

        for ((navId, listId, subject) in listOf(Triple(R.id.nav_deleted, R.id.listDeleted, "Binned one"),
                Triple(R.id.nav_rejected, R.id.listRejected, "Blocked one"), Triple(R.id.nav_spam, R.id.listSpam, "Junk one"))) {
            val list = page(admin, navId).findViewById<SideSwipeListView>(listId)
            waitFor(subject, { texts(list).toString() }) { rows(list).size == 1 && texts(list).contains(subject) }
            swipe(list, rows(list)[0], SideSwipeListView.SwipeState.SWIPED_RIGHT)
            assertEquals(admin.getString(R.string.no_subscription_message_for_other), popup(admin).findViewById<TextView>(R.id.txtMsg).text.toString())
        }
        // Delete (swipe left) asks, then removes the mail from the server.
        val spam = admin.findViewById<SideSwipeListView>(R.id.listSpam)
        swipe(spam, rows(spam)[0], SideSwipeListView.SwipeState.SWIPED_LEFT)
        popup(admin).onClickPositive(null)
        waitFor("spam deleted") { get("/v1.0/messages/family?folder=spam").getJSONArray("messages").length() == 0 }
        waitFor("spam row gone") { rows(spam).isEmpty() }
    }

    // ---------------------------------------------------------------- helpers

    private fun family(tag: String): String {
        val login = "parent-$tag-${System.nanoTime()}@home.example"
        http("POST", "/v1.0/users/admin/new", JSONObject().put("id", login).put("name", "Parent").put("password", "secret1"))
        val outbox = JSONArray(http("GET", "/outbox", null))
        val link = (0 until outbox.length()).map { outbox.getJSONObject(it).toString() }.last { it.contains(login) }
            .let { Regex("http://[^\" ]*confirm\\?[^\" ]*").find(it.replace("\\/", "/"))!!.value }
        http("GET", link.removePrefix(base), null)
        http("POST", "/v1.0/users/login", JSONObject().put("login", login).put("password", "secret1"))
        return login
    }

    private fun children() = JSONArray(http("GET", "/v1.0/users/family/list/user", null))

    /** The mail rows of a folder list (the adapter puts a date row before each day's mail). */
    private fun rows(list: SideSwipeListView) = (0 until (list.adapter?.count ?: 0)).filter { list.adapter.getItem(it) is BaseMail }

    private fun addChild(name: String, login: String, password: String): String {
        http("POST", "/v1.0/users/family/user", JSONObject().put("name", name).put("pControl", true).put("uiLevel", "standard")
            .put("services", JSONArray().put(JSONObject().put("srvType", "T").put("srvId", login).put("password", password))))
        return login
    }

    private fun inbound(from: String, to: String, subject: String) {
        http("POST", "/inbound", "From: $from\r\nTo: $to\r\nSubject: $subject\r\nContent-Type: text/plain; charset=utf-8\r\n\r\nHi there\r\n")
    }

    private fun get(path: String) = JSONObject(http("GET", path, null))

    private fun http(method: String, path: String, body: Any?): String {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Cookie", cookies.entries.joinToString("; ") { "${it.key}=${it.value}" })
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (body is JSONObject) "application/json" else "message/rfc822")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).use { it.readBytes().decodeToString() }
        c.headerFields.filterKeys { "set-cookie".equals(it, true) }.values.flatten().forEach { cookies[it.substringBefore('=')] = it.substringAfter('=').substringBefore(';') }
        check(c.responseCode < 400) { "$method $path: ${c.responseCode} $text" }
        return text
    }

    /** Logs in as the app does (AuthManager from the app's Dagger graph) and opens the parent home. */
    private fun openAdminHome(parent: String): AdminActivity {
        val app = RuntimeEnvironment.getApplication() as BrineniaApp
        val holder = Robolectric.buildActivity(AdminPasswordActivity::class.java).get()
        assertTrue(runBlocking { app.authInteractor.get().authAdmin(holder, Login(parent), "secret1") } != null)
        val admin = Robolectric.buildActivity(AdminActivity::class.java, AdminActivity.getStartIntent(app)).setup().get()
        idle()
        return admin
    }

    /** Picks a page from the drawer and returns the page's view. */
    private fun page(admin: AdminActivity, navId: Int): View {
        admin.findViewById<View>(navId).performClick()
        idle()
        return admin.findViewById(R.id.pager)
    }

    private fun swipe(list: SideSwipeListView, position: Int, state: SideSwipeListView.SwipeState) {
        val field = SideSwipeListView::class.java.getDeclaredField("mOnSideSwipeListener").apply { isAccessible = true }
        (field.get(list) as SideSwipeListView.OnSideSwipeListener).onSideSwipe(position, list.getItemIdAtPosition(position), state)
        idle()
    }

    private fun next(activity: Activity): Intent? {
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    private fun popup(activity: Activity): PopupMessage {
        var intent: Intent?
        do intent = next(activity) while (intent != null && intent.component?.className != PopupMessage::class.java.name)
        return Robolectric.buildActivity(PopupMessage::class.java, intent!!).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
        }
    }

    private fun waitFor(what: String, detail: () -> String = { "" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what ${detail()}" }
            idle()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestBackend.server
        }
    }
}
