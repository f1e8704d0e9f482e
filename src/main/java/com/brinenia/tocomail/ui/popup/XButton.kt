/*
 * Dialog button with no caption that uses the brinenia_orange color resource by default instead of
 * brinenia_blue. Its Java-callback constructor wraps the callback the same way Button does.
 */
package com.brinenia.tocomail.ui.popup

import androidx.annotation.ColorRes
import com.brinenia.tocomailmain.R

class XButton : DialogButton {
    constructor(builder: PopupBuilder, action: ((PopupDialog) -> Unit)?) : super(builder, action)
    constructor(builder: PopupBuilder, action: PopupDialogJavaCallback?) : this(builder, { action?.run(it) })

    @ColorRes
    override fun getDefaultColorResId(): Int {
        return R.color.brinenia_orange
    }
}
