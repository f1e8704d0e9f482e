/*
 * Registers a per-fragment injector for UserProfileFragment, which FeatureUserModule installs
 * inside the UserActivity subcomponent.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.uiuser.UserProfileFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureUserProfileModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeUserFragmentProfile(): UserProfileFragment
}
