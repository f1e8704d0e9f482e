/*
 * Builds ChildViewModel objects for a Dagger graph from seven injected Providers covering the
 * application, sound playback, authentication, message and attachment storage, database access and
 * attachment mapping. The create method stores the providers once. Each get call then resolves
 * every provider and hands the values to newInstance, which calls the view model constructor
 * directly. No instance is cached here, so each get yields a separate ChildViewModel.
 */
package com.brinenia.tocomail.db;

import android.app.Application;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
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
public final class ChildViewModel_Factory implements Factory<ChildViewModel> {
  // Providers are stored instead of resolved values, so nothing is resolved until get runs and
  // each call fetches whatever the graph supplies at that moment.
  private final Provider<Application> applicationProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  // Despite the name, this holds a Provider whose get returns the DatabaseProvider object, not a
  // database handle.
  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<AttachmentEntityMapper> attachmentEntityMapperProvider;

  public ChildViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SoundManager> soundManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<AttachmentEntityMapper> attachmentEntityMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.attachmentEntityMapperProvider = attachmentEntityMapperProvider;
  }

  @Override
  public ChildViewModel get() {
    // Resolves the seven providers left to right in the constructor's parameter order; a new view
    // model is built on every call, so a caller needing one shared instance must keep it.
    return newInstance(applicationProvider.get(), soundManagerProvider.get(), authManagerProvider.get(), messagesRepositoryProvider.get(), attachmentsRepositoryProvider.get(), databaseProvider.get(), attachmentEntityMapperProvider.get());
  }

  public static ChildViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SoundManager> soundManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<AttachmentEntityMapper> attachmentEntityMapperProvider) {
    return new ChildViewModel_Factory(applicationProvider, soundManagerProvider, authManagerProvider, messagesRepositoryProvider, attachmentsRepositoryProvider, databaseProvider, attachmentEntityMapperProvider);
  }

  // Skips the providers entirely; get uses this, and it can also be called directly when the
  // dependencies are already built.
  public static ChildViewModel newInstance(Application application, SoundManager soundManager,
      AuthManager authManager, MessagesRepository messagesRepository,
      AttachmentsRepository attachmentsRepository, DatabaseProvider databaseProvider,
      AttachmentEntityMapper attachmentEntityMapper) {
    return new ChildViewModel(application, soundManager, authManager, messagesRepository, attachmentsRepository, databaseProvider, attachmentEntityMapper);
  }
}
