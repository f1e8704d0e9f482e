/*
 * Generates the @PerActivity subcomponent that lets dagger-android inject ChangePasswordActivity;
 * no extra modules are added to it.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureChangePasswordModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeChangePasswordActivity(): ChangePasswordActivity

}
