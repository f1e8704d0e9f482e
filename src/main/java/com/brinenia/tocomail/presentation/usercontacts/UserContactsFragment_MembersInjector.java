/*
 * Fills the injectable fields of a UserContactsFragment from eight stored providers. The
 * constructor and create only keep the providers, and nothing is fetched from them until
 * injectMembers runs. injectMembers then calls get once per provider and passes each value to a
 * static setter, which assigns it straight onto the fragment. The android injector that belongs to
 * the base fragment type is set first, through that type's own injector helper, and the fragment's
 * own fields follow in the order they are declared here. Each static setter is public, so one
 * field can be set on its own.
 */
package com.brinenia.tocomail.presentation.usercontacts;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserContactsFragment_MembersInjector implements MembersInjector<UserContactsFragment> {
  /**
   * Supplies the android injector that is inherited by the fragment. The provider is read once on
   * each injectMembers call, not at construction.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  /**
   * Supplies the Factory nested in ChildContactsViewModel, so the fragment receives that factory
   * type and not a view model instance.
   */
  private final Provider<ChildContactsViewModel.Factory> contactsFactoryProvider;

  private final Provider<HelpPreferences> helpPreferencesProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * Only stores the references, so building the injector creates no dependencies. Each provider is
   * read later, when injectMembers runs.
   */
  public UserContactsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<ChildContactsViewModel.Factory> contactsFactoryProvider,
      Provider<HelpPreferences> helpPreferencesProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.contactsFactoryProvider = contactsFactoryProvider;
    this.helpPreferencesProvider = helpPreferencesProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  /**
   * Takes the same parameters as the constructor in the same order, and returns the instance typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<UserContactsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<ChildContactsViewModel.Factory> contactsFactoryProvider,
      Provider<HelpPreferences> helpPreferencesProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new UserContactsFragment_MembersInjector(androidInjectorProvider, authManagerProvider, subscribeStoreProvider, dynamicDimensionsProvider, contactsFactoryProvider, helpPreferencesProvider, pushInteractorProvider, soundManagerProvider);
  }

  /**
   * Each call reads every provider again and overwrites the fields, so injecting the same fragment
   * twice replaces the earlier values. If one get call throws, the fields set before it keep their
   * new values and the later ones are not touched. A null from a provider is assigned without any
   * check.
   */
  @Override
  public void injectMembers(UserContactsFragment instance) {
    // The android injector field is reached through the base type's injector helper, because that
    // field is inherited rather than declared in this fragment.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectContactsFactory(instance, contactsFactoryProvider.get());
    injectHelpPreferences(instance, helpPreferencesProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Writes the field directly. This compiles only while UserContactsFragment leaves the field
   * visible to this package, and the same holds for every setter below.
   */
  public static void injectAuthManager(UserContactsFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSubscribeStoreProvider(UserContactsFragment instance,
      SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectDynamicDimensions(UserContactsFragment instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectContactsFactory(UserContactsFragment instance,
      ChildContactsViewModel.Factory contactsFactory) {
    instance.contactsFactory = contactsFactory;
  }

  public static void injectHelpPreferences(UserContactsFragment instance,
      HelpPreferences helpPreferences) {
    instance.helpPreferences = helpPreferences;
  }

  public static void injectPushInteractor(UserContactsFragment instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  public static void injectSoundManager(UserContactsFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
