/*
 * Provides PermanentPreferences. get() takes App from appProvider and routes it through the static
 * providePermanentPreferences, which asks LegacyModule.ProvidesModule for the object and raises
 * NullPointerException on null.
 */
package com.brinenia.tocomail.di;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.PermanentPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyModule_ProvidesModule_ProvidePermanentPreferencesFactory implements Factory<PermanentPreferences> {
  private final LegacyModule.ProvidesModule module;

  private final Provider<App> appProvider;

  public LegacyModule_ProvidesModule_ProvidePermanentPreferencesFactory(
      LegacyModule.ProvidesModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Each call resolves App again and runs the module method again; the factory holds only the
   * module and the provider.
   */
  @Override
  public PermanentPreferences get() {
    return providePermanentPreferences(module, appProvider.get());
  }

  public static LegacyModule_ProvidesModule_ProvidePermanentPreferencesFactory create(
      LegacyModule.ProvidesModule module, Provider<App> appProvider) {
    return new LegacyModule_ProvidesModule_ProvidePermanentPreferencesFactory(module, appProvider);
  }

  /**
   * Follows the same path as get(), but needs no factory instance.
   */
  public static PermanentPreferences providePermanentPreferences(
      LegacyModule.ProvidesModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.providePermanentPreferences(app));
  }
}
