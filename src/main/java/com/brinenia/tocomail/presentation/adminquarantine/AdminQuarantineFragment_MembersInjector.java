/*
 * Fills the dependency fields of an AdminQuarantineFragment from eleven providers, held since
 * construction. injectMembers calls get() once on every provider and writes the results in a fixed
 * order. First comes the DaggerBrineniaFragment field. Then come the AuthManager and
 * DynamicDimensions fields handled by AdminSplitScreenContainerFragment_MembersInjector. Last come
 * the fragment's own fields, through the static setters here. Those setters assign package-visible
 * fields of the fragment directly.
 */
package com.brinenia.tocomail.presentation.adminquarantine;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.notification.TocoNotificationManager;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdminQuarantineFragment_MembersInjector
    implements MembersInjector<AdminQuarantineFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  /**
   * A second AuthManager provider. The first fills the superclass field, and this one fills the
   * authManager field that AdminQuarantineFragment declares itself. So the fragment holds two
   * AuthManager references, each from its own get() call.
   */
  private final Provider<AuthManager> authManagerProvider2;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProviderProvider;

  /**
   * Supplies the manager that onResume uses to clear the quarantine notification.
   */
  private final Provider<TocoNotificationManager> notificationManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  private final Provider<ChildsRepository> childsRepositoryProvider;

  /**
   * Keeps every provider as given and calls none of them. Lookups happen only when injectMembers
   * runs.
   */
  public AdminQuarantineFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<AuthManager> authManagerProvider2,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProviderProvider,
      Provider<TocoNotificationManager> notificationManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<ChildsRepository> childsRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.authManagerProvider2 = authManagerProvider2;
    this.resourceManagerProvider = resourceManagerProvider;
    this.subscribeStoreProviderProvider = subscribeStoreProviderProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.childsRepositoryProvider = childsRepositoryProvider;
  }

  /**
   * Same parameters and order as the constructor, forwarded unchanged. Several neighbouring
   * parameters share a type, so a swap compiles silently and fills the wrong field.
   */
  public static MembersInjector<AdminQuarantineFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<AuthManager> authManagerProvider2,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProviderProvider,
      Provider<TocoNotificationManager> notificationManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<ChildsRepository> childsRepositoryProvider) {
    return new AdminQuarantineFragment_MembersInjector(androidInjectorProvider, authManagerProvider, dynamicDimensionsProvider, authManagerProvider2, resourceManagerProvider, subscribeStoreProviderProvider, notificationManagerProvider, soundManagerProvider, pushInteractorProvider, contactsRepositoryProvider, childsRepositoryProvider);
  }

  /**
   * Fields go from the outermost superclass down to this fragment, and each provider is used once
   * per call. This must finish before onCreateView, because resourceManager, childsRepository and
   * the other fields are read there. If a provider throws, the fields written before it stay set
   * and the rest remain null.
   */
  @Override
  public void injectMembers(AdminQuarantineFragment instance) {
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    // Fills the fragment's own authManager field. The superclass one was already filled above from
    // authManagerProvider.
    injectAuthManager(instance, authManagerProvider2.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProviderProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectChildsRepository(instance, childsRepositoryProvider.get());
  }

  /**
   * The setters store their argument as is, null included. Being static, they can also be reused
   * by an injector for a subclass of the fragment.
   */
  public static void injectAuthManager(AdminQuarantineFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectResourceManager(AdminQuarantineFragment instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSubscribeStoreProvider(AdminQuarantineFragment instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  /**
   * The notification manager is the one field this fragment receives that the deleted-messages
   * injector does not set.
   */
  public static void injectNotificationManager(AdminQuarantineFragment instance,
      TocoNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectSoundManager(AdminQuarantineFragment instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectPushInteractor(AdminQuarantineFragment instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  public static void injectContactsRepository(AdminQuarantineFragment instance,
      AdminContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }

  public static void injectChildsRepository(AdminQuarantineFragment instance,
      ChildsRepository childsRepository) {
    instance.childsRepository = childsRepository;
  }
}
