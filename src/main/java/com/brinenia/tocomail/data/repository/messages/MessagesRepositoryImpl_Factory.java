/*
 * Builds MessagesRepositoryImpl objects for Dagger from eight providers, covering auth, remote and
 * local message data, unseen counts, the receive pipeline and DynamicDimensions. The constructor
 * only stores them. get() resolves all eight in one pass, in the order the repository constructor
 * declares, and passes them to newInstance. The repository gets MessagesApiService directly,
 * besides a MessagesRemoteDataSource, whose implementation in this document is itself built from a
 * MessagesApiService. Likewise AuthManager is given directly here, while both local message data
 * source implementations shown also take it.
 */
package com.brinenia.tocomail.data.repository.messages;

import com.brinenia.data.remote.MessagesApiService;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.utils.MessageReceivePipeline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesRepositoryImpl_Factory implements Factory<MessagesRepositoryImpl> {
  /**
   * Fields are declared in constructor parameter order, which is also the order get() reads them.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MessagesRemoteDataSource> remoteDataSourceProvider;

  private final Provider<MessagesApiService> apiServiceProvider;

  private final Provider<MessagesLocalDataSource> messagesLocalDataSourceProvider;

  private final Provider<MessageListLocalDataSource> messageListLocalDataSourceProvider;

  private final Provider<ContactsUnseenCountsRepository> contactsUnseenCountsRepositoryProvider;

  private final Provider<MessageReceivePipeline> messageReceivePipelineProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  /**
   * Parameter order here, in create() and in newInstance() is the same; reordering one without the
   * others would pass values to the wrong constructor slots whenever two types are compatible.
   */
  public MessagesRepositoryImpl_Factory(Provider<AuthManager> authManagerProvider,
      Provider<MessagesRemoteDataSource> remoteDataSourceProvider,
      Provider<MessagesApiService> apiServiceProvider,
      Provider<MessagesLocalDataSource> messagesLocalDataSourceProvider,
      Provider<MessageListLocalDataSource> messageListLocalDataSourceProvider,
      Provider<ContactsUnseenCountsRepository> contactsUnseenCountsRepositoryProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    this.authManagerProvider = authManagerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.messagesLocalDataSourceProvider = messagesLocalDataSourceProvider;
    this.messageListLocalDataSourceProvider = messageListLocalDataSourceProvider;
    this.contactsUnseenCountsRepositoryProvider = contactsUnseenCountsRepositoryProvider;
    this.messageReceivePipelineProvider = messageReceivePipelineProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
  }

  /**
   * All eight providers are queried on every call, even when a new repository is only needed for
   * one part of the work, and a fresh MessagesRepositoryImpl is returned each time.
   */
  @Override
  public MessagesRepositoryImpl get() {
    return newInstance(authManagerProvider.get(), remoteDataSourceProvider.get(), apiServiceProvider.get(), messagesLocalDataSourceProvider.get(), messageListLocalDataSourceProvider.get(), contactsUnseenCountsRepositoryProvider.get(), messageReceivePipelineProvider.get(), dynamicDimensionsProvider.get());
  }

  /**
   * Returns a new factory per call; no factory instance is cached, since it holds providers.
   */
  public static MessagesRepositoryImpl_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<MessagesRemoteDataSource> remoteDataSourceProvider,
      Provider<MessagesApiService> apiServiceProvider,
      Provider<MessagesLocalDataSource> messagesLocalDataSourceProvider,
      Provider<MessageListLocalDataSource> messageListLocalDataSourceProvider,
      Provider<ContactsUnseenCountsRepository> contactsUnseenCountsRepositoryProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    return new MessagesRepositoryImpl_Factory(authManagerProvider, remoteDataSourceProvider, apiServiceProvider, messagesLocalDataSourceProvider, messageListLocalDataSourceProvider, contactsUnseenCountsRepositoryProvider, messageReceivePipelineProvider, dynamicDimensionsProvider);
  }

  /**
   * Constructor path without providers, used when all eight dependencies are already at hand.
   */
  public static MessagesRepositoryImpl newInstance(AuthManager authManager,
      MessagesRemoteDataSource remoteDataSource, MessagesApiService apiService,
      MessagesLocalDataSource messagesLocalDataSource,
      MessageListLocalDataSource messageListLocalDataSource,
      ContactsUnseenCountsRepository contactsUnseenCountsRepository,
      MessageReceivePipeline messageReceivePipeline, DynamicDimensions dynamicDimensions) {
    return new MessagesRepositoryImpl(authManager, remoteDataSource, apiService, messagesLocalDataSource, messageListLocalDataSource, contactsUnseenCountsRepository, messageReceivePipeline, dynamicDimensions);
  }
}
