/*
 * Yields the SubscriptionAdiService. get() takes Retrofit from retrofitProvider and passes it
 * through the static provideSubscribeApiService to DataRemoteModule.ProvidesModule, turning a null
 * result into NullPointerException.
 */
package com.brinenia.tocomail.di;

import com.brinenia.data.remote.api.SubscriptionAdiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataRemoteModule_ProvidesModule_ProvideSubscribeApiServiceFactory implements Factory<SubscriptionAdiService> {
  private final DataRemoteModule.ProvidesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataRemoteModule_ProvidesModule_ProvideSubscribeApiServiceFactory(
      DataRemoteModule.ProvidesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Keeps nothing between calls; each call resolves Retrofit and runs the module method again.
   */
  @Override
  public SubscriptionAdiService get() {
    return provideSubscribeApiService(module, retrofitProvider.get());
  }

  public static DataRemoteModule_ProvidesModule_ProvideSubscribeApiServiceFactory create(
      DataRemoteModule.ProvidesModule module, Provider<Retrofit> retrofitProvider) {
    return new DataRemoteModule_ProvidesModule_ProvideSubscribeApiServiceFactory(module, retrofitProvider);
  }

  /**
   * get() uses this static method, and callers that already hold a Retrofit can call it directly.
   */
  public static SubscriptionAdiService provideSubscribeApiService(
      DataRemoteModule.ProvidesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeApiService(retrofit));
  }
}
