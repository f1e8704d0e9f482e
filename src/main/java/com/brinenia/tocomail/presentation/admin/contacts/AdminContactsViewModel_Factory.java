/*
 * Dagger factory that builds a new AdminContactsViewModel on each get, passing it the repository
 * from the held provider. create wraps a provider, and newInstance is the plain constructor call
 * used by get.
 */
package com.brinenia.tocomail.presentation.admin.contacts;

import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminContactsViewModel_Factory implements Factory<AdminContactsViewModel> {
  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  public AdminContactsViewModel_Factory(
      Provider<AdminContactsRepository> contactsRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public AdminContactsViewModel get() {
    // The repository is fetched from the provider on every call, so each view model gets whatever
    // instance that provider returns at that time.
    return newInstance(contactsRepositoryProvider.get());
  }

  public static AdminContactsViewModel_Factory create(
      Provider<AdminContactsRepository> contactsRepositoryProvider) {
    return new AdminContactsViewModel_Factory(contactsRepositoryProvider);
  }

  public static AdminContactsViewModel newInstance(AdminContactsRepository contactsRepository) {
    return new AdminContactsViewModel(contactsRepository);
  }
}
