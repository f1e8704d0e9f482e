/*
 * Supplies EmailInfoViewModel.Factory objects, each wrapping one view model taken from the given
 * Provider. When that Provider is an EmailInfoViewModel_Factory, every get() here creates a fresh
 * view model and a Factory around it.
 */
package com.brinenia.tocomail.emailinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailInfoViewModel_Factory_Factory implements Factory<EmailInfoViewModel.Factory> {
    private final Provider<EmailInfoViewModel> viewModelProvider;

    public EmailInfoViewModel_Factory_Factory(Provider<EmailInfoViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public EmailInfoViewModel.Factory get() {
        return newInstance(viewModelProvider.get());
    }

    public static EmailInfoViewModel_Factory_Factory create(
            Provider<EmailInfoViewModel> viewModelProvider) {
        return new EmailInfoViewModel_Factory_Factory(viewModelProvider);
    }

    /**
     * Lets a caller that already holds a view model wrap it without a Provider.
     */
    public static EmailInfoViewModel.Factory newInstance(EmailInfoViewModel viewModel) {
        return new EmailInfoViewModel.Factory(viewModel);
    }
}
