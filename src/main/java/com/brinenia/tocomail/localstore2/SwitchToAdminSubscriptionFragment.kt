/*
 * Callback that opens the admin subscription fragment; the cast throws unless the activity is an
 * AdminActivity.
 */
package com.brinenia.tocomail.localstore2

import android.app.Activity

import com.brinenia.tocomail.uiadmin.AdminActivity

internal class SwitchToAdminSubscriptionFragment(private val activity: Activity) : () -> Unit {
  override fun invoke() {
    (activity as AdminActivity).switchToAdminSubscriptionFragment()
  }
}
