/*
 * Builds ThreadRepositoryImpl objects for Dagger from four providers: DynamicDimensions, the
 * message-list local data source, the messages remote data source and MailResponseMapper. The
 * first three are also inputs of the messages repository factory, so the two repositories draw on
 * the same provider types. get() resolves all four in constructor order and forwards them to
 * newInstance. The mapper's factory in this document is a shared no-argument singleton, but it
 * still constructs a new mapper on each get().
 */
package com.brinenia.tocomail.data.repository.messages;

import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.data.remote.mapper.MailResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadRepositoryImpl_Factory implements Factory<ThreadRepositoryImpl> {
  /**
   * Providers are stored unresolved; nothing is fetched until get() is called.
   */
  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<MessageListLocalDataSource> messageListLocalDataSourceProvider;

  private final Provider<MessagesRemoteDataSource> remoteDataSourceProvider;

  private final Provider<MailResponseMapper> mailResponseMapperProvider;

  /**
   * Stores the providers in the order the thread repository constructor expects its arguments.
   */
  public ThreadRepositoryImpl_Factory(Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<MessageListLocalDataSource> messageListLocalDataSourceProvider,
      Provider<MessagesRemoteDataSource> remoteDataSourceProvider,
      Provider<MailResponseMapper> mailResponseMapperProvider) {
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.messageListLocalDataSourceProvider = messageListLocalDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mailResponseMapperProvider = mailResponseMapperProvider;
  }

  /**
   * Every call asks each provider once and returns a new ThreadRepositoryImpl, so repeated calls
   * never reuse an earlier repository object.
   */
  @Override
  public ThreadRepositoryImpl get() {
    return newInstance(dynamicDimensionsProvider.get(), messageListLocalDataSourceProvider.get(), remoteDataSourceProvider.get(), mailResponseMapperProvider.get());
  }

  public static ThreadRepositoryImpl_Factory create(
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<MessageListLocalDataSource> messageListLocalDataSourceProvider,
      Provider<MessagesRemoteDataSource> remoteDataSourceProvider,
      Provider<MailResponseMapper> mailResponseMapperProvider) {
    return new ThreadRepositoryImpl_Factory(dynamicDimensionsProvider, messageListLocalDataSourceProvider, remoteDataSourceProvider, mailResponseMapperProvider);
  }

  /**
   * Same construction as get(), with the caller supplying all four dependencies in constructor
   * order.
   */
  public static ThreadRepositoryImpl newInstance(DynamicDimensions dynamicDimensions,
      MessageListLocalDataSource messageListLocalDataSource,
      MessagesRemoteDataSource remoteDataSource, MailResponseMapper mailResponseMapper) {
    return new ThreadRepositoryImpl(dynamicDimensions, messageListLocalDataSource, remoteDataSource, mailResponseMapper);
  }
}
