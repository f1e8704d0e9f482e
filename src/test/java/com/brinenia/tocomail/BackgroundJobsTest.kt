/*
 * Drives the app's background paths end to end under Robolectric: pushes handed straight to the
 * messaging service, notification taps followed through the launcher to the screen they target,
 * the push token upload and its effect on polling, the refresh after a connectivity broadcast, and
 * the log file. Each test makes a new family on the test backend with newFamily and logs a member
 * in through the app's authInteractor. It then follows the chain of started activities with next
 * and open, and uses waitFor where the app works asynchronously. The backend is started once per
 * class, and open screens are closed after each test.
 */
package com.brinenia.tocomail

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.logging.Logger
import com.brinenia.host.Member
import com.brinenia.host.ShadowFirebaseInstanceId
import com.brinenia.host.TestBackend
import com.brinenia.host.bindAudioPlayerService
import com.brinenia.host.click
import com.brinenia.host.closeScreens
import com.brinenia.host.newFamily
import com.brinenia.host.next
import com.brinenia.host.open
import com.brinenia.host.texts
import com.brinenia.host.views
import com.brinenia.host.waitFor
import com.brinenia.tocoboxcommon.logging.LocalFileTree
import com.brinenia.tocomail.network.push.firebase.MyFirebaseMessagingService
import com.brinenia.tocomail.presentation.adminquarantine.AdminQuarantineFragment
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity
import com.brinenia.tocomail.ui.AuthenticatorActivity
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomail.uiuser.UserActivity
import com.brinenia.tocomailmain.R
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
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
import org.robolectric.annotation.Config
import java.io.File

