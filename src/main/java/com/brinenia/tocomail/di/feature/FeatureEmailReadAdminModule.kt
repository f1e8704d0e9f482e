/*
 * Generates a @PerFragment subcomponent so dagger-android can inject EmailReadFragmentAdmin, using
 * bindings from whichever component installs this module.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.ui.EmailReadFragmentAdmin

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureEmailReadAdminModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeEmailReadFragmentAdmin(): EmailReadFragmentAdmin

}
