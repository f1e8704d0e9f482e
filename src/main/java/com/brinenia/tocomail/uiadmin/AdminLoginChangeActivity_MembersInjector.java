package com.brinenia.tocomail.uiadmin;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Injects AdminLoginChangeActivity's fields from five providers. The constructor and create only
 * keep the providers. injectMembers calls get on each provider when it runs, sets the Android
 * injector through the AppCompat activity injector first, and then assigns authManager,
 * soundManager, contactsRepository and dynamicDimensions. The static setters assign the activity's
 * package-private fields directly, so those fields must not become private and this class must
 * stay in the activity's package. Injection must finish before the activity's onCreate uses any of
 * these fields.
 */
public final class AdminLoginChangeActivity_MembersInjector implements MembersInjector<AdminLoginChangeActivity> {
  /**
   * Used only to set the base activity's injector in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  /**
   * The parameter order matches create's and the generic types of the five fields below. Swapping
   * two providers of the same type would go unnoticed by the compiler.
   */
  public AdminLoginChangeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
  }

  public static MembersInjector<AdminLoginChangeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    return new AdminLoginChangeActivity_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider, contactsRepositoryProvider, dynamicDimensionsProvider);
  }

  @Override
  public void injectMembers(AdminLoginChangeActivity instance) {
    // The base activity's injector is set before the subclass fields. Each provider's get is
    // called once per injectMembers call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
  }

  /**
   * Plain field assignment: a null from the provider is stored without any check.
   */
  public static void injectAuthManager(AdminLoginChangeActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(AdminLoginChangeActivity instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectContactsRepository(AdminLoginChangeActivity instance,
      AdminContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }

  /**
   * dynamicDimensions is read in onCreate to size the avatar, so it must be set before that runs.
   */
  public static void injectDynamicDimensions(AdminLoginChangeActivity instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }
}
