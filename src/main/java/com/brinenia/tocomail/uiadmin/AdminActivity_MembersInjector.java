/*
 * Supplies AdminActivity with its eleven dependencies, each held as a Provider. injectMembers
 * calls get on every provider once per call and sets the Android injector first through the
 * superclass's helper. It then assigns the store-type provider, auth manager, contacts repository,
 * view-model factory, subscribe-store provider, preferences, sound manager, dynamic dimensions,
 * permanent preferences and stores-update delegate, in that order. Each static inject method
 * writes one field of the activity directly, so a single dependency can be set without the others
 * or without an injector instance.
 */
package com.brinenia.tocomail.uiadmin;

import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.SubscribeStoreTypeProvider;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AllStoresUpdateDelegate;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AdminActivity_MembersInjector implements MembersInjector<AdminActivity> {
  /**
   * Gives the DispatchingAndroidInjector that the superclass helper installs on the activity
   * before any of its own fields are set.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscribeStoreTypeProvider> storeTypeProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  /**
   * Provides the ViewModelProvider.Factory that ends up in the activity's factory field.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<PermanentPreferences> permanentPreferencesProvider;

  private final Provider<AllStoresUpdateDelegate> allStoresUpdateDelegateProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public AdminActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscribeStoreTypeProvider> storeTypeProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<AllStoresUpdateDelegate> allStoresUpdateDelegateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeTypeProvider = storeTypeProvider;
    this.authManagerProvider = authManagerProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.permanentPreferencesProvider = permanentPreferencesProvider;
    this.allStoresUpdateDelegateProvider = allStoresUpdateDelegateProvider;
  }

  /**
   * Static factory that wraps the constructor; the argument order must match the constructor
   * exactly, since several parameters could be mixed up if reordered.
   */
  public static MembersInjector<AdminActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscribeStoreTypeProvider> storeTypeProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<AllStoresUpdateDelegate> allStoresUpdateDelegateProvider) {
    return new AdminActivity_MembersInjector(androidInjectorProvider, storeTypeProvider, authManagerProvider, contactsRepositoryProvider, factoryProvider, subscribeStoreProvider, brineniaPreferencesProvider, soundManagerProvider, dynamicDimensionsProvider, permanentPreferencesProvider, allStoresUpdateDelegateProvider);
  }

  /**
   * A fresh get is made on every provider for each activity instance; whether objects are shared
   * between activities depends on each provider's scope, not on this class.
   */
  @Override
  public void injectMembers(AdminActivity instance) {
    // Runs before the activity's own fields are assigned, so the superclass's injector is in place
    // first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreTypeProvider(instance, storeTypeProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectPermanentPreferences(instance, permanentPreferencesProvider.get());
    injectAllStoresUpdateDelegate(instance, allStoresUpdateDelegateProvider.get());
  }

  /**
   * Writes the field directly, which requires the activity's field to be visible from this
   * package.
   */
  public static void injectStoreTypeProvider(AdminActivity instance,
      SubscribeStoreTypeProvider storeTypeProvider) {
    instance.storeTypeProvider = storeTypeProvider;
  }

  public static void injectAuthManager(AdminActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectContactsRepository(AdminActivity instance,
      AdminContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }

  /**
   * Sets the factory the activity uses to obtain view models.
   */
  public static void injectFactory(AdminActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSubscribeStoreProvider(AdminActivity instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectBrineniaPreferences(AdminActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  public static void injectSoundManager(AdminActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectDynamicDimensions(AdminActivity instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectPermanentPreferences(AdminActivity instance,
      PermanentPreferences permanentPreferences) {
    instance.permanentPreferences = permanentPreferences;
  }

  /**
   * The last assignment made by injectMembers; after it returns, every injected field of the
   * activity holds the value from its provider.
   */
  public static void injectAllStoresUpdateDelegate(AdminActivity instance,
      AllStoresUpdateDelegate allStoresUpdateDelegate) {
    instance.allStoresUpdateDelegate = allStoresUpdateDelegate;
  }
}
