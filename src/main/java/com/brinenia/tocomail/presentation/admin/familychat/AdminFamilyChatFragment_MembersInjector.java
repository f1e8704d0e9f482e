/*
 * Fills the injectable fields of an AdminFamilyChatFragment from seven providers that are held
 * from construction onwards. Each injectMembers call asks every provider for a value once. It
 * first sets the android injector through the base fragment's injector and then sets the six
 * fields this fragment declares. The providers are never cached here, so whether the fragment gets
 * a shared or a fresh object depends only on what each provider returns. The static inject methods
 * each write a single field and need no injector instance.
 */
package com.brinenia.tocomail.presentation.admin.familychat;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds only providers, so one injector can serve any number of fragment instances.
 */
public final class AdminFamilyChatFragment_MembersInjector implements MembersInjector<AdminFamilyChatFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * Supplies the view-model factory that is written into the fragment's contactsFactory field.
   */
  private final Provider<AdminFamilyChatViewModel.Factory> contactsFactoryProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public AdminFamilyChatFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<AdminFamilyChatViewModel.Factory> contactsFactoryProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<PushInteractor> pushInteractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.contactsFactoryProvider = contactsFactoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.pushInteractorProvider = pushInteractorProvider;
  }

  /**
   * Static equivalent of the constructor; the arguments are positional and must keep this order.
   */
  public static MembersInjector<AdminFamilyChatFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<AdminFamilyChatViewModel.Factory> contactsFactoryProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<PushInteractor> pushInteractorProvider) {
    return new AdminFamilyChatFragment_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider, contactsFactoryProvider, resourceManagerProvider, dynamicDimensionsProvider, pushInteractorProvider);
  }

  /**
   * Assigns in a fixed order; if a provider's get() throws, the fields before it stay set and the
   * ones after it stay untouched.
   */
  @Override
  public void injectMembers(AdminFamilyChatFragment instance) {
    // The android injector belongs to the DaggerBrinenia base fragment, so its injector sets it
    // before this class sets its own fields.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each remaining field is written through its public static setter rather than directly.
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectContactsFactory(instance, contactsFactoryProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
  }

  /**
   * Writes the field directly, which works only because the fragment's field is not private and
   * this class shares its package.
   */
  public static void injectAuthManager(AdminFamilyChatFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(AdminFamilyChatFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectContactsFactory(AdminFamilyChatFragment instance,
      AdminFamilyChatViewModel.Factory contactsFactory) {
    instance.contactsFactory = contactsFactory;
  }

  public static void injectResourceManager(AdminFamilyChatFragment instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectDynamicDimensions(AdminFamilyChatFragment instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectPushInteractor(AdminFamilyChatFragment instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }
}
