/*
 * Exposes MessagesApiService. get() takes Retrofit from its provider and passes it through the
 * static provideMessagesApiService to DataRemoteModule.ProvidesModule. A null result raises
 * NullPointerException. It follows the same Retrofit-to-service path as the user, family-messages
 * and subscription API factories.
 */
package com.brinenia.tocomail.di;

import com.brinenia.data.remote.MessagesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataRemoteModule_ProvidesModule_ProvideMessagesApiServiceFactory implements Factory<MessagesApiService> {
  private final DataRemoteModule.ProvidesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataRemoteModule_ProvidesModule_ProvideMessagesApiServiceFactory(
      DataRemoteModule.ProvidesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call reads Retrofit again, calls the module again and returns whatever instance the
   * module hands back.
   */
  @Override
  public MessagesApiService get() {
    return provideMessagesApiService(module, retrofitProvider.get());
  }

  public static DataRemoteModule_ProvidesModule_ProvideMessagesApiServiceFactory create(
      DataRemoteModule.ProvidesModule module, Provider<Retrofit> retrofitProvider) {
    return new DataRemoteModule_ProvidesModule_ProvideMessagesApiServiceFactory(module, retrofitProvider);
  }

  public static MessagesApiService provideMessagesApiService(
      DataRemoteModule.ProvidesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesApiService(retrofit));
  }
}
