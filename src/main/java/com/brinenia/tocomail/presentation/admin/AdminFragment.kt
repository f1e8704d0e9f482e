/*
 * Base for admin screens. Each subclass must supply a navigation id, a title resource and a
 * configuration-change handler. The toolbar elevation, message list type and help display have
 * defaults that subclasses can override.
 */
package com.brinenia.tocomail.presentation.admin

import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.ui.DaggerBrineniaFragment

abstract class AdminFragment : DaggerBrineniaFragment() {

    abstract val navId: Int

    abstract val titleResId: Int

    open val isToolbarElevationZero: Boolean
        get() = false

    open val messageListType: MessageListType
        get() = MessageListType.Any.toParent()

    abstract fun onConfigurationChanged()

    protected open fun tryShowHelp() {
    }

}
