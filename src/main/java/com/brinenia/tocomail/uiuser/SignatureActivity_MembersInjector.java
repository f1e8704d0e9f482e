/*
 * Fills the injected fields of a SignatureActivity from three providers. The Android injector is
 * set first through the DaggerAppCompatActivity injector, then authManager and brineniaPreferences
 * are assigned directly, which works because those fields are package-private. Each injectMembers
 * call takes a value from every provider, so whether instances are shared depends on how each
 * provider is scoped.
 */
package com.brinenia.tocomail.uiuser;

import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SignatureActivity_MembersInjector implements MembersInjector<SignatureActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  public SignatureActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
  }

  public static MembersInjector<SignatureActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider) {
    return new SignatureActivity_MembersInjector(androidInjectorProvider, authManagerProvider, brineniaPreferencesProvider);
  }

  @Override
  public void injectMembers(SignatureActivity instance) {
    // The base-class injector field is set before this activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
  }

  public static void injectAuthManager(SignatureActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  /**
   * Like injectAuthManager, this static setter assigns one field without needing an injector
   * instance.
   */
  public static void injectBrineniaPreferences(SignatureActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }
}
