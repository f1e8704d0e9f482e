/*
 * Hosts the email info screen: showEmailInfo packs sender, recipients, date and subject into an
 * EmailInfoArgs parcelable under EXTRA_ARGS and starts EmailInfoActivity, which reads them back
 * through args and places an EmailInfoFragment in its container.
 */
package com.brinenia.tocomail.emailinfo

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.commit
import com.brinenia.core.android.base.BaseActivity
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.tocomailmain.R
import org.jetbrains.anko.intentFor

/**
 * Key shared by showEmailInfo, which writes the extra, and args, which reads it, so both sides
 * must use the same value.
 */
private const val EXTRA_ARGS = "email_info_args"
class EmailInfoActivity : BaseActivity() {

    val args: EmailInfoArgs by lazyUnsync {
        // Launching without the extra fails fast here instead of with a null cast below.
        if (intent.extras?.containsKey(EXTRA_ARGS) != true) {
            throw IllegalStateException("activity must starts with args")
        }
        intent.getParcelableExtra<Parcelable>(EXTRA_ARGS) as EmailInfoArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_info)

        // A recreated activity already has its restored fragment in the container, so a new one is
        // added only on the first creation.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, EmailInfoFragment())
            }
        }
    }
}

fun Context.showEmailInfo(from: CharSequence, to: CharSequence, date: Long, subject: String) {
    val arg = EmailInfoArgs(from, to, date, subject)
    startActivity(intentFor<EmailInfoActivity>(EXTRA_ARGS to arg))
}
