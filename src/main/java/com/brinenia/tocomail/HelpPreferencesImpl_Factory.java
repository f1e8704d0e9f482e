/*
 * Supplies HelpPreferencesImpl objects built from a PreferenceStore. get asks the provider for a
 * store and constructs a new instance on every call, because nothing is cached here.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.data.storage.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpPreferencesImpl_Factory implements Factory<HelpPreferencesImpl> {
  private final Provider<PreferenceStore> storeProvider;

  public HelpPreferencesImpl_Factory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public HelpPreferencesImpl get() {
    return newInstance(storeProvider.get());
  }

  public static HelpPreferencesImpl_Factory create(Provider<PreferenceStore> storeProvider) {
    return new HelpPreferencesImpl_Factory(storeProvider);
  }

  /**
   * Lets a caller that already holds a store build the object without going through a provider.
   */
  public static HelpPreferencesImpl newInstance(PreferenceStore store) {
    return new HelpPreferencesImpl(store);
  }
}
