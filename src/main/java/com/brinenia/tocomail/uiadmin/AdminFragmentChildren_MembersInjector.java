/*
 * Fills AdminFragmentChildren's injected fields from the providers passed in at construction.
 * create and the constructor only store the providers. injectMembers then calls get on each
 * provider, sets the Android injector through the base fragment's injector first, and assigns the
 * four fields after it. The static inject methods write straight into the fragment's
 * package-private fields, so these fields must stay non-private and both classes must stay in the
 * same package.
 */
package com.brinenia.tocomail.uiadmin;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdminFragmentChildren_MembersInjector implements MembersInjector<AdminFragmentChildren> {
  /**
   * Supplies the injector that the base fragment type expects; this class does not use it
   * otherwise.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<UserProfileAvatarInteractor> avatarInteractorProvider;

  /**
   * The parameter order must match the one create passes in: Android injector, auth, sound,
   * resources, avatar.
   */
  public AdminFragmentChildren_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<UserProfileAvatarInteractor> avatarInteractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.avatarInteractorProvider = avatarInteractorProvider;
  }

  public static MembersInjector<AdminFragmentChildren> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<UserProfileAvatarInteractor> avatarInteractorProvider) {
    return new AdminFragmentChildren_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider, resourceManagerProvider, avatarInteractorProvider);
  }

  @Override
  public void injectMembers(AdminFragmentChildren instance) {
    // The base-class injector is set before the subclass fields, and each get is called once per
    // injection.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectAvatarInteractor(instance, avatarInteractorProvider.get());
  }

  /**
   * Each static setter assigns one field with no checks, so whatever the provider returned is
   * stored as-is.
   */
  public static void injectAuthManager(AdminFragmentChildren instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(AdminFragmentChildren instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectResourceManager(AdminFragmentChildren instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectAvatarInteractor(AdminFragmentChildren instance,
      UserProfileAvatarInteractor avatarInteractor) {
    instance.avatarInteractor = avatarInteractor;
  }
}
