/*
 * Builds UserRepositoryImpl objects for Dagger. Each get() call fetches a BrineniaRemoteDataSource
 * from the stored provider and passes it through newInstance to the repository constructor.
 */
package com.brinenia.data.repository;

import com.brinenia.data.remote.datasource.BrineniaRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<BrineniaRemoteDataSource> remoteDataSourceProvider;

  public UserRepositoryImpl_Factory(Provider<BrineniaRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call looks up the provider again and builds a new repository, so whether the data
    // source is shared depends only on how that provider is scoped.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<BrineniaRemoteDataSource> remoteDataSourceProvider) {
    return new UserRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static UserRepositoryImpl newInstance(BrineniaRemoteDataSource remoteDataSource) {
    return new UserRepositoryImpl(remoteDataSource);
  }
}
