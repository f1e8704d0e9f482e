/*
 * Declares a dagger-android injector for AdminPasswordActivity, whose @PerActivity bindings live
 * only as long as that activity's subcomponent.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.AdminPasswordActivity
import com.brinenia.tocomail.di.PerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminPasswordModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeAdminPasswordActivity(): AdminPasswordActivity

}
