/*
 * Registers a per-activity injector for UserSelectActivity, letting Dagger Android supply its
 * dependencies when it is created.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureUserSelectModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeUserSelectActivity(): UserSelectActivity
}
