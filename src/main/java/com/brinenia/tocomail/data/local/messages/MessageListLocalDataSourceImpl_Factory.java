/*
 * Builds MessageListLocalDataSourceImpl objects for Dagger from a DatabaseProvider provider and an
 * AuthManager provider. The constructor only stores the two providers. Nothing is resolved until
 * get() runs, which asks each provider for a value and passes both, in constructor order, to
 * newInstance.
 */
package com.brinenia.tocomail.data.local.messages;

import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListLocalDataSourceImpl_Factory implements Factory<MessageListLocalDataSourceImpl> {
  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<AuthManager> authManagerProvider;

  public MessageListLocalDataSourceImpl_Factory(Provider<DatabaseProvider> databaseProvider,
      Provider<AuthManager> authManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Each call asks both providers again and constructs a new MessageListLocalDataSourceImpl, so
   * whether the database or auth objects are shared depends only on what the providers hand back.
   */
  @Override
  public MessageListLocalDataSourceImpl get() {
    return newInstance(databaseProvider.get(), authManagerProvider.get());
  }

  public static MessageListLocalDataSourceImpl_Factory create(
      Provider<DatabaseProvider> databaseProvider, Provider<AuthManager> authManagerProvider) {
    return new MessageListLocalDataSourceImpl_Factory(databaseProvider, authManagerProvider);
  }

  /**
   * Lets code that already holds both dependencies call the constructor directly, bypassing
   * providers.
   */
  public static MessageListLocalDataSourceImpl newInstance(DatabaseProvider database,
      AuthManager authManager) {
    return new MessageListLocalDataSourceImpl(database, authManager);
  }
}
