/*
 * Builds SoundManagerImpl objects for the Dagger graph from three providers: an App, an
 * AuthManager and SoundPrefs. The constructor and create only store the providers. Each get call
 * pulls one value from every provider, in that order, and hands them to newInstance, which calls
 * the SoundManagerImpl constructor directly.
 */
package com.brinenia.tocomail.sound;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundManagerImpl_Factory implements Factory<SoundManagerImpl> {
  private final Provider<App> appProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundPrefs> soundPrefsProvider;

  public SoundManagerImpl_Factory(
      Provider<App> appProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SoundPrefs> soundPrefsProvider) {
    this.appProvider = appProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundPrefsProvider = soundPrefsProvider;
  }

  @Override
  public SoundManagerImpl get() {
    // Nothing is cached here, so every call constructs a new SoundManagerImpl.
    return newInstance(appProvider.get(), authManagerProvider.get(), soundPrefsProvider.get());
  }

  public static SoundManagerImpl_Factory create(Provider<App> appProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundPrefs> soundPrefsProvider) {
    return new SoundManagerImpl_Factory(appProvider, authManagerProvider, soundPrefsProvider);
  }

  public static SoundManagerImpl newInstance(App app, AuthManager authManager,
      SoundPrefs soundPrefs) {
    return new SoundManagerImpl(app, authManager, soundPrefs);
  }
}
