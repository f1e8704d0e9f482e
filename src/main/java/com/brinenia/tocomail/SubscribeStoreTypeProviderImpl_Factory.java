/*
 * Dagger Factory that builds a new SubscribeStoreTypeProviderImpl on each get() from
 * appProvider.get(); create wraps a provider, and newInstance takes a ready App instance.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeStoreTypeProviderImpl_Factory implements Factory<SubscribeStoreTypeProviderImpl> {
  private final Provider<App> appProvider;

  public SubscribeStoreTypeProviderImpl_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SubscribeStoreTypeProviderImpl get() {
    return newInstance(appProvider.get());
  }

  public static SubscribeStoreTypeProviderImpl_Factory create(Provider<App> appProvider) {
    return new SubscribeStoreTypeProviderImpl_Factory(appProvider);
  }

  public static SubscribeStoreTypeProviderImpl newInstance(App app) {
    return new SubscribeStoreTypeProviderImpl(app);
  }
}
