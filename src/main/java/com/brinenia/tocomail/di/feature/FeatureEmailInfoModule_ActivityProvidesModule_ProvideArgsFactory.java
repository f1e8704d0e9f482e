/*
 * Supplies EmailInfoArgs by asking the activity-level provides module to build them from the
 * current EmailInfoActivity. Each get() fetches the activity from its provider and passes it to
 * the static provideArgs. Callers can also invoke provideArgs directly with an explicit module
 * instance and activity.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.emailinfo.EmailInfoActivity;
import com.brinenia.tocomail.emailinfo.EmailInfoArgs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureEmailInfoModule_ActivityProvidesModule_ProvideArgsFactory implements Factory<EmailInfoArgs> {
  private final FeatureEmailInfoModule.ActivityProvidesModule module;

  private final Provider<EmailInfoActivity> activityProvider;

  public FeatureEmailInfoModule_ActivityProvidesModule_ProvideArgsFactory(
      FeatureEmailInfoModule.ActivityProvidesModule module,
      Provider<EmailInfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EmailInfoArgs get() {
    return provideArgs(module, activityProvider.get());
  }

  public static FeatureEmailInfoModule_ActivityProvidesModule_ProvideArgsFactory create(
      FeatureEmailInfoModule.ActivityProvidesModule module,
      Provider<EmailInfoActivity> activityProvider) {
    return new FeatureEmailInfoModule_ActivityProvidesModule_ProvideArgsFactory(module, activityProvider);
  }

  public static EmailInfoArgs provideArgs(FeatureEmailInfoModule.ActivityProvidesModule instance,
      EmailInfoActivity activity) {
    // A null return from the module becomes a NullPointerException here, so injected EmailInfoArgs
    // are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(activity));
  }
}
