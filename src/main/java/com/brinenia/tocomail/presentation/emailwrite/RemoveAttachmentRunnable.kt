/*
 * Adapts a RemoveAttachmentAction to Runnable by calling its performRemove on run.
 */
package com.brinenia.tocomail.presentation.emailwrite

class RemoveAttachmentRunnable(private val makeRemove: RemoveAttachmentAction) : Runnable {
    override fun run() {
        makeRemove.performRemove()
    }
}
