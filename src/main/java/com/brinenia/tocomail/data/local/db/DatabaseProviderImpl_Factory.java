/*
 * Builds DatabaseProviderImpl objects for Dagger. Each get takes an App from the stored Provider
 * and passes it to newInstance, so every call creates a new DatabaseProviderImpl around that App.
 */
package com.brinenia.tocomail.data.local.db;

import com.brinenia.core.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseProviderImpl_Factory implements Factory<DatabaseProviderImpl> {
  private final Provider<App> appProvider;

  public DatabaseProviderImpl_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DatabaseProviderImpl get() {
    return newInstance(appProvider.get());
  }

  public static DatabaseProviderImpl_Factory create(Provider<App> appProvider) {
    return new DatabaseProviderImpl_Factory(appProvider);
  }

  public static DatabaseProviderImpl newInstance(App app) {
    return new DatabaseProviderImpl(app);
  }
}
