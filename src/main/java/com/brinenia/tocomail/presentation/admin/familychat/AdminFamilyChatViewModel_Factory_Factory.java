/*
 * Wraps an AdminFamilyChatViewModel in an AdminFamilyChatViewModel.Factory. get() asks
 * viewModelProvider for a view model and passes it to the Factory's constructor. Each call
 * therefore returns a new Factory that holds whatever instance the provider returned.
 */
package com.brinenia.tocomail.presentation.admin.familychat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminFamilyChatViewModel_Factory_Factory implements Factory<AdminFamilyChatViewModel.Factory> {
  private final Provider<AdminFamilyChatViewModel> viewModelProvider;

  public AdminFamilyChatViewModel_Factory_Factory(
      Provider<AdminFamilyChatViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdminFamilyChatViewModel.Factory get() {
    return newInstance(viewModelProvider.get());
  }

  public static AdminFamilyChatViewModel_Factory_Factory create(
      Provider<AdminFamilyChatViewModel> viewModelProvider) {
    return new AdminFamilyChatViewModel_Factory_Factory(viewModelProvider);
  }

  /**
   * Builds the Factory directly from an already-built view model.
   */
  public static AdminFamilyChatViewModel.Factory newInstance(AdminFamilyChatViewModel viewModel) {
    return new AdminFamilyChatViewModel.Factory(viewModel);
  }
}
