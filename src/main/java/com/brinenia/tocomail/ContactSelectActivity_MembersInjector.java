/*
 * Fills the injectable fields of ContactSelectActivity from four Providers that are stored at
 * construction. injectMembers first sets the Android injector through the DaggerAppCompatActivity
 * helper. It then assigns authManager, subscribeStoreProvider and soundManager, each taken from
 * its provider's get() during that call. The static inject* methods assign the activity's fields
 * directly, so those fields must stay non-private, and each method can be used alone to set one
 * field.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ContactSelectActivity_MembersInjector implements MembersInjector<ContactSelectActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Supplies a SubscribeStoreProvider object. The activity calls get() on that object in turn to
   * reach the store it checks for a subscription.
   */
  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public ContactSelectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  /**
   * Equivalent to the constructor. It keeps the providers without calling them, so nothing is
   * resolved before injectMembers.
   */
  public static MembersInjector<ContactSelectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new ContactSelectActivity_MembersInjector(androidInjectorProvider, authManagerProvider, subscribeStoreProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(ContactSelectActivity instance) {
    // The Android injector is set first, then the activity's own fields in a fixed order. A get()
    // that throws leaves the later fields unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  public static void injectAuthManager(ContactSelectActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSubscribeStoreProvider(ContactSelectActivity instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectSoundManager(ContactSelectActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
