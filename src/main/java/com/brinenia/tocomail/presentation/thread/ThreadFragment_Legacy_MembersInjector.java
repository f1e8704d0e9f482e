/*
 * Sets the dependency fields of a ThreadFragment_Legacy for Dagger. It keeps nine providers. Each
 * injectMembers call takes one value from each provider and writes it into the fragment in a fixed
 * order: the base fragment's android injector first, through
 * DaggerBrineniaFragment_MembersInjector, then the fragment's eight own fields, through the static
 * inject methods. It has the same first six dependencies as the messaging fragment's injector,
 * adds a SubscribeStoreProvider, and injects a ThreadViewModel.Factory in place of a
 * MessagingViewModel.Factory.
 */
package com.brinenia.tocomail.presentation.thread;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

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
public final class ThreadFragment_Legacy_MembersInjector implements MembersInjector<ThreadFragment_Legacy> {
  // Providers are kept rather than values, so every injectMembers call fetches again and gets
  // whatever each binding hands out at that moment.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  // databaseProvider and subscribeStoreProvider hold Provider objects even though they lack the
  // Provider suffix; each one feeds the fragment field of the same name.
  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<ThreadViewModel.Factory> factoryProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  // No provider is checked here, so a null one fails only when injectMembers calls get on it.
  public ThreadFragment_Legacy_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<ThreadViewModel.Factory> factoryProvider,
      Provider<PushInteractor> pushInteractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.databaseProvider = databaseProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.factoryProvider = factoryProvider;
    this.pushInteractorProvider = pushInteractorProvider;
  }

  // Static form of the constructor, taking the same arguments in the same order.
  public static MembersInjector<ThreadFragment_Legacy> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<ThreadViewModel.Factory> factoryProvider,
      Provider<PushInteractor> pushInteractorProvider) {
    return new ThreadFragment_Legacy_MembersInjector(androidInjectorProvider, authManagerProvider, attachmentsRepositoryProvider, soundManagerProvider, dynamicDimensionsProvider, databaseProvider, subscribeStoreProvider, factoryProvider, pushInteractorProvider);
  }

  @Override
  public void injectMembers(ThreadFragment_Legacy instance) {
    // The base class field is set first, then the fragment's own fields. An exception from any get
    // stops injection at that point and leaves the later fields unset.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectAttachmentsRepository(instance, attachmentsRepositoryProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
  }

  // Each setter assigns its argument as is, null included, to a field that must be visible from
  // this package. Callers can use these setters to set one field without going through the
  // providers.
  public static void injectAuthManager(ThreadFragment_Legacy instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAttachmentsRepository(ThreadFragment_Legacy instance,
      AttachmentsRepository attachmentsRepository) {
    instance.attachmentsRepository = attachmentsRepository;
  }

  public static void injectSoundManager(ThreadFragment_Legacy instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectDynamicDimensions(ThreadFragment_Legacy instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectDatabaseProvider(ThreadFragment_Legacy instance,
      DatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  public static void injectSubscribeStoreProvider(ThreadFragment_Legacy instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  // The value injected here is a ThreadViewModel.Factory; ThreadViewModel itself is built by
  // ThreadViewModel_Factory.
  public static void injectFactory(ThreadFragment_Legacy instance,
      ThreadViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectPushInteractor(ThreadFragment_Legacy instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }
}
