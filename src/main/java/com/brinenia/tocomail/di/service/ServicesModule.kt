/*
 * Groups both service injector modules so that one include installs them.
 */
package com.brinenia.tocomail.di.service

import dagger.Module

@Module(
    includes = [
        MyFirebaseMessagingServiceModule::class,
        AudioPlayerServiceModule::class
    ]
)
interface ServicesModule
