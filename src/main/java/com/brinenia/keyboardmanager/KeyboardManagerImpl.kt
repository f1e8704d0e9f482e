/*
 * Detects the soft keyboard by comparing the activity's content view height with the visible
 * window frame on every layout pass. Each collection of status() registers its own layout
 * listener, which sends Open or Close, and removes it when collection ends; repeated equal states
 * are dropped.
 */
package com.brinenia.keyboardmanager

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.lazyUnsync
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class KeyboardManagerImpl @Inject constructor(
    private val activity: FragmentActivity
) : KeyboardManager {
    /**
     * Resolved on first use, so the activity's content must exist before status() is first
     * collected.
     */
    private val rootView by lazyUnsync { activity.findViewById<View>(android.R.id.content) }
    override fun status(): Flow<KeyboardManager.Status> = callbackFlow {
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            // Space hidden below the visible frame: view height 2000 with frame bottom 1200 gives
            // 800.
            val heightDiff = rootView.height - r.bottom
            Logger.d("change keyboard height - $heightDiff")

            // For height 2000 the cutoff is 300, so 800 sends Open(800) and 100 sends Close.
            if (heightDiff > rootView.height * 0.15) {
                // if more than 15% of the screen, its probably a keyboard (NOT splitscreen number/keyboard)
                trySend(KeyboardManager.Status.Open(heightDiff))
            } else {
                trySend(KeyboardManager.Status.Close)
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // Suspends until the collector cancels, then detaches the listener.
        awaitClose {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }.distinctUntilChanged()
}
