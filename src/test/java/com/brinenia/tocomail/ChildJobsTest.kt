package com.brinenia.tocomail

import com.brinenia.host.bindAudioPlayerService
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.brinenia.core.android.data.fields.Login
import com.brinenia.host.TestBackend
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.messaging.MessagingActivity
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.uiuser.ChangeUserPasswordActivity
import com.brinenia.tocomail.uiuser.ContactCreateActivity
import com.brinenia.tocomail.uiuser.UserActivity
import com.brinenia.tocomail.uiuser.UserProfileFragment
import com.brinenia.tocomailmain.R
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.CookieManager
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The child's jobs beyond mail, from the child home: contacts, chat, profile. Each test signs up a family of its own
 * on the stand-in over HTTP, logs the child in through the app's AuthManager and drives the real screens.
 */
@RunWith(RobolectricTestRunner::class)
class ChildJobsTest {

    /** A parent (confirmed) and one child with a password, made through the stand-in's HTTP API. */
    private class Family {
        val tag = System.nanoTime().toString(36)
        val parent = "parent$tag@example.org"
        val child = "kid$tag@mail-service.example"
        private val parentHttp: HttpClient = HttpClient.newBuilder().cookieHandler(CookieManager()).build()
        private val childHttp: HttpClient = HttpClient.newBuilder().cookieHandler(CookieManager()).build()

