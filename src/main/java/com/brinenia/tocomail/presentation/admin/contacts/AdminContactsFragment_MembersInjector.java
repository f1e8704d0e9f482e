/*
 * Dagger members injector for AdminContactsFragment, holding one provider per injectable
 * dependency. create and the constructor only store the six providers. injectMembers pulls one
 * value from each provider and hands it to the matching static inject method, which writes it
 * straight into a package-visible field of the fragment.
 */
package com.brinenia.tocomail.presentation.admin.contacts;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdminContactsFragment_MembersInjector implements MembersInjector<AdminContactsFragment> {
  /**
   * Supplies the dispatching injector that the shared DaggerBrineniaFragment injector sets on the
   * fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * Provides the view model factory, which in turn wraps an AdminContactsViewModel built from the
   * repository.
   */
  private final Provider<AdminContactsViewModel.Factory> factoryProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  public AdminContactsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AdminContactsViewModel.Factory> factoryProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.factoryProvider = factoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
  }

  public static MembersInjector<AdminContactsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<AdminContactsViewModel.Factory> factoryProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    // Argument order must match the constructor's parameter order, since every parameter after the
    // first is a Provider and a swap of two of them would fail to compile only if their types
    // differ.
    return new AdminContactsFragment_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider, factoryProvider, resourceManagerProvider, dynamicDimensionsProvider);
  }

  @Override
  public void injectMembers(AdminContactsFragment instance) {
    // The base fragment's injector is set first, then the fragment's own fields in declaration
    // order.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
  }

  /**
   * Each static setter assigns a single field and can be called alone, for example to supply a
   * replacement in a test.
   */
  public static void injectAuthManager(AdminContactsFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(AdminContactsFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectFactory(AdminContactsFragment instance,
      AdminContactsViewModel.Factory factory) {
    // The fragment receives the view model factory, not the view model itself.
    instance.factory = factory;
  }

  public static void injectResourceManager(AdminContactsFragment instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectDynamicDimensions(AdminContactsFragment instance,
      DynamicDimensions dynamicDimensions) {
    // Last field set; after this line the fragment can use all five of its own dependencies.
    instance.dynamicDimensions = dynamicDimensions;
  }
}
