/*
 * Generates a dagger-android subcomponent with @PerActivity scope so AdminLoginChangeActivity can
 * receive its injected dependencies.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiadmin.AdminLoginChangeActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminLoginChangeModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeAdminLoginChangeActivity(): AdminLoginChangeActivity

}
