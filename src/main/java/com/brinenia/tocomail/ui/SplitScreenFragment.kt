/*
 * Fragment base whose finish() does nothing in split-screen mode. setSplitScreenUI switches that
 * mode, and subclasses supply a save prompt.
 */
package com.brinenia.tocomail.ui

abstract class SplitScreenFragment : DaggerBrineniaFragment() {
    protected var isSplitScreen = false
    open fun setSplitScreenUI(yes: Boolean) {
        isSplitScreen = yes
    }

    override fun finish() {
        if (!isSplitScreen) super.finish()
    }

    abstract fun askForSaveAndFinish(onAsked: (() -> Unit)?)
}
