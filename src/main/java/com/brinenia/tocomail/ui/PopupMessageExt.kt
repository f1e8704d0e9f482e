/*
 * Context extensions that show confirmation popups whose message comes from a MessageStringBuilder
 * lambda. They wrap the Kotlin callbacks in Runnables for PopupMessage. The lambda extension at
 * the end turns the builder block into the text that both dialogs pass on.
 */
package com.brinenia.tocomail.ui

import android.content.Context
import com.brinenia.tocomailmain.R

/**
 * Labels the buttons with the delete and cancel string resources, so the prompt reads as a delete
 * confirmation.
 */
fun Context.showMessageConfirmCancel(messageBlock: MessageStringBuilder.() -> Unit, onOk: () -> Unit, onCancel: () -> Unit) {
    PopupMessage.showWaitMessageYesNo(this,
                         messageBlock.string(this),
                         getString(R.string.delete),
                         getString(R.string.cancel),
                         Runnable { onOk() },
                         Runnable { onCancel() })
}

fun Context.showMessageYesNo(messageBlock: MessageStringBuilder.() -> Unit, onOk: () -> Unit, onCancel: () -> Unit) {
    PopupMessage.showMessage(this,
                R.layout.activity_message_yesno,
                messageBlock.string(this),
                -1,
                -1,
                -1,
                Runnable { onOk() },
                null,
                Runnable { onCancel() })
}

/**
 * Runs the block on a new builder, so each call starts with both fields null. If the block sets
 * neither field, the result is null.
 */
fun (MessageStringBuilder.() -> Unit).string(context: Context): String? = MessageStringBuilder().let { builder ->
    invoke(builder)
    builder.string(context)
}
