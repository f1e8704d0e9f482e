package com.brinenia.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.brinenia.tocomail.ui.AuthenticatorActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The README's start command (not a test): starts the backend stand-in on loopback, points the app at it through
 * its setting, opens the launcher as Android would, follows the screens it starts and prints what each one shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(AuthenticatorActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        println("server ${server.baseUrl()}")
        while (true) {
            // Runs posted work first, so activities started from callbacks reach the shadow's
            // queue before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
            print(activity.window.decorView, "")
            // nextStartedActivity takes one intent off the queue; null means the current screen
            // started nothing and the walk ends.
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
    }

    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        // Looking up an entry name can throw for ids that have no resource entry; runCatching
        // turns that into null, and the line is printed without an id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // EditText and CompoundButton are TextView subclasses, so they must be matched before the
        // TextView branch. A non-clickable TextView with empty text, a non-clickable ImageView and
        // a non-clickable or container view give no line.
        val line = when (view) {
            is EditText -> "input ${id ?: ""}: \"${view.text}\" (hint \"${view.hint ?: ""}\")"
            is CompoundButton -> "check ${id ?: ""}: \"${view.text}\" ${if (view.isChecked) "[x]" else "[ ]"}"
            is TextView -> if (view.isClickable) "button ${id ?: ""}: \"${view.text}\"" else if (view.text.isNotEmpty()) "text: \"${view.text}\"" else null
            is ImageView -> if (view.isClickable) "image button ${id ?: ""}" else null
            else -> if (view.isClickable && view !is ViewGroup) "control ${id ?: ""}" else null
        }
        line?.let { println(indent + it) }
        // Children are indented two more spaces only under a view that printed a line, so silent
        // layout containers add no depth.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), if (line != null) "$indent  " else indent)
    }

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = TestBackend.server
        }
    }
}
