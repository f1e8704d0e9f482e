/*
 * Builds AdminContactsRepositoryImpl objects for Dagger from a remote and a local admin contacts
 * data source. Both types come from the repository's own package, since no import names them.
 * get() resolves the remote source first, then the local one, and passes them to newInstance in
 * that order, matching the constructor.
 */
package com.brinenia.tocomail.data.repository.admincontacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminContactsRepositoryImpl_Factory implements Factory<AdminContactsRepositoryImpl> {
  /**
   * Unlike AdminContactsRemoteDataSourceImpl_Factory, this provider is typed by
   * AdminContactsRemoteDataSource, not by that implementation class.
   */
  private final Provider<AdminContactsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AdminContactsLocalDataSource> localDataSourceProvider;

  public AdminContactsRepositoryImpl_Factory(
      Provider<AdminContactsRemoteDataSource> remoteDataSourceProvider,
      Provider<AdminContactsLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Each call resolves both data sources again and builds a new repository object.
   */
  @Override
  public AdminContactsRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static AdminContactsRepositoryImpl_Factory create(
      Provider<AdminContactsRemoteDataSource> remoteDataSourceProvider,
      Provider<AdminContactsLocalDataSource> localDataSourceProvider) {
    return new AdminContactsRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * The argument order, remote then local, must match the repository constructor exactly.
   */
  public static AdminContactsRepositoryImpl newInstance(
      AdminContactsRemoteDataSource remoteDataSource,
      AdminContactsLocalDataSource localDataSource) {
    return new AdminContactsRepositoryImpl(remoteDataSource, localDataSource);
  }
}
