/*
 * Dagger Factory that builds a new ResourceManager on each get(), passing in the result of
 * storeTypeProvider.get(); create wraps a provider, and newInstance builds directly from a ready
 * SubscribeStoreTypeProvider.
 */
package com.brinenia.tocomail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceManager_Factory implements Factory<ResourceManager> {
  private final Provider<SubscribeStoreTypeProvider> storeTypeProvider;

  public ResourceManager_Factory(Provider<SubscribeStoreTypeProvider> storeTypeProvider) {
    this.storeTypeProvider = storeTypeProvider;
  }

  @Override
  public ResourceManager get() {
    return newInstance(storeTypeProvider.get());
  }

  public static ResourceManager_Factory create(
      Provider<SubscribeStoreTypeProvider> storeTypeProvider) {
    return new ResourceManager_Factory(storeTypeProvider);
  }

  public static ResourceManager newInstance(SubscribeStoreTypeProvider storeTypeProvider) {
    return new ResourceManager(storeTypeProvider);
  }
}
