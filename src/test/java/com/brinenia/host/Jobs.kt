package com.brinenia.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/* What the job tests share: sessions on the backend stand-in, a family made over HTTP, and following the app's screens. */

/** One account talking to the stand-in over HTTP, with its own cookies. */
class Member {
    private val jar = mutableMapOf<String, Cookie>()
    private val http = OkHttpClient.Builder().cookieJar(object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { jar[it.name] = it }
        override fun loadForRequest(url: HttpUrl) = jar.values.toList()
    }).build()

    /** Status and body of a call; a body makes it a POST unless [method] says otherwise. */
    fun send(path: String, body: String? = null, type: String = "application/json", method: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(TestBackend.server.baseUrl() + path)
        request.method(method ?: if (body == null) "GET" else "POST", body?.toRequestBody(type.toMediaType()))
        http.newCall(request.build()).execute().use { return it.code to it.body!!.string() }
    }

    /** The body of a call that has to succeed. */
    fun call(path: String, body: String? = null, type: String = "application/json", method: String? = null): String =
        send(path, body, type, method).also { check(it.first < 400) { "$path: ${it.first} ${it.second}" } }.second

    fun login(login: String, password: String) =
        call("/v1.0/users/login", JSONObject().put("login", login).put("password", password).toString())

    /** Hands a MIME mail from outside the app to the stand-in, as another mail server would. */
    fun inbound(from: String, to: String, subject: String, text: String = "Hi there") = call("/inbound",
        "From: $from\r\nTo: $to\r\nSubject: $subject\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n$text\r\n", "message/rfc822")
}

/** A confirmed parent signed in on [parentApi], and one child (password [childPassword], empty for none). */
class Family(val parent: String, val parentPassword: String, val child: String, val childPassword: String, val parentApi: Member) {
    /** Adds another child to the family; returns its login. */
    fun addChild(name: String, password: String = "", uiLevel: String = "standard"): String {
        val login = "${name.lowercase()}${System.nanoTime()}@family.test"
        parentApi.call("/v1.0/users/family/user", JSONObject().put("name", name).put("uiLevel", uiLevel).put("pControl", true)
            .put("services", JSONArray().put(JSONObject().put("srvType", "T").put("srvId", login).put("password", password))).toString())
        return login
    }
}

/** A parent "Pat" signs up, confirms through the link in the stand-in's outbox and logs in; the parent's session. */
fun signUpParent(parent: String, password: String): Member {
    val api = Member()
    api.call("/v1.0/users/admin/new", JSONObject().put("id", parent).put("password", password).put("name", "Pat").toString())
    val outbox = JSONArray(api.call("/outbox"))
    val link = (0 until outbox.length()).map { outbox.getJSONObject(it) }
        .last { it.getJSONArray("to").getString(0) == parent }.getString("link")
    api.call(link.removePrefix(TestBackend.server.baseUrl()))
    api.login(parent, password)
    return api
}

/** A confirmed parent, signed in, with a child "Kim". */
fun newFamily(childPassword: String = "kid12345", uiLevel: String = "standard"): Family {
    val parent = "parent${System.nanoTime()}@family.test"
    val api = signUpParent(parent, "secret12")
    val family = Family(parent, "secret12", "", childPassword, api)
    return Family(parent, "secret12", family.addChild("Kim", childPassword, uiLevel), childPassword, api)
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Waits for the app's background work (network on IO threads) to land on the main thread; the clock moves on. */
fun waitFor(what: String, seconds: Int = 30, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Waits for the screen [from] starts next (some are started after a server call). */
fun next(from: Activity): Intent {
    var next: Intent? = null
    waitFor("the next screen from ${from.javaClass.simpleName}") { shadowOf(from).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** A small PNG picture (8x8), base64. */
const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEklEQVR4nGP438CAFWEXHbQSAKmzX8FBxi1QAAAAAElFTkSuQmCC"

/**
 * Host: the file provider keeps the roots it first read in a static cache, but each Robolectric test has its
 * own data folder (on a device the folders never move), so the job tests empty the cache before each test.
 */
fun clearFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** The screens the running test has opened. */
private val screens = mutableListOf<ActivityController<*>>()

/** Builds the screen an intent names, as Android would. */
fun <T : Activity> open(intent: Intent, type: Class<T>): T {
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get().also { idle() }
}

/** Ends the screens the test opened, newest first, so that none works on into the next test. */
fun closeScreens() {
    screens.asReversed().forEach { it.close() }
    screens.clear()
}

fun click(screen: Activity, id: Int) {
    check(screen.findViewById<View>(id).performClick())
    idle()
}

/** Taps the row of [list] that shows [text], once the list shows it. */
fun tapRow(list: ListView, text: String) {
    waitFor("$text in the list") { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
    val index = (0 until list.childCount).first { text in texts(list.getChildAt(it)) }
    val position = list.firstVisiblePosition + index
    list.performItemClick(list.getChildAt(index), position, list.getItemIdAtPosition(position))
}

/** The texts a user sees under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
