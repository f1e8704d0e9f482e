/*
 * Produces FirebaseInteractorImpl for Dagger. Each time get() runs, it takes a FirebaseRepository
 * from the stored provider and forwards it to newInstance, which calls the constructor.
 */
package com.brinenia.domain.interactor;

import com.brinenia.tocomail.data.firebase.repository.FirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseInteractorImpl_Factory implements Factory<FirebaseInteractorImpl> {
  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public FirebaseInteractorImpl_Factory(
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public FirebaseInteractorImpl get() {
    // Nothing is cached here: each call yields a new interactor, and whether the repository is
    // reused depends on the provider's scope.
    return newInstance(firebaseRepositoryProvider.get());
  }

  public static FirebaseInteractorImpl_Factory create(
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new FirebaseInteractorImpl_Factory(firebaseRepositoryProvider);
  }

  public static FirebaseInteractorImpl newInstance(FirebaseRepository firebaseRepository) {
    return new FirebaseInteractorImpl(firebaseRepository);
  }
}
