/*
 * Generates a dagger-android subcomponent for FeedbackActivity, whose @PerActivity bindings live
 * as long as that activity.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiadmin.FeedbackActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureFeedbackModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeFeedbackActivity(): FeedbackActivity

}
