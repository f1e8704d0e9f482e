/*
 * Fills NewChildActivity's injected fields from one stored provider per dependency. The
 * constructor and the static create factory only keep the six providers. injectMembers calls get()
 * on each provider once per injection. It first hands the dispatching injector to the base-class
 * injector, then assigns the app, auth manager, sound manager, preferences and dimensions fields
 * in turn. The static inject methods write single fields directly and can also be used on their
 * own.
 */
package com.brinenia.tocomail.uiadmin;

import com.brinenia.core.android.App;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NewChildActivity_MembersInjector implements MembersInjector<NewChildActivity> {
  /**
   * Used only for the base-class field; no field of NewChildActivity itself receives it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  public NewChildActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
  }

  /**
   * Same result as calling the constructor with the same six providers.
   */
  public static MembersInjector<NewChildActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    return new NewChildActivity_MembersInjector(androidInjectorProvider, appProvider, authManagerProvider, soundManagerProvider, brineniaPreferencesProvider, dynamicDimensionsProvider);
  }

  @Override
  public void injectMembers(NewChildActivity instance) {
    // The base class's injector field is set before this class's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApp(instance, appProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
  }

  /**
   * Direct assignment works because NewChildActivity's injected fields have package access and
   * this class is in the same package; making those fields private would break these setters.
   */
  public static void injectApp(NewChildActivity instance, App app) {
    instance.app = app;
  }

  public static void injectAuthManager(NewChildActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(NewChildActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectBrineniaPreferences(NewChildActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  public static void injectDynamicDimensions(NewChildActivity instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }
}
