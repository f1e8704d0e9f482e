/*
 * Registers a per-fragment injector for UserContactsFragment, installed inside the UserActivity
 * subcomponent rather than listed directly in FeaturesModule.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureUserContactsModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeUserFragmentContacts(): UserContactsFragment
}