/** Background jobs: push notifications and token, network changes and log files. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseInstanceId::class])
class BackgroundJobsTest {

    @After
    fun leave() = closeScreens()

    /**
     * A getter, so the application is read again on each use; the cast gives access to
     * authInteractor and IdleConnectorDestroy.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BrineniaApp

    /** Firebase delivers a push to the messaging service while the app is in the background. */
    private fun push(data: Map<String, String>) {
        // The app's IdleConnectorDestroy runs before the service is built. A fresh service then
        // gets onMessageReceived directly with a message that carries only the data map, and the
        // host idle lets the work it posts finish.
        app.IdleConnectorDestroy()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("server@fcm.googleapis.com").setData(data).build())
        com.brinenia.host.idle()
    }

    /** The notification the push showed, on a channel made at start; tapping it opens the launcher. */
    private fun tapNotification(title: String): AuthenticatorActivity {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The newest notification is taken as the one this push posted; last() throws if none was
        // posted.
        val notification = shadowOf(manager).allNotifications.last()
        // The notification's channel id must already be registered with the manager.
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertEquals(title, shadowOf(notification).contentTitle.toString())
        // The shadowed PendingIntent exposes the intent it wraps, and the launcher is started with
        // exactly that intent.
        return open(shadowOf(notification.contentIntent).savedIntent, AuthenticatorActivity::class.java)
    }

    @Test
    fun pushForAChildsNewMailShowsANotificationThatOpensTheMail() {
        val f = newFamily()
        f.parentApi.call("/v1.0/messages/me/outgoing/mime?srvType=T",
            "From: ${f.parent}\r\nTo: ${f.child}\r\nSubject: Dinner tonight\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nSee you at five.\r\n",
            "message/rfc822")
        val kid = Member().apply { login(f.child, f.childPassword) }
        // The family is new, so the first message in the child's thread list is the one just sent.
        val msgId = JSONObject(kid.call("/v1.0/messages/me/list/threads")).getJSONArray("messages").getJSONObject(0).getString("msgId")

        // The child has logged in on this device earlier; the app is in the background.
        bindAudioPlayerService()
        // A null login result fails here through !!; its userId is what the push data names.
        val info = runBlocking {
            app.authInteractor.get().authUser(Robolectric.buildActivity(AuthenticatorActivity::class.java).get(), Login(f.child), f.childPassword, true)
        }!!
        push(mapOf("msgId" to msgId, "userId" to info.userId.value, "userName" to "Kim", "from_" to f.parent,
            "subject" to "Dinner tonight", "body" to "See you at five."))

        // Tapping the notification opens the launcher, which logs the child in and opens the mail.
        val launcher = tapNotification("Message for Kim")
        val home = open(next(launcher), UserActivity::class.java)
        val reader = open(next(home), EMailActivityRead::class.java)
        waitFor("the mail's text") {
            // The mail body reaches a WebView through loadDataWithBaseURL, whose last data the
            // shadow records.
            views(reader.window.decorView).filterIsInstance<WebView>()
                .any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("See you at five.") == true }
        }
    }

    @Test
    fun quarantinePushOpensTheParentsQuarantinePage() {
        val f = newFamily()
        f.parentApi.inbound("stranger@outside.example", f.child, "Hello from outside")
        // The parent is signed in as admin, so the launcher opens the family screen rather than
        // the quarantine page directly.
        runBlocking { app.authInteractor.get().authAdmin(Robolectric.buildActivity(AuthenticatorActivity::class.java).get(), Login(f.parent), f.parentPassword) }!!
        push(mapOf("notificationType" to "quarantine", "title" to "New mail in quarantine", "body" to "A stranger wrote to Kim"))

        val launcher = tapNotification("New mail in quarantine")
        // The family screen waits with the push; the parent goes in with the password, and the page opens.
        val family = open(next(launcher), UserSelectActivity::class.java)
        click(family, R.id.btnParentLogin)
        val gate = open(next(family), AdminPasswordActivity::class.java)
        gate.findViewById<EditText>(R.id.password_edit).setText(f.parentPassword)
        click(gate, R.id.ok_button)
        val admin = open(next(gate), AdminActivity::class.java)
        waitFor("the quarantine page") { admin.findViewById<TextView>(R.id.custom_title).text.toString() == admin.getString(R.string.adminpage_quarantine) }
        waitFor("the stranger's mail") { texts(admin.findViewById(R.id.listQuarantine)).contains("Hello from outside") }
    }

    @Test
    fun logInSendsThePushTokenAndPushSlowsThePolling() {
        val f = newFamily()
        runBlocking { app.authInteractor.get().authAdmin(Robolectric.buildActivity(AuthenticatorActivity::class.java).get(), Login(f.parent), f.parentPassword) }!!
        // The token is uploaded after login without the test waiting on it, so the server is
        // polled until it holds the shadow's token.
        waitFor("the token on the server") { TestBackend.server.pushToken(f.parent) == ShadowFirebaseInstanceId.TOKEN }

        // With push on, the parent's pages poll every 15 minutes instead of every 2.
        val admin = open(AdminActivity.getStartIntent(app), AdminActivity::class.java)
        click(admin, R.id.nav_quarantine)
        val page = admin.supportFragmentManager.fragments.filterIsInstance<AdminQuarantineFragment>().single()
        // getUpdateTimeout is not public, so it is called by reflection.
        val timeout = AdminQuarantineFragment::class.java.getDeclaredMethod("getUpdateTimeout").apply { isAccessible = true }
        // 15 × 60 × 1000 = 900000 ms, the 15-minute interval.
        assertEquals(15 * 60 * 1000L, timeout.invoke(page))
    }

    @Test
    fun networkComingBackRefreshesTheOpenMailbox() {
        val f = newFamily()
        val home = childHome(f)
        val mailbox = home.findViewById<ListView>(R.id.listMailbox)
        f.parentApi.call("/v1.0/messages/me/outgoing/mime?srvType=T",
            "From: ${f.parent}\r\nTo: ${f.child}\r\nSubject: Back online\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nHi\r\n",
            "message/rfc822")
        // The mail is checked to be absent first, so its later appearance can only come from the
        // refresh the broadcast causes.
        assertTrue(!texts(mailbox).contains("Back online"))

        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("the new mail in the mailbox") { texts(mailbox).contains("Back online") }
    }

    @Test
    fun theAppsLogIsWrittenToItsFileAndGoesWithTheFeedback() {
        val app = RuntimeEnvironment.getApplication()
        // The log is read from adblog.log in the app's external Downloads folder.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "adblog.log")
        assertTrue(file.readText().contains("========== App started =========="))

        // nanoTime makes the line unique, so a match cannot come from an earlier run's log.
        val mark = "log line ${System.nanoTime()}"
        Logger.w(mark)
        // Logger.w must write a line carrying the [W] level mark together with the text.
        assertTrue(file.readLines().any { "[W]" in it && mark in it })
        // The same line must also be part of the feedback message.
        assertTrue(mark in LocalFileTree.makeFeedbackMessage("It crashed"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The property is only read, so the backend is set up before the first test of the
            // class.
            TestBackend.server
        }
    }
}
