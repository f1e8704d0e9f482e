/*
 * Fills the @Inject fields of the account-confirmation activity. The constructor and create keep
 * one provider per dependency. injectMembers asks each provider for a value and writes it into the
 * instance: first the Android injector, through the superclass's own setter, then authManager,
 * soundManager and apiService. The setters assign the activity's package-private fields directly,
 * which is why this class must stay in the same package.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.UserApiService;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CreateNewAccountConfirmationActivity_MembersInjector implements MembersInjector<CreateNewAccountConfirmationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<UserApiService> apiServiceProvider;

  public CreateNewAccountConfirmationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<UserApiService> apiServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateNewAccountConfirmationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<UserApiService> apiServiceProvider) {
    return new CreateNewAccountConfirmationActivity_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider, apiServiceProvider);
  }

  /**
   * The providers are queried on every call, so each activity instance gets whatever its provider
   * returns at that moment, which may be a shared or a fresh object depending on how it is bound.
   */
  @Override
  public void injectMembers(CreateNewAccountConfirmationActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * These setters are public and static, so another injector can set one field without building
   * this class, as MyBrineniaApp_MembersInjector does for BrineniaApp's fields.
   */
  public static void injectAuthManager(CreateNewAccountConfirmationActivity instance,
      AuthManager authManager) {
    // The field is written directly, so it must stay non-private in the activity.
    instance.authManager = authManager;
  }

  public static void injectSoundManager(CreateNewAccountConfirmationActivity instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectApiService(CreateNewAccountConfirmationActivity instance,
      UserApiService apiService) {
    instance.apiService = apiService;
  }
}
