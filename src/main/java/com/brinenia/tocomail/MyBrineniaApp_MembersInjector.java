/*
 * Wires the application object's dependencies across its class chain. The constructor and create
 * keep nine providers. injectMembers passes each value to the static setter of the class that
 * declares the field, so the superclasses' injectors are reused rather than duplicated. The auth
 * manager goes in as a Lazy instead of a ready object, so building it is deferred until first use.
 * Fields declared in MyBrineniaApp itself use the three setters at the bottom.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.client.UserAgentConfig;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.tocoboxcommon.TheApp_MembersInjector;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injects MyBrineniaApp together with the fields of its superclasses, using each superclass's own
 * static setters.
 */
public final class MyBrineniaApp_MembersInjector implements MembersInjector<MyBrineniaApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PersistentCookieStore> cookieStoreProvider;

  private final Provider<AuthManager> authInteractorProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<PermanentPreferences> permanentPreferencesProvider;

  private final Provider<UserAgentConfig> userAgentConfigProvider;

  /**
   * The parameter order here and in create must match, because create passes its arguments through
   * positionally.
   */
  public MyBrineniaApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<AuthManager> authInteractorProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<UserAgentConfig> userAgentConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.permanentPreferencesProvider = permanentPreferencesProvider;
    this.userAgentConfigProvider = userAgentConfigProvider;
  }

  public static MembersInjector<MyBrineniaApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<AuthManager> authInteractorProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<UserAgentConfig> userAgentConfigProvider) {
    return new MyBrineniaApp_MembersInjector(androidInjectorProvider, cookieStoreProvider, authInteractorProvider, subscribeStoreProvider, soundManagerProvider, dynamicDimensionsProvider, resourceManagerProvider, permanentPreferencesProvider, userAgentConfigProvider);
  }

  @Override
  public void injectMembers(MyBrineniaApp instance) {
    // The order runs from the top superclass down: DaggerApplication, TheApp, BrineniaApp, then
    // MyBrineniaApp's own fields. Each provider except authInteractorProvider is asked for a value
    // once, here.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TheApp_MembersInjector.injectCookieStore(instance, cookieStoreProvider.get());
    // DoubleCheck.lazy asks the provider only on the first Lazy.get and then returns that same
    // AuthManager, so injecting it here does not create one.
    BrineniaApp_MembersInjector.injectAuthInteractor(instance, DoubleCheck.lazy(authInteractorProvider));
    BrineniaApp_MembersInjector.injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    BrineniaApp_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    BrineniaApp_MembersInjector.injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    // This must be set by the time MyBrineniaApp.onCreate copies it into mResourceManager.
    injectResourceManager(instance, resourceManagerProvider.get());
    // Read by showTutorial, so it must be set before any activity asks for the tutorial.
    injectPermanentPreferences(instance, permanentPreferencesProvider.get());
    // getUserAgentString dereferences this field, so calling it before injection would fail.
    injectUserAgentConfig(instance, userAgentConfigProvider.get());
  }

  /**
   * Public and static like the superclass setters, so an injector for a subclass can reuse it.
   */
  public static void injectResourceManager(MyBrineniaApp instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectPermanentPreferences(MyBrineniaApp instance,
      PermanentPreferences permanentPreferences) {
    instance.permanentPreferences = permanentPreferences;
  }

  public static void injectUserAgentConfig(MyBrineniaApp instance, UserAgentConfig userAgentConfig) {
    instance.userAgentConfig = userAgentConfig;
  }
}
