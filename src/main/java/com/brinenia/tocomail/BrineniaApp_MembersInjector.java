/*
 * Fills the six injected dependencies of a BrineniaApp from providers that the constructor stores.
 * injectMembers resolves each provider and passes the value to a static setter. The Android
 * injector goes through the Dagger application base injector, the cookie store through
 * TheApp_MembersInjector, and the other four through the setters declared here. AuthManager is the
 * only dependency not built during injection; it is wrapped in a DoubleCheck lazy instead.
 * BrineniaApplication_MembersInjector reuses the public static setters to set the same fields on
 * its own instances.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.tocoboxcommon.TheApp_MembersInjector;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills every injected field of BrineniaApp, including the fields declared by its Dagger
 * application base class and by TheApp.
 */
public final class BrineniaApp_MembersInjector implements MembersInjector<BrineniaApp> {
  /**
   * Feeds DaggerApplication_MembersInjector, because the field it fills is declared on the Dagger
   * application base class, not on BrineniaApp.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PersistentCookieStore> cookieStoreProvider;

  /**
   * Despite its name, this supplies AuthManager. injectMembers never calls get() on it directly;
   * it only wraps it in a lazy.
   */
  private final Provider<AuthManager> authInteractorProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers, so building this injector
   * never creates a dependency.
   */
  public BrineniaApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<AuthManager> authInteractorProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
  }

  public static MembersInjector<BrineniaApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<AuthManager> authInteractorProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    return new BrineniaApp_MembersInjector(
        androidInjectorProvider,
        cookieStoreProvider,
        authInteractorProvider,
        subscribeStoreProvider,
        soundManagerProvider,
        dynamicDimensionsProvider);
  }

  @Override
  public void injectMembers(BrineniaApp instance) {
    // Base class fields are filled before the ones BrineniaApp declares. Each get() here may build
    // a new object unless the provider behind it is scoped.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TheApp_MembersInjector.injectCookieStore(instance, cookieStoreProvider.get());
    // DoubleCheck.lazy defers building AuthManager to the first get() on the field and returns
    // that same object on later calls. Each injectMembers call makes a new Lazy.
    injectAuthInteractor(instance, DoubleCheck.lazy(authInteractorProvider));
    injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
  }

  /**
   * This setter and the ones below are public and static because
   * BrineniaApplication_MembersInjector calls them for the inherited fields.
   */
  public static void injectAuthInteractor(BrineniaApp instance, Lazy<AuthManager> authInteractor) {
    // The field holds the Lazy wrapper, not the manager, so code reading it must call get() to
    // reach the AuthManager.
    instance.authInteractor = authInteractor;
  }

  public static void injectSubscribeStoreProvider(
      BrineniaApp instance, SubscribeStoreProvider subscribeStoreProvider) {
    instance.subscribeStoreProvider = subscribeStoreProvider;
  }

  public static void injectSoundManager(BrineniaApp instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectDynamicDimensions(
      BrineniaApp instance, DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }
}
