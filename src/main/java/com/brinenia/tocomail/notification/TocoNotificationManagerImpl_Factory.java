/*
 * Dagger factory that builds a TocoNotificationManagerImpl from the App supplied by appProvider.
 * get asks the provider anew on each call, create wraps a provider, and newInstance builds
 * directly from an App.
 */
package com.brinenia.tocomail.notification;

import com.brinenia.core.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TocoNotificationManagerImpl_Factory implements Factory<TocoNotificationManagerImpl> {
  private final Provider<App> appProvider;

  public TocoNotificationManagerImpl_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public TocoNotificationManagerImpl get() {
    return newInstance(appProvider.get());
  }

  public static TocoNotificationManagerImpl_Factory create(Provider<App> appProvider) {
    return new TocoNotificationManagerImpl_Factory(appProvider);
  }

  public static TocoNotificationManagerImpl newInstance(App app) {
    return new TocoNotificationManagerImpl(app);
  }
}
