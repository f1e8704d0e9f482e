/*
 * Dagger members injector for ActivityClipArt: create stores two providers, and injectMembers
 * takes a fresh value from each on every call. It sets the Android injector through the base
 * activity's injector, then assigns the sound manager straight to the package-private field.
 */
package com.brinenia.tocoboxcommon.ui;

import com.brinenia.core.android.sound.SoundManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unused", "JavadocBlankLines", "RedundantSuppression"})
public final class ActivityClipArt_MembersInjector implements MembersInjector<ActivityClipArt> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<SoundManager> soundManagerProvider;

    public ActivityClipArt_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SoundManager> soundManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.soundManagerProvider = soundManagerProvider;
    }

    public static MembersInjector<ActivityClipArt> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SoundManager> soundManagerProvider) {
        return new ActivityClipArt_MembersInjector(androidInjectorProvider, soundManagerProvider);
    }

    @Override
    public void injectMembers(ActivityClipArt instance) {
        // The Android injector is set before the sound manager; both come from provider get calls
        // per injection.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSoundManager(instance, soundManagerProvider.get());
    }

    public static void injectSoundManager(ActivityClipArt instance, SoundManager soundManager) {
        // Direct field write, which works because this class shares ActivityClipArt's package.
        instance.soundManager = soundManager;
    }
}
