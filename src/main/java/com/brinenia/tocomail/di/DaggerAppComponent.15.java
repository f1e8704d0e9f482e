package com.brinenia.tocomail.di;

import androidx.lifecycle.ViewModelProvider;
import com.brinenia.core.android.App;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.data.repository.messages.MessagesRepository;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository;
import com.brinenia.tocomail.di.feature.FeatureAdminContactsModule_ContributeAdminFragmentContacts;
import com.brinenia.tocomail.di.feature.FeatureAdminDeletedModule_ContributeAdminFragmentDeleted;
import com.brinenia.tocomail.di.feature.FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment;
import com.brinenia.tocomail.di.feature.FeatureAdminModule_ContributeAdminActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount;
import com.brinenia.tocomail.di.feature.FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine;
import com.brinenia.tocomail.di.feature.FeatureAdminRejectedModule_ContributeAdminFragmentRejected;
import com.brinenia.tocomail.di.feature.FeatureAdminSpamModule_ContributeAdminFragmentSpam;
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment;
import com.brinenia.tocomail.di.feature.FeatureUserContactsModule_ContributeUserFragmentContacts;
import com.brinenia.tocomail.di.feature.FeatureUserMailboxModule_ContributeUserFragmentMailbox;
import com.brinenia.tocomail.di.feature.FeatureUserModule_ContributeUserActivity;
import com.brinenia.tocomail.di.feature.FeatureUserProfileModule_ContributeUserFragmentProfile;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy;
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy_MembersInjector;
import com.brinenia.tocomail.presentation.thread.ThreadViewModel;
import com.brinenia.tocomail.presentation.usercontacts.ChildContactsViewModel;
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment;
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment_MembersInjector;
import com.brinenia.tocomail.presentation.usermailbox.UserMailboxFragment;
import com.brinenia.tocomail.presentation.usermailbox.UserMailboxFragment_MembersInjector;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.uiuser.UserActivity;
import com.brinenia.tocomail.uiuser.UserActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.UserProfileFragment;
import com.brinenia.tocomail.uiuser.UserProfileFragment_MembersInjector;
import com.brinenia.tocomail.utils.MessageReceivePipeline;
import com.brinenia.tocomail.utils.MessageUnseenPipeline;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component holding the App instance and the app-wide providers. The activity and fragment
 * subcomponents are inner classes, so they read these provider fields directly instead of getting
 * copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private final App app;

  private Provider<PermanentPreferences> providePermanentPreferencesProvider;

  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<IResourceManagerMain> bindResourceManagerProvider;

  private Provider<SoundManager> bindSoundManagerProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<HelpPreferences> bindHelpPreferencesProvider;

  private Provider<PushInteractor> bindPushInteractorProvider;

  private Provider<MessagesRepository> bindMessagesRepositoryProvider;

  private Provider<AttachmentsRepository> bindAttachmentsRepositoryProvider;

  private Provider<DatabaseProvider> bindDatabaseProvider;

  private Provider<ContactsUnseenCountsRepository> bindContactsUnseenCountsRepositoryProvider;

  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;

  private Provider<MessageReceivePipeline> provideMessageReceivePipelineProvider;

  private Provider<MessageUnseenPipeline> provideMessageUnseenPipelineProvider;

  private Provider<UserProfileAvatarInteractor> bindUserAvatarInteractorProvider;

  /**
   * Per-activity graph built for one UserActivity. It owns the factory providers for the four
   * fragments that activity hosts, and it reads all shared services from the enclosing component.
   */
  private final class UserActivitySubcomponentImpl implements FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent {
    private Provider<FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent.Factory> userMailboxFragmentSubcomponentFactoryProvider;

    private Provider<FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent.Factory> userContactsFragmentSubcomponentFactoryProvider;

    private Provider<FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;

    private Provider<FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory> threadFragment_LegacySubcomponentFactoryProvider;

    private UserActivitySubcomponentImpl(UserActivity activity) {

      // The four factory providers must be assigned here, before any inject call. Otherwise a
      // lookup through them would find null fields.
      initialize(activity);

    }

    // Providers for the factories of the fragment subcomponents hosted by the user activity.
    private void initialize(final UserActivity activity) {
      // Each get() returns a new factory object. Factories keep no state beyond their enclosing
      // subcomponent, so separate instances behave the same.
      this.userMailboxFragmentSubcomponentFactoryProvider = new Provider<FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent.Factory>() {
        @Override
        public FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent.Factory get() {
          return new UserMailboxFragmentSubcomponentFactory();
        }
      };
      this.userContactsFragmentSubcomponentFactoryProvider = new Provider<FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent.Factory>() {
        @Override
        public FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent.Factory get() {
          return new UserContactsFragmentSubcomponentFactory();
        }
      };
      this.userProfileFragmentSubcomponentFactoryProvider = new Provider<FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent.Factory>() {
        @Override
        public FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent.Factory get() {
          return new UserProfileFragmentSubcomponentFactory();
        }
      };
      this.threadFragment_LegacySubcomponentFactoryProvider = new Provider<FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory>() {
        @Override
        public FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory get() {
          return new ThreadFragment_LegacySubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(UserActivity activity) {
      injectUserActivity(activity);
    }

    /**
     * Sets each member field on the given activity and returns that same instance. inject()
     * discards the return value.
     */
    private UserActivity injectUserActivity(UserActivity instance) {
      // The android injector is set first, so the activity's fragments can be injected as soon as
      // it dispatches to them.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Shared services come from the outer component's provider fields. Whether two activities or
      // fragments see the same object depends on those providers, not on this subcomponent.
      UserActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      UserActivity_MembersInjector.injectFactory(instance, bindViewModelFactoryProvider.get());
      UserActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      UserActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      UserActivity_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
      UserActivity_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
      UserActivity_MembersInjector.injectHelpPreferences(instance, bindHelpPreferencesProvider.get());
      // The notification manager comes from a method call rather than a stored provider. It is
      // fetched again for every injected activity.
      UserActivity_MembersInjector.injectNotificationManager(instance, tocoNotificationManagerImpl());
      return instance;
    }

    /**
     * Creates the mailbox fragment subcomponent. It needs a non-null fragment.
     */
    private final class UserMailboxFragmentSubcomponentFactory implements FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent.Factory {
      @Override
      public FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent create(UserMailboxFragment fragment) {
        // Rejects a null fragment with a NullPointerException before any subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new UserMailboxFragmentSubcomponentImpl(fragment);
      }
    }

    private final class UserContactsFragmentSubcomponentFactory implements FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent.Factory {
      @Override
      public FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent create(UserContactsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserContactsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class UserProfileFragmentSubcomponentFactory implements FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent.Factory {
      @Override
      public FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent create(UserProfileFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserProfileFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ThreadFragment_LegacySubcomponentFactory implements FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory {
      @Override
      public FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent create(ThreadFragment_Legacy fragment) {
        Preconditions.checkNotNull(fragment);
        return new ThreadFragment_LegacySubcomponentImpl(fragment);
      }
    }

    /**
     * Fills a UserMailboxFragment from app-wide providers plus the activity's android injector. It
     * keeps no fields of its own.
     */
    private final class UserMailboxFragmentSubcomponentImpl implements FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent {
      /**
       * The fragment argument is ignored. The instance to fill arrives later through inject(), so
       * this subcomponent holds no per-fragment state.
       */
      private UserMailboxFragmentSubcomponentImpl(UserMailboxFragment fragment) {


      }

      @Override
      public void inject(UserMailboxFragment fragment) {
        injectUserMailboxFragment(fragment);
      }

      private UserMailboxFragment injectUserMailboxFragment(UserMailboxFragment instance) {
        // Every fragment gets the android injector of the enclosing user-activity subcomponent,
        // not one of its own. Fragments nested inside it are therefore resolved through the same
        // injector the activity uses.
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, UserActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UserMailboxFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        UserMailboxFragment_MembersInjector.injectAvatarInteractor(instance, bindUserAvatarInteractorProvider.get());
        UserMailboxFragment_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
        UserMailboxFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        UserMailboxFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        UserMailboxFragment_MembersInjector.injectUnseenPipeline(instance, provideMessageUnseenPipelineProvider.get());
        // The api service comes from a method call rather than a stored provider. It is fetched
        // again for every injected fragment.
        UserMailboxFragment_MembersInjector.injectUserApiService(instance, userApiService());
        UserMailboxFragment_MembersInjector.injectHelpPreferences(instance, bindHelpPreferencesProvider.get());
        UserMailboxFragment_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        UserMailboxFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Fills a UserContactsFragment. Only the contacts view model factory is built locally; the
     * rest comes from app-wide providers.
     */
    private final class UserContactsFragmentSubcomponentImpl implements FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent {
      private UserContactsFragmentSubcomponentImpl(UserContactsFragment fragment) {


      }

      @Override
      public void inject(UserContactsFragment fragment) {
        injectUserContactsFragment(fragment);
      }

      private ChildContactsViewModel childContactsViewModel() {
        // A new ChildContactsViewModel is built on every call, with a new contacts repository from
        // childContactsRepositoryImpl(). Nothing here caches it, so each injected
        // UserContactsFragment gets its own instance.
        return new ChildContactsViewModel(childContactsRepositoryImpl(), bindAuthInteractorProvider.get(), bindMessagesRepositoryProvider.get(), bindContactsUnseenCountsRepositoryProvider.get());
      }

      private ChildContactsViewModel.Factory childContactsViewModelFactory() {
        // The factory wraps one view model that already exists, so every request to this factory
        // yields that same object. A second fragment injection builds a second factory and a
        // second view model.
        return new ChildContactsViewModel.Factory(childContactsViewModel());
      }

      private UserContactsFragment injectUserContactsFragment(UserContactsFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, UserActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UserContactsFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        UserContactsFragment_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        UserContactsFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        // The factory passed in here wraps a view model built just for this injection.
        UserContactsFragment_MembersInjector.injectContactsFactory(instance, childContactsViewModelFactory());
        UserContactsFragment_MembersInjector.injectHelpPreferences(instance, bindHelpPreferencesProvider.get());
        UserContactsFragment_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        UserContactsFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        return instance;
      }
    }

    /**
     * Fills a UserProfileFragment entirely from app-wide providers and the activity's android
     * injector.
     */
    private final class UserProfileFragmentSubcomponentImpl implements FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent {
      private UserProfileFragmentSubcomponentImpl(UserProfileFragment fragment) {


      }

      @Override
      public void inject(UserProfileFragment fragment) {
        injectUserProfileFragment(fragment);
      }

      private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, UserActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UserProfileFragment_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
        UserProfileFragment_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
        UserProfileFragment_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
        UserProfileFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        UserProfileFragment_MembersInjector.injectHelpPreferences(instance, bindHelpPreferencesProvider.get());
        UserProfileFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        return instance;
      }
    }

    /**
     * Fills a ThreadFragment_Legacy. Only the thread view model factory is built locally; the rest
     * comes from app-wide providers.
     */
    private final class ThreadFragment_LegacySubcomponentImpl implements FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent {
      private ThreadFragment_LegacySubcomponentImpl(ThreadFragment_Legacy fragment) {


      }

      @Override
      public void inject(ThreadFragment_Legacy fragment) {
        injectThreadFragment_Legacy(fragment);
      }

      private ThreadViewModel threadViewModel() {
        // A new ThreadViewModel is built on every call, holding the application instance the
        // component was created with. It is not shared between ThreadFragment_Legacy injections.
        return new ThreadViewModel(app, bindAuthInteractorProvider.get(), bindMessagesRepositoryProvider.get(), threadRepositoryImpl(), provideMessageReceivePipelineProvider.get());
      }

      private ThreadViewModel.Factory threadViewModelFactory() {
        // The factory wraps one view model that already exists, so every request to this factory
        // yields that same object.
        return new ThreadViewModel.Factory(threadViewModel());
      }

      private ThreadFragment_Legacy injectThreadFragment_Legacy(ThreadFragment_Legacy instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, UserActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ThreadFragment_Legacy_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectDatabaseProvider(instance, bindDatabaseProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        // The factory passed in here wraps a view model built just for this injection.
        ThreadFragment_Legacy_MembersInjector.injectFactory(instance, threadViewModelFactory());
        ThreadFragment_Legacy_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        return instance;
      }
    }
  }

  /**
   * Entry point that builds one UserActivitySubcomponentImpl per UserActivity passed to create().
   */
  private final class UserActivitySubcomponentFactory implements FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent.Factory {
    @Override
    public FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent create(UserActivity activity) {
      // Rejects a null activity with a NullPointerException before the subcomponent and its
      // factory providers are set up.
      Preconditions.checkNotNull(activity);
      return new UserActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for the admin activity. It holds one factory provider for each admin
   * fragment it can host.
   */
  private final class AdminActivitySubcomponentImpl implements FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent {
    private Provider<FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent.Factory> adminQuarantineFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent.Factory> adminRejectedFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent.Factory> adminDeletedFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent.Factory> adminContactsFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent.Factory> adminAccountFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent.Factory> adminSpamFragmentSubcomponentFactoryProvider;

    private Provider<FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent.Factory> adminFamilyChatFragmentSubcomponentFactoryProvider;

  }
}
