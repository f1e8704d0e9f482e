package com.brinenia.tocomail

import com.brinenia.host.bindAudioPlayerService
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.brinenia.host.Family
import com.brinenia.host.Member
import com.brinenia.host.TestBackend
import com.brinenia.host.signUpParent
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity
import com.brinenia.tocomail.ui.AuthenticatorActivity
import com.brinenia.tocomail.ui.ChildThanksActivity
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.ui.PreSignUpActivity
import com.brinenia.tocomail.ui.tutorial.TutorialActivity
import com.brinenia.tocomailmain.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account jobs, driven through the real screens against the backend stand-in. */
// The app keeps some state in process-wide singletons (as on a device between screens), so the jobs run in order.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Test
    fun job1_firstStartShowsPreSignUpAndTutorialAndChildEndsAtThanks() {
        // The same launcher intent the home screen sends, so the app takes its first-start path.
        val auth = launch(AuthenticatorActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val preSignUp = follow(PreSignUpActivity::class.java)
        // Collects what else was started with the pre-sign-up screen, the tutorial among them.
        drain()
        // The tutorial is only checked as started, never opened.
        assertTrue(started.any { it.component?.className == TutorialActivity::class.java.name })
        preSignUp.findViewById<TextView>(R.id.child_button).performClick()
        val thanks = follow(ChildThanksActivity::class.java)
        assertTrue(thanks.findViewById<TextView>(R.id.ok_button).isShown)
        // Neither earlier screen finished, so both are still under the thanks screen.
        assertTrue(!auth.isFinishing && !preSignUp.isFinishing)
    }

    @Test
    fun job2_parentSignsUpWithInputErrorsThenConfirmationResends() {
        // A nanoTime suffix keeps the login new in the backend, which keeps every earlier sign-up.
        val login = unique("parent")
        launch(AuthenticatorActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        follow(PreSignUpActivity::class.java).findViewById<TextView>(R.id.parent_button).performClick()
        val signUp = follow(CreateNewAccountActivity::class.java)
        // Fills all three fields on every attempt, clicks sign up and gives the popup's text, or
        // null when no popup opened within two seconds.
        fun attempt(email: String, name: String, password: String): String? {
            signUp.findViewById<EditText>(R.id.login_input).setText(email)
            signUp.findViewById<EditText>(R.id.name_input).setText(name)
            signUp.findViewById<EditText>(R.id.password_input).setText(password)
            signUp.findViewById<TextView>(R.id.sign_up_action).performClick()
            return popupText()
        }
        val badEmail = attempt("not-an-email", "Pat", "secret123")
        val noName = attempt(login, "", "secret123")
        val shortPassword = attempt(login, "Pat", "1")
        // Each bad input must open a popup, and the set of three texts has size 3 only if no two
        // messages are the same.
        assertTrue(setOf(badEmail, noName, shortPassword).size == 3 && badEmail != null && noName != null && shortPassword != null)
        // Valid input opens no popup and goes on to the confirmation screen.
        assertEquals(null, attempt(login, "Pat", "secret123"))
        val confirm = follow(CreateNewAccountConfirmationActivity::class.java)
        assertTrue(confirm.findViewById<TextView>(R.id.txtMsg).text.contains(login))
        assertEquals(1, outboxFor(login))
        confirm.findViewById<TextView>(R.id.resend_button).performClick()
        // Polled for up to ten seconds rather than checked at once after the click.
        waitFor { outboxFor(login) == 2 }
        // The new login stays in the sign-up screen's auth manager.
        assertEquals(login, signUp.authManager.authInfo?.login?.value)
    }

    @Test
    fun job3_parentLogsInWrongPasswordRefusedThenFamilyScreenListsChildren() {
        val login = unique("login")
        // Both children get an empty password, since null passwords become empty in newFamily.
        newFamily(login, "secret123", "Kim" to null, "Lou" to null)
        val auth = launch(AuthenticatorActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        logIn(auth, login, "wrong-password")
        // A wrong password shows the app's incorrect-login message in a popup.
        assertEquals(auth.getString(R.string.incorrect_username_or_password), popupText())
        // The refused log-in must not have started the family screen.
        assertTrue(started.none { it.component?.className == UserSelectActivity::class.java.name })
        logIn(auth, login, "secret123")
        val family = follow(UserSelectActivity::class.java)
        // The children's names fill the list only after the family is loaded, so the check is
        // polled.
        waitFor { names(family).containsAll(listOf("Kim", "Lou")) }
    }

    @Test
    fun job4_familyScreenOpensChildHomeDirectlyOrThroughPasswordAndParentHomeThroughParentPassword() {
        val login = unique("tiles")
        val kids = newFamily(login, "secret123", "Kim" to null, "Max" to "maxpass1")
        // Bound before the child home is opened, since that screen binds the audio player service.
        bindAudioPlayer()
        val auth = launch(AuthenticatorActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        logIn(auth, login, "secret123")
        val family = follow(UserSelectActivity::class.java)
        waitFor { names(family).containsAll(listOf("Kim", "Max")) }
        // Kim has no password: straight to the child home.
        forget()
        tap(family, "Kim")
        // The child home is opened for the tapped child, identified by the userLogin extra.
        assertEquals(kids["Kim"], follow(com.brinenia.tocomail.uiuser.UserActivity::class.java).intent.getStringExtra("userLogin"))
        // Max is protected on this device: the password screen refuses a wrong one, then lets him in.
        family.brineniaPreferences.setUserPasswordProtectOnOff(com.brinenia.core.android.data.fields.Login(kids["Max"]!!), true)
        // Clears what earlier taps started, so the checks below see only the tap on Max.
        forget()
        tap(family, "Max")
        // With protection switched on for Max on this device, the tap goes to the password screen
        // instead of the child home.
        val gate = follow(UserPasswordActivity::class.java)
        gate.findViewById<EditText>(R.id.password_edit).setText("nope")
        gate.findViewById<TextView>(R.id.ok_button).performClick()
        assertEquals(gate.getString(R.string.incorrect_username_or_password), popupText())
        // The refused password must not have opened the child home.
        assertTrue(started.none { it.component?.className == com.brinenia.tocomail.uiuser.UserActivity::class.java.name })
        gate.findViewById<EditText>(R.id.password_edit).setText("maxpass1")
        gate.findViewById<TextView>(R.id.ok_button).performClick()
        assertEquals(kids["Max"], follow(com.brinenia.tocomail.uiuser.UserActivity::class.java).intent.getStringExtra("userLogin"))
        // The parent tile asks for the parent's password.
        forget()
        family.findViewById<TextView>(R.id.btnParentLogin).performClick()
        // The parent tile goes to the parent-password screen, which takes the parent's own
        // password.
        val parentGate = follow(AdminPasswordActivity::class.java)
        parentGate.findViewById<EditText>(R.id.password_edit).setText("secret123")
        parentGate.findViewById<TextView>(R.id.ok_button).performClick()
        follow(com.brinenia.tocomail.uiadmin.AdminActivity::class.java)
    }

    @Test
    fun job5_parentLogsOutToFamilyThenTotalLogoutRestartsAtLauncher() {
        val login = unique("logout")
        newFamily(login, "secret123", "Kim" to null)
        bindAudioPlayer()
        val auth = launch(AuthenticatorActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        logIn(auth, login, "secret123")
        val family = follow(UserSelectActivity::class.java)
        // After this log-in the app is expected to start the parent-password screen and then the
        // parent home by itself; follow times out if either is never started.
        follow(AdminPasswordActivity::class.java)
        var admin = follow(com.brinenia.tocomail.uiadmin.AdminActivity::class.java)
        // "Kids" in the drawer: back to the family screen, the session kept as the family's.
        admin.findViewById<android.view.View>(R.id.nav_kids_ui).performClick()
        // The Kids drawer item finishes the parent home.
        waitFor { admin.isFinishing }
        // The session stays a family one after leaving the parent home.
        assertEquals(com.brinenia.tocomail.localstore2.AuthType.family, family.authManager.authInfo?.authType)
        // The family screen, back in front, reloads in the family's session: no error popup, no restart.
        forget()
        // Resuming the family screen through instrumentation stands for it coming back to the
        // front.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(family)
        assertEquals(null, popupText())
        // LaunchActivity is matched by class-name string only.
        assertTrue(started.none { it.component?.className == "com.brinenia.tocomail.LaunchActivity" })
        // In again through the parent tile, then "log out" on the account page, confirmed.
        forget()
        family.findViewById<TextView>(R.id.btnParentLogin).performClick()
        val parentGate = follow(AdminPasswordActivity::class.java)
        parentGate.findViewById<EditText>(R.id.password_edit).setText("secret123")
        parentGate.findViewById<TextView>(R.id.ok_button).performClick()
        admin = follow(com.brinenia.tocomail.uiadmin.AdminActivity::class.java)
        admin.findViewById<android.view.View>(R.id.nav_myaccount).performClick()
        // Lets the account page come up before the list is cleared.
        idle()
        forget()
        admin.findViewById<android.view.View>(R.id.btnTotalLogout).performClick()
        // Total logout first asks for confirmation in a PopupMessage; drain runs every round so
        // the popup's intent is seen.
        waitFor { drain(); started.any { it.component?.className == PopupMessage::class.java.name } }
        // A fresh PopupMessage is built and its positive button confirms the logout.
        Robolectric.buildActivity(PopupMessage::class.java).setup().get().findViewById<TextView>(R.id.btnPositive).performClick()
        // Confirmed logout restarts the app at LaunchActivity.
        waitFor { drain(); started.any { it.component?.className == "com.brinenia.tocomail.LaunchActivity" } }
        // The logout leaves no stored auth info.
        assertEquals(null, family.authManager.authInfo)
    }

    @Test
    fun job6_aboutOpensFromParentDrawerAndShowsVersion() {
        val login = unique("about")
        newFamily(login, "secret123", "Kim" to null)
        bindAudioPlayer()
        val auth = launch(AuthenticatorActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        logIn(auth, login, "secret123")
        follow(UserSelectActivity::class.java)
        follow(AdminPasswordActivity::class.java)
        val admin = follow(com.brinenia.tocomail.uiadmin.AdminActivity::class.java)
        forget()
        admin.findViewById<android.view.View>(R.id.nav_about).performClick()
        val about = follow(com.brinenia.tocomail.ui.AboutActivity::class.java)
        // Only the first line of the version text is compared, against the version string
        // formatted with 10.4.
        assertEquals(about.getString(R.string.version, "10.4"), about.findViewById<TextView>(R.id.version).text.lines().first())
        // Each link opens its page.
        for ((link, url) in listOf(R.id.twitter to "https://mobile.social.example/Example_App",
                R.id.facebook to "https://m.social.example/exampleapp?refsrc=https%3A%2F%2Fwww.social.example%2Fexampleapp&_rdr",
                R.id.web to com.brinenia.data.remote.api.host.ApiConstants.currentHost.tocomailWebUrl)) {
            // Each link click must start an ACTION_VIEW intent carrying that page's URL;
            // nextStartedActivity takes it off the about screen's queue.
            about.findViewById<android.view.View>(link).performClick()
            val page = shadowOf(about).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to url, page.action to page.dataString)
        }
        about.findViewById<android.view.View>(R.id.back).performClick()
        // Back finishes the about screen.
        assertTrue(about.isFinishing)
    }

    @Test
    fun job7_sessionTheServerDropsRestartsAtLauncherThatAsksForTheLogInAgain() {
        val login = unique("relogin")
        newFamily(login, "secret123", "Kim" to null)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        logIn(launch(AuthenticatorActivity::class.java, launcher), login, "secret123")
        val family = follow(UserSelectActivity::class.java)
        waitFor { names(family).contains("Kim") }
        // Left unused past the server's idle limit, the app's session ends there; reopened, the app meets 401.
        TestBackend.server.setSessionIdleTimeout(300)
        try {
            Thread.sleep(600)
            forget()
            // Reopened from the launcher, the app's next request meets the ended session.
            launch(AuthenticatorActivity::class.java, launcher)
            follow(UserSelectActivity::class.java)
            // The 401 ends in a restart at LaunchActivity, seen by polling the drained intents.
            waitFor { drain(); started.any { it.component?.className == "com.brinenia.tocomail.LaunchActivity" } }
            // The stored account keeps no password to sign in with, and the server has ended the session: the
            // restarted launcher asks for the log-in again instead of going round.
            forget()
            val again = launch(AuthenticatorActivity::class.java, launcher)
            // The relaunched launcher holds no auth info and shows its password field, rather than
            // retrying the ended session.
            waitFor { again.authManager.authInfo == null && again.findViewById<android.view.View>(R.id.password)?.isShown == true }
        } finally {
            // Back to 30 * 60 * 1000 = 1,800,000 ms in finally, so later jobs keep a long idle
            // limit even when this one fails.
            TestBackend.server.setSessionIdleTimeout(30 * 60 * 1000L)
        }
    }

    // ---------------------------------------------------------------- driving helpers

    /** From the launcher's login form (reached through "Sign in" on the first-start screen) to the family screen. */
    private fun logIn(auth: AuthenticatorActivity, login: String, password: String) {
        // The launcher either shows its log-in form or, on a first start, starts the pre-sign-up
        // screen; the poll waits for whichever happens.
        waitFor { drain(); auth.findViewById<android.view.View>(R.id.ok_button) != null || started.any { it.component?.className == PreSignUpActivity::class.java.name } }
        if (auth.findViewById<android.view.View>(R.id.ok_button) == null) {
            val preSignUp = follow(PreSignUpActivity::class.java)
            preSignUp.findViewById<TextView>(R.id.btnSignIn).performClick()
            // Results are not passed between activities built by hand, so the cancelled result is
            // fed back to the launcher here; after idling, its form is expected.
            shadowOf(auth).receiveResult(preSignUp.intent, Activity.RESULT_CANCELED, null)
            idle()
        }
        // Clears what came before, so later checks see only what this log-in started.
        forget()
        auth.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.login).editText!!.setText(login)
        auth.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.password).editText!!.setText(password)
        auth.findViewById<TextView>(R.id.ok_button).performClick()
    }

    private fun names(family: Activity): List<String> {
        idle()
        val out = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v.id == R.id.txtName && v is TextView) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Collects the text of every txtName view under the list, after idling so its rows are
        // laid out; only rows the list has created are seen.
        walk(family.findViewById(R.id.lwUserList))
        return out
    }

    /** Clicks the family tile that shows [name]. */
    private fun tap(family: Activity, name: String) {
        fun find(v: android.view.View): android.view.View? {
            // A tile is found by exact match of its name text.
            if (v.id == R.id.txtName && v is TextView && v.text.toString() == name) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: android.view.View = find(family.findViewById(R.id.lwUserList))!!
        // Climbs from the name to the nearest ancestor with a click listener, the tile itself.
        while (!v.hasOnClickListeners()) v = v.parent as android.view.View
        v.performClick()
        idle()
    }

    /** The child home binds the audio player service; Robolectric hands out a service only when told which. */
    private fun bindAudioPlayer() = bindAudioPlayerService()

    /**
     * Idles so pending starts happen, moves them into started, then empties the list.
     */
    private fun forget() {
        idle()
        drain()
        started.clear()
    }

    /**
     * Every intent the application started since the last forget, in order; follow and popupText
     * take their intents out of it.
     */
    private val started = mutableListOf<Intent>()

    private fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T {
        // setClassName gives the intent an explicit component in the app's package before the
        // activity is built.
        val a = Robolectric.buildActivity(type, intent.setClassName("com.brinenia.tocomail", type.name)).setup().get()
        idle()
        return a
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun drain() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Each call to nextStartedActivity takes one intent off the application's queue; null
        // means it is empty.
        while (true) started += shadowOf(app).nextStartedActivity ?: break
    }

    /**
     * Idles the main looper every round so posted callbacks run, and sleeps 30 ms between rounds
     * so other threads can progress; past the deadline check throws IllegalStateException with
     * "timed out".
     */
    private fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        // The default of 10 seconds makes a deadline 10,000 ms away.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(30)
        }
    }

    /** Waits for the app to start [type], takes that intent off the list and opens it as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> follow(type: Class<T>): T {
        var intent: Intent? = null
        waitFor {
            drain()
            // The most recent matching intent is taken.
            intent = started.lastOrNull { it.component?.className == type.name }
            intent != null
        }
        // Only that intent is removed; any earlier match stays in the list.
        started.remove(intent)
        // Built from the captured intent, so its extras reach the activity.
        val a = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return a
    }

    /** The text of the popup the app opened since the last look, or null when none opened within a short wait. */
    private fun popupText(): String? {
        try {
            // A two-second window; the timeout's IllegalStateException means no popup opened.
            waitFor(2) { drain(); started.any { it.component?.className == PopupMessage::class.java.name } }
        } catch (e: IllegalStateException) {
            return null
        }
        // Every popup intent is removed, so several popups started together are read as one.
        started.removeAll { it.component?.className == PopupMessage::class.java.name }
        // Built with a default intent rather than the one the app started.
        val popup = Robolectric.buildActivity(PopupMessage::class.java).setup().get()
        return popup.findViewById<TextView>(R.id.txtMsg).text.toString()
    }

    // ---------------------------------------------------------------- the stand-in's HTTP API

    private fun unique(tag: String) = "$tag${System.nanoTime()}@mail.example"

    /** A confirmed parent with children (name to password or null); returns each child's login by name. */
    private fun newFamily(login: String, password: String, vararg children: Pair<String, String?>): Map<String, String> {
        val family = Family(login, password, "", "", signUpParent(login, password))
        // A child with a null password is added with an empty one; the result maps each name to
        // the login addChild returns.
        return children.associate { (name, childPassword) -> name to family.addChild(name, childPassword ?: "") }
    }

    private fun outboxFor(login: String): Int {
        val all = JSONArray(Member().call("/outbox"))
        return (0 until all.length()).count { all.getJSONObject(it).getJSONArray("to").getString(0) == login }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reading the lazy server starts it and sets the base URL property before the
            // application is created for the first job.
            TestBackend.server
        }
    }
}
