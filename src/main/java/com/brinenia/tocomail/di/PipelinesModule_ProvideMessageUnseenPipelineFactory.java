/*
 * Obtains a MessageUnseenPipeline for Dagger from PipelinesModule, which needs the App object. The
 * factory holds the module plus a Provider of App and resolves the App only when get runs. It then
 * hands both to the static provide method, which null-checks the module's result.
 */
package com.brinenia.tocomail.di;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.utils.MessageUnseenPipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PipelinesModule_ProvideMessageUnseenPipelineFactory implements Factory<MessageUnseenPipeline> {
  private final PipelinesModule module;

  private final Provider<App> appProvider;

  public PipelinesModule_ProvideMessageUnseenPipelineFactory(PipelinesModule module,
      Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MessageUnseenPipeline get() {
    // The App is fetched from its provider on every get, before the module is called.
    return provideMessageUnseenPipeline(module, appProvider.get());
  }

  public static PipelinesModule_ProvideMessageUnseenPipelineFactory create(PipelinesModule module,
      Provider<App> appProvider) {
    return new PipelinesModule_ProvideMessageUnseenPipelineFactory(module, appProvider);
  }

  public static MessageUnseenPipeline provideMessageUnseenPipeline(PipelinesModule instance,
      App mailApplication) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageUnseenPipeline(mailApplication));
  }
}
