/*
 * Base class for popup buttons. Constructing one adds it to its builder. Its color is either a
 * custom value from the setters or the default color resource of the subclass.
 */
package com.brinenia.tocomail.ui.popup

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.brinenia.tocomailmain.R

abstract class DialogButton(val builder: PopupBuilder, val action: ((PopupDialog) -> Unit)?) {
    private var customColor: Int? = null

    init {
        builder.add(this)
    }

    /**
     * A custom color, once set, takes priority. Otherwise the default resource is resolved again
     * on each call.
     */
    fun getColor(): Int {
        return customColor ?: ContextCompat.getColor(builder.context, getDefaultColorResId())
    }

    @ColorRes
    protected open fun getDefaultColorResId(): Int {
        return R.color.brinenia_blue
    }

    fun setColor(@ColorInt color: Int): DialogButton {
        this.customColor = color
        return this
    }

    fun setColorRes(@ColorRes colorResId: Int): DialogButton {
        this.customColor = ContextCompat.getColor(builder.context, colorResId)
        return this
    }
}
