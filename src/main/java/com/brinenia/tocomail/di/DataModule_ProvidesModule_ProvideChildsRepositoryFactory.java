/*
 * Builds a ChildsRepository for Dagger: get() takes an App and an AuthManager from their providers
 * and passes them, with the module, to the static provideChildsRepository. That method asks
 * DataModule.ProvidesModule for the repository.
 */
package com.brinenia.tocomail.di;

import com.brinenia.core.android.App;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesModule_ProvideChildsRepositoryFactory implements Factory<ChildsRepository> {
  private final DataModule.ProvidesModule module;

  private final Provider<App> appProvider;

  private final Provider<AuthManager> authManagerProvider;

  public DataModule_ProvidesModule_ProvideChildsRepositoryFactory(DataModule.ProvidesModule module,
      Provider<App> appProvider, Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Keeps no instance. Each call asks both providers again and runs the module method again, so it
   * yields whatever the module returns each time.
   */
  @Override
  public ChildsRepository get() {
    return provideChildsRepository(module, appProvider.get(), authManagerProvider.get());
  }

  public static DataModule_ProvidesModule_ProvideChildsRepositoryFactory create(
      DataModule.ProvidesModule module, Provider<App> appProvider,
      Provider<AuthManager> authManagerProvider) {
    return new DataModule_ProvidesModule_ProvideChildsRepositoryFactory(module, appProvider, authManagerProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException instead of passing the
   * null to injection sites.
   */
  public static ChildsRepository provideChildsRepository(DataModule.ProvidesModule instance,
      App app, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideChildsRepository(app, authManager));
  }
}
