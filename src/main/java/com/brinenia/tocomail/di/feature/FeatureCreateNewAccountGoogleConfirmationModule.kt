/*
 * Contributes an Android injector for CreateNewAccountGoogleConfirmationActivity, whose generated
 * subcomponent is scoped @PerActivity and inherits every binding it uses from its parent.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.CreateNewAccountGoogleConfirmationActivity
import com.brinenia.tocomail.di.PerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureCreateNewAccountGoogleConfirmationModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeCreateNewAccountGoogleConfirmationActivity(): CreateNewAccountGoogleConfirmationActivity

}
