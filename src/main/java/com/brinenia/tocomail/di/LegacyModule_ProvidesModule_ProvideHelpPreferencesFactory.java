/*
 * Supplies the help PreferenceStore. get() resolves App, and the static provideHelpPreferences
 * passes it to LegacyModule.ProvidesModule.provideHelpPreferences, throwing NullPointerException
 * if that returns null.
 */
package com.brinenia.tocomail.di;

import com.brinenia.core.android.App;
import com.brinenia.core.android.data.storage.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PreferenceStore bound for help preferences. It shares its type with the Brinenia
 * store, so the two must stay distinguished at the binding site.
 */
public final class LegacyModule_ProvidesModule_ProvideHelpPreferencesFactory implements Factory<PreferenceStore> {
  private final LegacyModule.ProvidesModule module;

  /**
   * The only input; the Brinenia store factory is fed the same App type.
   */
  private final Provider<App> appProvider;

  public LegacyModule_ProvidesModule_ProvideHelpPreferencesFactory(
      LegacyModule.ProvidesModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * No caching: each call resolves App again and calls the module method again.
   */
  @Override
  public PreferenceStore get() {
    return provideHelpPreferences(module, appProvider.get());
  }

  public static LegacyModule_ProvidesModule_ProvideHelpPreferencesFactory create(
      LegacyModule.ProvidesModule module, Provider<App> appProvider) {
    return new LegacyModule_ProvidesModule_ProvideHelpPreferencesFactory(module, appProvider);
  }

  /**
   * Callers that already have an App can reach this without a factory.
   */
  public static PreferenceStore provideHelpPreferences(LegacyModule.ProvidesModule instance,
      App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelpPreferences(app));
  }
}
