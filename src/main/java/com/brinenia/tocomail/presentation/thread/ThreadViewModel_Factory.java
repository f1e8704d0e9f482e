/*
 * Builds ThreadViewModel instances from five providers: the App, the AuthManager, the messages and
 * thread repositories, and the MessageReceivePipeline. get resolves all five and passes them to
 * newInstance, which calls the ThreadViewModel constructor. Each get therefore yields a new view
 * model whose dependencies are whatever the providers hand out at that moment.
 */
package com.brinenia.tocomail.presentation.thread;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.data.repository.messages.MessagesRepository;
import com.brinenia.tocomail.data.repository.messages.ThreadRepository;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.utils.MessageReceivePipeline;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadViewModel_Factory implements Factory<ThreadViewModel> {
  // Kept as providers rather than values, so nothing is resolved until get runs.
  private final Provider<App> appProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ThreadRepository> threadRepositoryProvider;

  private final Provider<MessageReceivePipeline> messageReceivePipelineProvider;

  public ThreadViewModel_Factory(
      Provider<App> appProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ThreadRepository> threadRepositoryProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    this.appProvider = appProvider;
    this.authManagerProvider = authManagerProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.threadRepositoryProvider = threadRepositoryProvider;
    this.messageReceivePipelineProvider = messageReceivePipelineProvider;
  }

  // All five providers are asked, in argument order, on every call. If any one of them fails, no
  // view model is built.
  @Override
  public ThreadViewModel get() {
    return newInstance(appProvider.get(), authManagerProvider.get(), messagesRepositoryProvider.get(), threadRepositoryProvider.get(), messageReceivePipelineProvider.get());
  }

  public static ThreadViewModel_Factory create(Provider<App> appProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ThreadRepository> threadRepositoryProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    return new ThreadViewModel_Factory(appProvider, authManagerProvider, messagesRepositoryProvider, threadRepositoryProvider, messageReceivePipelineProvider);
  }

  // Arguments are passed in the constructor's parameter order. newInstance can also be called
  // directly with values the caller already holds, bypassing the providers.
  public static ThreadViewModel newInstance(App app, AuthManager authManager,
      MessagesRepository messagesRepository, ThreadRepository threadRepository,
      MessageReceivePipeline messageReceivePipeline) {
    return new ThreadViewModel(app, authManager, messagesRepository, threadRepository, messageReceivePipeline);
  }
}
