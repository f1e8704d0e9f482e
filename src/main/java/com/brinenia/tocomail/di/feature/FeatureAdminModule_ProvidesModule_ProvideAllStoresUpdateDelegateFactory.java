/*
 * Produces an AllStoresUpdateDelegate for the admin activity graph by calling
 * FeatureAdminModule.ProvidesModule with four dependencies: the AdminActivity, an AuthManager, a
 * SubscribeStoreProvider and an AdminContactsRepository. The factory keeps a Provider for each and
 * resolves them only when get runs. It then passes the values to the static
 * provideAllStoresUpdateDelegate, which calls the module and null-checks its result.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AllStoresUpdateDelegate;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.uiadmin.AdminActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureAdminModule_ProvidesModule_ProvideAllStoresUpdateDelegateFactory implements Factory<AllStoresUpdateDelegate> {
  private final FeatureAdminModule.ProvidesModule module;

  /**
   * Within AdminActivitySubcomponent, which installs ProvidesModule, AdminActivity is bound to the
   * activity passed to that subcomponent's Factory.
   */
  private final Provider<AdminActivity> activityProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * This is a Provider of SubscribeStoreProvider; the static method below receives the resolved
   * SubscribeStoreProvider under the same parameter name.
   */
  private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

  private final Provider<AdminContactsRepository> contactsRepositoryProvider;

  public FeatureAdminModule_ProvidesModule_ProvideAllStoresUpdateDelegateFactory(
      FeatureAdminModule.ProvidesModule module, Provider<AdminActivity> activityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.authManagerProvider = authManagerProvider;
    this.subscribeStoreProvider = subscribeStoreProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public AllStoresUpdateDelegate get() {
    // The providers are resolved left to right before the module runs, so a failure in any of them
    // stops the call. Nothing is cached, so each get asks the module again.
    return provideAllStoresUpdateDelegate(module, activityProvider.get(), authManagerProvider.get(), subscribeStoreProvider.get(), contactsRepositoryProvider.get());
  }

  public static FeatureAdminModule_ProvidesModule_ProvideAllStoresUpdateDelegateFactory create(
      FeatureAdminModule.ProvidesModule module, Provider<AdminActivity> activityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscribeStoreProvider> subscribeStoreProvider,
      Provider<AdminContactsRepository> contactsRepositoryProvider) {
    return new FeatureAdminModule_ProvidesModule_ProvideAllStoresUpdateDelegateFactory(module, activityProvider, authManagerProvider, subscribeStoreProvider, contactsRepositoryProvider);
  }

  public static AllStoresUpdateDelegate provideAllStoresUpdateDelegate(
      FeatureAdminModule.ProvidesModule instance, AdminActivity activity, AuthManager authManager,
      SubscribeStoreProvider subscribeStoreProvider,
      AdminContactsRepository adminContactsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllStoresUpdateDelegate(activity, authManager, subscribeStoreProvider, adminContactsRepository));
  }
}