        /** A call to the stand-in in the parent's session. */
        fun call(method: String, path: String, body: Any? = null, http: HttpClient = parentHttp): HttpResponse<String> {
            val request = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
                .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it.toString()) } ?: HttpRequest.BodyPublishers.noBody())
            return http.send(request.build(), HttpResponse.BodyHandlers.ofString())
        }

        /** A call in a session of the child's own (signed in with its password). */
        fun childCall(method: String, path: String): HttpResponse<String> {
            if (!childIn) {
                childIn = call("POST", "/v1.0/users/login", JSONObject().put("login", child).put("password", "pw-kid"), childHttp).statusCode() == 200
            }
            return call(method, path, null, childHttp)
        }

        private var childIn = false

        /** The stand-in's answer to the child signing in with this password. */
        fun childLogin(password: String): Int = call("POST", "/v1.0/users/login",
            JSONObject().put("login", child).put("password", password), HttpClient.newHttpClient()).statusCode()

        init {
            call("POST", "/v1.0/users/admin/new", JSONObject().put("id", parent).put("password", "pw-parent").put("name", "Pat"))
            val outbox = JSONArray(call("GET", "/outbox").body())
            val link = (0 until outbox.length()).map { outbox.getJSONObject(it) }.last { it.getJSONArray("to").getString(0) == parent }.getString("link")
            check(call("GET", link.removePrefix(base)).statusCode() == 200)
            check(call("POST", "/v1.0/users/login", JSONObject().put("login", parent).put("password", "pw-parent")).statusCode() == 200)
            val services = JSONArray().put(JSONObject().put("srvType", "T").put("srvId", child).put("password", "pw-kid"))
            check(call("POST", "/v1.0/users/family/user", JSONObject().put("name", "Kim").put("services", services)
                .put("uiLevel", "standard").put("pControl", true)).statusCode() == 200)
        }
    }

    /** Logs the child in as the app does and opens the child home. */
    private fun openChildHome(family: Family, totalLogin: Boolean = true): UserActivity {
        val app = RuntimeEnvironment.getApplication() as BrineniaApplication
        val auth: AuthManager = app.authInteractor.get()
        val host = Robolectric.buildActivity(com.brinenia.tocomail.ui.AuthenticatorActivity::class.java).get()
        val info = runBlocking { auth.authUser(host, Login(family.child), "pw-kid", false) }!!
        // Host: Android binds the audio service the app declares; Robolectric hands out its binder only when told.
        bindAudioPlayerService()
        val intent = UserActivity.getStartIntent(app, totalLogin, info.userId, info.login, info.userName, info.uiLevel, info.avatarWebRef)
        return open(UserActivity::class.java, intent)
    }

    @Test
    fun contactsPageListsAndAddsContacts() {
        val family = Family()
        val home = openChildHome(family)
        val page = home.supportFragmentManager.fragments.filterIsInstance<UserContactsFragment>().single().requireView()
        // The family's parent is a safe contact of the child from the start.
        assertTrue(texts(page).contains("Pat"))

        page.findViewById<View>(R.id.btnAdd).performClick()
        val create = start<ContactCreateActivity>(home)
        create.findViewById<EditText>(R.id.editContactName).setText("Ann")
        create.findViewById<EditText>(R.id.editContactEmail).setText("ann@")
        create.findViewById<View>(R.id.save).performClick()
        idle()
        popup(create).let { assertTrue(it, it.contains(home.getString(R.string.error_email_is_not_valid))) }
        assertFalse(create.isFinishing)

        create.findViewById<EditText>(R.id.editContactEmail).setText("ann${family.tag}@example.org")
        create.findViewById<View>(R.id.save).performClick()
        waitFor { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        waitFor { texts(page).contains("Ann") }
        assertTrue(family.childCall("GET", "/v1.0/contacts/me").body().contains("ann${family.tag}@example.org"))
    }

    @Test
    fun chatQuickReplyIsSentShownAndDelivered() {
        val family = Family()
        val home = openChildHome(family)
        val list = home.supportFragmentManager.fragments.filterIsInstance<UserContactsFragment>().single()
            .requireView().findViewById<ListView>(R.id.listContacts)
        val row = (0 until list.childCount).first { texts(list.getChildAt(it)).contains("Pat") }
        list.performItemClick(list.getChildAt(row), row + list.firstVisiblePosition, list.adapter.getItemId(row))
        val chat = start<MessagingActivity>(home)
        assertTrue(texts(chat.findViewById(R.id.title)).contains("Pat"))

        chat.findViewById<EditText>(R.id.quick_reply_input).setText("Hello from Kim ${family.tag}")
        chat.findViewById<View>(R.id.send_button).performClick()
        waitFor { texts(chat.findViewById(R.id.list)).any { it.contains("Hello from Kim ${family.tag}") } }
        // The parent's side of the chat holds it.
        waitFor { family.call("GET", "/v1.0/messages/me/list?messenger=true&addresses=${family.child}").body()
            .contains("Hello from Kim ${family.tag}") }
    }

    @Test
    fun profileSwitchesAndPasswordChange() {
        val family = Family()
        // Entered from the family screen (not a total login), as a child usually is.
        val home = openChildHome(family, totalLogin = false)
        val page = home.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().single().requireView()
        val sounds = page.findViewById<CompoundButton>(R.id.chkSounds)
        val signature = page.findViewById<CompoundButton>(R.id.chkSignature)
        val soundsWereOff = sounds.isChecked
        sounds.performClick()
        signature.performClick()
        assertFalse(signature.isChecked)
        assertFalse(page.findViewById<View>(R.id.layoutSignature).isShown)

        // Password protection on shows "change password"; a wrong current password is refused.
        page.findViewById<View>(R.id.chkPasswordProtect).performClick()
        page.findViewById<View>(R.id.btnChangePassword).also { assertTrue(it.isShown) }.performClick()
        val change = start<ChangeUserPasswordActivity>(home)
        change.findViewById<EditText>(R.id.oldPassword).setText("not-my-pw")
        change.findViewById<EditText>(R.id.newPassword).setText("pw-new-1")
        change.findViewById<View>(R.id.btnChange).performClick()
        waitFor { shadowOf(change).peekNextStartedActivity() != null }
        popup(change).let { assertTrue(it, it.contains(home.getString(R.string.incorrect_username_or_password))) }
        assertEquals(200, family.childLogin("pw-kid"))

        change.findViewById<EditText>(R.id.oldPassword).setText("pw-kid")
        change.findViewById<View>(R.id.btnChange).performClick()
        waitFor { shadowOf(change).peekNextStartedActivity() != null }
        popup(change).let { assertTrue(it, it.contains(home.getString(R.string.password_changed_msg))) }
        assertEquals(200, family.childLogin("pw-new-1"))

        // The switches hold when the child comes back.
        val again = open(UserActivity::class.java, home.intent)
        val page2 = again.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().single().requireView()
        assertEquals(!soundsWereOff, page2.findViewById<CompoundButton>(R.id.chkSounds).isChecked)
        assertFalse(page2.findViewById<CompoundButton>(R.id.chkSignature).isChecked)
        assertTrue(page2.findViewById<View>(R.id.btnChangePassword).isShown)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds (the app's network work runs on other threads). */
    private fun waitFor(seconds: Int = 15, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(50)
        }
    }

    /** Builds the activity that [from] started last, as Android would. */
    private inline fun <reified T : Activity> start(from: Activity): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, next?.component?.className)
        return open(T::class.java, next)
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get().also { idle() }

    /** Closes the screens this test opened, so their polling stops before the next test. */
    @After
    fun closeScreens() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** The texts of the popup that [from] opened last. */
    private fun popup(from: Activity): String = texts(start<PopupMessage>(from).window.decorView).joinToString("\n")

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        lateinit var base: String

        @JvmStatic
        @BeforeClass
        fun startServer() {
            base = TestBackend.server.baseUrl()
        }
    }
}
