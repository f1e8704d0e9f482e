/*
 * Injects an AuthenticatorActivity with six dependencies: the Android injector for its
 * DaggerAppCompatActivity base, a view-model factory, the AuthManager, the SoundManager and two
 * preference stores. The constructor and create only store the providers. injectMembers is the one
 * place they are resolved: it calls each provider's get once and hands the value to the matching
 * static helper. Each helper assigns a package-visible field of the activity, and because the
 * helpers are public and static, one field can be set without touching the others.
 */
package com.brinenia.tocomail.ui;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.auth.AuthenticatorViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthenticatorActivity_MembersInjector implements MembersInjector<AuthenticatorActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the AuthenticatorViewModel.Factory that the activity keeps in its factory field; the
   * view model itself is not built here.
   */
  private final Provider<AuthenticatorViewModel.Factory> factoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<PermanentPreferences> permanentPreferencesProvider;

  public AuthenticatorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthenticatorViewModel.Factory> factoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.permanentPreferencesProvider = permanentPreferencesProvider;
  }

  public static MembersInjector<AuthenticatorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthenticatorViewModel.Factory> factoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider) {
    return new AuthenticatorActivity_MembersInjector(androidInjectorProvider, factoryProvider, authManagerProvider, soundManagerProvider, brineniaPreferencesProvider, permanentPreferencesProvider);
  }

  @Override
  public void injectMembers(AuthenticatorActivity instance) {
    // The base-class injector goes first, then the activity's fields in the order the providers
    // are declared. A provider that throws leaves the later fields unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectPermanentPreferences(instance, permanentPreferencesProvider.get());
  }

  /**
   * Each helper below is a plain assignment with no null check, so whatever the provider returned,
   * null included, is stored.
   */
  public static void injectFactory(AuthenticatorActivity instance,
      AuthenticatorViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAuthManager(AuthenticatorActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(AuthenticatorActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectBrineniaPreferences(AuthenticatorActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  /**
   * PermanentPreferences and BrineniaPreferences are separate types held in separate fields, so
   * the graph must provide both.
   */
  public static void injectPermanentPreferences(AuthenticatorActivity instance,
      PermanentPreferences permanentPreferences) {
    instance.permanentPreferences = permanentPreferences;
  }
}
