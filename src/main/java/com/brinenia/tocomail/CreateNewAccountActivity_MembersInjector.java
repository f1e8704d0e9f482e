/*
 * Fills the injectable fields of CreateNewAccountActivity from five Providers that are stored at
 * construction. injectMembers sets the Android injector through the DaggerAppCompatActivity
 * helper, then assigns authManager, cookieStore and soundManager with values taken from get()
 * during that call. brineniaPrefs is handled differently: it receives a Lazy wrapper, and the
 * preferences are only requested from their provider when the activity first calls get() on it.
 * The static inject* methods assign the activity's fields directly, so those fields must stay
 * non-private, and each method can set one field on its own.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CreateNewAccountActivity_MembersInjector implements MembersInjector<CreateNewAccountActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PersistentCookieStore> cookieStoreProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<BrineniaPreferences> brineniaPrefsProvider;

  public CreateNewAccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.brineniaPrefsProvider = brineniaPrefsProvider;
  }

  /**
   * Equivalent to the constructor. No provider is called here, so even the eagerly injected
   * dependencies are resolved only inside injectMembers.
   */
  public static MembersInjector<CreateNewAccountActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPrefsProvider) {
    return new CreateNewAccountActivity_MembersInjector(androidInjectorProvider, authManagerProvider, cookieStoreProvider, soundManagerProvider, brineniaPrefsProvider);
  }

  @Override
  public void injectMembers(CreateNewAccountActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectCookieStore(instance, cookieStoreProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() on the Lazy resolves the
    // preferences and later calls return that same instance. The field therefore holds a Lazy
    // rather than the preferences object.
    injectBrineniaPrefs(instance, DoubleCheck.lazy(brineniaPrefsProvider));
  }

  public static void injectAuthManager(CreateNewAccountActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectCookieStore(CreateNewAccountActivity instance,
      PersistentCookieStore cookieStore) {
    instance.cookieStore = cookieStore;
  }

  public static void injectSoundManager(CreateNewAccountActivity instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  /**
   * Takes a Lazy rather than the preferences themselves, so a caller setting this field alone must
   * also pass a wrapper.
   */
  public static void injectBrineniaPrefs(CreateNewAccountActivity instance,
      Lazy<BrineniaPreferences> brineniaPrefs) {
    instance.brineniaPrefs = brineniaPrefs;
  }
}
