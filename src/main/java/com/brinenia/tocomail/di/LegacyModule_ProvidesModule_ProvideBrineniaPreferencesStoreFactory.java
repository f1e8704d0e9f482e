/*
 * Hands out the Brinenia PreferenceStore. get() resolves App and passes it through the static
 * provideBrineniaPreferencesStore to LegacyModule.ProvidesModule, which returns the store. The
 * help-preferences factory takes the same App input and returns the same type, so the two differ
 * only in which module method they call.
 */
package com.brinenia.tocomail.di;

import com.brinenia.core.android.App;
import com.brinenia.core.android.data.storage.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Brinenia PreferenceStore. It has the same type as the help store, so the binding
 * must keep them apart.
 */
public final class LegacyModule_ProvidesModule_ProvideBrineniaPreferencesStoreFactory implements Factory<PreferenceStore> {
  private final LegacyModule.ProvidesModule module;

  private final Provider<App> appProvider;

  public LegacyModule_ProvidesModule_ProvideBrineniaPreferencesStoreFactory(
      LegacyModule.ProvidesModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Runs the module method on every call, so repeated calls return whatever the module returns
   * each time.
   */
  @Override
  public PreferenceStore get() {
    return provideBrineniaPreferencesStore(module, appProvider.get());
  }

  public static LegacyModule_ProvidesModule_ProvideBrineniaPreferencesStoreFactory create(
      LegacyModule.ProvidesModule module, Provider<App> appProvider) {
    return new LegacyModule_ProvidesModule_ProvideBrineniaPreferencesStoreFactory(module, appProvider);
  }

  /**
   * Static entry that get() uses; callers that already hold an App can call it directly.
   */
  public static PreferenceStore provideBrineniaPreferencesStore(
      LegacyModule.ProvidesModule instance, App app) {
    // Throws NullPointerException if provideBrineniaPreferencesStore returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBrineniaPreferencesStore(app));
  }
}
