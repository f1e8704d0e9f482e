/*
 * Dagger members injector for ActivitySimplifiedColorSelect. injectMembers sets the base class's
 * android injector first and then the activity's soundManager field, fetching each from its
 * Provider on every call. The click handlers play that sound, so injection must finish before any
 * of them runs.
 */
package com.brinenia.tocoboxcommon.drawer;

import com.brinenia.core.android.sound.SoundManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ActivitySimplifiedColorSelect_MembersInjector implements MembersInjector<ActivitySimplifiedColorSelect> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SoundManager> soundManagerProvider;

    public ActivitySimplifiedColorSelect_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                         Provider<SoundManager> soundManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.soundManagerProvider = soundManagerProvider;
    }

    public static MembersInjector<ActivitySimplifiedColorSelect> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<SoundManager> soundManagerProvider) {
        return new ActivitySimplifiedColorSelect_MembersInjector(androidInjectorProvider, soundManagerProvider);
    }

    @Override
    public void injectMembers(ActivitySimplifiedColorSelect instance) {
        // The base-class injector is set before the subclass field, mirroring the class hierarchy.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSoundManager(instance, soundManagerProvider.get());
    }

    /**
     * Direct field write. It relies on soundManager being package-private and this injector
     * sharing its package.
     */
    public static void injectSoundManager(ActivitySimplifiedColorSelect instance, SoundManager soundManager) {
        instance.soundManager = soundManager;
    }

}
