/*
 * Fills the dependency fields of an EmailReadFragment from six Dagger providers. The constructor
 * or create stores the providers, and each injectMembers call then takes one value from every
 * provider and writes it into the fragment. The Android injector field is set through
 * DaggerBrineniaFragment_MembersInjector's static helper, and the other five fields through the
 * static inject methods here. Those static methods can also be called on their own to set a single
 * field without going through the providers.
 */
package com.brinenia.tocomail.ui;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EmailReadFragment_MembersInjector implements MembersInjector<EmailReadFragment> {
  /**
   * Each provider is read only inside injectMembers, once per injected fragment; whether get
   * returns a shared or a fresh object depends on the binding behind it, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProviderProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  public EmailReadFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProviderProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.subscribeStoreProviderProvider = subscribeStoreProviderProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
  }

  /**
   * Same as calling the constructor: the providers are stored as given with no null checks, so a
   * null provider fails only later, when injectMembers calls get on it.
   */
  public static MembersInjector<EmailReadFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProviderProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider) {
    return new EmailReadFragment_MembersInjector(androidInjectorProvider, authManagerProvider, subscribeStoreProviderProvider, dynamicDimensionsProvider, soundManagerProvider, attachmentsRepositoryProvider);
  }

  @Override
  public void injectMembers(EmailReadFragment instance) {
    // The Android injector is written first, then the remaining fields in declaration order; each
    // get is evaluated just before its write, so a provider that throws leaves every later field
    // unset.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProviderProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectAttachmentsRepository(instance, attachmentsRepositoryProvider.get());
  }

  /**
   * Plain field writes like this one need the target field to be visible from this package; this
   * method and the other static inject methods accept null without complaint and simply store it.
   */
  public static void injectAuthManager(EmailReadFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSubscribeStoreProvider(EmailReadFragment instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectDynamicDimensions(EmailReadFragment instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectSoundManager(EmailReadFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectAttachmentsRepository(EmailReadFragment instance,
      AttachmentsRepository attachmentsRepository) {
    instance.attachmentsRepository = attachmentsRepository;
  }
}
