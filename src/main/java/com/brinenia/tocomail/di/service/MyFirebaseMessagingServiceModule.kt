/*
 * Registers a per-service injector for MyFirebaseMessagingService, the push messaging service, so
 * Dagger Android can inject it when it is created.
 */
package com.brinenia.tocomail.di.service

import com.brinenia.tocomail.di.PerService
import com.brinenia.tocomail.network.push.firebase.MyFirebaseMessagingService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MyFirebaseMessagingServiceModule {

    @PerService
    @ContributesAndroidInjector
    fun contributeMyFirebaseMessagingService(): MyFirebaseMessagingService
}
