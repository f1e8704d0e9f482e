/*
 * Generates an injector subcomponent for AdminFragmentChildren under @PerActivity scope, so each
 * injected instance gets its own scoped bindings.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiadmin.AdminFragmentChildren

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminChildrenModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeAdminFragmentChildren(): AdminFragmentChildren

}
