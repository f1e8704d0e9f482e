/*
 * Turns Retrofit into a UserApiService. get() takes Retrofit from its provider and routes it
 * through the static provideApiService, which asks DataRemoteModule.ProvidesModule for the service
 * and refuses null.
 */
package com.brinenia.tocomail.di;

import com.brinenia.data.remote.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataRemoteModule_ProvidesModule_ProvideApiServiceFactory implements Factory<UserApiService> {
  private final DataRemoteModule.ProvidesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataRemoteModule_ProvidesModule_ProvideApiServiceFactory(
      DataRemoteModule.ProvidesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Queries the Retrofit provider on each call, so the module method runs again every time get()
   * is invoked.
   */
  @Override
  public UserApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static DataRemoteModule_ProvidesModule_ProvideApiServiceFactory create(
      DataRemoteModule.ProvidesModule module, Provider<Retrofit> retrofitProvider) {
    return new DataRemoteModule_ProvidesModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this without a factory instance.
   */
  public static UserApiService provideApiService(DataRemoteModule.ProvidesModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
