/*
 * Fills the injected fields of a ContactEditActivity from three providers. The Android injector is
 * set through the DaggerAppCompatActivity injector, then authManager and soundManager are assigned
 * directly, which works because those fields are package-private. Each injectMembers call takes a
 * value from every provider, so whether instances are shared depends on how each provider is
 * scoped.
 */
package com.brinenia.tocomail.uiuser;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ContactEditActivity_MembersInjector implements MembersInjector<ContactEditActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public ContactEditActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<ContactEditActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider) {
    return new ContactEditActivity_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(ContactEditActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * The static setters let single fields be assigned without building an injector instance.
   */
  public static void injectAuthManager(ContactEditActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(ContactEditActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
