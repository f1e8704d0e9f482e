/*
 * Generates a @PerFragment injector for AdminAccountFragment, nested under AdminActivity's
 * subcomponent through the module list in FeatureAdminModule.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.admin.account.AdminAccountFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminMyAccountModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminFragmentMyAccount(): AdminAccountFragment

}
