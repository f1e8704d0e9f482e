/*
 * Handles side swipes on thread list rows. A left swipe opens a yes/no dialog with delete and
 * cancel buttons: the first callback moves the swiped row to trash and the second plays a sound.
 * Every other swipe state is only logged.
 */
package com.brinenia.tocomail.presentation.usermailbox

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.ui.list.SideSwipeListView
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomailmain.R

/**
 * Обработчик жестов смахивания в тред-листе.
 */
internal class UserMailboxSideSwipeListener(internal val fragment: UserMailboxFragment) : SideSwipeListView.OnSideSwipeListener {
    /**
     * Обработчик жестов смахивания в тред-листе.
     */
    override fun onSideSwipe(position: Int, id: Long, state: SideSwipeListView.SwipeState) {
        Logger.d("state: $state")
        if (state == SideSwipeListView.SwipeState.SWIPED_LEFT) {
            PopupMessage.showWaitMessageYesNo(fragment.activity, R.string.confirm_delete_message_msg,
                    R.string.delete,
                    R.string.cancel,
                    Runnable {
                        // position is captured when the dialog opens, so the row removed is the
                        // one at that index when the user confirms.
                        fragment.moveToTrash(position)
                    }, Runnable { fragment.soundManager.playSound() }
            )
        }
    }
}
