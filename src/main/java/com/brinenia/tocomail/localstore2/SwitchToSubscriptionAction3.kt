/*
 * Zero-argument function object that opens the held activity's admin subscription fragment.
 */
package com.brinenia.tocomail.localstore2

import android.app.Activity
import com.brinenia.tocomail.uiadmin.AdminActivity

private class SwitchToSubscriptionAction3(
    private val activity: Activity,
) : () -> Unit {

    /**
     * Requires an AdminActivity; otherwise the cast throws ClassCastException.
     */
    override fun invoke() {
        (activity as AdminActivity).switchToAdminSubscriptionFragment()
    }
}
