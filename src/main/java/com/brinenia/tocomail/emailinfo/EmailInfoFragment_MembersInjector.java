/*
 * Fills the dependency fields of an EmailInfoFragment from three Providers that are held from
 * construction on. injectMembers first passes the base fragment's Android injector to the Dagger
 * support helper, then sets the SoundManager and then the view-model Factory. Each value is taken
 * by calling get() on its Provider at injection time. The static inject methods write the fields
 * directly, so the fragment's soundManager and factory fields must stay reachable from this
 * package.
 */
package com.brinenia.tocomail.emailinfo;

import com.brinenia.core.android.sound.SoundManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EmailInfoFragment_MembersInjector implements MembersInjector<EmailInfoFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<SoundManager> soundManagerProvider;

    private final Provider<EmailInfoViewModel.Factory> factoryProvider;

    public EmailInfoFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<EmailInfoViewModel.Factory> factoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.soundManagerProvider = soundManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Wraps the three Providers without reading them; no dependency is fetched until injectMembers
     * runs.
     */
    public static MembersInjector<EmailInfoFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<EmailInfoViewModel.Factory> factoryProvider) {
        return new EmailInfoFragment_MembersInjector(androidInjectorProvider, soundManagerProvider, factoryProvider);
    }

    @Override
    public void injectMembers(EmailInfoFragment instance) {
        // The base DaggerFragment injector is set before the fragment's own fields, so superclass
        // state is in place first.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSoundManager(instance, soundManagerProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    /**
     * Assigns with no null check, so whatever the caller passes becomes the field value.
     */
    public static void injectSoundManager(EmailInfoFragment instance, SoundManager soundManager) {
        instance.soundManager = soundManager;
    }

    public static void injectFactory(EmailInfoFragment instance, EmailInfoViewModel.Factory factory) {
        instance.factory = factory;
    }
}
