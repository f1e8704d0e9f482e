/*
 * Generates a @PerFragment subcomponent for AdminSplitScreenContainerFragment; being listed in
 * FeatureAdminModule, it can use AdminActivity-scoped bindings such as AllStoresUpdateDelegate.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminSplitScreenContainerModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminFragmentSplitScreenContainer(): AdminSplitScreenContainerFragment

}
