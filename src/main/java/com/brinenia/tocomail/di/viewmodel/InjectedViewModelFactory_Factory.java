/*
 * Builds InjectedViewModelFactory instances from a provider of the map from ViewModel class to
 * ViewModel provider. Each get() asks the map provider again and constructs a new factory, so this
 * class caches nothing.
 */
package com.brinenia.tocomail.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class InjectedViewModelFactory_Factory implements Factory<InjectedViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider;

  public InjectedViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
    this.viewModelsMapProvider = viewModelsMapProvider;
  }

  @Override
  public InjectedViewModelFactory get() {
    // The map is taken from the provider at call time, not when this factory is constructed.
    return newInstance(viewModelsMapProvider.get());
  }

  public static InjectedViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
    return new InjectedViewModelFactory_Factory(viewModelsMapProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold the map.
   */
  public static InjectedViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelsMap) {
    return new InjectedViewModelFactory(viewModelsMap);
  }
}
