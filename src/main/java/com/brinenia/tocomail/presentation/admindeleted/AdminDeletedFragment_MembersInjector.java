/*
 * Fills the dependency fields of an AdminDeletedFragment from ten providers. The providers are
 * captured once, through the constructor or the static create factory. Each call to injectMembers
 * calls get() on every provider and writes the result into the fragment. The superclass fields are
 * set first, through DaggerBrineniaFragment_MembersInjector and
 * AdminSplitScreenContainerFragment_MembersInjector. The fragment's own fields follow, through the
 * static inject methods here. Those setters assign fields directly, so the target fields must stay
 * non-private and visible from this package.
 */
package com.brinenia.tocomail.presentation.admindeleted;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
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

public final class AdminDeletedFragment_MembersInjector implements MembersInjector<AdminDeletedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  /**
   * A second AuthManager provider, kept apart from authManagerProvider. That one feeds the field
   * written by AdminSplitScreenContainerFragment_MembersInjector, while this one feeds the field
   * written by this class's injectAuthManager. So get() is called twice per injection, and each
   * field holds whatever its own call returned.
   */
  private final Provider<AuthManager> authManagerProvider2;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProviderProvider;

  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  private final Provider<ChildsRepository> childsRepositoryProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  /**
   * Stores the providers unchanged and calls none of them. Any lookup is deferred until
   * injectMembers runs.
   */
  public AdminDeletedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<AuthManager> authManagerProvider2,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProviderProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<ChildsRepository> childsRepositoryProvider,
      Provider<PushInteractor> pushInteractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.authManagerProvider2 = authManagerProvider2;
    this.resourceManagerProvider = resourceManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.subscribeStoreProviderProvider = subscribeStoreProviderProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.childsRepositoryProvider = childsRepositoryProvider;
    this.pushInteractorProvider = pushInteractorProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and forwards them unchanged. It
   * returns the result typed as the MembersInjector interface. Swapping two arguments of the same
   * type, such as the two AuthManager providers, compiles but fills the wrong fields.
   */
  public static MembersInjector<AdminDeletedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<AuthManager> authManagerProvider2,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProviderProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<ChildsRepository> childsRepositoryProvider,
      Provider<PushInteractor> pushInteractorProvider) {
    return new AdminDeletedFragment_MembersInjector(androidInjectorProvider, authManagerProvider, dynamicDimensionsProvider, authManagerProvider2, resourceManagerProvider, soundManagerProvider, subscribeStoreProviderProvider, contactsRepositoryProvider, childsRepositoryProvider, pushInteractorProvider);
  }

  /**
   * The order runs from the outermost superclass down to this fragment, and each provider is asked
   * exactly once. If a get() call throws, the exception propagates. The fields set before it keep
   * their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(AdminDeletedFragment instance) {
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    // Writes the AuthManager field that AdminDeletedFragment itself declares. It is separate from
    // the superclass field set two calls earlier.
    injectAuthManager(instance, authManagerProvider2.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProviderProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectChildsRepository(instance, childsRepositoryProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
  }

  /**
   * These setters store whatever value they receive, null included, with no check. Being static,
   * they can also be called by another injector that must fill the same fields, as this class does
   * with the superclass injectors.
   */
  public static void injectAuthManager(AdminDeletedFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectResourceManager(AdminDeletedFragment instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSoundManager(AdminDeletedFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectSubscribeStoreProvider(AdminDeletedFragment instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectContactsRepository(AdminDeletedFragment instance,
      AdminContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }

  public static void injectChildsRepository(AdminDeletedFragment instance,
      ChildsRepository childsRepository) {
    instance.childsRepository = childsRepository;
  }

  public static void injectPushInteractor(AdminDeletedFragment instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }
}
