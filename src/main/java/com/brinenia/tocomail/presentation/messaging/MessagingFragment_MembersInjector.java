/*
 * Sets the dependency fields of a MessagingFragment for Dagger. The constructor, or the static
 * create, keeps ten Provider objects. Each injectMembers call asks every provider for a value and
 * writes it into the fragment: first the android injector that belongs to the base fragment class,
 * through DaggerBrineniaFragment_MembersInjector, then the fragment's own nine fields, through the
 * static inject methods. The injector holds no other state, so one instance can serve many
 * fragments.
 */
package com.brinenia.tocomail.presentation.messaging;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.ui.attachments.AttachmentPreviewRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessagingFragment_MembersInjector implements MembersInjector<MessagingFragment> {
  // Each injected field has its own provider. The providers are kept rather than their values, so
  // every injectMembers call asks them again and gets whatever instance their binding hands out,
  // new or shared.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  // Despite lacking the Provider suffix of its neighbours, this still holds a
  // Provider<DatabaseProvider>; it feeds the fragment's databaseProvider field.
  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<MessagingViewModel.Factory> factoryProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<AttachmentPreviewRepository> attachmentPreviewRepositoryProvider;

  private final Provider<UserProfileAvatarInteractor> avatarInteractorProvider;

  // Stores the ten providers as given, with no null check, so a null provider only fails later,
  // when injectMembers calls get on it.
  public MessagingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<MessagingViewModel.Factory> factoryProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<AttachmentPreviewRepository> attachmentPreviewRepositoryProvider,
      Provider<UserProfileAvatarInteractor> avatarInteractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.databaseProvider = databaseProvider;
    this.factoryProvider = factoryProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.attachmentPreviewRepositoryProvider = attachmentPreviewRepositoryProvider;
    this.avatarInteractorProvider = avatarInteractorProvider;
  }

  // Static shortcut that forwards its arguments unchanged to the constructor and returns the
  // injector as a MembersInjector<MessagingFragment>.
  public static MembersInjector<MessagingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<DatabaseProvider> databaseProvider, Provider<MessagingViewModel.Factory> factoryProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<AttachmentPreviewRepository> attachmentPreviewRepositoryProvider,
      Provider<UserProfileAvatarInteractor> avatarInteractorProvider) {
    return new MessagingFragment_MembersInjector(androidInjectorProvider, authManagerProvider, attachmentsRepositoryProvider, soundManagerProvider, dynamicDimensionsProvider, databaseProvider, factoryProvider, pushInteractorProvider, attachmentPreviewRepositoryProvider, avatarInteractorProvider);
  }

  @Override
  public void injectMembers(MessagingFragment instance) {
    // Fields are set one after another in this fixed order: the base class's android injector
    // first, then the fragment's own fields. If any provider throws, injection stops at that point
    // and every field after it keeps its previous value.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectAttachmentsRepository(instance, attachmentsRepositoryProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectAttachmentPreviewRepository(instance, attachmentPreviewRepositoryProvider.get());
    injectAvatarInteractor(instance, avatarInteractorProvider.get());
  }

  // Each static inject method writes one field directly and assigns its argument as is, null
  // included, so the field must be visible from this package. Callers can use these methods to set
  // a single field without going through the providers.
  public static void injectAuthManager(MessagingFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAttachmentsRepository(MessagingFragment instance,
      AttachmentsRepository attachmentsRepository) {
    instance.attachmentsRepository = attachmentsRepository;
  }

  public static void injectSoundManager(MessagingFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectDynamicDimensions(MessagingFragment instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectDatabaseProvider(MessagingFragment instance,
      DatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  // The value written here is a MessagingViewModel.Factory, the type that
  // MessagingViewModel_Factory_Factory builds from a MessagingViewModel.
  public static void injectFactory(MessagingFragment instance, MessagingViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectPushInteractor(MessagingFragment instance, PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  public static void injectAttachmentPreviewRepository(MessagingFragment instance,
      AttachmentPreviewRepository attachmentPreviewRepository) {
    instance.attachmentPreviewRepository = attachmentPreviewRepository;
  }

  public static void injectAvatarInteractor(MessagingFragment instance,
      UserProfileAvatarInteractor avatarInteractor) {
    instance.avatarInteractor = avatarInteractor;
  }
}
