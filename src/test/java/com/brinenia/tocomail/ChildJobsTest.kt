package com.brinenia.tocomail

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.brinenia.core.android.data.fields.Login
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
import com.brinenia.host.texts
import com.brinenia.host.views
import com.brinenia.host.waitFor
import com.brinenia.tocoboxcommon.ui.BrineniaPictImageView
import com.brinenia.tocoboxcommon.ui.help.HelpLayer
import com.brinenia.tocoboxcommon.ui.macmenu.MacMenu
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity
import com.brinenia.tocomail.presentation.messaging.MessagingActivity
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment
import com.brinenia.tocomail.ui.AttachmentPreviewView
import com.brinenia.tocomail.ui.AuthenticatorActivity
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.uiuser.ChangeUserPasswordActivity
import com.brinenia.tocomail.uiuser.ContactCreateActivity
import com.brinenia.tocomail.uiuser.ContactEditActivity
import com.brinenia.tocomail.uiuser.UserActivity
import com.brinenia.tocomail.uiuser.UserProfileFragment
import com.brinenia.tocomailmain.R
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME

/**
 * The child's jobs beyond mail, from the child home: contacts, chat, profile, help. Each test makes a family of its
 * own on the stand-in, logs the child in through the app's AuthManager and drives the real screens.
 */
@RunWith(RobolectricTestRunner::class)
class ChildJobsTest {

    private val tag = System.nanoTime().toString(36)

    @Before
    fun forgetFileProviderRoots() = clearFileProviderRoots()

    @After
    fun leave() = closeScreens()

