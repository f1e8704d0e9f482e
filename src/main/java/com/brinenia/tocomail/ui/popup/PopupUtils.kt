/*
 * Shows a titled list dialog and passes the zero-based index of the tapped item to the callback,
 * so callers map it back into list.
 */
package com.brinenia.tocomail.ui.popup

import android.content.Context
import androidx.appcompat.app.AlertDialog

fun showSelectableDialog(context: Context, title: String, list: List<String>, callback: (Int) -> Unit) {
    AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(list.toTypedArray()) { _, position -> callback(position) }
            .create()
            .show()
}
