/*
 * Drives the parent home screen end to end under Robolectric, checking both the views and the test
 * backend's JSON after each step. Each test builds a family through the host helpers, opens
 * AdminActivity with adminHome and acts on its pages. Screens started by an activity are taken
 * from that activity's started-intent queue with next and launched with open. A child screen's
 * result reaches its caller only when the test hands the shadow result code and intent to
 * receiveResult itself. Popups are PopupMessage activities, and the popup helper finds them in the
 * same queue. Work that finishes later is awaited with waitFor or idle rather than asserted at
 * once.
 */
package com.brinenia.tocomail

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brinenia.host.Family
import com.brinenia.host.Member
import com.brinenia.host.TestBackend
import com.brinenia.host.bindAudioPlayerService
import com.brinenia.host.click
import com.brinenia.host.closeScreens
import com.brinenia.host.idle
import com.brinenia.host.newFamily
import com.brinenia.host.next
import com.brinenia.host.open
import com.brinenia.host.signUpParent
import com.brinenia.host.texts
import com.brinenia.host.views
import com.brinenia.host.waitFor
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.localstore.User
import com.brinenia.tocoboxcommon.ui.SwitcherView
import com.brinenia.tocoboxcommon.ui.list.SideSwipeListView
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.localstore.UserPageAdapter
import com.brinenia.tocomail.localstore2.AuthType
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditActivity
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditVisibilityListActivity
import com.brinenia.tocomail.presentation.admin.contacts.ContactTypeInfoActivity
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.uiadmin.ActivityUiLevelSelect
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomail.uiadmin.NewChildActivity
import com.brinenia.tocomail.uiuser.UserActivity
import com.brinenia.tocomailmain.R
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The parent's jobs from the parent home (AdminActivity), against the backend stand-in; the store answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class ParentJobsTest {

    /**
     * JUnit runs this after every test, even a failed one, so closeScreens runs before the next
     * test starts.
     */
    @After
    fun leave() = closeScreens()

    // ---------------------------------------------------------------- quarantine

    @Test
    fun quarantineListsStrangersMailAndUnpaidApproveAndRejectAreRefused() {
        // newFamily gives one child, Kim, whose login is f.child; the children tests rely on this
        // when they count one or two pages.
        val f = newFamily()
        f.parentApi.inbound("stranger@outside.example", f.child, "Hello from outside")
        // The mail is delivered before the parent home opens, so the quarantine page finds it on
        // its first load.
        val admin = adminHome(f)

        // page picks the drawer entry and returns the pager, so the quarantine list is looked up
        // inside the page that is now showing.
        val list = page(admin, R.id.nav_quarantine).findViewById<SideSwipeListView>(R.id.listQuarantine)
        // rows counts only BaseMail items. An adapter holding a date row and then the mail has a
        // count of 2 but gives one row, and that one row is what the test waits for.
        waitFor("quarantine row") { rows(list).size == 1 && texts(list).contains("Hello from outside") }

        // Tap: the mail opens in the reader and is marked seen by the parent.
        val pos = rows(list)[0]
        // getChildAt indexes only the visible children, so the adapter position is shifted by
        // firstVisiblePosition. For example, position 1 with the first visible at 0 uses child 1.
        list.performItemClick(list.getChildAt(pos - list.firstVisiblePosition), pos, list.getItemIdAtPosition(pos))
        // The reader is an intent started by the admin screen; open launches it so its views can
        // be inspected.
        val reader = open(next(admin), EMailActivityRead::class.java)
        waitFor("mail subject") { texts(reader.window.decorView).contains("Hello from outside") }
        // The body is not in a TextView. The shadow records the last loadDataWithBaseURL call on
        // each WebView, so every WebView in the reader is searched for the body text.
        waitFor("mail body") { webViews(reader.window.decorView).any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("Hi there") == true } }
        // Polls the server, not the view, because the seen flag is set by a server call after the
        // reader opens.
        waitFor("seen by parent") { get(f, "/v1.0/messages/family/quarantine").getJSONArray("messages").getJSONObject(0).getBoolean("seenByAdmin") }
        assertEquals(View.VISIBLE, reader.findViewById<View>(R.id.btnToBlacklist).visibility) // a stranger's mail: Block is offered

        // Swipe right (approve): unpaid, so the code offers to subscribe instead; the mail stays in quarantine.
        swipe(list, rows(list)[0], SideSwipeListView.SwipeState.SWIPED_RIGHT)
        // The approve swipe starts a PopupMessage activity instead of changing the mail; popup
        // skips any other screens queued first.
        val approve = popup(admin)
        assertEquals(admin.getString(R.string.no_subscription_message_for_approve), approve.findViewById<TextView>(R.id.txtMsg).text.toString())
        approve.onClickNegative(null) // "add to safe list": the sender is no contact, so the create screen opens
        // The create screen is started from the admin activity, so it is read from the admin
        // queue. Only its class is checked, and it is never opened.
        assertEquals(AdminContactCreateActivity::class.java.name, next(admin).component?.className)

        // Swipe left (reject): refused the same way; "subscribe" opens the subscription page.
        swipe(list, rows(list)[0], SideSwipeListView.SwipeState.SWIPED_LEFT)
        val reject = popup(admin)
        assertEquals(admin.getString(R.string.no_subscription_message_for_reject), reject.findViewById<TextView>(R.id.txtMsg).text.toString())
        // The positive button is the subscribe choice; the admin home switches to its subscription
        // page instead of starting a new screen.
        reject.onClickPositive(null)
        // idle lets the page switch run before the custom title is read.
        idle()
        assertEquals(admin.getString(R.string.adminpage_subscription), admin.findViewById<TextView>(R.id.custom_title).text.toString())
        // Still one quarantined message: neither refused swipe moved the mail on the server.
        assertEquals(1, get(f, "/v1.0/messages/family/quarantine").getJSONArray("messages").length())
    }

    // ---------------------------------------------------------------- children

    @Test
    fun childrenPageListsChildrenAndAddsOne() {
        val f = newFamily()
        // addChild takes a name and a password and returns the child's login, which later tests
        // use to find pages.
        f.addChild("Anna", "annapass")
        val admin = adminHome(f)
        val pageView = page(admin, R.id.nav_children)
        waitFor("child Anna") { texts(pageView).contains("Anna") }

        // The toolbar "+" on the children page starts the new-child form, taken next from the
        // admin queue.
        shadowOf(admin).clickMenuItem(R.id.add)
        val newChildIntent = next(admin)
        val form = open(newChildIntent, NewChildActivity::class.java)
        // An empty form is refused locally with an error popup, and nothing is sent to the server.
        form.findViewById<View>(R.id.ok_button).performClick() // nothing typed: refused
        assertEquals(admin.getString(R.string.error), popup(form).findViewById<TextView>(R.id.txtHeader).text.toString())
        form.findViewById<TextInputLayout>(R.id.name).editText!!.setText("Boris")
        // nanoTime keeps the login unique, because the server is started once per class and keeps
        // its accounts across tests.
        val borisLogin = "boris-${System.nanoTime()}@kids.example"
        form.findViewById<TextInputLayout>(R.id.email).editText!!.setText(borisLogin)
        form.findViewById<TextInputLayout>(R.id.password).editText!!.setText("borispass")
        // The UI level is picked on its own screen. The form only learns the choice when the level
        // screen's result is handed back by hand on the next lines.
        form.findViewById<View>(R.id.spnNewUILevelLayout).performClick()
        val levelIntent = next(form)
        val level = open(levelIntent, ActivityUiLevelSelect::class.java)
        level.findViewById<View>(R.id.to_simplified).performClick()
        // Robolectric delivers no result between activities, so the level screen's code and intent
        // are passed to the form directly.
        shadowOf(form).receiveResult(levelIntent, shadowOf(level).resultCode, shadowOf(level).resultIntent)
        form.findViewById<View>(R.id.ok_button).performClick()
        // The form finishes only after the server accepts the child, so isFinishing marks the
        // save.
        waitFor("new child saved") { form.isFinishing }

        // Handing the form's result to the admin home makes the children page reload and show
        // Boris.
        shadowOf(admin).receiveResult(newChildIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitFor("child Boris") { texts(pageView).contains("Boris") }
        val boris = child(f, "Boris")!!
        assertEquals("simplified", boris.getString("uiLevel"))
        // The new child's first service id must start with the login's part before '@', which is
        // the unique part made from nanoTime.
        assertTrue(boris.getJSONArray("services").getJSONObject(0).getString("srvId").startsWith(borisLogin.substringBefore('@')))
    }

    @Test
    fun familyStartedWithoutChildrenGetsThreeAndThePagerShowsTheThird() {
        val parent = "parent${System.nanoTime()}@family.test"
        // The family is built straight from a parent sign-up, so it starts with no child and the
        // app opens the new-child form on its own.
        val f = Family(parent, "secret12", "", "", signUpParent(parent, "secret12"))
        val admin = adminHome(f)
        // No children: the app opens the children page and its new-child form; meanwhile two are added elsewhere.
        val newChildIntent = next(admin)
        val form = open(newChildIntent, NewChildActivity::class.java)
        // Two children are created on the server while the form is still open, so the page must
        // reload from the server to reach three.
        f.addChild("Anna")
        f.addChild("Boris")
        form.findViewById<TextInputLayout>(R.id.name).editText!!.setText("Cleo")
        form.findViewById<TextInputLayout>(R.id.email).editText!!.setText("cleo-${System.nanoTime()}@kids.example")
        form.findViewById<TextInputLayout>(R.id.password).editText!!.setText("cleopass")
        form.findViewById<View>(R.id.ok_button).performClick()
        waitFor("new child saved") { form.isFinishing }
        // After the result arrives the pager should hold three pages: Anna and Boris from the
        // server, plus Cleo from the form.
        shadowOf(admin).receiveResult(newChildIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // single fails the test unless the pager view holds exactly one ViewPager.
        val pager = views(admin.findViewById(R.id.pager)).filterIsInstance<ViewPager>().single()
        val pages = pager.adapter as UserPageAdapter
        // The adapter count alone is not enough; non-empty texts show that the pages were actually
        // rendered.
        waitFor("three children's pages") { pages.count == 3 && texts(pager).isNotEmpty() }

        // Swiped back to the first child and on to the third, the pager shows the third child's page.
        pager.currentItem = 0
        // ViewPager keeps one page on either side by default. Going from 0 straight to 2 makes it
        // build the third page anew, and that page must carry the name the adapter gives for index
        // 2.
        pager.currentItem = 2
        assertTrue(texts(pages.getChildPage(2)!!).contains(pages.getName(admin, 2)))
    }

    @Test
    fun childEditNameUiLevelAndPasswordThenDeleteAnother() {
        val f = newFamily()
        val ann = f.addChild("Ann", "annpass1")
        val admin = adminHome(f)
        val pager = views(page(admin, R.id.nav_children)).filterIsInstance<ViewPager>().single()
        val pages = pager.adapter as UserPageAdapter
        // Two pages: Kim from newFamily and Ann added above.
        waitFor("both children") { pages.count == 2 }

        // Kim's page: new name, password and UI level (chosen on its own screen), saved on the server.
        pager.currentItem = pages.getChildPageIndexByLogin(f.child)
        // The index found by Kim's login selects the page, and the view for that index is the one
        // edited.
        val kim = pages.getChildPage(pager.currentItem)!!
        kim.findViewById<EditText>(R.id.name).setText("Kimmy")
        kim.findViewById<EditText>(R.id.password).setText("newpass12")
        kim.findViewById<View>(R.id.spnUILevelLayout).performClick()
        // The level screen is started from the admin activity that hosts the pager page, not from
        // a separate form.
        val levelIntent = next(admin)
        val level = open(levelIntent, ActivityUiLevelSelect::class.java)
        click(level, R.id.to_simplified)
        shadowOf(admin).receiveResult(levelIntent, shadowOf(level).resultCode, shadowOf(level).resultIntent)
        // The label changes as soon as the result is handed back, before anything is saved.
        assertEquals(admin.getString(R.string.uilevel_simplified), kim.findViewById<TextView>(R.id.spnUILevel).text.toString())
        kim.findViewById<View>(R.id.btnSaveUser).performClick()
        // The child list on the server is searched by name, so finding Kimmy proves the rename,
        // and the uiLevel value proves the level change.
        waitFor("Kimmy saved") { child(f, "Kimmy")?.getString("uiLevel") == "simplified" }
        // A fresh Member logs in as Kim with the new password; the first item of the reply must be
        // 200.
        waitFor("new password in force") { Member().send("/v1.0/users/login", JSONObject().put("login", f.child).put("password", "newpass12").toString()).first == 200 }

        // Ann's page: delete asks first, then the child is gone from the server and from the page.
        pager.currentItem = pages.getChildPageIndexByLogin(ann)
        // Ann's page is found by the login that addChild returned.
        pages.getChildPage(pager.currentItem)!!.findViewById<View>(R.id.btnDeleteUser).performClick()
        val ask = popup(admin)
        // The confirmation text is the resource filled with the child's name.
        assertEquals(admin.getString(R.string.confirm_delete_child_msg, "Ann"), ask.findViewById<TextView>(R.id.txtMsg).text.toString())
        ask.onClickPositive(null)
        // Both sides must agree: the server no longer lists Ann, and the pager has only Kim's
        // page.
        waitFor("Ann deleted") { child(f, "Ann") == null && pages.count == 1 }
    }

    @Test
    fun logInAsChildAndKidsUiPassTheSubscriptionCheckInFreemium() {
        val f = newFamily()
        // The application's auth interactor holds the current session; its authInfo shows whose
        // account is active after each switch.
        val auth = (RuntimeEnvironment.getApplication() as BrineniaApplication).authInteractor.get()

        // "To user account": unpaid but not premium-only, so the check lets it through; the child's home opens.
        var admin = adminHome(f)
        val pager = views(page(admin, R.id.nav_children)).filterIsInstance<ViewPager>().single()
        waitFor("Kim's page") { pager.adapter?.count == 1 }
        (pager.adapter as UserPageAdapter).getChildPage(0)!!.findViewById<View>(R.id.btnToUserAccount).performClick()
        // The button starts UserActivity from the admin home, with the child's login in the
        // userLogin extra.
        val home = next(admin)
        assertEquals(UserActivity::class.java.name, home.component?.className)
        assertEquals(f.child, home.getStringExtra("userLogin"))
        // The parent home closes itself when it hands over to the child's home.
        assertTrue(admin.isFinishing)
        // The session is now the child's: the user auth type with Kim's login.
        assertEquals(AuthType.user, auth.authInfo?.authType)
        assertEquals(f.child, auth.authInfo?.login?.value)
        bindAudioPlayerService()
        val kidHome = open(home, UserActivity::class.java)
        // The child's home opens and shows Kim, so the subscription check let the switch through.
        waitFor("Kim's home") { texts(kidHome.window.decorView).contains("Kim") }
        assertFalse(kidHome.isFinishing)

        // Kids UI: the same check passes; the parent home closes back to the family screen.
        admin = adminHome(f)
        // The kids UI entry closes the parent home without starting a screen, and the session goes
        // back to the family type.
        click(admin, R.id.nav_kids_ui)
        waitFor("parent home closed") { admin.isFinishing }
        assertEquals(null, shadowOf(admin).nextStartedActivity)
        assertEquals(AuthType.family, auth.authInfo?.authType)
    }

    // ---------------------------------------------------------------- family contacts

    @Test
    fun familyContactsListAndCreateRefusingBadInput() {
        val f = newFamily()
        // The contact is created directly through the API as whitelisted and visible to all, with
        // one service, so the page can list it on first load.
        f.parentApi.call("/v1.0/contacts", JSONObject().put("id", "grandma").put("name", "Grandma").put("whitelisted", true).put("visibleToAll", true)
            .put("services", JSONArray().put(JSONObject().put("srvType", "T").put("srvId", "grandma@outside.example"))).toString())
        val admin = adminHome(f)
        val pageView = page(admin, R.id.nav_contacts)
        waitFor("contact Grandma") { texts(pageView).contains("Grandma") }

        // "+" on the contacts page starts the create form.
        shadowOf(admin).clickMenuItem(R.id.add)
        val createIntent = next(admin)
        val form = open(createIntent, AdminContactCreateActivity::class.java)
        val name = form.findViewById<TextView>(R.id.editContactName)
        val email = form.findViewById<TextView>(R.id.editContactLogin)
        email.text = "uncle@outside.example"
        form.findViewById<View>(R.id.ok_button).performClick()
        // An address with no name is refused with an error popup.
        assertEquals(admin.getString(R.string.error), popup(form).findViewById<TextView>(R.id.txtHeader).text.toString())
        name.text = "Uncle"
        email.text = "not an address"
        form.findViewById<View>(R.id.ok_button).performClick()
        // A name with a malformed address is refused the same way.
        assertEquals(admin.getString(R.string.error), popup(form).findViewById<TextView>(R.id.txtHeader).text.toString())
        email.text = "uncle@outside.example"
        form.findViewById<View>(R.id.ok_button).performClick()
        // The form finishes once the contact is saved on the server.
        waitFor("contact saved") { form.isFinishing }
        // Only the result code is handed back; a null intent is enough for the contacts page to
        // reload.
        shadowOf(admin).receiveResult(createIntent, shadowOf(form).resultCode, null)
        waitFor("contact Uncle listed") { texts(pageView).contains("Uncle") }

        // The family contact list on the server must hold Uncle by name, with the address among
        // its services.
        val saved = JSONArray(f.parentApi.call("/v1.0/contacts/family"))
        assertTrue((0 until saved.length()).any { saved.getJSONObject(it).getString("name") == "Uncle" })
        assertTrue(saved.toString().contains("uncle@outside.example"))
    }

    @Test
    fun familyContactEditNameVisibilityInfoLockedTypeAndDelete() {
        val f = newFamily()
        // Two children, Kim and Ann, so the visibility list later has two rows.
        f.addChild("Ann")
        val admin = adminHome(f)
        // Opens the contacts page so that listContacts exists for openContact.
        page(admin, R.id.nav_contacts)
        // Made on the "+" form: an address sent straight to the block list, and a safe contact visible to all.
        for ((login, name) in listOf("bad@outside.example" to null, "grandma@outside.example" to "Grandma")) {
            // Each round starts a fresh create form from the admin home.
            shadowOf(admin).clickMenuItem(R.id.add)
            val form = open(next(admin), AdminContactCreateActivity::class.java)
            form.findViewById<TextView>(R.id.editContactLogin).text = login
            // Only the safe contact gets a name; the blocked address is made from its login alone.
            name?.let { form.findViewById<TextView>(R.id.editContactName).text = it }
            // A nameless entry uses the block button, which puts the address on the block list;
            // the other uses OK.
            click(form, if (name == null) R.id.to_blacklist else R.id.ok_button)
            waitFor("form done") { form.isFinishing }
        }

        // Block and unblock: unpaid, the type switcher only offers to subscribe ("subscribe" returns 5: subscription page).
        for ((login, from, to) in listOf(Triple("Grandma", 1, 3), Triple("bad@outside.example", 3, 1))) {
            // Each Triple holds the contact found by name or login, its current switcher slot, and
            // the slot tapped. Grandma goes from 1 (safe) to 3 (blocked), and the blocked address
            // from 3 to 1.
            val (intent, edit) = openContact(admin, login)
            val switcher = edit.findViewById<SwitcherView>(R.id.typeSwitcher)
            assertEquals(from, switcher.getSelectedId(0))
            // The tap goes through real touch events, so the switcher's own hit test picks the
            // slot.
            tapSlot(switcher, to)
            val offer = popup(edit)
            assertEquals(edit.getString(R.string.safecheckbox_msg), offer.findViewById<TextView>(R.id.txtMsg).text.toString())
            // Unpaid, the tap changes nothing: the switcher still shows the old slot.
            assertEquals(from, switcher.getSelectedId(0))
            offer.onClickPositive(null)
            waitFor("edit screen closed") { edit.isFinishing }
            // The edit screen ends with result code 5, which the admin home turns into the
            // subscription page.
            assertEquals(5, shadowOf(edit).resultCode)
            // The result is handed back by hand, as for every other screen here.
            shadowOf(admin).receiveResult(intent, 5, null)
            idle()
            assertEquals(admin.getString(R.string.adminpage_subscription), admin.findViewById<TextView>(R.id.custom_title).text.toString())
            // Goes back to the contacts page so the next round can find its contact.
            page(admin, R.id.nav_contacts)
        }
        // The block list still holds only the address blocked on the form; Grandma's refused
        // switch added nothing.
        assertEquals("""[{"srvType":"T","srvId":"bad@outside.example"}]""", f.parentApi.call("/v1.0/contacts/blacklist"))

        // Edit: the info page opens; the name is changed and Ann is taken off the visibility list; saved on the server.
        var edit = openContact(admin, "Grandma").second
        // The info button starts ContactTypeInfoActivity; it is opened to show that it launches,
        // and nothing on it is checked.
        click(edit, R.id.info)
        open(next(edit), ContactTypeInfoActivity::class.java)
        // Before any change the visibility button reads visible to all children.
        assertEquals(admin.getString(R.string.visible_to_all_childs), edit.findViewById<TextView>(R.id.btnChangeVisibleList).text.toString())
        edit.findViewById<EditText>(R.id.editContactName).setText("Granny")
        click(edit, R.id.btnChangeVisibleList)
        val visibilityIntent = next(edit)
        val visibility = open(visibilityIntent, AdminContactEditVisibilityListActivity::class.java)
        val kids = visibility.findViewById<ListView>(R.id.listContactsVisibility)
        // kid maps a child's name to its row in the visibility list; single fails if the name is
        // missing or repeated.
        fun kid(name: String) = (0 until kids.adapter.count).single { (kids.adapter.getItem(it) as User).name.value == name }
        assertEquals(2, kids.adapter.count)
        // The adapter's row view is built and clicked directly, which takes Ann off the list.
        kids.adapter.getView(kid("Ann"), null, kids).performClick()
        click(visibility, R.id.back)
        shadowOf(edit).receiveResult(visibilityIntent, shadowOf(visibility).resultCode, shadowOf(visibility).resultIntent)
        // The button label now names the only child left: Kim.
        assertEquals("Kim", edit.findViewById<TextView>(R.id.btnChangeVisibleList).text.toString())
        click(edit, R.id.ok_button)
        waitFor("contact saved") { edit.isFinishing }
        val kimId = child(f, "Kim")!!.getString("id")
        val saved = familyContact(f, "Granny")!!
        // The saved contact's visibleTo must be exactly Kim's server id.
        assertEquals(listOf(kimId), saved.getJSONArray("visibleTo").let { v -> (0 until v.length()).map { v.getString(it) } })

        // Delete asks first, then the contact is gone from the server.
        edit = openContact(admin, "Granny").second
        click(edit, R.id.btnDelete)
        val ask = popup(edit)
        // The confirmation text is the resource filled with the contact's name.
        assertEquals(edit.getString(R.string.confirm_delete_contact_msg, "Granny"), ask.findViewById<TextView>(R.id.txtMsg).text.toString())
        ask.onClickPositive(null)
        waitFor("contact deleted") { edit.isFinishing }
        // familyContact returns null once no contact on the server has that name.
        assertEquals(null, familyContact(f, "Granny"))
    }

    // ---------------------------------------------------------------- trash, rejected, spam

    @Test
    fun trashRejectedAndSpamTabsListUnpaidRestoreIsRefusedAndDeleteWorks() {
        val f = newFamily()
        // The sender is blocked through query parameters before its mail arrives.
        f.parentApi.call("/v1.0/contacts/blacklist?srvType=T&srvId=bad@outside.example", "{}")
        // Mail from the blocked sender is the row expected on the rejected tab.
        f.parentApi.inbound("bad@outside.example", f.child, "Blocked one")
        f.parentApi.inbound(f.parent, f.child, "Binned one")
        f.parentApi.inbound(f.parent, f.child, "Junk one")
        // The child logs in on its own Member, so messages are moved with the child's session.
        val kid = Member().apply { login(f.child, f.childPassword) }
        val own = JSONObject(kid.call("/v1.0/messages/me/list/threads")).getJSONArray("messages")
        for (i in 0 until own.length()) {
            val m = own.getJSONObject(i)
            // Binned one goes to trash; every other message in the child's threads is moved to
            // spam.
            val folder = if (m.getString("subject") == "Binned one") "trash" else "spam"
            kid.call("/v1.0/messages/me/folder?srvType=T&msgId=${m.getString("msgId")}", JSONObject().put("folder", folder).toString())
        }
        val admin = adminHome(f)

        // Each Triple holds a drawer entry, its list id, and the one subject that tab must show.
        for ((navId, listId, subject) in listOf(Triple(R.id.nav_deleted, R.id.listDeleted, "Binned one"),
                Triple(R.id.nav_rejected, R.id.listRejected, "Blocked one"), Triple(R.id.nav_spam, R.id.listSpam, "Junk one"))) {
            val list = page(admin, navId).findViewById<SideSwipeListView>(listId)
            waitFor(subject) { rows(list).size == 1 && texts(list).contains(subject) }
            // A right swipe asks to restore, and unpaid it is refused with the same message on all
            // three tabs.
            swipe(list, rows(list)[0], SideSwipeListView.SwipeState.SWIPED_RIGHT)
            assertEquals(admin.getString(R.string.no_subscription_message_for_other), popup(admin).findViewById<TextView>(R.id.txtMsg).text.toString())
        }
        // Delete (swipe left) asks, then removes the mail from the server.
        val spam = admin.findViewById<SideSwipeListView>(R.id.listSpam)
        // The spam list is still in the admin views because the spam tab was the last one picked.
        swipe(spam, rows(spam)[0], SideSwipeListView.SwipeState.SWIPED_LEFT)
        // Confirms the delete in the popup that the left swipe asked for.
        popup(admin).onClickPositive(null)
        // Polls the server first; the row check after it shows the list reloaded too.
        waitFor("spam deleted") { get(f, "/v1.0/messages/family?folder=spam").getJSONArray("messages").length() == 0 }
        waitFor("spam row gone") { rows(spam).isEmpty() }
    }

    // ---------------------------------------------------------------- helpers

    private fun get(f: Family, path: String) = JSONObject(f.parentApi.call(path))

    /** The mail rows of a folder list (the adapter puts a date row before each day's mail). */
    private fun rows(list: SideSwipeListView) = (0 until (list.adapter?.count ?: 0)).filter { list.adapter.getItem(it) is BaseMail }

    /** Picks a page from the drawer and returns the page's view. */
    private fun page(admin: AdminActivity, navId: Int): View {
        // Clicking the drawer entry switches the page, and the shared pager view is returned
        // whatever page was chosen.
        click(admin, navId)
        return admin.findViewById(R.id.pager)
    }

    /**
     * Calls the list's swipe listener directly with a position and state, skipping any real touch
     * gesture.
     */
    private fun swipe(list: SideSwipeListView, position: Int, state: SideSwipeListView.SwipeState) {
        // The listener sits in a private field read by reflection, so renaming that field breaks
        // every swipe in these tests.
        val field = SideSwipeListView::class.java.getDeclaredField("mOnSideSwipeListener").apply { isAccessible = true }
        (field.get(list) as SideSwipeListView.OnSideSwipeListener).onSideSwipe(position, list.getItemIdAtPosition(position), state)
        // idle lets the listener's follow-up work, such as starting a popup, run before the caller
        // looks for it.
        idle()
    }

    /** The next popup the screen shows (other screens started before it are passed over). */
    private fun popup(activity: Activity): PopupMessage {
        var intent: Intent
        // Takes intents from the activity's queue until one targets PopupMessage; the non-popup
        // intents taken on the way are dropped.
        do intent = next(activity) while (intent.component?.className != PopupMessage::class.java.name)
        return open(intent, PopupMessage::class.java)
    }

    /** The position of the contact [name] (or login) in the family contact list, -1 if none. */
    private fun contactRow(list: ListView, name: String) = (0 until (list.adapter?.count ?: 0))
        .indexOfFirst { (list.adapter.getItem(it) as? Contact)?.let { c -> c.name?.value == name || c.login?.value == name } == true }

    /** Taps a contact in the contacts page's list (once it shows) and opens its edit screen. */
    private fun openContact(admin: AdminActivity, name: String): Pair<Intent, AdminContactEditActivity> {
        val list = admin.findViewById<ListView>(R.id.listContacts)
        // Waits until the contact appears, then finds its row again, since the list may load after
        // the page opens.
        waitFor("contact $name listed") { contactRow(list, name) >= 0 }
        val row = contactRow(list, name)
        // The row view is built by the adapter, because the row may not be laid out on screen yet.
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        val intent = next(admin)
        return intent to open(intent, AdminContactEditActivity::class.java)
    }

    /** A finger tap on the switcher's item [id] (items are laid out side by side: 1 safe, 2 monitored, 3 blocked). */
    private fun tapSlot(switcher: SwitcherView, id: Int) {
        // Drawing makes the switcher measure its items before the tap, so its hit test has sizes
        // to use.
        switcher.draw(Canvas()) // the switcher measures its items while drawing
        // Aims at the middle of the slot: with a width of 300, id 1 gives x = 50 and id 3 gives x
        // = 250.
        val x = switcher.width * (id - 0.5f) / 3
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and then an up at the same point, at half the height, make a tap.
            switcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, switcher.height / 2f, 0))
        }
        // idle lets whatever the tap starts, here the subscription offer, run before popup looks
        // for it.
        idle()
    }

    /** The family contact named [name] on the server, or null. */
    private fun familyContact(f: Family, name: String) = JSONArray(f.parentApi.call("/v1.0/contacts/family"))
        .let { c -> (0 until c.length()).map { c.getJSONObject(it) }.singleOrNull { it.getString("name") == name } }

    /** The child named [name] on the server, or null. */
    private fun child(f: Family, name: String) = JSONArray(f.parentApi.call("/v1.0/users/family/list/user")).let { c -> (0 until c.length()).map { c.getJSONObject(it) }.singleOrNull { it.getString("name") == name } }

    /**
     * views lists every view under the given one, and only WebViews are kept.
     */
    private fun webViews(view: View): List<WebView> = views(view).filterIsInstance<WebView>()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Touching TestBackend.server once before the class's tests makes the shared server
            // ready; every test then adds its own family to it.
            TestBackend.server
        }
    }
}