    @Test
    fun contactsPageListsAndAddsContacts() {
        val family = newFamily()
        val home = childHome(family)
        val page = contactsPage(home)
        // The family's parent is a safe contact of the child from the start.
        waitFor("the parent in the contacts") { texts(page).contains("Pat") }

        page.findViewById<View>(R.id.btnAdd).performClick()
        val create = open(next(home), ContactCreateActivity::class.java)
        create.findViewById<EditText>(R.id.editContactName).setText("Ann")
        create.findViewById<EditText>(R.id.editContactEmail).setText("ann@")
        create.findViewById<View>(R.id.save).performClick()
        idle()
        popup(create).let { assertTrue(it, it.contains(home.getString(R.string.error_email_is_not_valid))) }
        assertFalse(create.isFinishing)

        create.findViewById<EditText>(R.id.editContactEmail).setText("ann$tag@example.org")
        create.findViewById<View>(R.id.save).performClick()
        waitFor("the new contact saved") { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        waitFor("the new contact listed") { texts(page).contains("Ann") }
        assertTrue(childApi(family).call("/v1.0/contacts/me").contains("ann$tag@example.org"))
    }

    @Test
    fun contactsEditDeleteAndProfileLookup() {
        val family = newFamily()
        val kid = childApi(family)
        kid.call("/v1.0/contacts/me", JSONObject().put("id", "c$tag").put("name", "Ann")
            .put("services", JSONArray().put(JSONObject().put("srvType", "T").put("srvId", "ann$tag@example.org"))).toString(),
            method = "PUT")
        // A sister whose address is of the app's own domain: her public profile names her.
        val lea = "lea$tag@mail-service.example"
        family.parentApi.call("/v1.0/users/family/user", JSONObject().put("name", "Lea").put("uiLevel", "standard").put("pControl", true)
            .put("services", JSONArray().put(JSONObject().put("srvType", "T").put("srvId", lea).put("password", ""))).toString())
        // The parent has signed in on this device and picks the child on the family screen.
        val app = RuntimeEnvironment.getApplication() as BrineniaApplication
        checkNotNull(runBlocking { app.authInteractor.get().authAdmin(Robolectric.buildActivity(AuthenticatorActivity::class.java).get(),
            Login(family.parent), family.parentPassword) })
        val home = childHomeFromFamily(family)
        val list = contactsPage(home).findViewById<ListView>(R.id.listContacts)

        // Renamed: the server holds the new name and the page shows it.
        longTap(list, "Ann")
        val edit = open(next(home), ContactEditActivity::class.java)
        edit.findViewById<EditText>(R.id.editContactName).setText("Annie")
        edit.findViewById<View>(R.id.btnSave).performClick()
        waitFor("the contact saved") { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertTrue(JSONArray(kid.call("/v1.0/contacts/me")).toString().contains("\"Annie\""))
        waitFor("the new name listed") { texts(list).contains("Annie") }

        // Invited: the writer opens addressed to the contact and sends without asking. Then deleted after the child confirms.
        longTap(list, "Annie")
        val edit2 = open(next(home), ContactEditActivity::class.java)
        click(edit2, R.id.invite)
        click(open(next(edit2), EmailWriteActivity::class.java), R.id.btnSend)
        waitFor("the invite sent to her") { kid.call("/outbox").contains("ann$tag@example.org") }
        edit2.findViewById<View>(R.id.btnDelete).also { assertTrue(it.isShown) }.performClick()
        open(next(edit2), PopupMessage::class.java).findViewById<View>(R.id.btnPositive).performClick()
        waitFor("the contact deleted") { edit2.isFinishing }
        assertFalse(kid.call("/v1.0/contacts/me").contains("ann$tag@example.org"))
        waitFor("the contact gone from the page") { !texts(list).contains("Annie") }

        // The parent can't be deleted.
        longTap(list, "Pat")
        assertFalse(open(next(home), ContactEditActivity::class.java).findViewById<View>(R.id.btnDelete).isShown)

        // An address of the app's own domain is looked up: its owner's name fills the name.
        contactsPage(home).findViewById<View>(R.id.btnAdd).performClick()
        val create = open(next(home), ContactCreateActivity::class.java)
        create.findViewById<EditText>(R.id.editContactEmail).setText(lea)
        waitFor("the looked-up name") { create.findViewById<EditText>(R.id.editContactName).text.toString() == "Lea" }
    }

    @Test
    fun chatQuickReplyIsSentShownAndDelivered() {
        val family = newFamily()
        val lea = family.addChild("Lea", "lea12345")
        chat(family.parentApi, "child", family.parent, family.child, "Hello from Pat $tag")
        val home = childHome(family)
        val list = contactsPage(home).findViewById<ListView>(R.id.listContacts)
        tap(list, "Pat")
        val chat = open(next(home), MessagingActivity::class.java)
        assertTrue(texts(chat.findViewById(R.id.title)).contains("Pat"))
        // The parent's message shows on the child's side.
        waitFor("the parent's message") { texts(chat.findViewById(R.id.list)).any { it.contains("Hello from Pat $tag") } }

        // A send with nothing typed doesn't stop the chat showing what follows.
        chat.findViewById<View>(R.id.send_button).performClick()
        chat.findViewById<EditText>(R.id.quick_reply_input).setText("Hello from Kim $tag")
        chat.findViewById<View>(R.id.send_button).performClick()
        waitFor("the reply shown") { texts(chat.findViewById(R.id.list)).any { it.contains("Hello from Kim $tag") } }
        // The parent's side of the chat holds it, and the parent's mailbox doesn't.
        waitFor("the reply delivered") {
            family.parentApi.call("/v1.0/messages/me/list?messenger=true&addresses=${family.child}").contains("Hello from Kim $tag")
        }
        assertFalse(family.parentApi.call("/v1.0/messages/me/list/threads?messenger=false").contains("Hello from Kim $tag"))

        // A row that showed four pictures (a preview with the "more" corner), scrolled on to later one-picture messages, has no corner.
        pictureChat(family, "Four pictures $tag", 4)
        repeat(12) { pictureChat(family, "One picture $it $tag", 1) }
        tap(list, "Pat")
        // Host: a finger drives the screen (touch mode), so the list keeps no selected row in view while it scrolls.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val rows = open(next(home), MessagingActivity::class.java).findViewById<ListView>(R.id.list)
        waitFor("the picture messages") { (0 until rows.count).count { (rows.adapter.getItem(it) as? BaseMail)?.hasAttaches == true } == 13 }
        waitFor("the \"more\" corner on the four pictures") { previews(rows).any(::moreCorner) }
        repeat(rows.count) { rows.scrollListBy(rows.height / 4); idle() }
        waitFor("the one-picture rows without the corner") { previews(rows).none(::moreCorner) }

        // To a sister: in Lea's chat with Kim, not in her mailbox.
        tap(list, "Lea")
        val toLea = open(next(home), MessagingActivity::class.java)
        toLea.findViewById<EditText>(R.id.quick_reply_input).setText("Hi Lea $tag")
        toLea.findViewById<View>(R.id.send_button).performClick()
        val leaApi = Member().also { it.login(lea, "lea12345") }
        waitFor("the message at Lea's") { leaApi.call("/v1.0/messages/me/list?addresses=${family.child}").contains("Hi Lea $tag") }
        assertFalse(leaApi.call("/v1.0/messages/me/list/threads?messenger=false").contains("Hi Lea $tag"))
        val leaHome = childHome(family, lea, "lea12345")
        tap(contactsPage(leaHome).findViewById(R.id.listContacts), "Kim")
        val leaChat = open(next(leaHome), MessagingActivity::class.java)
        waitFor("Kim's message in Lea's chat") { texts(leaChat.findViewById(R.id.list)).any { it.contains("Hi Lea $tag") } }
    }

    @Test
    fun familyChatShowsBothSidesAndSendsAnAttachment() {
        val family = newFamily()
        chat(family.parentApi, "family-chat", family.parent, family.child, "Dinner at six $tag")
        val home = childHome(family)
        val list = contactsPage(home).findViewById<ListView>(R.id.listContacts)
        tap(list, home.getString(R.string.my_family))
        val chat = open(next(home), MessagingActivity::class.java)
        assertTrue(texts(chat.findViewById(R.id.title)).contains(home.getString(R.string.all_together)))
        waitFor("the parent's family message") { texts(chat.findViewById(R.id.list)).any { it.contains("Dinner at six $tag") } }

        chat.findViewById<EditText>(R.id.quick_reply_input).setText("Coming $tag")
        chat.findViewById<View>(R.id.send_button).performClick()
        waitFor("the family message shown") { texts(chat.findViewById(R.id.list)).any { it.contains("Coming $tag") } }
        waitFor("the family message delivered") { family.parentApi.call("/v1.0/messages/me/family-chat/list").contains("Coming $tag") }

        // A quick reply with one picture from the gallery.
        chat.findViewById<View>(R.id.add_attachment_button).performClick()
        idle()
        menuItem(chat, chat.getString(R.string.menu_galery))
        val pick = next(chat)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture()))
        // The slot shows the picture instead of its "+", and no error popup opens.
        waitFor("the picture attached") { chat.findViewById<View>(R.id.add_attachment_progress).visibility != View.VISIBLE &&
            chat.findViewById<ImageView>(R.id.add_attachment_button).drawable?.let { shadowOf(it).createdFromResId } != R.drawable.messaging_plus }
        assertEquals(null, shadowOf(chat).nextStartedActivity)
        chat.findViewById<EditText>(R.id.quick_reply_input).setText("A picture $tag")
        chat.findViewById<View>(R.id.send_button).performClick()
        waitFor("the picture delivered") {
            val rows = JSONObject(family.parentApi.call("/v1.0/messages/me/family-chat/list")).getJSONArray("messages")
            (0 until rows.length()).map { rows.getJSONObject(it) }.any { it.getString("preview").startsWith("A picture $tag") && it.getInt("attachsNum") == 1 }
        }
        // The picture goes with the name the gallery gave it.
        val rows = JSONObject(family.parentApi.call("/v1.0/messages/me/family-chat/list")).getJSONArray("messages")
        val sent = (0 until rows.length()).map { rows.getJSONObject(it) }.first { it.getString("preview").startsWith("A picture $tag") }
        val mime = family.parentApi.call("/v1.0/messages/me/mime?msgId=${sent.getString("msgId")}")
        assertTrue(mime, Regex("filename=\"?pick$tag\\.png\"?\\s").containsMatchIn(mime))
    }

