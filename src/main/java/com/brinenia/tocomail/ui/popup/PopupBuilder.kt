package com.brinenia.tocomail.ui.popup

import android.content.Context

/**
 * Collects the buttons of a popup dialog in the order they are created.
 */
class PopupBuilder(val context: Context) {
    private val buttons = mutableListOf<DialogButton>()

    fun add(button: DialogButton) {
        buttons += button
    }
}
