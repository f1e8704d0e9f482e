/*
 * Builds MessagesRemoteDataSourceImpl objects for Dagger from a MessagesApiService provider. The
 * provider is stored at construction and read only when get() is called, so the API service is not
 * requested until a remote data source is needed.
 */
package com.brinenia.tocomail.data.remote.messages;

import com.brinenia.data.remote.MessagesApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesRemoteDataSourceImpl_Factory implements Factory<MessagesRemoteDataSourceImpl> {
  private final Provider<MessagesApiService> apiServiceProvider;

  public MessagesRemoteDataSourceImpl_Factory(Provider<MessagesApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * One provider lookup per call, then a new MessagesRemoteDataSourceImpl wrapping whatever
   * service the provider returns.
   */
  @Override
  public MessagesRemoteDataSourceImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static MessagesRemoteDataSourceImpl_Factory create(
      Provider<MessagesApiService> apiServiceProvider) {
    return new MessagesRemoteDataSourceImpl_Factory(apiServiceProvider);
  }

  /**
   * Direct constructor path for callers that already hold a MessagesApiService and want to skip
   * the provider.
   */
  public static MessagesRemoteDataSourceImpl newInstance(MessagesApiService apiService) {
    return new MessagesRemoteDataSourceImpl(apiService);
  }
}
