/*
 * Declares a dagger-android injector for AuthenticatorActivity; each injected activity gets its
 * own @PerActivity-scoped subcomponent.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.ui.AuthenticatorActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAuthenticatorModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeAuthenticatorActivity(): AuthenticatorActivity

}
