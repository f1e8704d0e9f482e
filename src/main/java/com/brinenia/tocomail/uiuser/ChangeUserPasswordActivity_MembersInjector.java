/*
 * Fills the dependency fields of a ChangeUserPasswordActivity from five Providers held since
 * construction. injectMembers asks each Provider for a value and hands it to one of the static
 * inject methods, which write straight into the activity's fields. The Android injector goes
 * through the base activity's own injector, so the base class's injection stays in one place.
 */
package com.brinenia.tocomail.uiuser;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.UserApiService;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ChangeUserPasswordActivity_MembersInjector implements MembersInjector<ChangeUserPasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  /**
   * Keeps the Providers without calling them, so nothing is created until injectMembers runs.
   */
  public ChangeUserPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<UserApiService> userApiServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  /**
   * Factory with the same parameters as the constructor, so callers can get the injector without
   * naming the concrete class.
   */
  public static MembersInjector<ChangeUserPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<UserApiService> userApiServiceProvider) {
    return new ChangeUserPasswordActivity_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider, brineniaPreferencesProvider, userApiServiceProvider);
  }

  /**
   * Each Provider.get() is called once per injection here, so an unscoped binding gives every
   * activity instance its own object.
   */
  @Override
  public void injectMembers(ChangeUserPasswordActivity instance) {
    // The base class's android injector is set before the activity's own fields; the four field
    // assignments after it depend on no other field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectUserApiService(instance, userApiServiceProvider.get());
  }

  /**
   * These static setters assign the activity's fields directly, so those fields must stay visible
   * to this package; making them private breaks this class.
   */
  public static void injectAuthManager(ChangeUserPasswordActivity instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(ChangeUserPasswordActivity instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectBrineniaPreferences(ChangeUserPasswordActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  public static void injectUserApiService(ChangeUserPasswordActivity instance,
      UserApiService userApiService) {
    instance.userApiService = userApiService;
  }
}
