/*
 * Contributes an Android injector for ChangeUserPasswordActivity, building a fresh @PerActivity
 * subcomponent each time it is injected.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiuser.ChangeUserPasswordActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureChangeUserPasswordModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeChangeUserPasswordActivity(): ChangeUserPasswordActivity

}
