/*
 * Makes ContactEditActivity injectable through a generated subcomponent whose @PerActivity
 * bindings are shared only within that activity.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiuser.ContactEditActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureContactEditModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeContactEditActivity(): ContactEditActivity

}
