/*
 * Generates a dagger-android injector for EMailActivityRead, with a @PerActivity subcomponent
 * built per injected instance.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.EMailActivityRead
import com.brinenia.tocomail.di.PerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureEMailReadModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeEMailActivityRead(): EMailActivityRead

}
