/*
 * Supplies a PushRepository. get() resolves the App, SubscribeStoreTypeProvider and
 * MessageReceivePipeline providers, then passes them with the module to the static
 * providePushRepository. That method calls DataModule.ProvidesModule.providePushRepository and
 * rejects a null result. The static create builds the factory from the same four collaborators.
 */
package com.brinenia.tocomail.di;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.SubscribeStoreTypeProvider;
import com.brinenia.tocomail.data.push.repository.PushRepository;
import com.brinenia.tocomail.utils.MessageReceivePipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesModule_ProvidePushRepositoryFactory implements Factory<PushRepository> {
  private final DataModule.ProvidesModule module;

  private final Provider<App> appProvider;

  /**
   * Named storeTypeProvider, but it is a Provider of SubscribeStoreTypeProvider. Its get() yields
   * that object, which is passed on unchanged.
   */
  private final Provider<SubscribeStoreTypeProvider> storeTypeProvider;

  private final Provider<MessageReceivePipeline> messageReceivePipelineProvider;

  public DataModule_ProvidesModule_ProvidePushRepositoryFactory(DataModule.ProvidesModule module,
      Provider<App> appProvider, Provider<SubscribeStoreTypeProvider> storeTypeProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.storeTypeProvider = storeTypeProvider;
    this.messageReceivePipelineProvider = messageReceivePipelineProvider;
  }

  /**
   * Java evaluates arguments left to right, so the App provider is queried first and the pipeline
   * provider last. Nothing is cached between calls.
   */
  @Override
  public PushRepository get() {
    return providePushRepository(module, appProvider.get(), storeTypeProvider.get(), messageReceivePipelineProvider.get());
  }

  public static DataModule_ProvidesModule_ProvidePushRepositoryFactory create(
      DataModule.ProvidesModule module, Provider<App> appProvider,
      Provider<SubscribeStoreTypeProvider> storeTypeProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    return new DataModule_ProvidesModule_ProvidePushRepositoryFactory(module, appProvider, storeTypeProvider, messageReceivePipelineProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static PushRepository providePushRepository(DataModule.ProvidesModule instance, App app,
      SubscribeStoreTypeProvider storeTypeProvider,
      MessageReceivePipeline messageReceivePipeline) {
    return Preconditions.checkNotNullFromProvides(instance.providePushRepository(app, storeTypeProvider, messageReceivePipeline));
  }
}
