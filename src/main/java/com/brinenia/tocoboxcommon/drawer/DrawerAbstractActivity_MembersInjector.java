/*
 * Dagger members injector for DrawerAbstractActivity: it holds one provider per injected field
 * and, in injectMembers, takes a fresh value from each. The Android injector is set through
 * DaggerAppCompatActivity's injector first, then the sound manager and attachments repository
 * fields. The static inject methods can set single fields directly.
 */
package com.brinenia.tocoboxcommon.drawer;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DrawerAbstractActivity_MembersInjector implements MembersInjector<DrawerAbstractActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  public DrawerAbstractActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
  }

  public static MembersInjector<DrawerAbstractActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider) {
    return new DrawerAbstractActivity_MembersInjector(androidInjectorProvider, soundManagerProvider, attachmentsRepositoryProvider);
  }

  @Override
  public void injectMembers(DrawerAbstractActivity instance) {
    // The base class's injector is filled before this class's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectAttachmentsRepository(instance, attachmentsRepositoryProvider.get());
  }

  public static void injectSoundManager(DrawerAbstractActivity instance, SoundManager soundManager) {
    // Writes the field directly, so the field must stay visible to this package rather than
    // private.
    instance.soundManager = soundManager;
  }

  public static void injectAttachmentsRepository(DrawerAbstractActivity instance,
      AttachmentsRepository attachmentsRepository) {
    instance.attachmentsRepository = attachmentsRepository;
  }
}
