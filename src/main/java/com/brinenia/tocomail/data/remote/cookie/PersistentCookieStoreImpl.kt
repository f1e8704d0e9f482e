/*
 * Keeps HTTP cookies in a concurrent in-memory map keyed by cookie name and mirrors them into a
 * private SharedPreferences file so they survive restarts. The constructor reads a comma-joined
 * list of names, decodes each stored JSON entry back into an HttpCookie, then drops expired ones.
 * Each add or remove rewrites that name list and the affected entry, while removeAll wipes the
 * whole file. Calls whose URI contains "graph.facebook.com" are ignored by add, get and remove,
 * and get otherwise returns every stored cookie whatever the URI.
 */
package com.brinenia.tocomail.data.remote.cookie

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.brinenia.core.android.App
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.substringFirst
import com.brinenia.data.remote.cookie.PersistentCookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class PersistentCookieStoreImpl @Inject constructor(app: App) : PersistentCookieStore {

    companion object {

        private const val COOKIE_PREFS = "CookieStore"
        private const val COOKIE_NAME_PREFIX = "cookie_"
        private const val COOKIE_NAME_STORE = "names"
        private val isDebug = DebugUtils.isTestingCookie()
    }

    /**
     * Keyed by generateName, which is the cookie name alone, so a later cookie with the same name
     * replaces the earlier one even when its domain or path differs.
     */
    private val cookies = ConcurrentHashMap<String, HttpCookie>()
    private val cookiePrefs: SharedPreferences
    override val cookiesString: String
        get() = cookies.values.cookieToString("; ")

    init {
        cookiePrefs = app.applicationContext.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)
        val cookieNames = cookiePrefs.getString(COOKIE_NAME_STORE, null)
        // With no saved name list, nothing is loaded and clearExpired is not run at construction.
        cookieNames?.split(",")?.let { names ->
            for (name in names) {
                val encodedCookie = cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null)
                val decodedCookie = encodedCookie?.let { decodeCookie(it) }
                // Entries that fail to decode are skipped in memory, but their keys stay in the
                // preferences until the name list is next rewritten.
                if (decodedCookie != null) {
                    cookies[name] = decodedCookie
                }
            }
            if (isDebug) logCookies(Log.INFO, "<init> Cookies(${names.size}, ${cookies.size}):")
            clearExpired()
        }
    }

    /**
     * The full form joins HttpCookie.toString values; the short form wraps the list in brackets
     * and shows each name with its value cut by substringFirst(8).
     */
    private fun Collection<HttpCookie>.cookieToString(separator: String = "\n", full: Boolean = true): String =
            if (full) {
                joinToString(separator)
            } else {
                "[" + joinToString(separator) { "${it.name}(${it.value.substringFirst(8)}...)" } + "]"
            }

    /**
     * Removing while iterating is allowed because ConcurrentHashMap iterators are weakly
     * consistent and do not throw ConcurrentModificationException. Returns true only if at least
     * one cookie was dropped.
     */
    private fun clearExpired(): Boolean {
        var modified = false
        val prefsWriter = cookiePrefs.edit()
        for ((key, cookie) in cookies) {
            if (cookie.hasExpired()) {
                cookies.remove(key)
                modified = true
                prefsWriter.remove(COOKIE_NAME_PREFIX + key)
            }
        }
        // The name list is rewritten only after a removal; otherwise the editor is applied with no
        // changes.
        if (modified) {
            prefsWriter.putString(COOKIE_NAME_STORE, cookies.keys.joinToString(","))
        }
        prefsWriter.apply()
        return modified
    }

    override fun contains(key: String): Boolean = cookies.keys.contains(key)

    /**
     * The value field holds the cookie's toString form, which decodeCookie later feeds back to
     * HttpCookie.parse.
     */
    private fun encodeCookie(cookie: HttpCookie): String {
        val json = JSONObject()
        try {
            json.put("name", cookie.name)
            json.put("value", cookie.toString())
        } catch (e: JSONException) {
            Logger.w(e)
        }
        return json.toString()
    }

    /**
     * Returns null when the JSON is malformed, lacks "value", or parses to zero or more than one
     * cookie, so the caller can skip that entry.
     */
    private fun decodeCookie(json: String): HttpCookie? {
        val obj = try {
            JSONObject(json)
        } catch (e: JSONException) {
            Logger.w(e)
            null
        }
        val cookies = try {
            obj?.let { HttpCookie.parse(it.getString("value")) }
        } catch (e: JSONException) {
            Logger.w(e)
            null
        }
        if (cookies == null) {
            Logger.e("decodeCookie cookies == null json = ${obj?.toString()}")
            return null
        } else if (cookies.isEmpty()) {
            Logger.e("decodeCookie cookies.size() == 0 json = ${obj?.toString()}")
            return null
        } else if (cookies.size != 1) {
            Logger.e("decodeCookie cookies.size() != 1 json = ${obj?.toString()}")
            return null
        }
        return cookies[0]
    }

    private fun generateName(cookie: HttpCookie): String = cookie.name

    override fun add(uri: URI, cookie: HttpCookie) {
        // Cookies of the Facebook Graph API are never stored
        if (uri.toString().contains("graph.facebook.com")) {
            return
        }

        // Each cookie is stored both in memory and in the preferences under its name prefixed with
        // COOKIE_NAME_PREFIX.
        val name = generateName(cookie)

        if (!cookie.hasExpired()) {
            cookies[name] = cookie
        } else {
            cookies.remove(name)
        }
        if (isDebug) logCookies(Log.INFO, "add(uri = $uri): ")
        cookiePrefs.edit().apply {
            putString(COOKIE_NAME_STORE, cookies.keys.joinToString(","))
            putString(COOKIE_NAME_PREFIX + name, encodeCookie(cookie))
        }.apply()
    }

    override operator fun get(uri: URI): List<HttpCookie> {
        if (uri.toString().contains("graph.facebook.com")) {
            return emptyList()
        }

        if (isDebug) logCookies(Log.INFO, "get(uri = $uri): ")

        // Returns a snapshot copy, so later changes to the store do not affect the list the caller
        // holds.
        return cookies.values.toList()
    }

    override fun getURIs(): List<URI> {
        if (isDebug) Logger.i("getURIs()...")

        // Each key is cut at its first "#" and the part before it is parsed as a URI; keys that
        // fail to parse are dropped. For example, key "sid#x" yields the relative URI "sid".
        return cookies.keys

            .asSequence()
            .filterNotNull()

            .map { it.split("#") }

            .filter {
                it.isNotEmpty()
            }

            .map {
                it.firstOrNull()
            }
            .filterNotNull()

            .map {
                try {
                    URI(it).also {
                        if (isDebug) Logger.i("uri = $it")
                    }
                } catch (e: URISyntaxException) {
                    Logger.w(e)
                    null
                }
            }
            .filterNotNull()

            .toList()
    }

    override fun remove(uri: URI, cookie: HttpCookie): Boolean {
        if (isDebug) logCookies(Log.INFO, "remove(uri = $uri): ")

        val uriString = uri.toString()
        if (uriString.contains("graph.facebook.com")) {
            return false
        }

        // Matching is by cookie name only; the URI is used just for the Facebook check, so a
        // cookie of that name is removed whatever its domain.
        val cookiesToClear = cookies.values.filter {
            it.name == cookie.name
        }
        var anyCleared = false
        for (cookieToClear in cookiesToClear) {
            cookies.remove(generateName(cookieToClear))
            anyCleared = true
        }
        if (anyCleared) {
            cookiePrefs.edit().apply {
                putString(COOKIE_NAME_STORE, cookies.keys.joinToString(","))
                remove(COOKIE_NAME_PREFIX + generateName(cookie))
            }.apply()
        }

        if (isDebug) logCookies(Log.INFO, "clearedAny = $anyCleared ")
        return anyCleared
    }

    override fun removeAll(): Boolean {
        if (isDebug) {
            Logger.subLog("removeAll()")
            Logger.i(10)
        }

        // Clears the entire preferences file, including the name list, before emptying the map;
        // the method returns true even when nothing was stored.
        cookiePrefs.edit().clear().apply()

        cookies.clear()
        return true
    }

    override fun getCookies(): List<HttpCookie> {
        if (isDebug) {
            logCookies(Log.INFO, "getCookies() ")
        }

        return cookies.values.toList()
    }

    /**
     * Writes a short summary at the given priority, then a full dump of every cookie at VERBOSE
     * level.
     */
    private fun logCookies(priority: Int, prefix: String) {
        Logger.linkUp()
        Logger.log(priority, prefix + cookies.values.cookieToString("; ", false))
        Logger.linkUp()

        val size = cookies.size
        Logger.log(Log.VERBOSE, "Cookies[$size]:\n" + cookies.values.cookieToString("\n", true))
    }
}
