/*
 * Injects EMailActivityRead in two steps: the Android injector through the superclass setter, then
 * the ViewModelProvider.Factory field. onCreate builds its view model from that factory, so
 * injectMembers must run before onCreate does.
 */
package com.brinenia.tocomail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EMailActivityRead_MembersInjector implements MembersInjector<EMailActivityRead> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EMailActivityRead_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EMailActivityRead> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EMailActivityRead_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EMailActivityRead instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which ties this class to the activity's package.
   */
  public static void injectFactory(EMailActivityRead instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
