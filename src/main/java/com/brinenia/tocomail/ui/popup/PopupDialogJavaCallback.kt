/*
 * Java-friendly action type that Button and XButton wrap into a Kotlin lambda.
 */
package com.brinenia.tocomail.ui.popup

interface PopupDialogJavaCallback {
    fun run(dialog: PopupDialog)
}
