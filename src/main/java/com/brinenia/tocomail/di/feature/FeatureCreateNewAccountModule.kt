/*
 * Generates the @PerActivity subcomponent that lets dagger-android inject CreateNewAccountActivity
 * with its dependencies.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.CreateNewAccountActivity
import com.brinenia.tocomail.di.PerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureCreateNewAccountModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeCreateNewAccountActivity(): CreateNewAccountActivity

}
