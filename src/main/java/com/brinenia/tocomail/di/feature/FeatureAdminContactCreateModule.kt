/*
 * Declares a dagger-android injector for AdminContactCreateActivity; a fresh @PerActivity
 * subcomponent is built each time that activity is injected.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminContactCreateModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeAdminContactCreateActivity(): AdminContactCreateActivity

}
