/*
 * Wraps a MessagingViewModel in a MessagingViewModel.Factory: get takes a view model from
 * viewModelProvider and hands it to that Factory's constructor. If MessagingViewModel_Factory
 * serves as the provider, each get yields a Factory holding a freshly built view model.
 */
package com.brinenia.tocomail.presentation.messaging;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagingViewModel_Factory_Factory implements Factory<MessagingViewModel.Factory> {
  private final Provider<MessagingViewModel> viewModelProvider;

  public MessagingViewModel_Factory_Factory(Provider<MessagingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MessagingViewModel.Factory get() {
    return newInstance(viewModelProvider.get());
  }

  public static MessagingViewModel_Factory_Factory create(
      Provider<MessagingViewModel> viewModelProvider) {
    return new MessagingViewModel_Factory_Factory(viewModelProvider);
  }

  // Produces the nested Factory type, not the view model itself; this is what sets this class
  // apart from MessagingViewModel_Factory.
  public static MessagingViewModel.Factory newInstance(MessagingViewModel viewModel) {
    return new MessagingViewModel.Factory(viewModel);
  }
}
