/*
 * Dagger factory for AdminContactsViewModel.Factory: each get takes a view model from the held
 * provider and wraps it in a new Factory. create wraps a provider, and newInstance performs the
 * constructor call.
 */
package com.brinenia.tocomail.presentation.admin.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminContactsViewModel_Factory_Factory implements Factory<AdminContactsViewModel.Factory> {
  private final Provider<AdminContactsViewModel> viewModelProvider;

  public AdminContactsViewModel_Factory_Factory(Provider<AdminContactsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdminContactsViewModel.Factory get() {
    // The view model is obtained before the Factory is built, so each Factory receives a view
    // model that already exists.
    return newInstance(viewModelProvider.get());
  }

  public static AdminContactsViewModel_Factory_Factory create(
      Provider<AdminContactsViewModel> viewModelProvider) {
    return new AdminContactsViewModel_Factory_Factory(viewModelProvider);
  }

  public static AdminContactsViewModel.Factory newInstance(AdminContactsViewModel viewModel) {
    return new AdminContactsViewModel.Factory(viewModel);
  }
}
