/*
 * Lets Dagger build a UserAgentBuilder. The factory holds one Provider per constructor argument,
 * and each get() asks all three for a value and passes them to the constructor through
 * newInstance. Nothing is cached here, so every get() makes a new UserAgentBuilder; whether the
 * App, the store-type provider and the preferences are shared depends only on how the providers
 * are scoped.
 */
package com.brinenia.tocomail.misc;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.SubscribeStoreTypeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAgentBuilder_Factory implements Factory<UserAgentBuilder> {
  private final Provider<App> appProvider;

  private final Provider<SubscribeStoreTypeProvider> subscribeStoreTypeProviderProvider;

  private final Provider<PermanentPreferences> prefsProvider;

  public UserAgentBuilder_Factory(
      Provider<App> appProvider,
      Provider<SubscribeStoreTypeProvider> subscribeStoreTypeProviderProvider,
      Provider<PermanentPreferences> prefsProvider) {
    this.appProvider = appProvider;
    this.subscribeStoreTypeProviderProvider = subscribeStoreTypeProviderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserAgentBuilder get() {
    // Providers are read in constructor order on every call, so a provider that throws stops get()
    // before any UserAgentBuilder is created.
    return newInstance(appProvider.get(), subscribeStoreTypeProviderProvider.get(), prefsProvider.get());
  }

  public static UserAgentBuilder_Factory create(
      Provider<App> appProvider,
      Provider<SubscribeStoreTypeProvider> subscribeStoreTypeProviderProvider,
      Provider<PermanentPreferences> prefsProvider) {
    return new UserAgentBuilder_Factory(appProvider, subscribeStoreTypeProviderProvider, prefsProvider);
  }

  public static UserAgentBuilder newInstance(
      App app,
      SubscribeStoreTypeProvider subscribeStoreTypeProvider,
      PermanentPreferences prefs) {
    return new UserAgentBuilder(app, subscribeStoreTypeProvider, prefs);
  }
}
