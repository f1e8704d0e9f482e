/*
 * Shows a confirmation screen after an account is created with Google sign-in, with the login
 * email highlighted in the message. The companion's show starts it for a result under REQUEST_ID,
 * passing login and name as string extras that onCreate reads back. Pressing OK sets RESULT_OK and
 * closes the screen.
 */
package com.brinenia.tocomail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.extensions.highlightEmails
import com.brinenia.core.android.extensions.SpanText
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomailmain.R

class CreateNewAccountGoogleConfirmationActivity : BrineniaActivity() {

    companion object {
        const val REQUEST_ID = 10109

        fun show(context: Activity, name: Name?, login: Login?) {
            // If either value is missing, nothing is launched, so the caller receives no result
            // for REQUEST_ID.
            if (login == null || name == null) return

            val intent = Intent(context, CreateNewAccountGoogleConfirmationActivity::class.java)
            intent.putExtra("login", login.value)
            intent.putExtra("userName", name.value)
            context.startActivityForResult(intent, REQUEST_ID)
        }
    }

    private var login: String? = null
    private var name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_new_account_google_confirmation)
        FontManager.fontToAllTextView(findViewById(R.id.rootview))

        login = intent.getStringExtra("login")
        name = intent.getStringExtra("userName")
        // When the login extra is absent, the text "your email" is used instead; highlightEmails
        // then marks any email address in the formatted message.
        findViewById<TextView>(R.id.txtMsg).text = SpanText(getString(R.string.txtNewAccountGoogleThanksMsg, login ?: "your email")).highlightEmails()

        findViewById<View>(R.id.ok_button).setOnClickListener { _ ->
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
