/*
 * Injects a DrawerParentActivity's fields from four providers in one pass. These are the Android
 * injector of the Dagger support activity, the sound manager and attachments repository of the
 * abstract drawer activity, and the AuthManager declared here. Each injectMembers call asks every
 * provider for a value, so unscoped bindings yield new objects for each activity.
 */
package com.brinenia.tocomail.drawer;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.drawer.DrawerAbstractActivity_MembersInjector;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DrawerParentActivity_MembersInjector implements MembersInjector<DrawerParentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  public DrawerParentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<DrawerParentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    return new DrawerParentActivity_MembersInjector(androidInjectorProvider, soundManagerProvider, attachmentsRepositoryProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(DrawerParentActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    DrawerAbstractActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    DrawerAbstractActivity_MembersInjector.injectAttachmentsRepository(instance, attachmentsRepositoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Public and static, so it can be called with an AuthManager already resolved and no providers.
   * It writes the field directly, which needs the field to be non-private.
   */
  public static void injectAuthManager(DrawerParentActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
