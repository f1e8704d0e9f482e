/*
 * Injects a DaggerBrineniaFragment with the single DispatchingAndroidInjector it needs.
 * injectMembers gets a value from the stored provider on each call and passes it to
 * injectAndroidInjector, which writes the fragment's androidInjector field directly.
 */
package com.brinenia.tocomail.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerBrineniaFragment_MembersInjector implements MembersInjector<DaggerBrineniaFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerBrineniaFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerBrineniaFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerBrineniaFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerBrineniaFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * No null check; the value from the provider is stored as given.
   */
  public static void injectAndroidInjector(DaggerBrineniaFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
