/*
 * Fills the four injected fields of MyFirebaseMessagingService, each from its own javax.inject
 * Provider. create and the constructor only store the providers. injectMembers calls get on each
 * provider at injection time and assigns the results in the order auth manager, sound manager,
 * receive pipeline, push repository. Whether get returns a shared or a new object depends on the
 * binding's scope. Each static inject method assigns one field directly, which only works because
 * those fields are package-visible in the same package.
 */
package com.brinenia.tocomail.network.push.firebase;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.data.push.repository.PushRepository;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.utils.MessageReceivePipeline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<MessageReceivePipeline> messageReceivePipelineProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider,
      Provider<PushRepository> pushRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.messageReceivePipelineProvider = messageReceivePipelineProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider,
      Provider<PushRepository> pushRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(authManagerProvider, soundManagerProvider, messageReceivePipelineProvider, pushRepositoryProvider);
  }

  /**
   * Called from AndroidInjection.inject in DaggerFirebaseMessagingService.onCreate, so these
   * values are set before MyFirebaseMessagingService builds its Kotlin helper.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectMessageReceivePipeline(instance, messageReceivePipelineProvider.get());
    injectPushRepository(instance, pushRepositoryProvider.get());
  }

  /**
   * Writes straight to the field and does no null check, so a null argument leaves the service
   * with a null authManager, which onMessageReceived treats as not signed in.
   */
  public static void injectAuthManager(MyFirebaseMessagingService instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(MyFirebaseMessagingService instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectMessageReceivePipeline(MyFirebaseMessagingService instance,
      MessageReceivePipeline messageReceivePipeline) {
    instance.messageReceivePipeline = messageReceivePipeline;
  }

  public static void injectPushRepository(MyFirebaseMessagingService instance,
      PushRepository pushRepository) {
    instance.pushRepository = pushRepository;
  }
}
