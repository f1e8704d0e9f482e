package com.brinenia.tocomail

import com.brinenia.host.bindAudioPlayerService
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.logging.LocalFileTree
import java.io.File
import com.brinenia.host.TestBackend
import com.brinenia.tocomail.localstore2.AuthInfo
import com.brinenia.tocomail.network.push.firebase.MyFirebaseMessagingService
import com.brinenia.tocomail.ui.AuthenticatorActivity
import com.brinenia.tocomail.uiuser.UserActivity
import com.google.firebase.messaging.RemoteMessage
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Background jobs (issue 14): push notifications and log files. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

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
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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

    private fun next(from: Activity): Intent {
        var next: Intent? = null
        waitFor("the next screen from ${from.javaClass.simpleName}") { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun pushForAChildsNewMailShowsANotificationThatOpensTheMail() {
        // A family on the stand-in: the parent writes to the child.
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
        api.call("/v1.0/messages/me/outgoing/mime?srvType=T",
            "From: $parent\r\nTo: $child\r\nSubject: Dinner tonight\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nSee you at five.\r\n",
            "message/rfc822")
        val kid = Member().apply { call("/v1.0/users/login", JSONObject().put("login", child).put("password", "kid12345").toString()) }
        val msgId = JSONObject(kid.call("/v1.0/messages/me/list/threads")).getJSONArray("messages").getJSONObject(0).getString("msgId")

        // The child has logged in on this device earlier; the app is in the background.
        val app = RuntimeEnvironment.getApplication() as BrineniaApp
        bindAudioPlayerService()
        val info: AuthInfo = runBlocking {
            app.authInteractor.get().authUser(Robolectric.buildActivity(AuthenticatorActivity::class.java).get(), Login(child), "kid12345", true)
        }!!

        // Firebase delivers the push to the messaging service.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("server@fcm.googleapis.com").setData(mapOf(
            "msgId" to msgId, "userId" to info.userId.value, "userName" to "Kim", "from_" to parent,
            "subject" to "Dinner tonight", "body" to "See you at five.")).build())
        idle()

        // A notification on the channel made at start.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertEquals("Message for Kim", shadowOf(notification).contentTitle.toString())

        // Tapping it opens the launcher, which logs the child in and opens the mail.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val launcher = open(tap, AuthenticatorActivity::class.java)
        val home = open(next(launcher), UserActivity::class.java)
        val reader = open(next(home), EMailActivityRead::class.java)
        waitFor("the mail's text") {
            views(reader.window.decorView).filterIsInstance<WebView>()
                .any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("See you at five.") == true }
        }
    }

    @Test
    fun theAppsLogIsWrittenToItsFileAndGoesWithTheFeedback() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "adblog.log")
        assertTrue(file.readText().contains("========== App started =========="))

        val mark = "log line ${System.nanoTime()}"
        Logger.w(mark)
        assertTrue(file.readLines().any { "[W]" in it && mark in it })
        assertTrue(mark in LocalFileTree.makeFeedbackMessage("It crashed"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestBackend.server
        }
    }
}
