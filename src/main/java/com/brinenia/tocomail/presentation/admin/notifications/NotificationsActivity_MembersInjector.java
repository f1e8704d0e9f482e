/*
 * Fills the injectable fields of a NotificationsActivity from six providers. injectMembers first
 * sets the android injector through DaggerAppCompatActivity_MembersInjector, then sets the
 * activity's five own fields in declaration order, calling each provider once. Two separate
 * AuthManager providers feed two separate fields, authManager and auth. Each is resolved with its
 * own get() call, so the two fields hold the same object only when both providers return the same
 * instance.
 */
package com.brinenia.tocomail.presentation.admin.notifications;

import com.brinenia.data.remote.UserApiService;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state besides the providers, so one instance can inject any number of activities.
 */
public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  /**
   * Has the same type as authManagerProvider; because the arguments are positional, swapping the
   * two still compiles but silently swaps which field each one fills.
   */
  private final Provider<AuthManager> authProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  /**
   * Stores the providers without calling them; resolution happens only in injectMembers.
   */
  public NotificationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<AuthManager> authProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.authProvider = authProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
  }

  /**
   * Static equivalent of the constructor with the same positional argument order.
   */
  public static MembersInjector<NotificationsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider,
      Provider<AuthManager> authProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider) {
    return new NotificationsActivity_MembersInjector(androidInjectorProvider, authManagerProvider, userApiServiceProvider, contactsRepositoryProvider, authProvider, brineniaPreferencesProvider);
  }

  /**
   * Every call resolves all six providers again, so re-injecting the same activity may replace its
   * fields with different objects.
   */
  @Override
  public void injectMembers(NotificationsActivity instance) {
    // The android injector field belongs to the base activity class, so that class's injector
    // writes it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectUserApiService(instance, userApiServiceProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectAuth(instance, authProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
  }

  /**
   * The static setters write non-private fields directly, which requires this class to share the
   * activity's package.
   */
  public static void injectAuthManager(NotificationsActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectUserApiService(NotificationsActivity instance,
      UserApiService userApiService) {
    instance.userApiService = userApiService;
  }

  public static void injectContactsRepository(NotificationsActivity instance,
      AdminContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }

  /**
   * Fills the second AuthManager field, separate from authManager above.
   */
  public static void injectAuth(NotificationsActivity instance, AuthManager auth) {
    instance.auth = auth;
  }

  public static void injectBrineniaPreferences(NotificationsActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }
}
