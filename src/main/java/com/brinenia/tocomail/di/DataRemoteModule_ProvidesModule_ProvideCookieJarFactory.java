/*
 * Produces the OkHttp CookieJar. get() takes a PersistentCookieStore from its provider and passes
 * it through the static provideCookieJar to DataRemoteModule.ProvidesModule, which returns the
 * jar. The OkHttp client factory takes a CookieJar provider as one of its inputs.
 */
package com.brinenia.tocomail.di;

import com.brinenia.data.remote.cookie.PersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class DataRemoteModule_ProvidesModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final DataRemoteModule.ProvidesModule module;

  /**
   * Supplies the cookie store that the module receives; it is queried once per get().
   */
  private final Provider<PersistentCookieStore> cookieStoreProvider;

  public DataRemoteModule_ProvidesModule_ProvideCookieJarFactory(
      DataRemoteModule.ProvidesModule module,
      Provider<PersistentCookieStore> cookieStoreProvider) {
    this.module = module;
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public CookieJar get() {
    return provideCookieJar(module, cookieStoreProvider.get());
  }

  public static DataRemoteModule_ProvidesModule_ProvideCookieJarFactory create(
      DataRemoteModule.ProvidesModule module,
      Provider<PersistentCookieStore> cookieStoreProvider) {
    return new DataRemoteModule_ProvidesModule_ProvideCookieJarFactory(module, cookieStoreProvider);
  }

  /**
   * If the module returns a null jar, this throws NullPointerException.
   */
  public static CookieJar provideCookieJar(DataRemoteModule.ProvidesModule instance,
      PersistentCookieStore cookieStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieJar(cookieStore));
  }
}
