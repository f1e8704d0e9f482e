/*
 * Fills the @Inject fields of AdminContactCreateActivity for Dagger. It holds one Provider per
 * field, plus one for the base class's Android injector. injectMembers asks each provider once and
 * writes each value straight into the activity. Each static inject method sets one field; this
 * works only because those fields are package-private and this class sits in the same package.
 */
package com.brinenia.tocomail.presentation.admin.contacts;

import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AdminContactCreateActivity_MembersInjector implements MembersInjector<AdminContactCreateActivity> {
  /**
   * Supplies the injector used by the base activity; it is set through the base class's own helper
   * rather than a writer in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  /**
   * Parameters must come in the same order as in create, which passes them straight through.
   */
  public AdminContactCreateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.factoryProvider = factoryProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  /**
   * Static factory that builds the injector; it adds nothing beyond calling the constructor.
   */
  public static MembersInjector<AdminContactCreateActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider) {
    return new AdminContactCreateActivity_MembersInjector(androidInjectorProvider, authManagerProvider, factoryProvider, subscribeStoreProvider, resourceManagerProvider, dynamicDimensionsProvider, soundManagerProvider, contactsRepositoryProvider);
  }

  @Override
  public void injectMembers(AdminContactCreateActivity instance) {
    // The base class's injector is set first, then this activity's own fields. Each provider's get
    // is called once per injectMembers call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
  }

  /**
   * Each helper assigns one field with no checks, so whatever the provider returned, including
   * null, ends up in the field.
   */
  public static void injectAuthManager(AdminContactCreateActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectFactory(AdminContactCreateActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSubscribeStoreProvider(AdminContactCreateActivity instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectResourceManager(AdminContactCreateActivity instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectDynamicDimensions(AdminContactCreateActivity instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectSoundManager(AdminContactCreateActivity instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  /**
   * The repository is written last in injectMembers; onSave and onToBlacklist use it, so it must
   * be set before any click reaches them.
   */
  public static void injectContactsRepository(AdminContactCreateActivity instance,
      AdminContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }
}