    @Test
    fun profileSwitchesAndPasswordChange() {
        val family = newFamily()
        // Entered from the family screen (not a total login), as a child usually is.
        val home = childHomeFromFamily(family)
        val page = profilePage(home)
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
        val change = open(next(home), ChangeUserPasswordActivity::class.java)
        change.findViewById<EditText>(R.id.oldPassword).setText("not-my-pw")
        change.findViewById<EditText>(R.id.newPassword).setText("pw-new-1")
        change.findViewById<View>(R.id.btnChange).performClick()
        popup(change).let { assertTrue(it, it.contains(home.getString(R.string.incorrect_username_or_password))) }
        assertEquals(200, loginStatus(family.child, family.childPassword))

        change.findViewById<EditText>(R.id.oldPassword).setText(family.childPassword)
        change.findViewById<View>(R.id.btnChange).performClick()
        popup(change).let { assertTrue(it, it.contains(home.getString(R.string.password_changed_msg))) }
        assertEquals(200, loginStatus(family.child, "pw-new-1"))

        // The switches hold when the child comes back.
        val again = open(home.intent, UserActivity::class.java)
        val page2 = profilePage(again)
        assertEquals(!soundsWereOff, page2.findViewById<CompoundButton>(R.id.chkSounds).isChecked)
        assertFalse(page2.findViewById<CompoundButton>(R.id.chkSignature).isChecked)
        assertTrue(page2.findViewById<View>(R.id.btnChangePassword).isShown)

        // Logging out goes back to the family screen.
        again.findViewById<View>(R.id.btnLogout).performClick()
        waitFor("back to the family") { again.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
    }

    @Test
    fun profileInvitesFriendsAndLogsOut() {
        val family = newFamily()
        val home = childHome(family)
        val page = profilePage(home)
        page.findViewById<View>(R.id.btnInviteFriends).performClick()
        val writer = open(next(home), EmailWriteActivity::class.java)
        assertEquals(home.getString(R.string.invite_friends_subj), writer.findViewById<TextView>(R.id.editSubject).text.toString())
        assertTrue(texts(writer.window.decorView).any { it.contains(home.getString(R.string.invite_friends_msg, "Kim")) })

        // A total logout ends the session and starts the app again.
        page.findViewById<View>(R.id.btnLogout).performClick()
        val restart = next(home)
        assertTrue(restart.component!!.className, restart.component!!.className.endsWith("LaunchActivity"))
        assertEquals(null, (RuntimeEnvironment.getApplication() as BrineniaApplication).authInteractor.get().authInfo)
    }

    @Test
    fun helpShowsOnFirstUseUntilReset() {
        val family = newFamily()
        val home = childHome(family)
        // The mailbox (the first page) explains itself on first use; a tap, once its items have come in, puts the help away.
        waitFor("the mailbox help") { help().any { it.isShowing && (0 until it.childCount).all { i -> it.getChildAt(i).isShown } } }
        dismiss(help().single { it.isShowing })
        waitFor("the mailbox help gone") { help().none { it.isShowing } }
        home.onToProfile(null)
        waitFor("the profile help") { help().count { it.isShowing } == 1 }
        dismiss(help().single { it.isShowing })
        waitFor("the profile help gone") { help().none { it.isShowing } }

        // Seen once, the help stays hidden.
        val again = open(home.intent, UserActivity::class.java)
        again.onToProfile(null)
        settle()
        assertTrue(help().none { it.isShowing })

        // "Help" on the profile resets it: the mailbox shows its help again.
        profilePage(again).findViewById<View>(R.id.btnHelp).performClick()
        waitFor("the mailbox help again") { help().any { it.isShowing } }
    }

    /** Lets the main thread run on for two seconds of its clock. */
    private fun settle() = repeat(20) {
        idle()
        Thread.sleep(20)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    private fun childApi(f: Family) = Member().also { it.login(f.child, f.childPassword) }

    private fun loginStatus(login: String, password: String) =
        Member().send("/v1.0/users/login", JSONObject().put("login", login).put("password", password).toString()).first

    /** A chat message sent in [sender]'s session: kind "child" (parent to child) or "family-chat". */
    private fun chat(sender: Member, kind: String, from: String, to: String, text: String) = sender.call(
        "/v1.0/messages/me/outgoing/$kind/mime?srvType=T",
        "From: $from\r\nTo: $to\r\nSubject: chat\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n$text\r\n", "message/rfc822")

    /** A chat message from the parent to the child with [pictures] PNG pictures attached. */
    private fun pictureChat(f: Family, text: String, pictures: Int) = f.parentApi.call("/v1.0/messages/me/outgoing/child/mime?srvType=T",
        "From: ${f.parent}\r\nTo: ${f.child}\r\nSubject: chat\r\nDate: ${RFC_1123_DATE_TIME.format(ZonedDateTime.now())}\r\nMIME-Version: 1.0\r\nContent-Type: multipart/mixed; boundary=\"b1\"\r\n\r\n" +
            "--b1\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n$text\r\n" + (1..pictures).joinToString("") {
                "--b1\r\nContent-Type: image/png; name=\"p$it.png\"\r\nContent-Disposition: attachment; filename=\"p$it.png\"\r\n" +
                    "Content-Transfer-Encoding: base64\r\n\r\n$PNG\r\n"
            } + "--b1--\r\n", "message/rfc822")

    /** The attachment previews a user sees in a chat list. */
    private fun previews(list: ListView) = views(list).filterIsInstance<AttachmentPreviewView>().filter { it.isShown }

    /** Whether a preview carries the "more attachments" corner sign. */
    private fun moreCorner(preview: AttachmentPreviewView) =
        BrineniaPictImageView::class.java.getDeclaredField("mCornerSignResId").apply { isAccessible = true }.get(preview) == R.drawable.corner_more

    private fun contactsPage(home: UserActivity): View =
        home.supportFragmentManager.fragments.filterIsInstance<UserContactsFragment>().single().requireView()

    private fun profilePage(home: UserActivity): View =
        home.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().single().requireView()

    private fun row(list: ListView, text: String): Int {
        waitFor("\"$text\" in the list") { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(text) } }
        return (0 until list.childCount).first { texts(list.getChildAt(it)).contains(text) }
    }

    private fun tap(list: ListView, text: String) {
        val row = row(list, text)
        list.performItemClick(list.getChildAt(row), row + list.firstVisiblePosition, list.adapter.getItemId(row + list.firstVisiblePosition))
        idle()
    }

    private fun longTap(list: ListView, text: String) {
        val row = row(list, text)
        list.onItemLongClickListener.onItemLongClick(list, list.getChildAt(row), row + list.firstVisiblePosition,
            list.adapter.getItemId(row + list.firstVisiblePosition))
        idle()
    }

    /** The texts of the popup that [from] opens next. */
    private fun popup(from: Activity): String = texts(open(next(from), PopupMessage::class.java).window.decorView).joinToString("\n")

    /** The views the app added to the window manager itself (help layers, radial menus). */
    private fun windowViews(): List<View> {
        val wm = RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)
        return (Shadow.extract<Any>(wm) as ShadowWindowManagerImpl).views
    }

