/*
 * Makes AdminSubscriptionFragment injectable through a @PerFragment subcomponent that
 * FeatureAdminModule nests under the AdminActivity subcomponent.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminSubscriptionModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminFragmentSubscription(): AdminSubscriptionFragment

}
