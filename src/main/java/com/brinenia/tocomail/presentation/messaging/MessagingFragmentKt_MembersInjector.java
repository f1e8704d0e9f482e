/*
 * Fills the injected fields of a MessagingFragmentKt. injectMembers sets the Android injector
 * first and then the view model factory, taking each from its Provider at the moment of the call.
 */
package com.brinenia.tocomail.presentation.messaging;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MessagingFragmentKt_MembersInjector implements MembersInjector<MessagingFragmentKt> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MessagingViewModel.Factory> factoryProvider;

  public MessagingFragmentKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MessagingViewModel.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static creator that is equivalent to calling the constructor.
   */
  public static MembersInjector<MessagingFragmentKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MessagingViewModel.Factory> factoryProvider) {
    return new MessagingFragmentKt_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MessagingFragmentKt instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(MessagingFragmentKt instance,
      MessagingViewModel.Factory factory) {
    // Assigns the field directly, so factory must be visible to code in this package.
    instance.factory = factory;
  }
}
