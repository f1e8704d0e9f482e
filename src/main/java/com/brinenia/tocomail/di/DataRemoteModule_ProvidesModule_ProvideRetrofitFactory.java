/*
 * Provides Retrofit. get() resolves App at once but wraps the OkHttpClient provider in a Lazy via
 * DoubleCheck.lazy. The static provideRetrofit then passes both to DataRemoteModule.ProvidesModule
 * and rejects a null result.
 */
package com.brinenia.tocomail.di;

import com.brinenia.core.android.App;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataRemoteModule_ProvidesModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DataRemoteModule.ProvidesModule module;

  private final Provider<App> appProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DataRemoteModule_ProvidesModule_ProvideRetrofitFactory(
      DataRemoteModule.ProvidesModule module, Provider<App> appProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy does not call clientProvider.get() until the module first calls get() on
    // the Lazy, and then caches that client inside this Lazy only. A new Lazy is made on each
    // call, so two Retrofit builds do not share a cached client through it.
    return provideRetrofit(module, appProvider.get(), DoubleCheck.lazy(clientProvider));
  }

  public static DataRemoteModule_ProvidesModule_ProvideRetrofitFactory create(
      DataRemoteModule.ProvidesModule module, Provider<App> appProvider,
      Provider<OkHttpClient> clientProvider) {
    return new DataRemoteModule_ProvidesModule_ProvideRetrofitFactory(module, appProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(DataRemoteModule.ProvidesModule instance, App app,
      Lazy<OkHttpClient> clientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(app, clientProvider));
  }
}
