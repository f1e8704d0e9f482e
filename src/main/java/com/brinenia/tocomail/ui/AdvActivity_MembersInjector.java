/*
 * Injects an AdvActivity: injectMembers resolves the Android injector for the
 * DaggerAppCompatActivity base and then the SubscribeStoreTypeProvider, writing each into the
 * instance. The constructor and create only keep the providers, so no dependency is resolved until
 * injection runs. Each injection calls each provider's get once.
 */
package com.brinenia.tocomail.ui;

import com.brinenia.tocomail.SubscribeStoreTypeProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AdvActivity_MembersInjector implements MembersInjector<AdvActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscribeStoreTypeProvider> storeTypeProvider;

  public AdvActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscribeStoreTypeProvider> storeTypeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeTypeProvider = storeTypeProvider;
  }

  public static MembersInjector<AdvActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscribeStoreTypeProvider> storeTypeProvider) {
    return new AdvActivity_MembersInjector(androidInjectorProvider, storeTypeProvider);
  }

  @Override
  public void injectMembers(AdvActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreTypeProvider(instance, storeTypeProvider.get());
  }

  /**
   * Assigns the package-visible field directly. The activity's tile handlers read it, so it must
   * be set before any tile is tapped.
   */
  public static void injectStoreTypeProvider(AdvActivity instance,
      SubscribeStoreTypeProvider storeTypeProvider) {
    instance.storeTypeProvider = storeTypeProvider;
  }
}
