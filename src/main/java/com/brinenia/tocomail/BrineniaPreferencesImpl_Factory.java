/*
 * Dagger factory that creates BrineniaPreferencesImpl from a preference store, DynamicDimensions
 * and a SubscribeStoreTypeProvider.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.data.storage.PreferenceStore;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BrineniaPreferencesImpl on every get() with fresh provider lookups. Any single
 * shared instance has to come from the scoping around this factory.
 */
public final class BrineniaPreferencesImpl_Factory implements Factory<BrineniaPreferencesImpl> {
  private final Provider<PreferenceStore> storeProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<SubscribeStoreTypeProvider> subscribeStoreTypeProvider;

  public BrineniaPreferencesImpl_Factory(
      Provider<PreferenceStore> storeProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SubscribeStoreTypeProvider> subscribeStoreTypeProvider) {
    this.storeProvider = storeProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.subscribeStoreTypeProvider = subscribeStoreTypeProvider;
  }

  @Override
  public BrineniaPreferencesImpl get() {
    // Resolves the three providers in constructor order and delegates to newInstance. The object
    // is therefore built the same way whether Dagger calls get() or a caller passes ready values.
    return newInstance(
        storeProvider.get(), dynamicDimensionsProvider.get(), subscribeStoreTypeProvider.get());
  }

  /**
   * Wraps the providers without resolving them; no BrineniaPreferencesImpl exists until get() is
   * called.
   */
  public static BrineniaPreferencesImpl_Factory create(
      Provider<PreferenceStore> storeProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SubscribeStoreTypeProvider> subscribeStoreTypeProvider) {
    return new BrineniaPreferencesImpl_Factory(
        storeProvider, dynamicDimensionsProvider, subscribeStoreTypeProvider);
  }

  /**
   * Takes dependencies that are already built, so code can construct the object without any
   * provider.
   */
  public static BrineniaPreferencesImpl newInstance(
      PreferenceStore store,
      DynamicDimensions dynamicDimensions,
      SubscribeStoreTypeProvider subscribeStoreTypeProvider) {
    return new BrineniaPreferencesImpl(store, dynamicDimensions, subscribeStoreTypeProvider);
  }
}
