/*
 * Builds AdminContactsLocalDataSourceImpl objects for Dagger. Each get asks the stored Provider
 * for an AuthManager and passes it to newInstance, so every call makes a new data source. Whether
 * the AuthManager is shared is left to the provider. Callers that already hold an AuthManager can
 * use newInstance directly.
 */
package com.brinenia.tocomail.data.local.admincontacts;

import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminContactsLocalDataSourceImpl_Factory implements Factory<AdminContactsLocalDataSourceImpl> {
  private final Provider<AuthManager> authManagerProvider;

  public AdminContactsLocalDataSourceImpl_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AdminContactsLocalDataSourceImpl get() {
    return newInstance(authManagerProvider.get());
  }

  public static AdminContactsLocalDataSourceImpl_Factory create(Provider<AuthManager> authManagerProvider) {
    return new AdminContactsLocalDataSourceImpl_Factory(authManagerProvider);
  }

  public static AdminContactsLocalDataSourceImpl newInstance(AuthManager authManager) {
    return new AdminContactsLocalDataSourceImpl(authManager);
  }
}
