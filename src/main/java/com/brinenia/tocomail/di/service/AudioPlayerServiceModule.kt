/*
 * Registers a per-service injector for AudioPlayerService from the tocoboxcommon audio package, so
 * the service can receive dependencies.
 */
package com.brinenia.tocomail.di.service

import com.brinenia.tocoboxcommon.audio.AudioPlayerService
import com.brinenia.tocomail.di.PerService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface AudioPlayerServiceModule {

    @PerService
    @ContributesAndroidInjector
    fun contributeAudioPlayerService(): AudioPlayerService
}
