/*
 * Injects a ChildThanksActivity with the Android injector for its DaggerAppCompatActivity base and
 * the SoundManager its buttons play through. The constructor and create only store the providers.
 * injectMembers resolves each provider once per call, base injector first.
 */
package com.brinenia.tocomail.ui;

import com.brinenia.core.android.sound.SoundManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ChildThanksActivity_MembersInjector implements MembersInjector<ChildThanksActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public ChildThanksActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<ChildThanksActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new ChildThanksActivity_MembersInjector(androidInjectorProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(ChildThanksActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Plain field assignment. The activity's click handlers call playSound on this field, so a null
   * stored here fails only when a button is tapped.
   */
  public static void injectSoundManager(ChildThanksActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
