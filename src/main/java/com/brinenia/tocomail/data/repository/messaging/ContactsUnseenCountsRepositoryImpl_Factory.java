/*
 * Supplies ContactsUnseenCountsRepositoryImpl instances to a Dagger graph from two injected
 * Providers, one for the unseen-message pipeline and one for the message-preview pipeline. The
 * create method wraps both providers once. Each later get call asks both providers again and
 * builds a new repository, so whether the pipelines are shared depends on how the providers are
 * scoped. newInstance builds a repository from objects the caller already holds.
 */
package com.brinenia.tocomail.data.repository.messaging;

import com.brinenia.tocomail.utils.MessagePreviewPipeline;
import com.brinenia.tocomail.utils.MessageUnseenPipeline;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ContactsUnseenCountsRepositoryImpl_Factory implements Factory<ContactsUnseenCountsRepositoryImpl> {
  private final Provider<MessageUnseenPipeline> messageUnseenPipelineProvider;

  private final Provider<MessagePreviewPipeline> messagePreviewPipelineProvider;

  public ContactsUnseenCountsRepositoryImpl_Factory(
      Provider<MessageUnseenPipeline> messageUnseenPipelineProvider,
      Provider<MessagePreviewPipeline> messagePreviewPipelineProvider) {
    this.messageUnseenPipelineProvider = messageUnseenPipelineProvider;
    this.messagePreviewPipelineProvider = messagePreviewPipelineProvider;
  }

  @Override
  public ContactsUnseenCountsRepositoryImpl get() {
    // The unseen pipeline is resolved before the preview pipeline, in constructor order; if either
    // provider throws, no repository is built.
    return newInstance(messageUnseenPipelineProvider.get(), messagePreviewPipelineProvider.get());
  }

  public static ContactsUnseenCountsRepositoryImpl_Factory create(
      Provider<MessageUnseenPipeline> messageUnseenPipelineProvider,
      Provider<MessagePreviewPipeline> messagePreviewPipelineProvider) {
    return new ContactsUnseenCountsRepositoryImpl_Factory(messageUnseenPipelineProvider, messagePreviewPipelineProvider);
  }

  public static ContactsUnseenCountsRepositoryImpl newInstance(MessageUnseenPipeline messageUnseenPipeline,
      MessagePreviewPipeline messagePreviewPipeline) {
    return new ContactsUnseenCountsRepositoryImpl(messageUnseenPipeline, messagePreviewPipeline);
  }
}
