/*
 * Fills the four @Inject fields of UserPasswordActivity, plus the Android injector it inherits
 * from DaggerAppCompatActivity. injectMembers resolves every provider immediately: the base class
 * injector first, then each field through a public static setter that assigns it directly.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class UserPasswordActivity_MembersInjector implements MembersInjector<UserPasswordActivity> {
  /**
   * Feeds DaggerAppCompatActivity_MembersInjector, because the Android injector field lives on
   * that base class, not on the activity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  /**
   * Stores the five providers only; resolution waits for injectMembers.
   */
  public UserPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<IResourceManagerMain> resourceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<UserPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<IResourceManagerMain> resourceManagerProvider) {
    return new UserPasswordActivity_MembersInjector(
        androidInjectorProvider,
        authManagerProvider,
        soundManagerProvider,
        brineniaPreferencesProvider,
        resourceManagerProvider);
  }

  /**
   * Unlike the application injectors, nothing here is lazy. AuthManager is resolved at injection
   * time together with the other three fields, so none of them stays null once this method has
   * run.
   */
  @Override
  public void injectMembers(UserPasswordActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * These setters write straight into the activity's fields. They compile only because those
   * fields have no access modifier and both classes share the com.brinenia.tocomail package.
   */
  public static void injectAuthManager(UserPasswordActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(UserPasswordActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectBrineniaPreferences(UserPasswordActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  /**
   * The resource manager set here supplies the avatar view id that onCreate looks up.
   */
  public static void injectResourceManager(UserPasswordActivity instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
