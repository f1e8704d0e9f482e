/*
 * Declares a dagger-android injector for CreateNewAccountConfirmationActivity; the generated
 * @PerActivity subcomponent adds no modules and draws bindings from its parent component.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.CreateNewAccountConfirmationActivity
import com.brinenia.tocomail.di.PerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureCreateNewAccountConfirmationModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeCreateNewAccountConfirmationActivity(): CreateNewAccountConfirmationActivity

}
