/*
 * Hands Dagger a MessagePreviewPipeline by delegating to PipelinesModule. The constructor or
 * create stores the module, and each get call forwards it to the static
 * provideMessagePreviewPipeline, which callers holding a module but no factory can also use.
 */
package com.brinenia.tocomail.di;

import com.brinenia.tocomail.utils.MessagePreviewPipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PipelinesModule_ProvideMessagePreviewPipelineFactory implements Factory<MessagePreviewPipeline> {
  private final PipelinesModule module;

  public PipelinesModule_ProvideMessagePreviewPipelineFactory(PipelinesModule module) {
    this.module = module;
  }

  @Override
  public MessagePreviewPipeline get() {
    return provideMessagePreviewPipeline(module);
  }

  public static PipelinesModule_ProvideMessagePreviewPipelineFactory create(
      PipelinesModule module) {
    return new PipelinesModule_ProvideMessagePreviewPipelineFactory(module);
  }

  public static MessagePreviewPipeline provideMessagePreviewPipeline(PipelinesModule instance) {
    // A null from the module throws here rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagePreviewPipeline());
  }
}
