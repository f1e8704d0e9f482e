/*
 * Supplies MessageReceivePipeline instances for Dagger injection. The factory keeps only the
 * PipelinesModule it was built with and sends every get through the static
 * provideMessageReceivePipeline method.
 */
package com.brinenia.tocomail.di;

import com.brinenia.tocomail.utils.MessageReceivePipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PipelinesModule_ProvideMessageReceivePipelineFactory implements Factory<MessageReceivePipeline> {
  private final PipelinesModule module;

  public PipelinesModule_ProvideMessageReceivePipelineFactory(PipelinesModule module) {
    this.module = module;
  }

  @Override
  public MessageReceivePipeline get() {
    // Nothing is cached here, so each get asks the module again; whether that yields a fresh
    // pipeline depends on the module or on a scoping wrapper.
    return provideMessageReceivePipeline(module);
  }

  public static PipelinesModule_ProvideMessageReceivePipelineFactory create(
      PipelinesModule module) {
    return new PipelinesModule_ProvideMessageReceivePipelineFactory(module);
  }

  public static MessageReceivePipeline provideMessageReceivePipeline(PipelinesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageReceivePipeline());
  }
}
