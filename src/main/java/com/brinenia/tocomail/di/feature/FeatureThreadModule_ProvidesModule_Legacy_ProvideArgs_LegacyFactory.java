/*
 * Builds ThreadArgsTDO from the ThreadActivity_Legacy being injected, using the
 * ProvidesModule_Legacy instance given at construction. Each get() reads the activity from its
 * provider afresh and forwards it to the static provideArgs_Legacy, which callers may also use
 * directly.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy;
import com.brinenia.tocomail.presentation.thread.ThreadArgsTDO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureThreadModule_ProvidesModule_Legacy_ProvideArgs_LegacyFactory implements Factory<ThreadArgsTDO> {
  private final FeatureThreadModule.ProvidesModule_Legacy module;

  private final Provider<ThreadActivity_Legacy> activityProvider;

  public FeatureThreadModule_ProvidesModule_Legacy_ProvideArgs_LegacyFactory(
      FeatureThreadModule.ProvidesModule_Legacy module,
      Provider<ThreadActivity_Legacy> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThreadArgsTDO get() {
    return provideArgs_Legacy(module, activityProvider.get());
  }

  public static FeatureThreadModule_ProvidesModule_Legacy_ProvideArgs_LegacyFactory create(
      FeatureThreadModule.ProvidesModule_Legacy module,
      Provider<ThreadActivity_Legacy> activityProvider) {
    return new FeatureThreadModule_ProvidesModule_Legacy_ProvideArgs_LegacyFactory(module, activityProvider);
  }

  public static ThreadArgsTDO provideArgs_Legacy(FeatureThreadModule.ProvidesModule_Legacy instance,
      ThreadActivity_Legacy activity) {
    // A null from the module's provideArgs_Legacy raises a NullPointerException here instead of
    // being injected, so ThreadArgsTDO consumers can assume a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs_Legacy(activity));
  }
}
