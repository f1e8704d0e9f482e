/*
 * Callback that tells a host when a SplitScreenFragment has been initialized.
 */
package com.brinenia.tocomail.ui

interface SplitScreenParent {
    fun onInitialized(fragment: SplitScreenFragment)
}
