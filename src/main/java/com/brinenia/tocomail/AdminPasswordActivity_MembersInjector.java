/*
 * Fills the injectable fields of AdminPasswordActivity from four Providers that are stored at
 * construction. injectMembers first sets the Android injector through the DaggerAppCompatActivity
 * helper. It then assigns authManager, soundManager and brineniaPreferences, each taken from its
 * provider's get() at injection time. The static inject* methods write the activity's fields
 * directly, so those fields cannot be private, and each method can also be called alone to set a
 * single field.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AdminPasswordActivity_MembersInjector implements MembersInjector<AdminPasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  public AdminPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
  }

  /**
   * Equivalent to the constructor. It only stores the providers and calls none of them, so no
   * dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<AdminPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider) {
    return new AdminPasswordActivity_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider, brineniaPreferencesProvider);
  }

  @Override
  public void injectMembers(AdminPasswordActivity instance) {
    // The Android injector is set before the activity's own fields. Each get() runs during this
    // call, so a provider that fails here leaves the later fields unassigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
  }

  public static void injectAuthManager(AdminPasswordActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(AdminPasswordActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectBrineniaPreferences(AdminPasswordActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }
}
