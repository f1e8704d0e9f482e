/*
 * Builds AuthenticatorViewModel objects for Dagger: get() asks the held provider for an
 * AuthInteractor on every call and passes it to newInstance, which calls the view model's
 * constructor directly, so each get() returns a new view model.
 */
package com.brinenia.tocomail.presentation.auth;

import com.brinenia.domain.interactor.AuthInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorViewModel_Factory implements Factory<AuthenticatorViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public AuthenticatorViewModel_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthenticatorViewModel get() {
    return newInstance(authInteractorProvider.get());
  }

  public static AuthenticatorViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    // Only wraps the provider; no AuthInteractor is requested until get() runs.
    return new AuthenticatorViewModel_Factory(authInteractorProvider);
  }

  public static AuthenticatorViewModel newInstance(AuthInteractor authInteractor) {
    return new AuthenticatorViewModel(authInteractor);
  }
}
