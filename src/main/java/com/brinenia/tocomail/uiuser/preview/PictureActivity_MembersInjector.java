/*
 * Injects the fields of a PictureActivity. injectMembers pulls a fresh value from each provider
 * and sets the fields in order. The static injectSoundManager lets other generated injectors set
 * the field without creating this class.
 */
package com.brinenia.tocomail.uiuser.preview;

import com.brinenia.core.android.sound.SoundManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PictureActivity_MembersInjector implements MembersInjector<PictureActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public PictureActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<PictureActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new PictureActivity_MembersInjector(androidInjectorProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(PictureActivity instance) {
    // The dispatching injector is set through the DaggerAppCompatActivity base-class injector
    // first, so the inherited field is filled before the subclass's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Assigns the field directly, so soundManager must stay visible to this package.
   */
  public static void injectSoundManager(PictureActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
