/*
 * Builds an AdminFamilyChatViewModel from five providers: admin contacts, auth, messages, children
 * and unseen-count data. get() resolves every provider and hands the values to newInstance, which
 * passes them to the view model's constructor in a fixed order. Nothing is cached, so each get()
 * call builds a new view model. create and the constructor are interchangeable ways to obtain the
 * factory.
 */
package com.brinenia.tocomail.presentation.admin.familychat;

import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.data.repository.messages.MessagesRepository;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from its providers, so it can be shared by everything that needs this view
 * model.
 */
public final class AdminFamilyChatViewModel_Factory implements Factory<AdminFamilyChatViewModel> {
  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ChildsRepository> childsRepositoryProvider;

  private final Provider<ContactsUnseenCountsRepository> contactsUnseenCountsRepositoryProvider;

  public AdminFamilyChatViewModel_Factory(
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ChildsRepository> childsRepositoryProvider,
      Provider<ContactsUnseenCountsRepository> contactsUnseenCountsRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.childsRepositoryProvider = childsRepositoryProvider;
    this.contactsUnseenCountsRepositoryProvider = contactsUnseenCountsRepositoryProvider;
  }

  @Override
  public AdminFamilyChatViewModel get() {
    // Calls every provider anew on each call, so the repositories the new view model receives are
    // whatever those providers return at that moment.
    return newInstance(contactsRepositoryProvider.get(), authManagerProvider.get(), messagesRepositoryProvider.get(), childsRepositoryProvider.get(), contactsUnseenCountsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static AdminFamilyChatViewModel_Factory create(
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ChildsRepository> childsRepositoryProvider,
      Provider<ContactsUnseenCountsRepository> contactsUnseenCountsRepositoryProvider) {
    return new AdminFamilyChatViewModel_Factory(contactsRepositoryProvider, authManagerProvider, messagesRepositoryProvider, childsRepositoryProvider, contactsUnseenCountsRepositoryProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static AdminFamilyChatViewModel newInstance(AdminContactsRepository contactsRepository,
      AuthManager authManager, MessagesRepository messagesRepository,
      ChildsRepository childsRepository,
      ContactsUnseenCountsRepository contactsUnseenCountsRepository) {
    return new AdminFamilyChatViewModel(contactsRepository, authManager, messagesRepository, childsRepository, contactsUnseenCountsRepository);
  }
}
