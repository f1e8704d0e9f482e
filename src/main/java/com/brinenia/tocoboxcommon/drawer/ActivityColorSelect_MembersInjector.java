/*
 * Dagger members injector for ActivityColorSelect. injectMembers first sets the base class's
 * android injector and then the soundManager field. Each value is fetched from its Provider on
 * every call, so the Provider's scoping decides whether instances are shared.
 */
package com.brinenia.tocoboxcommon.drawer;

import com.brinenia.core.android.sound.SoundManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ActivityColorSelect_MembersInjector implements MembersInjector<ActivityColorSelect> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SoundManager> soundManagerProvider;

    public ActivityColorSelect_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                               Provider<SoundManager> soundManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.soundManagerProvider = soundManagerProvider;
    }

    public static MembersInjector<ActivityColorSelect> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<SoundManager> soundManagerProvider) {
        return new ActivityColorSelect_MembersInjector(androidInjectorProvider, soundManagerProvider);
    }

    @Override
    public void injectMembers(ActivityColorSelect instance) {
        // The base class's injector is filled before the activity's own field.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSoundManager(instance, soundManagerProvider.get());
    }

    /**
     * Writes the field directly. This works because soundManager is package-private and this class
     * sits in the same package.
     */
    public static void injectSoundManager(ActivityColorSelect instance, SoundManager soundManager) {
        instance.soundManager = soundManager;
    }

}
