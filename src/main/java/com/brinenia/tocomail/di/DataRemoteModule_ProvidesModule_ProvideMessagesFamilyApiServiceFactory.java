/*
 * Builds MessagesFamilyApiService from Retrofit. get() takes Retrofit from retrofitProvider, then
 * the static provideMessagesFamilyApiService asks DataRemoteModule.ProvidesModule for the service
 * and turns a null into NullPointerException. The static create wires the factory from the module
 * and the Retrofit provider.
 */
package com.brinenia.tocomail.di;

import com.brinenia.data.remote.MessagesFamilyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataRemoteModule_ProvidesModule_ProvideMessagesFamilyApiServiceFactory implements Factory<MessagesFamilyApiService> {
  private final DataRemoteModule.ProvidesModule module;

  /**
   * Holds the same provider type as the other API service factories; it is resolved again on every
   * get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataRemoteModule_ProvidesModule_ProvideMessagesFamilyApiServiceFactory(
      DataRemoteModule.ProvidesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesFamilyApiService get() {
    return provideMessagesFamilyApiService(module, retrofitProvider.get());
  }

  public static DataRemoteModule_ProvidesModule_ProvideMessagesFamilyApiServiceFactory create(
      DataRemoteModule.ProvidesModule module, Provider<Retrofit> retrofitProvider) {
    return new DataRemoteModule_ProvidesModule_ProvideMessagesFamilyApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static, so callers that already hold a Retrofit can skip the factory.
   */
  public static MessagesFamilyApiService provideMessagesFamilyApiService(
      DataRemoteModule.ProvidesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesFamilyApiService(retrofit));
  }
}
