/*
 * Builds MessagingViewModel instances from a Provider of MessageReceivePipeline. get asks the
 * provider for a pipeline and passes it to newInstance, which calls the view model's constructor,
 * so every get call yields a new view model.
 */
package com.brinenia.tocomail.presentation.messaging;

import com.brinenia.tocomail.utils.MessageReceivePipeline;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagingViewModel_Factory implements Factory<MessagingViewModel> {
  private final Provider<MessageReceivePipeline> messageReceivePipelineProvider;

  public MessagingViewModel_Factory(
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    this.messageReceivePipelineProvider = messageReceivePipelineProvider;
  }

  @Override
  public MessagingViewModel get() {
    return newInstance(messageReceivePipelineProvider.get());
  }

  // create wraps a provider in this factory, while newInstance builds one view model from a
  // pipeline the caller already holds, bypassing any provider.
  public static MessagingViewModel_Factory create(
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    return new MessagingViewModel_Factory(messageReceivePipelineProvider);
  }

  public static MessagingViewModel newInstance(MessageReceivePipeline messageReceivePipeline) {
    return new MessagingViewModel(messageReceivePipeline);
  }
}
