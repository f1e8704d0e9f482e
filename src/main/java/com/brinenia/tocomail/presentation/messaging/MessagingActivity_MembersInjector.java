/*
 * Fills the injected fields of a MessagingActivity for Dagger. injectMembers asks each of its four
 * providers once and sets the androidInjector field declared by the DaggerAppCompatActivity base
 * class through that class's helper. It then writes dynamicDimensions, authManager and factory
 * straight into the activity's package-visible fields.
 */
package com.brinenia.tocomail.presentation.messaging;

import androidx.lifecycle.ViewModelProvider;

import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MessagingActivity_MembersInjector implements MembersInjector<MessagingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Only stores the providers; their values are fetched anew on each injectMembers call.
   */
  public MessagingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.authManagerProvider = authManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MessagingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MessagingActivity_MembersInjector(androidInjectorProvider, dynamicDimensionsProvider, authManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MessagingActivity instance) {
    // The base class field is set first, then the activity's own. MessagingActivity.onCreate reads
    // all three of its own fields, so injection has to finish before that code runs.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * These static setters let one field be set without the other providers; they assign directly
   * with no null check.
   */
  public static void injectDynamicDimensions(MessagingActivity instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectAuthManager(MessagingActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectFactory(MessagingActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
