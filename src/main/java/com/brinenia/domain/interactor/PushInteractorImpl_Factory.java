/*
 * Supplies PushInteractorImpl to Dagger from a UserRepository provider and a PushRepository
 * provider. get() pulls one value from each provider, the user repository first, and passes them
 * through newInstance in the constructor's parameter order. The static create wraps a pair of
 * providers into a new factory.
 */
package com.brinenia.domain.interactor;

import com.brinenia.data.repository.UserRepository;
import com.brinenia.tocomail.data.push.repository.PushRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushInteractorImpl_Factory implements Factory<PushInteractorImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  public PushInteractorImpl_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public PushInteractorImpl get() {
    // Each call creates a fresh interactor and holds no reference to it afterward.
    return newInstance(userRepositoryProvider.get(), pushRepositoryProvider.get());
  }

  public static PushInteractorImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider) {
    return new PushInteractorImpl_Factory(userRepositoryProvider, pushRepositoryProvider);
  }

  public static PushInteractorImpl newInstance(
      UserRepository userRepository, PushRepository pushRepository) {
    return new PushInteractorImpl(userRepository, pushRepository);
  }
}
