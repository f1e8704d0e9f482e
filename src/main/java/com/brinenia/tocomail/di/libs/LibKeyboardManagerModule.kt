/*
 * Binds the KeyboardManager interface to KeyboardManagerImpl, so consumers get the instance Dagger
 * builds for that class.
 */
package com.brinenia.tocomail.di.libs

import com.brinenia.keyboardmanager.KeyboardManager
import com.brinenia.keyboardmanager.KeyboardManagerImpl

import dagger.Binds
import dagger.Module

@Module
interface LibKeyboardManagerModule {

    @Binds
    fun bindKeyboardManager(
        keyboardManager: KeyboardManagerImpl
    ): KeyboardManager
}
