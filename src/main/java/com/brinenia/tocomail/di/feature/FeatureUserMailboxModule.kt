/*
 * Registers a per-fragment injector for UserMailboxFragment, installed inside the UserActivity
 * subcomponent rather than listed directly in FeaturesModule.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.usermailbox.UserMailboxFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureUserMailboxModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeUserFragmentMailbox(): UserMailboxFragment
}
