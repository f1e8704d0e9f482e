/*
 * Registers a per-activity Dagger Android injector for TutorialActivity, so the activity can
 * receive its dependencies.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.ui.tutorial.TutorialActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureTutorialModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeTutorialActivity(): TutorialActivity
}
