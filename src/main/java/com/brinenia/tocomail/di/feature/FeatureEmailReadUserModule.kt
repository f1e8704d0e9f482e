/*
 * Declares the @PerFragment injector for EmailReadFragmentUser; it adds no modules, so every
 * dependency comes from its parent component.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.ui.EmailReadFragmentUser

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureEmailReadUserModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeEmailReadFragmentUser(): EmailReadFragmentUser

}
