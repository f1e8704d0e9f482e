/*
 * Makes ActivityInviteParent injectable through a generated @PerActivity subcomponent that adds no
 * modules of its own.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiadmin.ActivityInviteParent

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureInviteParentModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeActivityInviteParent(): ActivityInviteParent

}
