/*
 * Supplies the LoggingInterceptor with no injected inputs. get() calls the static
 * provideLoggingInterceptor, which asks DataRemoteModule.ProvidesModule for the interceptor and
 * throws if it is null. The OkHttp client factory takes this type through a Provider.
 */
package com.brinenia.tocomail.di;

import com.brinenia.tocomail.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataRemoteModule_ProvidesModule_ProvideLoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  private final DataRemoteModule.ProvidesModule module;

  public DataRemoteModule_ProvidesModule_ProvideLoggingInterceptorFactory(
      DataRemoteModule.ProvidesModule module) {
    this.module = module;
  }

  /**
   * There are no dependencies to resolve, so every call goes straight to the module method.
   */
  @Override
  public LoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static DataRemoteModule_ProvidesModule_ProvideLoggingInterceptorFactory create(
      DataRemoteModule.ProvidesModule module) {
    return new DataRemoteModule_ProvidesModule_ProvideLoggingInterceptorFactory(module);
  }

  public static LoggingInterceptor provideLoggingInterceptor(
      DataRemoteModule.ProvidesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
