/*
 * Starts the application and its launcher activity from a MAIN/LAUNCHER intent under Robolectric,
 * then checks that on a first start with no session the launcher hands control on to the
 * pre-sign-up screen.
 */
package com.brinenia.tocomail

import android.content.ComponentName
import android.content.Intent
import com.brinenia.tocomail.ui.PreSignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsAndLauncherShowsFirstScreen() {
        val app = RuntimeEnvironment.getApplication() as BrineniaApplication
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(app, "com.brinenia.tocomail.ui.AuthenticatorActivity"))
        val controller = Robolectric.buildActivity(com.brinenia.tocomail.ui.AuthenticatorActivity::class.java, launch).setup()
        // Lets work that was posted to the main thread during setup run first, so the hand-off has
        // started an activity before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // First start, no session: the launcher hands on to the pre-sign-up screen.
        val next = shadowOf(controller.get()).nextStartedActivity
        // Safe calls turn "nothing started" into a null that fails the comparison, not a crash.
        assertEquals(PreSignUpActivity::class.java.name, next?.component?.className)
    }
}
