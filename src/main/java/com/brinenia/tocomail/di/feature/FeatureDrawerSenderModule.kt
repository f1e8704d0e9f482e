/*
 * Makes DrawerSenderActivity injectable via a generated subcomponent whose @PerActivity bindings
 * last one activity instance.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.drawer.DrawerSenderActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureDrawerSenderModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeDrawerSenderActivity(): DrawerSenderActivity

}
