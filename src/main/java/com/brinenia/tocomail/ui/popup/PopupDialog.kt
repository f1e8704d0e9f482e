/*
 * Handle passed to button actions so they can close their dialog.
 */
package com.brinenia.tocomail.ui.popup

interface PopupDialog {
    fun closeDialog()
}
