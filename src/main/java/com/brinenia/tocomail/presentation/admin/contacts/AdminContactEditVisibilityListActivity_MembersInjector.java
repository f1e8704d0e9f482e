/*
 * Dagger members injector that fills AdminContactEditVisibilityListActivity's injectable fields
 * from two providers. injectMembers first sets the Android injector through the
 * DaggerAppCompatActivity injector, then sets authManager. Each provider's get runs once per
 * injectMembers call.
 */
package com.brinenia.tocomail.presentation.admin.contacts;

import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AdminContactEditVisibilityListActivity_MembersInjector implements MembersInjector<AdminContactEditVisibilityListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  public AdminContactEditVisibilityListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<AdminContactEditVisibilityListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider) {
    return new AdminContactEditVisibilityListActivity_MembersInjector(
        androidInjectorProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(AdminContactEditVisibilityListActivity instance) {
    // The base class's injector field is filled before this class's own field, matching the
    // superclass-first order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAuthManager(AdminContactEditVisibilityListActivity instance,
      AuthManager authManager) {
    // Writes the package-visible field directly, which is why authManager in the activity cannot
    // be private.
    instance.authManager = authManager;
  }
}
