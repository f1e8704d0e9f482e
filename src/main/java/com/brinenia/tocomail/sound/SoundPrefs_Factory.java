/*
 * Supplies SoundPrefs objects to Dagger: get reads the App from the stored provider and passes it
 * to newInstance, which calls the SoundPrefs constructor. Nothing is cached, so each get builds a
 * new SoundPrefs.
 */
package com.brinenia.tocomail.sound;

import com.brinenia.core.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundPrefs_Factory implements Factory<SoundPrefs> {
  private final Provider<App> appProvider;

  public SoundPrefs_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SoundPrefs get() {
    return newInstance(appProvider.get());
  }

  public static SoundPrefs_Factory create(Provider<App> appProvider) {
    return new SoundPrefs_Factory(appProvider);
  }

  public static SoundPrefs newInstance(App app) {
    return new SoundPrefs(app);
  }
}
