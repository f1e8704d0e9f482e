/*
 * Generates a dagger-android subcomponent so AdvActivity can be injected, with bindings scoped
 * @PerActivity.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.ui.AdvActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdvModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeAdvActivity(): AdvActivity

}
