/*
 * Fills the two dependency fields of a ContactCreateActivity and its Android injector from
 * Providers given at construction. injectMembers asks each Provider for a value at injection time
 * and passes it to a static setter that assigns the activity's field directly. The Android
 * injector is set through the base activity's injector before authManager and soundManager.
 */
package com.brinenia.tocomail.uiuser;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ContactCreateActivity_MembersInjector implements MembersInjector<ContactCreateActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public ContactCreateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<ContactCreateActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider) {
    return new ContactCreateActivity_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider);
  }

  /**
   * authManager must be set before onCreate runs, because onCreate reads the login from it to open
   * the contact store.
   */
  @Override
  public void injectMembers(ContactCreateActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Writes the field directly, so authManager in the activity must stay non-private for this class
   * to work.
   */
  public static void injectAuthManager(ContactCreateActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(ContactCreateActivity instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
