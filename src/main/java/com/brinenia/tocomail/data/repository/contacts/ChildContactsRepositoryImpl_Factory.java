/*
 * Builds ChildContactsRepositoryImpl objects for Dagger from an App provider and an AuthManager
 * provider. The providers are kept as given and read only in get(), which passes App first and
 * AuthManager second to the constructor.
 */
package com.brinenia.tocomail.data.repository.contacts;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildContactsRepositoryImpl_Factory implements Factory<ChildContactsRepositoryImpl> {
  private final Provider<App> appProvider;

  private final Provider<AuthManager> authManagerProvider;

  public ChildContactsRepositoryImpl_Factory(Provider<App> appProvider,
      Provider<AuthManager> authManagerProvider) {
    this.appProvider = appProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Both providers are asked again on every call, and every call produces a new repository object.
   */
  @Override
  public ChildContactsRepositoryImpl get() {
    return newInstance(appProvider.get(), authManagerProvider.get());
  }

  public static ChildContactsRepositoryImpl_Factory create(Provider<App> appProvider,
      Provider<AuthManager> authManagerProvider) {
    return new ChildContactsRepositoryImpl_Factory(appProvider, authManagerProvider);
  }

  /**
   * Bypasses providers for callers holding both dependencies already; argument order follows the
   * constructor.
   */
  public static ChildContactsRepositoryImpl newInstance(App app, AuthManager authManager) {
    return new ChildContactsRepositoryImpl(app, authManager);
  }
}
