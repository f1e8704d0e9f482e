/*
 * Registers three injectors: one for MessagingActivity and two for MessagingFragment and
 * MessagingFragmentKt. The fragment injectors sit beside the activity one rather than in its
 * modules list, so their subcomponents hang off whichever component installs this module, not off
 * MessagingActivity's subcomponent.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.messaging.MessagingActivity
import com.brinenia.tocomail.presentation.messaging.MessagingFragment
import com.brinenia.tocomail.presentation.messaging.MessagingFragmentKt

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureMessagingModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeMessagingActivity(): MessagingActivity

    @PerFragment
    @ContributesAndroidInjector
    fun contributeMessagingFragment(): MessagingFragment

    @PerFragment
    @ContributesAndroidInjector
    fun contributeMessagingFragmentKt(): MessagingFragmentKt

}
