/*
 * Opens the admin password screen for a result under its REQUEST_ID, with a flag requesting
 * immediate login.
 */
package com.brinenia.tocomail

import com.brinenia.tocomail.ui.BrineniaActivity
import org.jetbrains.anko.internals.AnkoInternals

fun BrineniaActivity.showAndLogin() {
    startActivityForResult(AnkoInternals.createIntent(this, AdminPasswordActivity::class.java, arrayOf("needLoginNow" to true)), AdminPasswordActivity.REQUEST_ID)
}
