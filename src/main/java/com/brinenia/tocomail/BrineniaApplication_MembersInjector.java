/*
 * Fills all twelve injected dependencies of a BrineniaApplication, whose class chain also carries
 * the fields of TheApp, BrineniaApp and MyBrineniaApp. The constructor only stores the providers.
 * injectMembers resolves them and routes each value to the setter of the injector for the class
 * that declares the field. Field ownership, not the field type, therefore decides which injector's
 * setter is called. AuthManager is again the one dependency left unbuilt until first use. Because
 * the same BrineniaApp setters serve both applications, those fields are written identically here
 * and in BrineniaApp_MembersInjector.
 */
package com.brinenia.tocomail;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.client.UserAgentConfig;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.domain.interactor.FirebaseInteractor;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.TheApp_MembersInjector;
import com.brinenia.tocoboxcommon.notification.TocoNotificationManager;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injects BrineniaApplication. For inherited fields it calls the static setters of
 * BrineniaApp_MembersInjector and MyBrineniaApp_MembersInjector, so those setters must stay public
 * and static with these signatures.
 */
public final class BrineniaApplication_MembersInjector
    implements MembersInjector<BrineniaApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PersistentCookieStore> cookieStoreProvider;

  /**
   * Supplies AuthManager but is only ever wrapped by DoubleCheck.lazy and never resolved eagerly
   * during injection.
   */
  private final Provider<AuthManager> authInteractorProvider;

  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  /**
   * Feeds MyBrineniaApp_MembersInjector.injectResourceManager. This provider and the next two fill
   * fields declared on MyBrineniaApp rather than on BrineniaApplication.
   */
  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<PermanentPreferences> permanentPreferencesProvider;

  private final Provider<UserAgentConfig> userAgentConfigProvider;

  /**
   * This provider and the next two fill the only fields BrineniaApplication declares itself,
   * through the three setters at the bottom of this class.
   */
  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<TocoNotificationManager> notificationManagerProvider;

  /**
   * Keeps the twelve providers exactly as received. No provider is resolved here, so constructing
   * the injector never builds a dependency.
   */
  public BrineniaApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<AuthManager> authInteractorProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<UserAgentConfig> userAgentConfigProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<TocoNotificationManager> notificationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.permanentPreferencesProvider = permanentPreferencesProvider;
    this.userAgentConfigProvider = userAgentConfigProvider;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Static entry point that forwards its twelve providers unchanged and in the same order to the
   * constructor.
   */
  public static MembersInjector<BrineniaApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<AuthManager> authInteractorProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<UserAgentConfig> userAgentConfigProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<TocoNotificationManager> notificationManagerProvider) {
    return new BrineniaApplication_MembersInjector(
        androidInjectorProvider,
        cookieStoreProvider,
        authInteractorProvider,
        subscribeStoreProvider,
        soundManagerProvider,
        dynamicDimensionsProvider,
        resourceManagerProvider,
        permanentPreferencesProvider,
        userAgentConfigProvider,
        firebaseInteractorProvider,
        pushInteractorProvider,
        notificationManagerProvider);
  }

  /**
   * Each call resolves every provider except the AuthManager one. Injecting the same instance
   * twice can therefore hand out new objects wherever a provider is unscoped.
   */
  @Override
  public void injectMembers(BrineniaApplication instance) {
    // Inherited fields go first: the Dagger application injector, then TheApp's cookie store, then
    // the BrineniaApp and MyBrineniaApp fields. Only the last three calls set fields declared on
    // BrineniaApplication.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TheApp_MembersInjector.injectCookieStore(instance, cookieStoreProvider.get());
    // As in BrineniaApp, AuthManager is wrapped lazily and built only on the first get(). Every
    // other dependency is resolved right away, during injectMembers.
    BrineniaApp_MembersInjector.injectAuthInteractor(instance, DoubleCheck.lazy(authInteractorProvider));
    // Calls the BrineniaApp setters rather than duplicating them. A change to how BrineniaApp
    // stores these fields affects both application classes at once.
    BrineniaApp_MembersInjector.injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
    BrineniaApp_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    BrineniaApp_MembersInjector.injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    MyBrineniaApp_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    MyBrineniaApp_MembersInjector.injectPermanentPreferences(instance, permanentPreferencesProvider.get());
    MyBrineniaApp_MembersInjector.injectUserAgentConfig(instance, userAgentConfigProvider.get());
    // Only these three fields belong to BrineniaApplication itself.
    injectFirebaseInteractor(instance, firebaseInteractorProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check. It writes into the field from another class, so
   * that field cannot be private.
   */
  public static void injectFirebaseInteractor(
      BrineniaApplication instance, FirebaseInteractor firebaseInteractor) {
    instance.firebaseInteractor = firebaseInteractor;
  }

  /**
   * Same direct assignment as the Firebase setter. injectMembers calls it second to last.
   */
  public static void injectPushInteractor(
      BrineniaApplication instance, PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  /**
   * Called last in injectMembers, so the notification manager is the final field set on a
   * BrineniaApplication.
   */
  public static void injectNotificationManager(
      BrineniaApplication instance, TocoNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
