/*
 * Builds AuthenticatorViewModel.Factory objects for Dagger: get() takes whatever view model the
 * held provider returns and wraps it in a new Factory through newInstance, so every get() yields a
 * new Factory around that view model.
 */
package com.brinenia.tocomail.presentation.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorViewModel_Factory_Factory implements Factory<AuthenticatorViewModel.Factory> {
  private final Provider<AuthenticatorViewModel> viewModelProvider;

  public AuthenticatorViewModel_Factory_Factory(
      Provider<AuthenticatorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AuthenticatorViewModel.Factory get() {
    return newInstance(viewModelProvider.get());
  }

  public static AuthenticatorViewModel_Factory_Factory create(
      Provider<AuthenticatorViewModel> viewModelProvider) {
    // Only stores the provider; the view model is requested lazily, once per get() call.
    return new AuthenticatorViewModel_Factory_Factory(viewModelProvider);
  }

  public static AuthenticatorViewModel.Factory newInstance(AuthenticatorViewModel viewModel) {
    return new AuthenticatorViewModel.Factory(viewModel);
  }
}
