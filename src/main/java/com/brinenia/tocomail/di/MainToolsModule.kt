/*
 * Maps the notification, sound and dispatchers provider interfaces onto their app implementations
 * for Dagger. Only the sound manager is PerApplication. The other two bindings reuse instances
 * only if their implementation classes declare a scope.
 */
package com.brinenia.tocomail.di

import com.brinenia.core.DispatchersProvider
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocoboxcommon.notification.TocoNotificationManager
import com.brinenia.tocomail.DispatchersProviderImpl
import com.brinenia.tocomail.notification.TocoNotificationManagerImpl
import com.brinenia.tocomail.sound.SoundManagerImpl

import dagger.Binds
import dagger.Module

@Module
interface MainToolsModule {
    @Binds
    fun bindTocoNotificationManager(impl: TocoNotificationManagerImpl): TocoNotificationManager

    @PerApplication
    @Binds
    fun bindSoundManager(impl: SoundManagerImpl): SoundManager

    @Binds
    fun bindDispatchersProvider(impl: DispatchersProviderImpl): DispatchersProvider
}
