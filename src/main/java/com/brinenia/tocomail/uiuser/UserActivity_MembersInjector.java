/*
 * Fills UserActivity's dependency fields from Dagger providers. The constructor or create stores
 * nine providers. Each injectMembers call pulls one object from every provider with get() and
 * writes it into the activity. The androidInjector goes in first through DaggerAppCompatActivity's
 * injector, then the eight activity fields follow through the static injectX helpers. Those
 * helpers assign the fields directly, so UserActivity's matching fields must stay non-private and
 * in this package. Whether repeated calls share an object is decided by each provider's binding,
 * not here.
 */
package com.brinenia.tocomail.uiuser;

import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.notification.TocoNotificationManager;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers and keeps no per-activity state, so one injector can serve any number
 * of UserActivity instances.
 */
public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that the DaggerAppCompatActivity base class needs. It
   * is the only provider whose value is not set through one of this class's own helpers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<PermanentPreferences> permanentPreferencesProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<HelpPreferences> helpPreferencesProvider;

  private final Provider<TocoNotificationManager> notificationManagerProvider;

  /**
   * Stores the providers without calling get(), so no dependency is created until injectMembers
   * runs.
   */
  public UserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<HelpPreferences> helpPreferencesProvider,
      Provider<TocoNotificationManager> notificationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.factoryProvider = factoryProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.permanentPreferencesProvider = permanentPreferencesProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.helpPreferencesProvider = helpPreferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * A static factory that builds the same injector as the constructor, with the arguments in the
   * same order.
   */
  public static MembersInjector<UserActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<HelpPreferences> helpPreferencesProvider,
      Provider<TocoNotificationManager> notificationManagerProvider) {
    return new UserActivity_MembersInjector(androidInjectorProvider, authManagerProvider, factoryProvider, brineniaPreferencesProvider, soundManagerProvider, permanentPreferencesProvider, resourceManagerProvider, helpPreferencesProvider, notificationManagerProvider);
  }

  /**
   * Order matters only in that the base-class injector runs first. The eight assignments after it
   * are independent of each other. A provider that throws from get() stops the sequence, and the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(UserActivity instance) {
    // Goes through the base class's injector because the androidInjector field belongs to
    // DaggerAppCompatActivity, not to UserActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectPermanentPreferences(instance, permanentPreferencesProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectHelpPreferences(instance, helpPreferencesProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Each static helper is a plain field write with no null check, so passing null leaves the field
   * null. The helpers can also be called alone to set a single dependency, for example in a test.
   */
  public static void injectAuthManager(UserActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectFactory(UserActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectBrineniaPreferences(UserActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  public static void injectSoundManager(UserActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectPermanentPreferences(UserActivity instance,
      PermanentPreferences permanentPreferences) {
    instance.permanentPreferences = permanentPreferences;
  }

  public static void injectResourceManager(UserActivity instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectHelpPreferences(UserActivity instance, HelpPreferences helpPreferences) {
    instance.helpPreferences = helpPreferences;
  }

  public static void injectNotificationManager(UserActivity instance,
      TocoNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
