/*
 * A Dagger members injector for PopupMessage. It holds one provider for the Android injector and
 * one for SoundManager. injectMembers asks each provider for a value and writes it onto the given
 * instance, the Android injector first and the sound manager second. create and the constructor
 * only store the providers, so no value is resolved until injection time.
 */
package com.brinenia.tocomail.ui;

import com.brinenia.core.android.sound.SoundManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PopupMessage_MembersInjector implements MembersInjector<PopupMessage> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public PopupMessage_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<PopupMessage> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new PopupMessage_MembersInjector(androidInjectorProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(PopupMessage instance) {
    // Delegates to the injector for DaggerAppCompatActivity, which means PopupMessage has to be a
    // subclass of that type for this line to compile.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Assigns the field directly, so soundManager in PopupMessage cannot be private.
   */
  public static void injectSoundManager(PopupMessage instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
