/*
 * Creates AuthInteractorImpl for Dagger from two providers, a UserRepository and a
 * LoginResultEntityMapper. get() resolves both providers on every call, repository first, and
 * passes the results to newInstance. The static create and newInstance build the factory or the
 * interactor directly from providers or ready objects.
 */
package com.brinenia.domain.interactor;

import com.brinenia.data.repository.UserRepository;
import com.brinenia.domain.mapper.LoginResultEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInteractorImpl_Factory implements Factory<AuthInteractorImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginResultEntityMapper> loginResultMapperProvider;

  public AuthInteractorImpl_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginResultEntityMapper> loginResultMapperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginResultMapperProvider = loginResultMapperProvider;
  }

  @Override
  public AuthInteractorImpl get() {
    // Every call builds a new interactor, and the factory keeps no instance of its own.
    return newInstance(userRepositoryProvider.get(), loginResultMapperProvider.get());
  }

  public static AuthInteractorImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginResultEntityMapper> loginResultMapperProvider) {
    return new AuthInteractorImpl_Factory(userRepositoryProvider, loginResultMapperProvider);
  }

  public static AuthInteractorImpl newInstance(
      UserRepository userRepository, LoginResultEntityMapper loginResultMapper) {
    return new AuthInteractorImpl(userRepository, loginResultMapper);
  }
}
