/*
 * Builds PersistentCookieStoreImpl objects for Dagger, each from an App supplied by a stored
 * provider. The provider is read only inside get(), so construction is deferred until Dagger asks
 * for a cookie store.
 */
package com.brinenia.tocomail.data.remote.cookie;

import com.brinenia.core.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentCookieStoreImpl_Factory implements Factory<PersistentCookieStoreImpl> {
  private final Provider<App> appProvider;

  public PersistentCookieStoreImpl_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * Resolves App anew on each call and returns a new cookie store object every time.
   */
  @Override
  public PersistentCookieStoreImpl get() {
    return newInstance(appProvider.get());
  }

  /**
   * Unlike the dependency-free factories here, this one needs a provider and so is created fresh
   * per call.
   */
  public static PersistentCookieStoreImpl_Factory create(Provider<App> appProvider) {
    return new PersistentCookieStoreImpl_Factory(appProvider);
  }

  public static PersistentCookieStoreImpl newInstance(App app) {
    return new PersistentCookieStoreImpl(app);
  }
}
