/*
 * Generates a Dagger Android subcomponent that injects AboutActivity, with @PerActivity bindings
 * shared only within one activity instance.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.ui.AboutActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAboutModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeAboutActivity(): AboutActivity

}
