/*
 * Generates the dagger-android injector for NewChildActivity, building a fresh @PerActivity
 * subcomponent per injection.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiadmin.NewChildActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureNewChildModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeNewChildActivity(): NewChildActivity

}
