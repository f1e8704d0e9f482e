/*
 * Generates a @PerFragment injector for AdminDeletedFragment, installed under the AdminActivity
 * subcomponent through FeatureAdminModule's module list.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.admindeleted.AdminDeletedFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminDeletedModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminFragmentDeleted(): AdminDeletedFragment

}
