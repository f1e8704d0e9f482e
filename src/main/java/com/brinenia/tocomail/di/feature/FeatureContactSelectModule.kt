/*
 * Generates a dagger-android injector for ContactSelectActivity, scoped @PerActivity and relying
 * only on its parent's bindings.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.ContactSelectActivity
import com.brinenia.tocomail.di.PerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureContactSelectModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeContactSelectActivity(): ContactSelectActivity

}
