/*
 * Makes AdminRejectedFragment injectable via a @PerFragment subcomponent that is a child of
 * AdminActivity's subcomponent through FeatureAdminModule.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.adminrejected.AdminRejectedFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminRejectedModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminFragmentRejected(): AdminRejectedFragment

}
