/*
 * Assembles the OkHttpClient from four collaborators. get() resolves App, LoggingInterceptor,
 * UserAgentInterceptor and CookieJar from their providers. The static provideOkHttpClient then
 * hands them to DataRemoteModule.ProvidesModule and rejects a null client. The Retrofit factory
 * takes a Provider of OkHttpClient and reads it only through a Lazy.
 */
package com.brinenia.tocomail.di;

import com.brinenia.core.android.App;
import com.brinenia.data.remote.client.UserAgentInterceptor;
import com.brinenia.tocomail.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class DataRemoteModule_ProvidesModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataRemoteModule.ProvidesModule module;

  private final Provider<App> appProvider;

  /**
   * Passed to the module along with the user-agent interceptor; the module method decides how the
   * two are placed on the client.
   */
  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public DataRemoteModule_ProvidesModule_ProvideOkHttpClientFactory(
      DataRemoteModule.ProvidesModule module, Provider<App> appProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<CookieJar> cookieJarProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  /**
   * Arguments are evaluated left to right, so App is resolved first and CookieJar last. If any
   * provider throws, the later ones are not queried and no client is built.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, appProvider.get(), loggingInterceptorProvider.get(), userAgentInterceptorProvider.get(), cookieJarProvider.get());
  }

  public static DataRemoteModule_ProvidesModule_ProvideOkHttpClientFactory create(
      DataRemoteModule.ProvidesModule module, Provider<App> appProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<CookieJar> cookieJarProvider) {
    return new DataRemoteModule_ProvidesModule_ProvideOkHttpClientFactory(module, appProvider, loggingInterceptorProvider, userAgentInterceptorProvider, cookieJarProvider);
  }

  public static OkHttpClient provideOkHttpClient(DataRemoteModule.ProvidesModule instance,
      App app, LoggingInterceptor loggingInterceptor,
      UserAgentInterceptor userAgentInterceptor, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(app, loggingInterceptor, userAgentInterceptor, cookieJar));
  }
}
