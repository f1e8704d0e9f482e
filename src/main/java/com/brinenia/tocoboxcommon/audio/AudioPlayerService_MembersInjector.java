/*
 * Supplies AudioPlayerService's notificationManager field for Dagger. injectMembers takes a value
 * from the provider on each call and assigns it directly, which works because the field is
 * package-private and marked @Inject. It must have run before start() builds the notification.
 */
package com.brinenia.tocoboxcommon.audio;

import com.brinenia.tocoboxcommon.notification.TocoNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayerService_MembersInjector implements MembersInjector<AudioPlayerService> {
    private final Provider<TocoNotificationManager> notificationManagerProvider;

    public AudioPlayerService_MembersInjector(Provider<TocoNotificationManager> provider) {
        this.notificationManagerProvider = provider;
    }

    public static MembersInjector<AudioPlayerService> create(Provider<TocoNotificationManager> provider) {
        return new AudioPlayerService_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AudioPlayerService audioPlayerService) {
        injectNotificationManager(audioPlayerService, this.notificationManagerProvider.get());
    }

    /**
     * Static, so other injection code can set the field without an injector instance.
     */
    public static void injectNotificationManager(AudioPlayerService audioPlayerService, TocoNotificationManager tocoNotificationManager) {
        audioPlayerService.notificationManager = tocoNotificationManager;
    }
}
