/*
 * Dagger members injector for FeedbackActivity. It holds a provider for the Android injector and
 * one for AuthManager. injectMembers takes one instance from each: it sets the base activity's
 * Android injector first, then the authManager field. create is a static factory for the same
 * object.
 */
package com.brinenia.tocomail.uiadmin;

import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  public FeedbackActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider) {
    return new FeedbackActivity_MembersInjector(androidInjectorProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so it must stay in FeedbackActivity's package.
   */
  public static void injectAuthManager(FeedbackActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
