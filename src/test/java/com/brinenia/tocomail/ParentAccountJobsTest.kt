package com.brinenia.tocomail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.brinenia.host.Member
import com.brinenia.host.TestBackend
import com.brinenia.host.click
import com.brinenia.host.closeScreens
import com.brinenia.host.newFamily
import com.brinenia.host.next
import com.brinenia.host.open
import com.brinenia.host.texts
import com.brinenia.host.waitFor
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.data.model.AllTogetherContact
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.presentation.admin.notifications.NotificationsActivity
import com.brinenia.tocomail.presentation.messaging.MessagingActivity
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.uiadmin.ActivityInviteParent
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomail.uiadmin.AdminLoginChangeActivity
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity
import com.brinenia.tocomail.uiadmin.FeedbackActivity
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionInfoActivity
import com.brinenia.tocomailmain.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The parent's family chat, account and subscription pages, from the parent home against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ParentAccountJobsTest {

    /**
     * Runs after every test, passed or failed, so screens one test opened are closed before the
     * next begins.
     */
    @After
    fun leave() = closeScreens()

    @Test
    fun familyChatListsTheChildrenAndAllTogetherAndChatsWithAChild() {
        // Kim is the family's own child and Lea is added here, so the chat list must hold two
        // children besides the all-together entry.
        val f = newFamily()
        f.addChild("Lea")
        val admin = adminHome(f)
        val list = page(admin, R.id.nav_family_chat).findViewById<ListView>(R.id.listContacts)
        waitFor("the children and all together") { items(list).map { it.name.value }.containsAll(listOf("Kim", "Lea")) }
        // Every entry that is neither Kim nor Lea is mapped to whether it is an
        // AllTogetherContact; listOf(true) fails if there are none, two, or one of another kind.
        assertEquals(listOf(true), items(list).filter { it.name.value !in listOf("Kim", "Lea") }.map { it is AllTogetherContact })

        val kim = items(list).indexOfFirst { it.name.value == "Kim" }
        // The row comes from the adapter, not from the list's laid-out children, so the click
        // works even when the row is off screen; position and id come from the same adapter.
        list.performItemClick(list.adapter.getView(kim, null, list), kim, list.adapter.getItemId(kim))
        val chat = open(next(admin), MessagingActivity::class.java)
        val text = "Dinner at six ${System.nanoTime()}"
        chat.findViewById<EditText>(R.id.quick_reply_input).setText(text)
        click(chat, R.id.send_button)
        waitFor("the message in the chat") { texts(chat.findViewById(R.id.list)).any { it.contains(text) } }
        val kimApi = Member().apply { login(f.child, f.childPassword) }
        // Kim's own session confirms the server holds the message in Kim's messenger list with the
        // parent, not just the parent's screen.
        waitFor("the message at Kim's") { kimApi.call("/v1.0/messages/me/list?messenger=true&addresses=${f.parent}").contains(text) }
        // Kim's reply as the child's app sends it (the mail endpoint, the chat subject): in the chat opened again, not in the mailbox.
        kimApi.call("/v1.0/messages/me/outgoing/mime?srvType=T", "From: ${f.child}\r\nTo: ${f.parent}\r\n" +
            "Subject: ${chat.getString(R.string.messaging_subject)}\r\n\r\nYes $text\r\n", "message/rfc822")
        // The chat is opened anew from the same row, so the reply has to be loaded from the server
        // rather than added to an open screen.
        list.performItemClick(list.adapter.getView(kim, null, list), kim, list.adapter.getItemId(kim))
        val again = open(next(admin), MessagingActivity::class.java)
        waitFor("Kim's reply in the chat") { texts(again.findViewById(R.id.list)).any { it.contains("Yes $text") } }
        // The reply was sent to the mail endpoint with the chat subject, yet the parent's
        // non-messenger threads must not contain it.
        assertFalse(f.parentApi.call("/v1.0/messages/me/list/threads?messenger=false").contains("Yes $text"))

        val all = items(list).indexOfFirst { it is AllTogetherContact }
        list.performItemClick(list.adapter.getView(all, null, list), all, list.adapter.getItemId(all))
        val multi = next(admin)
        // The extra tells MessagingActivity which list to show; the all-together row must start it
        // as the parent's multi-chat.
        assertEquals(MessageListType.ParentMultiChat.name, multi.getStringExtra("MessageListType"))
        val together = open(multi, MessagingActivity::class.java)
        together.findViewById<EditText>(R.id.quick_reply_input).setText("All of us: $text")
        click(together, R.id.send_button)
        // A send that meets the screen's first update still sending waits for the chat's next timed update (2 minutes).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        // Kim's family-chat list is the proof the group message reached the server, after the
        // two-minute idle above.
        waitFor("the message in Kim's family chat") { kimApi.call("/v1.0/messages/me/family-chat/list").contains("All of us: $text") }
    }

    @Test
    fun accountPageFeedbackNotificationsPasswordInviteEmailShare() {
        val f = newFamily()
        val admin = adminHome(f)
        val account = page(admin, R.id.nav_myaccount)

        // Feedback: sent, and the server's answer shows as thanks.
        account.findViewById<View>(R.id.btnFeedback).performClick()
        val feedback = open(next(admin), FeedbackActivity::class.java)
        feedback.findViewById<EditText>(R.id.etFeedback).setText("Works well")
        click(feedback, R.id.send)
        // The popup the feedback screen starts carries the success header only once the server has
        // answered the send.
        assertEquals(admin.getString(R.string.feedback_success_header), header(popup(feedback)))

        // Notifications: the second e-mail is loaded from the server and saved there; the checkbox is the main e-mail's
        // forwarding (off), not the second e-mail's (on), and stays so on the server.
        f.parentApi.call("/v1.0/users/family/settings", JSONObject().put("notifyEmails",
            JSONArray().put(JSONObject().put("email", "gran@outside.example").put("enabled", true))).toString())
        // The second e-mail was written on the server just above, so the screen can only show it
        // by loading it from there.
        account.findViewById<View>(R.id.btnNotifications).performClick()
        val notifications = open(next(admin), NotificationsActivity::class.java)
        val second = notifications.findViewById<EditText>(R.id.second_email_input)
        waitFor("the loaded e-mail") { second.text.toString() == "gran@outside.example" }
        assertFalse(notifications.findViewById<CheckBox>(R.id.forward_quarantined_check_box).isChecked)
        second.setText("grandpa@outside.example")
        click(notifications, R.id.save_button)
        assertEquals(admin.getString(R.string.parent_notifications_update_success), message(popup(notifications)))
        // The settings are written under "notifyEmails" and read back under "emails"; the first
        // read entry must be the edited address.
        assertEquals("grandpa@outside.example", JSONObject(f.parentApi.call("/v1.0/users/family/settings"))
            .getJSONArray("emails").getJSONObject(0).getString("email"))
        // The unchecked box matches the admin record's forwardQrtnToEmail, which the save must
        // leave false.
        assertFalse(JSONObject(f.parentApi.call("/v1.0/users/me")).getJSONObject("admin").getBoolean("forwardQrtnToEmail"))

        // Change password: one the app's rules refuse is never sent; a good one changes it on the server.
        account.findViewById<View>(R.id.btnChangePassword).performClick()
        val password = open(next(admin), ChangePasswordActivity::class.java)
        // "1" breaks the app's password rules; the check that follows, where the old password
        // still logs in, shows that nothing reached the server.
        password.findViewById<EditText>(R.id.etPassword).setText("1")
        click(password, R.id.ok_button)
        assertEquals(admin.getString(R.string.uh_oh), header(popup(password)))
        assertEquals(200, Member().send("/v1.0/users/login", login(f.parent, f.parentPassword)).first)
        password.findViewById<EditText>(R.id.etPassword).setText("newsecret7")
        click(password, R.id.ok_button)
        assertEquals(admin.getString(R.string.password_changed_header), header(popup(password)))
        // 401 means the login exists but the old password no longer matches; the new one gives
        // 200.
        assertEquals(401, Member().send("/v1.0/users/login", login(f.parent, f.parentPassword)).first)
        assertEquals(200, Member().send("/v1.0/users/login", login(f.parent, "newsecret7")).first)

        // Invite a parent: the invitation leaves for that address.
        val invited = "second${System.nanoTime()}@outside.example"
        account.findViewById<View>(R.id.btnInviteParent).performClick()
        val invite = open(next(admin), ActivityInviteParent::class.java)
        invite.findViewById<EditText>(R.id.etEmails).setText(invited)
        click(invite, R.id.send_button)
        assertEquals(admin.getString(R.string.invite_parent_sent_title), header(popup(invite)))
        assertTrue(f.parentApi.call("/outbox").contains(invited))

        // Change e-mail: the screen shows the parent's name and e-mail; a new e-mail moves the family and logs out.
        account.findViewById<View>(R.id.btnChangeEmail).performClick()
        val change = open(next(admin), AdminLoginChangeActivity::class.java)
        val email = change.findViewById<EditText>(R.id.adminEmail)
        // The e-mail is filled in after the screen opens, hence the wait before reading or editing
        // it.
        waitFor("the parent's e-mail") { email.text.toString() == f.parent }
        assertEquals("Pat", change.findViewById<EditText>(R.id.adminName).text.toString())
        val moved = "moved${System.nanoTime()}@family.test"
        email.setText(moved)
        click(change, R.id.ok_button)
        // Pressing positive confirms the move; the app then restarts at LaunchActivity.
        popup(change).onClickPositive(null)
        waitFor("the restart") { shadowOf(change).nextStartedActivity?.component?.className == "com.brinenia.tocomail.LaunchActivity" }
        // The moved login works with the password set earlier in this test, which is why that step
        // must come first.
        assertEquals(200, Member().send("/v1.0/users/login", login(moved, "newsecret7")).first)
        // 404, not 401: the old e-mail no longer names any user.
        assertEquals(404, Member().send("/v1.0/users/login", login(f.parent, "newsecret7")).first)
    }

    @Test
    fun accountPageShareLogoutAndDeleteFamily() {
        val f = newFamily()
        val admin = adminHome(f)
        val account = page(admin, R.id.nav_myaccount)

        account.findViewById<View>(R.id.btnShare).performClick()
        val share = next(admin)
        // Share starts a chooser; the shared text sits in the wrapped intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(admin.getString(R.string.share_message),
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Log out: asked, then the app restarts at its launcher.
        account.findViewById<View>(R.id.btnTotalLogout).performClick()
        // Negative declines the logout, so the session stays.
        popup(admin).onClickNegative(null)
        assertTrue(admin.authManager.authInfo != null)
        account.findViewById<View>(R.id.btnTotalLogout).performClick()
        popup(admin).onClickPositive(null)
        waitFor("the restart") { shadowOf(admin).nextStartedActivity?.component?.className == "com.brinenia.tocomail.LaunchActivity" }
        assertEquals(null, admin.authManager.authInfo)

        // Delete the family: two confirmations ("no" in the second keeps it), then the server has no such family.
        val again = adminHome(f)
        val page = page(again, R.id.nav_myaccount)
        page.findViewById<View>(R.id.btnDeleteFamily).performClick()
        popup(again).onClickPositive(null)
        // In the second confirmation, positive is the answer that keeps the family, as the 200
        // login after it shows.
        popup(again).onClickPositive(null)
        assertEquals(200, Member().send("/v1.0/users/login", login(f.parent, f.parentPassword)).first)
        page.findViewById<View>(R.id.btnDeleteFamily).performClick()
        popup(again).onClickPositive(null)
        // onClick3 is the third button of the second confirmation, the one that deletes; both the
        // parent's and the child's logins then give 404.
        popup(again).onClick3(null)
        waitFor("the restart") { shadowOf(again).nextStartedActivity?.component?.className == "com.brinenia.tocomail.LaunchActivity" }
        assertEquals(404, Member().send("/v1.0/users/login", login(f.parent, f.parentPassword)).first)
        assertEquals(404, Member().send("/v1.0/users/login", login(f.child, f.childPassword)).first)
    }

    @Test
    fun subscriptionPageShowsUnsubscribedAndBuyingStaysUnpaid() {
        val f = newFamily()
        val admin = adminHome(f)
        val page = page(admin, R.id.nav_subscription)
        val title = page.findViewById<TextView>(R.id.title)
        // The status text arrives asynchronously, so it is awaited before the server is asked.
        waitFor("the status") { title.text.toString() == admin.getString(R.string.subs_you_are_not_subscribed) }
        assertFalse(JSONObject(f.parentApi.call("/v1.0/subscription/status")).getBoolean("subscribed"))

        // Buying: the store has nothing to sell here (the billing stand-in answers unpaid); the page stays unsubscribed.
        assertTrue(admin.findViewById<View>(R.id.subscribe_button).isShown)
        admin.findViewById<View>(R.id.monthly).performClick()
        click(admin, R.id.subscribe_button)
        waitFor("the page after buying") { title.text.toString() == admin.getString(R.string.subs_you_are_not_subscribed) }
        assertFalse(JSONObject(f.parentApi.call("/v1.0/subscription/status")).getBoolean("subscribed"))

        // Info is an options-menu item on the admin screen, not a button on the page.
        shadowOf(admin).clickMenuItem(R.id.info)
        val info = open(next(admin), AdminSubscriptionInfoActivity::class.java)
        click(info, R.id.back)
        // Back finishes the info screen rather than starting another.
        assertTrue(info.isFinishing)
    }

    // ---------------------------------------------------------------- helpers

    /** Picks a page from the drawer and returns the pages' container. */
    private fun page(admin: AdminActivity, navId: Int): View {
        // Every drawer page lives in the same pager, so the returned view is searched by id for
        // the page just chosen.
        click(admin, navId)
        return admin.findViewById(R.id.pager)
    }

    /**
     * With no adapter yet the count is zero; entries that are not IContact are dropped.
     */
    private fun items(list: ListView): List<IContact> =
        (0 until (list.adapter?.count ?: 0)).mapNotNull { list.adapter.getItem(it) as? IContact }

    /** The popup the screen shows next. */
    private fun popup(from: Activity): PopupMessage = open(next(from), PopupMessage::class.java)

    private fun header(p: PopupMessage) = p.findViewById<TextView>(R.id.txtHeader).text.toString()

    private fun message(p: PopupMessage) = p.findViewById<TextView>(R.id.txtMsg).text.toString()

    /**
     * The JSON body that /v1.0/users/login accepts.
     */
    private fun login(login: String, password: String) = JSONObject().put("login", login).put("password", password).toString()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestBackend.server
        }
    }
}
