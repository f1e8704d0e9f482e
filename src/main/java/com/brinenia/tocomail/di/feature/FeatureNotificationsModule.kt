/*
 * Declares a dagger-android injector for NotificationsActivity; its @PerActivity subcomponent has
 * no modules and relies entirely on parent bindings.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.presentation.admin.notifications.NotificationsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureNotificationsModule {
    @PerActivity
    @ContributesAndroidInjector
    fun contributeNotificationsActivity(): NotificationsActivity
}
