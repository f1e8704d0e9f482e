package com.brinenia.tocomail.di;

import androidx.lifecycle.ViewModelProvider;
import com.brinenia.core.android.App;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepositoryImpl;
import com.brinenia.tocomail.di.feature.FeatureAdminContactsModule_ContributeAdminFragmentContacts;
import com.brinenia.tocomail.di.feature.FeatureAdminDeletedModule_ContributeAdminFragmentDeleted;
import com.brinenia.tocomail.di.feature.FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment;
import com.brinenia.tocomail.di.feature.FeatureAdminModule;
import com.brinenia.tocomail.di.feature.FeatureAdminModule_ContributeAdminActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminModule_ProvidesModule_ProvideAllStoresUpdateDelegateFactory;
import com.brinenia.tocomail.di.feature.FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount;
import com.brinenia.tocomail.di.feature.FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine;
import com.brinenia.tocomail.di.feature.FeatureAdminRejectedModule_ContributeAdminFragmentRejected;
import com.brinenia.tocomail.di.feature.FeatureAdminSpamModule_ContributeAdminFragmentSpam;
import com.brinenia.tocomail.di.feature.FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer;
import com.brinenia.tocomail.di.feature.FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AllStoresUpdateDelegate;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.adminrejected.AdminRejectedFragment;
import com.brinenia.tocomail.presentation.adminrejected.AdminRejectedFragment_MembersInjector;
import com.brinenia.tocomail.presentation.adminspam.AdminSpamFragment;
import com.brinenia.tocomail.presentation.adminspam.AdminSpamFragment_MembersInjector;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminActivity;
import com.brinenia.tocomail.uiadmin.AdminActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionFragment;
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Application-level component. It keeps the application-wide providers that every activity and
 * fragment subcomponent below reads when it builds or injects.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // These provider fields are not final and are assigned outside the code shown here.
  // Subcomponents read them while they initialize, so all of them must be set before any
  // subcomponent is created.
  private Provider<AdminContactsRepositoryImpl> adminContactsRepositoryImplProvider;

  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<PushInteractor> bindPushInteractorProvider;

  private Provider<IResourceManagerMain> bindResourceManagerProvider;

  private Provider<SoundManager> bindSoundManagerProvider;

  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;

  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<PermanentPreferences> providePermanentPreferencesProvider;

  // Application instance that is handed to fragments unchanged, for example to
  // AdminSubscriptionFragment.
  private final App app;

  // Subcomponent for one AdminActivity. It is an inner class, so it reads the enclosing
  // component's providers directly. Anything it wraps in DoubleCheck lives exactly as long as this
  // instance.
  private final class AdminActivitySubcomponentImpl implements FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent {

    private Provider<FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent.Factory> adminAccountFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent.Factory> adminContactsFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent.Factory> adminDeletedFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent.Factory> adminFamilyChatFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent.Factory> adminQuarantineFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent.Factory> adminRejectedFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent.Factory> adminSpamFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer.AdminSplitScreenContainerFragmentSubcomponent.Factory> adminSplitScreenContainerFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent.Factory> adminSubscriptionFragmentSubcomponentFactoryProvider;

    private Provider<AdminActivity> arg0Provider;

    private Provider<AllStoresUpdateDelegate> provideAllStoresUpdateDelegateProvider;

    /**
     * Both the module and the activity are needed at construction time, because initialize binds
     * the activity and builds the scoped delegate from them.
     */
    private AdminActivitySubcomponentImpl(FeatureAdminModule.ProvidesModule providesModule,
        AdminActivity activity) {

      initialize(providesModule, activity);

    }

    /**
     * A new dispatcher is built on every call. Its class-keyed map decides which fragment types
     * under this activity can be injected. The string-keyed map is always empty here.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The order matters only for the last two assignments. arg0Provider must exist before it is
     * passed to the delegate factory. The fragment factory providers are independent of each
     * other.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final FeatureAdminModule.ProvidesModule providesModule,
        AdminActivity activity) {
      // Each get() returns a fresh, stateless factory. Because the factories are inner classes,
      // every fragment subcomponent they create resolves against this activity subcomponent.
      this.adminAccountFragmentSubcomponentFactoryProvider = new Provider<FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent.Factory>() {
        @Override
        public FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent.Factory get() {
          return new AdminAccountFragmentSubcomponentFactory();
        }
      };
      this.adminContactsFragmentSubcomponentFactoryProvider = new Provider<FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent.Factory>() {
        @Override
        public FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent.Factory get() {
          return new AdminContactsFragmentSubcomponentFactory();
        }
      };
      this.adminFamilyChatFragmentSubcomponentFactoryProvider = new Provider<FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent.Factory>() {
        @Override
        public FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent.Factory get() {
          return new AdminFamilyChatFragmentSubcomponentFactory();
        }
      };
      this.adminDeletedFragmentSubcomponentFactoryProvider = new Provider<FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent.Factory>() {
        @Override
        public FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent.Factory get() {
          return new AdminDeletedFragmentSubcomponentFactory();
        }
      };
      this.adminQuarantineFragmentSubcomponentFactoryProvider = new Provider<FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent.Factory>() {
        @Override
        public FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent.Factory get() {
          return new AdminQuarantineFragmentSubcomponentFactory();
        }
      };
      this.adminRejectedFragmentSubcomponentFactoryProvider = new Provider<FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent.Factory>() {
        @Override
        public FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent.Factory get() {
          return new AdminRejectedFragmentSubcomponentFactory();
        }
      };
      this.adminSpamFragmentSubcomponentFactoryProvider = new Provider<FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent.Factory>() {
        @Override
        public FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent.Factory get() {
          return new AdminSpamFragmentSubcomponentFactory();
        }
      };
      this.adminSplitScreenContainerFragmentSubcomponentFactoryProvider = new Provider<FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer.AdminSplitScreenContainerFragmentSubcomponent.Factory>() {
        @Override
        public FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer.AdminSplitScreenContainerFragmentSubcomponent.Factory get() {
          return new AdminSplitScreenContainerFragmentSubcomponentFactory();
        }
      };
      this.adminSubscriptionFragmentSubcomponentFactoryProvider = new Provider<FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent.Factory>() {
        @Override
        public FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent.Factory get() {
          return new AdminSubscriptionFragmentSubcomponentFactory();
        }
      };
      // Wraps the exact activity this subcomponent was created for, so the delegate below receives
      // that same instance.
      this.arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck makes the delegate a single instance per activity subcomponent, built on the
      // first get(). The outer providers are read at this point, so they must already be assigned.
      this.provideAllStoresUpdateDelegateProvider = DoubleCheck.provider(FeatureAdminModule_ProvidesModule_ProvideAllStoresUpdateDelegateFactory.create(providesModule, arg0Provider, bindAuthInteractorProvider, bindSubscribeStoreProvider, adminContactsRepositoryImplProvider));
    }

    @Override
    public void inject(AdminActivity activity) {
      injectAdminActivity(activity);
    }

    /**
     * The base-class AndroidInjector is set first. The delegate is requested last. That first
     * request creates it, using the activity being injected here.
     */
    private AdminActivity injectAdminActivity(AdminActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AdminActivity_MembersInjector.injectStoreTypeProvider(instance, subscribeStoreTypeProviderImpl());
      AdminActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      AdminActivity_MembersInjector.injectContactsRepository(instance, adminContactsRepositoryImpl());
      AdminActivity_MembersInjector.injectFactory(instance, bindViewModelFactoryProvider.get());
      AdminActivity_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
      AdminActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      AdminActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      AdminActivity_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      AdminActivity_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
      AdminActivity_MembersInjector.injectAllStoresUpdateDelegate(instance, provideAllStoresUpdateDelegateProvider.get());
      return instance;
    }

    /**
     * Holds no state of its own. Every dependency comes from the enclosing activity subcomponent
     * or the outer component.
     */
    private final class AdminSubscriptionFragmentSubcomponentImpl implements FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent {
      private AdminSubscriptionFragmentSubcomponentImpl(AdminSubscriptionFragment fragment) {

      }

      @Override
      public void inject(AdminSubscriptionFragment fragment) {
        injectAdminSubscriptionFragment(fragment);
      }

      /**
       * The fragment receives the activity's dispatcher, so fragments nested inside it are
       * resolved through the same set of factories.
       */
      private AdminSubscriptionFragment injectAdminSubscriptionFragment(
          AdminSubscriptionFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminSubscriptionFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        AdminSubscriptionFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        AdminSubscriptionFragment_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        AdminSubscriptionFragment_MembersInjector.injectStoreTypeProvider(instance, subscribeStoreTypeProviderImpl());
        AdminSubscriptionFragment_MembersInjector.injectApp(instance, app);
        return instance;
      }
    }

    /**
     * Creates a new subcomponent for each fragment instance that is injected.
     */
    private final class AdminSubscriptionFragmentSubcomponentFactory implements FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent create(AdminSubscriptionFragment fragment) {
        // A null fragment fails here with a NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new AdminSubscriptionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless. Only the AndroidInjector, AuthManager and DynamicDimensions are injected.
     */
    private final class AdminSplitScreenContainerFragmentSubcomponentImpl implements FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer.AdminSplitScreenContainerFragmentSubcomponent {
      private AdminSplitScreenContainerFragmentSubcomponentImpl(
          AdminSplitScreenContainerFragment fragment) {

      }

      @Override
      public void inject(AdminSplitScreenContainerFragment fragment) {
        injectAdminSplitScreenContainerFragment(fragment);
      }

      private AdminSplitScreenContainerFragment injectAdminSplitScreenContainerFragment(
          AdminSplitScreenContainerFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        return instance;
      }
    }

    /**
     * Rejects a null fragment before it builds the subcomponent.
     */
    private final class AdminSplitScreenContainerFragmentSubcomponentFactory implements FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer.AdminSplitScreenContainerFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer.AdminSplitScreenContainerFragmentSubcomponent create(
          AdminSplitScreenContainerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdminSplitScreenContainerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * AdminSpamFragment is injected through AdminSplitScreenContainerFragment's injector as well
     * as its own. That only compiles because it is assignable to
     * AdminSplitScreenContainerFragment.
     */
    private final class AdminSpamFragmentSubcomponentImpl implements FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent {
      private AdminSpamFragmentSubcomponentImpl(AdminSpamFragment fragment) {

      }

      @Override
      public void inject(AdminSpamFragment fragment) {
        injectAdminSpamFragment(fragment);
      }

      /**
       * Superclass members are injected before the fragment's own fields. AuthManager is set
       * twice, once for the superclass field and once for the subclass field, and both values come
       * from the same provider.
       */
      private AdminSpamFragment injectAdminSpamFragment(AdminSpamFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        // These two calls fill the fields declared in AdminSplitScreenContainerFragment. If the
        // class hierarchy changes, these lines must change with it.
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        AdminSpamFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        AdminSpamFragment_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
        AdminSpamFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        AdminSpamFragment_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        AdminSpamFragment_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        // The repositories come from helper methods on this subcomponent, not from provider
        // fields. They are fetched again each time a fragment is injected.
        AdminSpamFragment_MembersInjector.injectContactsRepository(instance, adminContactsRepositoryImpl());
        AdminSpamFragment_MembersInjector.injectChildsRepository(instance, childsRepository());
        return instance;
      }
    }

    /**
     * Rejects a null fragment before it builds the subcomponent.
     */
    private final class AdminSpamFragmentSubcomponentFactory implements FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent create(AdminSpamFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdminSpamFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Follows the same pattern as the spam fragment. AdminRejectedFragment is also assignable to
     * AdminSplitScreenContainerFragment and gets that class's members first.
     */
    private final class AdminRejectedFragmentSubcomponentImpl implements FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent {
      private AdminRejectedFragmentSubcomponentImpl(AdminRejectedFragment fragment) {

      }

      @Override
      public void inject(AdminRejectedFragment fragment) {
        injectAdminRejectedFragment(fragment);
      }

      /**
       * Base members come first, then AdminSplitScreenContainerFragment's, then the fragment's
       * own. AuthManager is written to both the superclass field and the subclass field.
       */
      private AdminRejectedFragment injectAdminRejectedFragment(AdminRejectedFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        AdminRejectedFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        AdminRejectedFragment_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
        AdminRejectedFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        AdminRejectedFragment_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        AdminRejectedFragment_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        AdminRejectedFragment_MembersInjector.injectContactsRepository(instance, adminContactsRepositoryImpl());
        AdminRejectedFragment_MembersInjector.injectChildsRepository(instance, childsRepository());
        return instance;
      }
    }
  }
}
