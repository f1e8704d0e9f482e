/*
 * A Dagger members injector for PreSignUpActivity. It keeps providers for the Android injector and
 * for SoundManager. On injectMembers it resolves both and assigns them onto the activity, the
 * Android injector first. The soundManager that the activity's click handlers use is only set once
 * this has run.
 */
package com.brinenia.tocomail.ui;

import com.brinenia.core.android.sound.SoundManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PreSignUpActivity_MembersInjector implements MembersInjector<PreSignUpActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public PreSignUpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<PreSignUpActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new PreSignUpActivity_MembersInjector(androidInjectorProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(PreSignUpActivity instance) {
    // Uses the DaggerAppCompatActivity injector, which requires PreSignUpActivity to be of that
    // type.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each call asks the provider again, so whether instances are shared depends on how
    // SoundManager is bound.
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why soundManager in PreSignUpActivity is
   * not private.
   */
  public static void injectSoundManager(PreSignUpActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
