/*
 * Generates the @PerFragment subcomponent that injects AdminQuarantineFragment; FeatureAdminModule
 * installs it under AdminActivity, so activity bindings are reachable.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.adminquarantine.AdminQuarantineFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminQuarantineModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminFragmentQuarantine(): AdminQuarantineFragment

}
