/*
 * Dagger members injector for AdminEditContactFragment, holding seven providers. The constructor
 * and create only store them. injectMembers sets the dispatching Android injector through the
 * shared DaggerBrineniaFragment injector, then pulls one value from each remaining provider and
 * writes it into the fragment through a static per-field setter. Those setters assign
 * package-visible fields directly, so the fragment's fields must not be private.
 */
package com.brinenia.tocomail.presentation.admin.contacts;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdminEditContactFragment_MembersInjector implements MembersInjector<AdminEditContactFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Provider of the SubscribeStoreProvider dependency; the field name drops the usual Provider
   * suffix, so it reads like the dependency itself.
   */
  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * Supplies the repository this fragment uses directly, the same type that
   * AdminContactsViewModel_Factory hands to the view model.
   */
  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  public AdminEditContactFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  public static MembersInjector<AdminEditContactFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider) {
    // Providers are passed in constructor order; swapping two of the same type would compile but
    // inject the wrong dependency.
    return new AdminEditContactFragment_MembersInjector(androidInjectorProvider, authManagerProvider, subscribeStoreProvider, resourceManagerProvider, dynamicDimensionsProvider, soundManagerProvider, contactsRepositoryProvider);
  }

  @Override
  public void injectMembers(AdminEditContactFragment instance) {
    // Base fragment injection runs first so the inherited injector is in place before the
    // fragment's own fields are set.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    // The repository is set last; a fragment field is non-null only if its provider returned a
    // non-null value during this call.
    injectContactsRepository(instance, contactsRepositoryProvider.get());
  }

  /**
   * Static setters let one field be injected on its own without running injectMembers.
   */
  public static void injectAuthManager(AdminEditContactFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSubscribeStoreProvider(AdminEditContactFragment instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    // Stores the store provider itself on the fragment, not a store, so the fragment decides when
    // to ask it for one.
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectResourceManager(AdminEditContactFragment instance,
      IResourceManagerMain resourceManager) {
    // The resource manager, dimensions and sound manager setters follow the same pattern: one
    // direct field assignment each.
    instance.resourceManager = resourceManager;
  }

  public static void injectDynamicDimensions(AdminEditContactFragment instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectSoundManager(AdminEditContactFragment instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectContactsRepository(AdminEditContactFragment instance,
      AdminContactsRepository contactsRepository) {
    // Gives the fragment its own repository reference, separate from any held through a view
    // model.
    instance.contactsRepository = contactsRepository;
  }
}
