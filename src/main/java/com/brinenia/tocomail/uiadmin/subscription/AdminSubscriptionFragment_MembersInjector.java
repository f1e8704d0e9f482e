/*
 * Fills AdminSubscriptionFragment's injected fields from one stored provider per dependency. The
 * constructor and create only keep the six providers. injectMembers asks each provider for a value
 * once per injection. The dispatching injector goes to DaggerBrineniaFragment_MembersInjector for
 * the base-class field. Then the auth manager, sound manager, subscription store provider,
 * store-type provider and app are assigned, in that order. The static inject methods write fields
 * directly, so those fields must be reachable from this package.
 */
package com.brinenia.tocomail.uiadmin.subscription;

import com.brinenia.core.android.App;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.SubscribeStoreTypeProvider;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdminSubscriptionFragment_MembersInjector implements MembersInjector<AdminSubscriptionFragment> {
  /**
   * Passed only to the base fragment's injector, not to a field of AdminSubscriptionFragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * Its value is a SubscribeStoreProvider object, which itself is assigned to the fragment's
   * subscribeStoreProvider field.
   */
  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<SubscribeStoreTypeProvider> storeTypeProvider;

  private final Provider<App> appProvider;

  public AdminSubscriptionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SubscribeStoreTypeProvider> storeTypeProvider, Provider<App> appProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.storeTypeProvider = storeTypeProvider;
    this.appProvider = appProvider;
  }

  /**
   * Same result as the constructor with the same providers.
   */
  public static MembersInjector<AdminSubscriptionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SubscribeStoreTypeProvider> storeTypeProvider, Provider<App> appProvider) {
    return new AdminSubscriptionFragment_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider, subscribeStoreProvider, storeTypeProvider, appProvider);
  }

  @Override
  public void injectMembers(AdminSubscriptionFragment instance) {
    // The base-class field is set first, then this fragment's own fields.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    injectStoreTypeProvider(instance, storeTypeProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectAuthManager(AdminSubscriptionFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(AdminSubscriptionFragment instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectSubscribeStoreProvider(AdminSubscriptionFragment instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    // The fragment field is named after the provider it receives, so it holds a
    // SubscribeStoreProvider instance rather than an injection provider.
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectStoreTypeProvider(AdminSubscriptionFragment instance,
      SubscribeStoreTypeProvider storeTypeProvider) {
    instance.storeTypeProvider = storeTypeProvider;
  }

  public static void injectApp(AdminSubscriptionFragment instance, App app) {
    instance.app = app;
  }
}
