/*
 * Holds a dialog button with a text caption. Every constructor leads to the first one, which
 * stores the caption, while DialogButton registers the button with the builder.
 */
package com.brinenia.tocomail.ui.popup

import androidx.annotation.StringRes

class Button : DialogButton {
    val caption: String

    constructor(builder: PopupBuilder, caption: String, action: ((PopupDialog) -> Unit)?) : super(builder, action) {
        this.caption = caption
    }

    constructor(builder: PopupBuilder, @StringRes captionResId: Int, action: ((PopupDialog) -> Unit)?) :
            this(builder, builder.context.getString(captionResId), action)

    /**
     * A null Java callback still becomes a non-null lambda, and that lambda does nothing when run.
     */
    constructor(builder: PopupBuilder, caption: String, action: PopupDialogJavaCallback?) : this(builder, caption, { action?.run(it) })
    constructor(builder: PopupBuilder, @StringRes captionResId: Int, action: PopupDialogJavaCallback?)
            : this(builder, captionResId, { action?.run(it) })
}
