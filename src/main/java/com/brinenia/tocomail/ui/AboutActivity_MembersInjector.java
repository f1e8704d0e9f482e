/*
 * Fills the injected fields of an AboutActivity: the Android injector held by its
 * DaggerAppCompatActivity base, plus the App, AuthManager and SoundManager fields. The constructor
 * and create only store the four providers, and nothing is resolved until injectMembers runs.
 * injectMembers pulls one value from each provider and writes it through the static inject
 * helpers. The helpers assign package-visible fields directly, so each can also set a single
 * dependency on its own.
 */
package com.brinenia.tocomail.ui;

import com.brinenia.core.android.App;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public AboutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new AboutActivity_MembersInjector(androidInjectorProvider, appProvider, authManagerProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The base-class injector is set first, then the activity's own fields, in the same order as
    // the provider fields. Each provider's get is called once per injection, and a provider that
    // throws leaves the later fields unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApp(instance, appProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null App is stored as given.
   */
  public static void injectApp(AboutActivity instance, App app) {
    instance.app = app;
  }

  public static void injectAuthManager(AboutActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(AboutActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
