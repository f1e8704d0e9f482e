/*
 * Sets ChangePasswordActivity's injected fields in a fixed order. The DaggerAppCompatActivity
 * base's injector field is set first, then authManager, then brineniaPreferences. Each
 * injectMembers call gets one value from every provider. The public static setters assign a single
 * package-private field directly and can be used independently of injectMembers.
 */
package com.brinenia.tocomail.uiadmin;

import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Assigns AuthManager and BrineniaPreferences to ChangePasswordActivity, plus the Android injector
 * kept by its DaggerAppCompatActivity base.
 */
public final class ChangePasswordActivity_MembersInjector
    implements MembersInjector<ChangePasswordActivity> {
  /**
   * Supplies the DispatchingAndroidInjector stored on the DaggerAppCompatActivity base rather than
   * on this activity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
  }

  /**
   * Only wraps the constructor; no provider is queried until injectMembers is called.
   */
  public static MembersInjector<ChangePasswordActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider) {
    return new ChangePasswordActivity_MembersInjector(
        androidInjectorProvider, authManagerProvider, brineniaPreferencesProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // The base-class field is set through DaggerAppCompatActivity's own injector, because that
    // field is declared there rather than in ChangePasswordActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
  }

  /**
   * Direct field assignment, possible because both classes share the package and the field has no
   * access modifier.
   */
  public static void injectAuthManager(
      ChangePasswordActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectBrineniaPreferences(
      ChangePasswordActivity instance, BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }
}
