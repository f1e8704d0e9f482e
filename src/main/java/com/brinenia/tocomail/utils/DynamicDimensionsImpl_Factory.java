/*
 * Dagger factory for DynamicDimensionsImpl. get() asks the App provider for an App on every call
 * and builds a new DynamicDimensionsImpl from it, so nothing is cached here. newInstance builds
 * one straight from a given App.
 */
package com.brinenia.tocomail.utils;

import com.brinenia.core.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicDimensionsImpl_Factory implements Factory<DynamicDimensionsImpl> {
  private final Provider<App> appProvider;

  public DynamicDimensionsImpl_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DynamicDimensionsImpl get() {
    return newInstance(appProvider.get());
  }

  public static DynamicDimensionsImpl_Factory create(Provider<App> appProvider) {
    return new DynamicDimensionsImpl_Factory(appProvider);
  }

  public static DynamicDimensionsImpl newInstance(App app) {
    return new DynamicDimensionsImpl(app);
  }
}
