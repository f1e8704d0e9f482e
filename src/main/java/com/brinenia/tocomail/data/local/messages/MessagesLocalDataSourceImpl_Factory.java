/*
 * Builds MessagesLocalDataSourceImpl objects for Dagger from three providers: App,
 * DatabaseProvider and AuthManager. The factory holds only the providers. get() resolves all three
 * on every call and forwards them to newInstance, which calls the constructor with the same
 * argument order. It differs from the message-list factory only in also needing App.
 */
package com.brinenia.tocomail.data.local.messages;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesLocalDataSourceImpl_Factory implements Factory<MessagesLocalDataSourceImpl> {
  private final Provider<App> appProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<AuthManager> authManagerProvider;

  public MessagesLocalDataSourceImpl_Factory(Provider<App> appProvider,
      Provider<DatabaseProvider> databaseProvider, Provider<AuthManager> authManagerProvider) {
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Providers are queried in constructor order (App, then database, then auth), and a fresh data
   * source object is returned on every call.
   */
  @Override
  public MessagesLocalDataSourceImpl get() {
    return newInstance(appProvider.get(), databaseProvider.get(), authManagerProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing here caches factories or the objects they build.
   */
  public static MessagesLocalDataSourceImpl_Factory create(Provider<App> appProvider,
      Provider<DatabaseProvider> databaseProvider, Provider<AuthManager> authManagerProvider) {
    return new MessagesLocalDataSourceImpl_Factory(appProvider, databaseProvider, authManagerProvider);
  }

  public static MessagesLocalDataSourceImpl newInstance(App app, DatabaseProvider database,
      AuthManager authManager) {
    return new MessagesLocalDataSourceImpl(app, database, authManager);
  }
}
