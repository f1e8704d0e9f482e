/*
 * Registers a per-activity injector for UserPasswordActivity, letting Dagger Android supply its
 * dependencies when it is created.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.UserPasswordActivity
import com.brinenia.tocomail.di.PerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureUserPasswordModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeUserPasswordActivity(): UserPasswordActivity
}
