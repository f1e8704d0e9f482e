/*
 * Declares the dagger-android injector for EmailWriteActivity; its subcomponent is @PerActivity
 * scoped and adds no modules of its own.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureEMailWriteModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeEMailActivityWrite(): EmailWriteActivity

}