    private fun help(): List<HelpLayer> = windowViews().filterIsInstance<HelpLayer>()

    /** A tap on the help layer. */
    private fun dismiss(layer: HelpLayer) {
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle()
    }

    /** Picks the item labelled [label] of the radial menu now shown (its own listener, as a tap on it runs). */
    private fun menuItem(screen: Activity, label: String) {
        val menu = windowViews().filterIsInstance<MacMenu>().last()
        val item = views(menu).first { v -> v.javaClass.superclass?.simpleName == "MenuItem" && texts(v).contains(label) }
        val listener = item.javaClass.superclass!!.getDeclaredField("mOnClick").apply { isAccessible = true }.get(item) as MacMenu.OnClickListener
        listener.onClick(screen.findViewById(R.id.add_attachment_button), 0, 0)
        idle()
    }

    /** A small PNG as a gallery hands it out: a content: address of the gallery's provider. */
    private fun picture(): Uri {
        Robolectric.buildContentProvider(GalleryProvider::class.java).create("gallery.test")
        File(RuntimeEnvironment.getApplication().cacheDir, "pick$tag.png").outputStream()
            .use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.parse("content://gallery.test/pick$tag.png")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestBackend.server
        }
    }
}

/** Host: the gallery app's provider, answering for the pictures it hands out (from the app's cache folder here). */
class GalleryProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf("_display_name", "mime_type")).apply { addRow(arrayOf(uri.lastPathSegment, "image/png")) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
