package com.brinenia.tocomail.di;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.AdminPasswordActivity;
import com.brinenia.tocomail.AdminPasswordActivity_MembersInjector;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.repository.messages.MessagesRepository;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository;
import com.brinenia.tocomail.di.feature.FeatureAdminContactsModule_ContributeAdminFragmentContacts;
import com.brinenia.tocomail.di.feature.FeatureAdminDeletedModule_ContributeAdminFragmentDeleted;
import com.brinenia.tocomail.di.feature.FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment;
import com.brinenia.tocomail.di.feature.FeatureAdminModule;
import com.brinenia.tocomail.di.feature.FeatureAdminModule_ContributeAdminActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount;
import com.brinenia.tocomail.di.feature.FeatureAdminPasswordModule_ContributeAdminPasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine;
import com.brinenia.tocomail.di.feature.FeatureAdminRejectedModule_ContributeAdminFragmentRejected;
import com.brinenia.tocomail.di.feature.FeatureAuthenticatorModule_ContributeAuthenticatorActivity;
import com.brinenia.tocomail.di.feature.FeatureNotificationsModule_ContributeNotificationsActivity;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.admin.account.AdminAccountFragment;
import com.brinenia.tocomail.presentation.admin.account.AdminAccountFragment_MembersInjector;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactsFragment;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactsFragment_MembersInjector;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactsViewModel;
import com.brinenia.tocomail.presentation.admin.familychat.AdminFamilyChatFragment;
import com.brinenia.tocomail.presentation.admin.familychat.AdminFamilyChatFragment_MembersInjector;
import com.brinenia.tocomail.presentation.admin.familychat.AdminFamilyChatViewModel;
import com.brinenia.tocomail.presentation.admin.notifications.NotificationsActivity;
import com.brinenia.tocomail.presentation.admin.notifications.NotificationsActivity_MembersInjector;
import com.brinenia.tocomail.presentation.admindeleted.AdminDeletedFragment;
import com.brinenia.tocomail.presentation.admindeleted.AdminDeletedFragment_MembersInjector;
import com.brinenia.tocomail.presentation.adminquarantine.AdminQuarantineFragment;
import com.brinenia.tocomail.presentation.adminquarantine.AdminQuarantineFragment_MembersInjector;
import com.brinenia.tocomail.presentation.adminrejected.AdminRejectedFragment;
import com.brinenia.tocomail.presentation.auth.AuthenticatorViewModel;
import com.brinenia.tocomail.ui.AuthenticatorActivity;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminActivity;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph for the app. Each binding is read through a Provider field, and every get()
 * below is a separate call. Whether two calls return the same object depends on how the binding is
 * scoped, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AuthManager> bindAuthInteractorProvider;
  private Provider<ContactsUnseenCountsRepository> bindContactsUnseenCountsRepositoryProvider;
  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;
  private Provider<MessagesRepository> bindMessagesRepositoryProvider;
  private Provider<PushInteractor> bindPushInteractorProvider;
  private Provider<IResourceManagerMain> bindResourceManagerProvider;
  private Provider<SoundManager> bindSoundManagerProvider;
  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;
  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  /**
   * Scope for one AdminActivity. The admin fragment subcomponents are nested inside it so their
   * fragments receive the activity's own dispatching injector instead of the app-wide one.
   */
  private final class AdminActivitySubcomponentImpl implements FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent {

    /**
     * Builds one subcomponent per AdminRejectedFragment instance. Preconditions.checkNotNull
     * throws NullPointerException on a null fragment, so no subcomponent is ever created for null.
     */
    private final class AdminRejectedFragmentSubcomponentFactory implements FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent create(AdminRejectedFragment adminRejectedFragment) {
        Preconditions.checkNotNull(adminRejectedFragment);
        return new AdminRejectedFragmentSubcomponentImpl(adminRejectedFragment);
      }
    }

    private final class AdminQuarantineFragmentSubcomponentImpl implements FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent {
      /**
       * The fragment argument is neither stored nor used. Injection works only on the instance
       * later passed to inject().
       */
      private AdminQuarantineFragmentSubcomponentImpl(AdminQuarantineFragment adminQuarantineFragment) {

      }

      @Override
      public void inject(AdminQuarantineFragment adminQuarantineFragment) {
        injectAdminQuarantineFragment(adminQuarantineFragment);
      }

      /**
       * Members go in base type first: DaggerBrineniaFragment, then
       * AdminSplitScreenContainerFragment, then this fragment's own fields. The instance is handed
       * to all three injectors, so AdminQuarantineFragment must stay assignable to both base
       * types.
       */
      private AdminQuarantineFragment injectAdminQuarantineFragment(AdminQuarantineFragment instance) {
        // The injector comes from the enclosing admin activity scope. Fragments attached under
        // this one therefore resolve through that activity's bindings.
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
        // AuthManager is set a second time, for this class's own field, by a separate get() from
        // the one used for the base-class field at line 83.
        AdminQuarantineFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminQuarantineFragment_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
        AdminQuarantineFragment_MembersInjector.injectSubscribeStoreProvider(instance, DaggerAppComponent.this.bindSubscribeStoreProvider.get());
        // A fresh call for every injection. It does not go through a Provider field.
        AdminQuarantineFragment_MembersInjector.injectNotificationManager(instance, DaggerAppComponent.this.tocoNotificationManagerImpl());
        AdminQuarantineFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        AdminQuarantineFragment_MembersInjector.injectPushInteractor(instance, DaggerAppComponent.this.bindPushInteractorProvider.get());
        // Called anew for each injection, as at line 92.
        AdminQuarantineFragment_MembersInjector.injectContactsRepository(instance, DaggerAppComponent.this.adminContactsRepositoryImpl());
        AdminQuarantineFragment_MembersInjector.injectChildsRepository(instance, DaggerAppComponent.this.childsRepository());
        return instance;
      }
    }

    /**
     * Same null rule as the other factories: a null fragment fails fast here, before any injection
     * starts.
     */
    private final class AdminQuarantineFragmentSubcomponentFactory implements FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent create(AdminQuarantineFragment adminQuarantineFragment) {
        Preconditions.checkNotNull(adminQuarantineFragment);
        return new AdminQuarantineFragmentSubcomponentImpl(adminQuarantineFragment);
      }
    }

    private final class AdminDeletedFragmentSubcomponentImpl implements FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent {
      private AdminDeletedFragmentSubcomponentImpl(AdminDeletedFragment adminDeletedFragment) {

      }

      @Override
      public void inject(AdminDeletedFragment adminDeletedFragment) {
        injectAdminDeletedFragment(adminDeletedFragment);
      }

      /**
       * Same base-first order as the quarantine fragment, for the same reason. Only the order of
       * the subclass's own fields differs, and they are independent setters.
       */
      private AdminDeletedFragment injectAdminDeletedFragment(AdminDeletedFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
        // Second AuthManager get(), for the subclass field. The base-class field was set at line
        // 117.
        AdminDeletedFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminDeletedFragment_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
        AdminDeletedFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        AdminDeletedFragment_MembersInjector.injectSubscribeStoreProvider(instance, DaggerAppComponent.this.bindSubscribeStoreProvider.get());
        AdminDeletedFragment_MembersInjector.injectContactsRepository(instance, DaggerAppComponent.this.adminContactsRepositoryImpl());
        AdminDeletedFragment_MembersInjector.injectChildsRepository(instance, DaggerAppComponent.this.childsRepository());
        AdminDeletedFragment_MembersInjector.injectPushInteractor(instance, DaggerAppComponent.this.bindPushInteractorProvider.get());
        return instance;
      }
    }

    private final class AdminDeletedFragmentSubcomponentFactory implements FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent create(AdminDeletedFragment adminDeletedFragment) {
        Preconditions.checkNotNull(adminDeletedFragment);
        return new AdminDeletedFragmentSubcomponentImpl(adminDeletedFragment);
      }
    }

    private final class AdminFamilyChatFragmentSubcomponentImpl implements FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent {
      private AdminFamilyChatFragmentSubcomponentImpl(AdminFamilyChatFragment adminFamilyChatFragment) {

      }

      /**
       * Builds a new view model with five fresh lookups on every call. Nothing here caches it.
       */
      private AdminFamilyChatViewModel adminFamilyChatViewModel() {
        return new AdminFamilyChatViewModel(DaggerAppComponent.this.adminContactsRepositoryImpl(), DaggerAppComponent.this.bindAuthInteractorProvider.get(), DaggerAppComponent.this.bindMessagesRepositoryProvider.get(), DaggerAppComponent.this.childsRepository(), DaggerAppComponent.this.bindContactsUnseenCountsRepositoryProvider.get());
      }

      /**
       * Each call wraps a newly built view model. Two calls give two factories that hold different
       * view models.
       */
      private AdminFamilyChatViewModel.Factory adminFamilyChatViewModelFactory() {
        return new AdminFamilyChatViewModel.Factory(adminFamilyChatViewModel());
      }

      @Override
      public void inject(AdminFamilyChatFragment adminFamilyChatFragment) {
        injectAdminFamilyChatFragment(adminFamilyChatFragment);
      }

      /**
       * This fragment is not passed to the split-screen injectors, so dynamic dimensions are set
       * only through its own injector at line 162.
       */
      private AdminFamilyChatFragment injectAdminFamilyChatFragment(AdminFamilyChatFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminFamilyChatFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminFamilyChatFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        // The factory is created once per inject() call. Its view model is therefore tied to this
        // injection, not shared across fragments.
        AdminFamilyChatFragment_MembersInjector.injectContactsFactory(instance, adminFamilyChatViewModelFactory());
        AdminFamilyChatFragment_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
        AdminFamilyChatFragment_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
        AdminFamilyChatFragment_MembersInjector.injectPushInteractor(instance, DaggerAppComponent.this.bindPushInteractorProvider.get());
        return instance;
      }
    }

    /**
     * A null fragment throws here. Otherwise each call yields a new subcomponent.
     */
    private final class AdminFamilyChatFragmentSubcomponentFactory implements FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent create(AdminFamilyChatFragment adminFamilyChatFragment) {
        Preconditions.checkNotNull(adminFamilyChatFragment);
        return new AdminFamilyChatFragmentSubcomponentImpl(adminFamilyChatFragment);
      }
    }

    private final class AdminContactsFragmentSubcomponentImpl implements FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent {
      private AdminContactsFragmentSubcomponentImpl(AdminContactsFragment adminContactsFragment) {

      }

      /**
       * New view model per call, backed by a fresh contacts repository lookup.
       */
      private AdminContactsViewModel adminContactsViewModel() {
        return new AdminContactsViewModel(DaggerAppComponent.this.adminContactsRepositoryImpl());
      }

      /**
       * Each call builds a new view model. Reusing the factory reuses that one view model.
       */
      private AdminContactsViewModel.Factory adminContactsViewModelFactory() {
        return new AdminContactsViewModel.Factory(adminContactsViewModel());
      }

      @Override
      public void inject(AdminContactsFragment adminContactsFragment) {
        injectAdminContactsFragment(adminContactsFragment);
      }

      /**
       * The contacts view model factory is built during injection, so every injected fragment gets
       * its own view model instance.
       */
      private AdminContactsFragment injectAdminContactsFragment(AdminContactsFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminContactsFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminContactsFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        AdminContactsFragment_MembersInjector.injectFactory(instance, adminContactsViewModelFactory());
        AdminContactsFragment_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
        AdminContactsFragment_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
        return instance;
      }
    }

    /**
     * Rejects null. Otherwise creates a subcomponent for this fragment.
     */
    private final class AdminContactsFragmentSubcomponentFactory implements FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent create(AdminContactsFragment adminContactsFragment) {
        Preconditions.checkNotNull(adminContactsFragment);
        return new AdminContactsFragmentSubcomponentImpl(adminContactsFragment);
      }
    }

    private final class AdminAccountFragmentSubcomponentImpl implements FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent {
      private AdminAccountFragmentSubcomponentImpl(AdminAccountFragment adminAccountFragment) {

      }

      @Override
      public void inject(AdminAccountFragment adminAccountFragment) {
        injectAdminAccountFragment(adminAccountFragment);
      }

      /**
       * The account fragment takes only the android injector, AuthManager and SoundManager. No
       * repositories or view model factory are supplied.
       */
      private AdminAccountFragment injectAdminAccountFragment(AdminAccountFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminAccountFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminAccountFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        return instance;
      }
    }

    /**
     * Rejects null. Otherwise creates a subcomponent for this fragment.
     */
    private final class AdminAccountFragmentSubcomponentFactory implements FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent create(AdminAccountFragment adminAccountFragment) {
        Preconditions.checkNotNull(adminAccountFragment);
        return new AdminAccountFragmentSubcomponentImpl(adminAccountFragment);
      }
    }
  }

  /**
   * Produces one admin activity scope per AdminActivity.
   */
  private final class AdminActivitySubcomponentFactory implements FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory {
    @Override
    public FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent create(AdminActivity adminActivity) {
      Preconditions.checkNotNull(adminActivity);
      // A new FeatureAdminModule.ProvidesModule is created for every admin activity scope, so its
      // bindings are not shared between activities.
      return new AdminActivitySubcomponentImpl(new FeatureAdminModule.ProvidesModule(), adminActivity);
    }
  }

  /**
   * Activity-level scope with no nested fragment factories. Its injector is the app-wide one.
   */
  private final class NotificationsActivitySubcomponentImpl implements FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent {
    private NotificationsActivitySubcomponentImpl(NotificationsActivity notificationsActivity) {

    }

    @Override
    public void inject(NotificationsActivity notificationsActivity) {
      injectNotificationsActivity(notificationsActivity);
    }

    /**
     * Base DaggerAppCompatActivity field first, then the activity's own fields.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      // Uses the root dispatching injector, not an activity-scoped one, because this scope defines
      // no child bindings.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      NotificationsActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      NotificationsActivity_MembersInjector.injectUserApiService(instance, DaggerAppComponent.this.userApiService());
      NotificationsActivity_MembersInjector.injectContactsRepository(instance, DaggerAppComponent.this.adminContactsRepositoryImpl());
      // Both injectAuthManager and injectAuth take AuthManager from the same provider, each
      // through its own get().
      NotificationsActivity_MembersInjector.injectAuth(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      NotificationsActivity_MembersInjector.injectBrineniaPreferences(instance, DaggerAppComponent.this.bindBrineniaPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * A null activity throws here, before any scope exists.
   */
  private final class NotificationsActivitySubcomponentFactory implements FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory {
    @Override
    public FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent create(NotificationsActivity notificationsActivity) {
      Preconditions.checkNotNull(notificationsActivity);
      return new NotificationsActivitySubcomponentImpl(notificationsActivity);
    }
  }

  /**
   * Scope for AdminPasswordActivity. Like the notifications scope, it adds no child bindings.
   */
  private final class AdminPasswordActivitySubcomponentImpl implements FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent {
    private AdminPasswordActivitySubcomponentImpl(AdminPasswordActivity adminPasswordActivity) {

    }

    @Override
    public void inject(AdminPasswordActivity adminPasswordActivity) {
      injectAdminPasswordActivity(adminPasswordActivity);
    }

    /**
     * Base activity injector first, then the password activity's own fields.
     */
    private AdminPasswordActivity injectAdminPasswordActivity(AdminPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      AdminPasswordActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      AdminPasswordActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      AdminPasswordActivity_MembersInjector.injectBrineniaPreferences(instance, DaggerAppComponent.this.bindBrineniaPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Rejects null. Otherwise creates a scope for this activity.
   */
  private final class AdminPasswordActivitySubcomponentFactory implements FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.Factory {
    @Override
    public FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent create(AdminPasswordActivity adminPasswordActivity) {
      Preconditions.checkNotNull(adminPasswordActivity);
      return new AdminPasswordActivitySubcomponentImpl(adminPasswordActivity);
    }
  }

  /**
   * Scope for AuthenticatorActivity. The constructor ignores its argument, as in the other scopes.
   */
  private final class AuthenticatorActivitySubcomponentImpl implements FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent {
    private AuthenticatorActivitySubcomponentImpl(AuthenticatorActivity authenticatorActivity) {

    }

    /**
     * Built from authInteractorImpl(), not from bindAuthInteractorProvider. The view model
     * therefore does not go through the AuthManager provider used everywhere else in this class.
     */
    private AuthenticatorViewModel authenticatorViewModel() {
      return new AuthenticatorViewModel(DaggerAppComponent.this.authInteractorImpl());
    }

    /**
     * Each call builds a new view model and a factory that holds it.
     */
    private AuthenticatorViewModel.Factory authenticatorViewModelFactory() {
      return new AuthenticatorViewModel.Factory(authenticatorViewModel());
    }

    @Override
    public void inject(AuthenticatorActivity authenticatorActivity) {
      injectAuthenticatorActivity(authenticatorActivity);
    }
  }
}
