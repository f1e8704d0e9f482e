/*
 * Builds ParentViewModel objects for a Dagger graph from ten injected Providers covering the
 * application, sound, authentication, database access, message and attachment storage, a remote
 * family-messaging API, the child and admin-contact repositories, and attachment mapping. The
 * create method stores the providers. Each get call resolves them all and forwards the values to
 * newInstance, which calls the constructor. Nothing is cached, so every get produces a separate
 * ParentViewModel. The argument order here differs from ChildViewModel's: the database provider
 * comes fourth, before the messages repository, and any change to the constructor must be matched
 * in all three methods.
 */
package com.brinenia.tocomail.db;

import android.app.Application;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.MessagesFamilyApiService;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.data.repository.messages.MessagesRepository;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ParentViewModel_Factory implements Factory<ParentViewModel> {
  // Each field keeps an unresolved Provider so that lookups happen only when get is called, not
  // when the factory is created.
  private final Provider<Application> applicationProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  // Holds a Provider of DatabaseProvider; resolving it returns the DatabaseProvider object, which
  // is then passed fourth to the constructor.
  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  // The field name uses message in the singular while the type is MessagesFamilyApiService; both
  // refer to the same API dependency.
  private final Provider<MessagesFamilyApiService> messageFamilyApiServiceProvider;

  private final Provider<ChildsRepository> childsRepositoryProvider;

  // Despite the shorter name, this provider yields an AdminContactsRepository, which is the ninth
  // constructor argument.
  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  private final Provider<AttachmentEntityMapper> attachmentEntityMapperProvider;

  public ParentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SoundManager> soundManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<MessagesFamilyApiService> messageFamilyApiServiceProvider,
      Provider<ChildsRepository> childsRepositoryProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<AttachmentEntityMapper> attachmentEntityMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.databaseProvider = databaseProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.messageFamilyApiServiceProvider = messageFamilyApiServiceProvider;
    this.childsRepositoryProvider = childsRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.attachmentEntityMapperProvider = attachmentEntityMapperProvider;
  }

  @Override
  public ParentViewModel get() {
    // All ten providers are resolved in constructor order on every call; a provider that throws
    // aborts before ParentViewModel is constructed.
    return newInstance(applicationProvider.get(), soundManagerProvider.get(), authManagerProvider.get(), databaseProvider.get(), messagesRepositoryProvider.get(), attachmentsRepositoryProvider.get(), messageFamilyApiServiceProvider.get(), childsRepositoryProvider.get(), contactsRepositoryProvider.get(), attachmentEntityMapperProvider.get());
  }

  // Wraps the providers without resolving any of them, so it is cheap to call while the graph is
  // being wired.
  public static ParentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SoundManager> soundManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<MessagesFamilyApiService> messageFamilyApiServiceProvider,
      Provider<ChildsRepository> childsRepositoryProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<AttachmentEntityMapper> attachmentEntityMapperProvider) {
    return new ParentViewModel_Factory(applicationProvider, soundManagerProvider, authManagerProvider, databaseProvider, messagesRepositoryProvider, attachmentsRepositoryProvider, messageFamilyApiServiceProvider, childsRepositoryProvider, contactsRepositoryProvider, attachmentEntityMapperProvider);
  }

  // Parameter order must stay identical to the ParentViewModel constructor, since arguments are
  // passed through positionally.
  public static ParentViewModel newInstance(Application application, SoundManager soundManager,
      AuthManager authManager, DatabaseProvider databaseProvider,
      MessagesRepository messagesRepository, AttachmentsRepository attachmentsRepository,
      MessagesFamilyApiService messageFamilyApiService, ChildsRepository childsRepository,
      AdminContactsRepository contactsRepository,
      AttachmentEntityMapper attachmentEntityMapper) {
    return new ParentViewModel(application, soundManager, authManager, databaseProvider, messagesRepository, attachmentsRepository, messageFamilyApiService, childsRepository, contactsRepository, attachmentEntityMapper);
  }
}
