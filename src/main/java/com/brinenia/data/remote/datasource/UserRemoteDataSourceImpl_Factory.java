/*
 * Builds UserRemoteDataSourceImpl objects for Dagger from two providers, one for the API service
 * and one for the login-result mapper. get() asks each provider for a value on every call and
 * passes both to newInstance, which calls the constructor with apiService first and
 * loginResultMapper second. create only stores the providers and builds nothing.
 */
package com.brinenia.data.remote.datasource;

import com.brinenia.data.remote.UserApiService;
import com.brinenia.data.remote.mapper.LoginResultResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link UserRemoteDataSourceImpl} instances.
 *
 * <p>This factory provides a generated Dagger factory implementation for
 * UserRemoteDataSourceImpl constructor dependency injection.
 */
public final class UserRemoteDataSourceImpl_Factory implements Factory<UserRemoteDataSourceImpl> {
  private final Provider<UserApiService> apiServiceProvider;

  private final Provider<LoginResultResponseMapper> loginResultMapperProvider;

  public UserRemoteDataSourceImpl_Factory(Provider<UserApiService> apiServiceProvider,
      Provider<LoginResultResponseMapper> loginResultMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.loginResultMapperProvider = loginResultMapperProvider;
  }

  @Override
  public UserRemoteDataSourceImpl get() {
    // Each call to get() builds a new object; whether the two arguments are shared between calls
    // depends on what the providers return.
    return newInstance(apiServiceProvider.get(), loginResultMapperProvider.get());
  }

  public static UserRemoteDataSourceImpl_Factory create(
      Provider<UserApiService> apiServiceProvider,
      Provider<LoginResultResponseMapper> loginResultMapperProvider) {
    return new UserRemoteDataSourceImpl_Factory(apiServiceProvider, loginResultMapperProvider);
  }

  public static UserRemoteDataSourceImpl newInstance(UserApiService apiService,
      LoginResultResponseMapper loginResultMapper) {
    return new UserRemoteDataSourceImpl(apiService, loginResultMapper);
  }
}
