/*
 * Fills an AdminSpamFragment's dependencies, including those declared by its parent fragment
 * classes. It holds one Provider per dependency and calls get() on each of them once on every
 * injectMembers call. The parents' fields are set first (Android injector, then the split-screen
 * container's AuthManager and DynamicDimensions), then this fragment's own fields. Two separate
 * AuthManager providers exist because the parent class and this class each declare their own
 * AuthManager field. The static inject methods write the fragment's package-private fields
 * directly, which is why those fields are not private.
 */
package com.brinenia.tocomail.presentation.adminspam;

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

public final class AdminSpamFragment_MembersInjector implements MembersInjector<AdminSpamFragment> {
  /**
   * Feeds the Android injector field declared by the base Dagger fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the AuthManager field of the split-screen container parent.
   */
  private final Provider<AuthManager> authManagerProvider;

  /**
   * Feeds the parent container's DynamicDimensions field; AdminSpamFragment has no field of this
   * type.
   */
  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  /**
   * Feeds AdminSpamFragment's own AuthManager field, which is separate from the parent's.
   */
  private final Provider<AuthManager> authManagerProvider2;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  private final Provider<ChildsRepository> childsRepositoryProvider;

  /**
   * Only stores the providers; no instance is obtained until injectMembers runs.
   */
  public AdminSpamFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<AuthManager> authManagerProvider2,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<ChildsRepository> childsRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.authManagerProvider2 = authManagerProvider2;
    this.resourceManagerProvider = resourceManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.childsRepositoryProvider = childsRepositoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; passing the two AuthManager
   * providers in the wrong order would swap which field each one fills.
   */
  public static MembersInjector<AdminSpamFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<AuthManager> authManagerProvider2,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<ChildsRepository> childsRepositoryProvider) {
    return new AdminSpamFragment_MembersInjector(
        androidInjectorProvider,
        authManagerProvider,
        dynamicDimensionsProvider,
        authManagerProvider2,
        resourceManagerProvider,
        soundManagerProvider,
        subscribeStoreProvider,
        pushInteractorProvider,
        contactsRepositoryProvider,
        childsRepositoryProvider);
  }

  @Override
  public void injectMembers(AdminSpamFragment instance) {
    // Ancestor fields are set before this fragment's own fields, base class first.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(
        instance, authManagerProvider.get());
    AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(
        instance, dynamicDimensionsProvider.get());
    // Uses the second AuthManager provider, so this field may hold a different instance from the
    // parent's, depending on how the binding is scoped.
    injectAuthManager(instance, authManagerProvider2.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectChildsRepository(instance, childsRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one field and does no null check, so a null from a provider is
   * stored as is.
   */
  public static void injectAuthManager(AdminSpamFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectResourceManager(
      AdminSpamFragment instance, IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSoundManager(AdminSpamFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectSubscribeStoreProvider(
      AdminSpamFragment instance, SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectPushInteractor(
      AdminSpamFragment instance, PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  public static void injectContactsRepository(
      AdminSpamFragment instance, AdminContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }

  public static void injectChildsRepository(
      AdminSpamFragment instance, ChildsRepository childsRepository) {
    instance.childsRepository = childsRepository;
  }
}
