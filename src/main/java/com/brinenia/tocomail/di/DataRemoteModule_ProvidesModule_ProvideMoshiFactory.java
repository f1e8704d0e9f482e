/*
 * Supplies the Moshi JSON instance from DataRemoteModule.ProvidesModule with no injected inputs.
 * get() defers to the static provideMoshi, which rejects a null result with NullPointerException.
 */
package com.brinenia.tocomail.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataRemoteModule_ProvidesModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final DataRemoteModule.ProvidesModule module;

  public DataRemoteModule_ProvidesModule_ProvideMoshiFactory(
      DataRemoteModule.ProvidesModule module) {
    this.module = module;
  }

  /**
   * Builds nothing itself; each call goes to the module method again.
   */
  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static DataRemoteModule_ProvidesModule_ProvideMoshiFactory create(
      DataRemoteModule.ProvidesModule module) {
    return new DataRemoteModule_ProvidesModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(DataRemoteModule.ProvidesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
