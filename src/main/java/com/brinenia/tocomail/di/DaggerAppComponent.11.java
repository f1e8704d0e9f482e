package com.brinenia.tocomail.di;

import androidx.lifecycle.ViewModelProvider;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.EMailActivityRead;
import com.brinenia.tocomail.EMailActivityRead_MembersInjector;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.di.feature.FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity;
import com.brinenia.tocomail.di.feature.FeatureChangePasswordModule_ContributeChangePasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureEMailReadModule_ContributeEMailActivityRead;
import com.brinenia.tocomail.di.feature.FeatureEMailWriteModule_ContributeEMailActivityWrite;
import com.brinenia.tocomail.di.feature.FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin;
import com.brinenia.tocomail.di.feature.FeatureEmailReadUserModule_ContributeEmailReadFragmentUser;
import com.brinenia.tocomail.di.feature.FeatureFeedbackModule_ContributeFeedbackActivity;
import com.brinenia.tocomail.di.feature.FeatureMessagingModule_ContributeMessagingActivity;
import com.brinenia.tocomail.di.feature.FeatureMessagingModule_ContributeMessagingFragment;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity_MembersInjector;
import com.brinenia.tocomail.presentation.messaging.MessagingActivity;
import com.brinenia.tocomail.presentation.messaging.MessagingActivity_MembersInjector;
import com.brinenia.tocomail.presentation.messaging.MessagingFragment;
import com.brinenia.tocomail.presentation.messaging.MessagingFragment_MembersInjector;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.ui.EmailReadFragmentAdmin;
import com.brinenia.tocomail.ui.EmailReadFragmentUser;
import com.brinenia.tocomail.ui.EmailReadFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminLoginChangeActivity;
import com.brinenia.tocomail.uiadmin.AdminLoginChangeActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity;
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.FeedbackActivity;
import com.brinenia.tocomail.uiadmin.FeedbackActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.ChangeUserPasswordActivity;
import com.brinenia.tocomail.uiuser.ChangeUserPasswordActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires each screen's fields from one shared set of providers. Every screen type gets a small
 * subcomponent plus a factory that builds it, and all of them read the same provider fields below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each injection calls get() again on these providers. Whether two screens receive the same
   * object therefore depends on how each binding is scoped, not on this class.
   */
  private Provider<DatabaseProvider> bindDatabaseProvider;

  private Provider<SoundManager> bindSoundManagerProvider;

  private Provider<AttachmentsRepository> bindAttachmentsRepositoryProvider;

  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<PushInteractor> bindPushInteractorProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;

  private Provider<UserProfileAvatarInteractor> bindUserAvatarInteractorProvider;

  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  /**
   * Fills the fields of a MessagingFragment. It keeps no state of its own, so a single instance
   * can inject any MessagingFragment passed to inject.
   */
  private final class MessagingFragmentSubcomponentImpl
      implements FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent {
    /**
     * The fragment given here is not stored. Only the one passed to inject receives values.
     */
    private MessagingFragmentSubcomponentImpl(MessagingFragment messagingFragment) {
    }

    /**
     * The result of the helper is dropped here; the caller's object is filled in place.
     */
    @Override
    public void inject(MessagingFragment messagingFragment) {
      injectMessagingFragment(messagingFragment);
    }

    /**
     * Returns the same instance it was given, with every listed member assigned. It never replaces
     * the object.
     */
    private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
      // The base-class member goes in before the fragment's own members. This follows the
      // javax.inject rule that supertype members are injected before subtype members. Keep it
      // first if more lines are added.
      DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MessagingFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      MessagingFragment_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      MessagingFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      MessagingFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      MessagingFragment_MembersInjector.injectDatabaseProvider(instance, bindDatabaseProvider.get());
      // The view-model factory comes from messagingViewModelFactory(), not from the shared
      // bindViewModelFactoryProvider that the activities use. Changing the shared factory binding
      // does not reach this fragment.
      MessagingFragment_MembersInjector.injectFactory(instance, messagingViewModelFactory());
      MessagingFragment_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
      MessagingFragment_MembersInjector.injectAttachmentPreviewRepository(instance, attachmentPreviewRepositoryImpl());
      MessagingFragment_MembersInjector.injectAvatarInteractor(instance, bindUserAvatarInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Builds one subcomponent per fragment handed over by the Android injector.
   */
  private final class MessagingFragmentSubcomponentFactory
      implements FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Factory {
    @Override
    public FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent create(
        MessagingFragment messagingFragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built,
      // rather than later during member assignment.
      Preconditions.checkNotNull(messagingFragment);
      return new MessagingFragmentSubcomponentImpl(messagingFragment);
    }
  }

  /**
   * Fills the fields of a MessagingActivity. Like the fragment subcomponent, it ignores the
   * constructor argument.
   */
  private final class MessagingActivitySubcomponentImpl
      implements FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent {
    private MessagingActivitySubcomponentImpl(MessagingActivity messagingActivity) {
    }

    @Override
    public void inject(MessagingActivity messagingActivity) {
      injectMessagingActivity(messagingActivity);
    }

    private MessagingActivity injectMessagingActivity(MessagingActivity instance) {
      // The base activity's android injector is assigned before the screen's own members, in
      // supertype-first order. Fragments hosted by this activity are then injected through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MessagingActivity_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      MessagingActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      // Unlike MessagingFragment, the activity receives the shared view-model factory. The two
      // messaging screens can therefore create view models from different factories.
      MessagingActivity_MembersInjector.injectFactory(instance, bindViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MessagingActivitySubcomponentFactory
      implements FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent.Factory {
    @Override
    public FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent create(
        MessagingActivity messagingActivity) {
      // A null activity is rejected with a NullPointerException at creation time.
      Preconditions.checkNotNull(messagingActivity);
      return new MessagingActivitySubcomponentImpl(messagingActivity);
    }
  }

  /**
   * Fills the fields of an AdminLoginChangeActivity.
   */
  private final class AdminLoginChangeActivitySubcomponentImpl
      implements FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent {
    private AdminLoginChangeActivitySubcomponentImpl(AdminLoginChangeActivity adminLoginChangeActivity) {
    }

    @Override
    public void inject(AdminLoginChangeActivity adminLoginChangeActivity) {
      injectAdminLoginChangeActivity(adminLoginChangeActivity);
    }

    private AdminLoginChangeActivity injectAdminLoginChangeActivity(AdminLoginChangeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AdminLoginChangeActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      AdminLoginChangeActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      // The contacts repository comes from adminContactsRepositoryImpl() on each injection, not
      // from a stored provider field.
      AdminLoginChangeActivity_MembersInjector.injectContactsRepository(instance, adminContactsRepositoryImpl());
      AdminLoginChangeActivity_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      return instance;
    }
  }

  private final class AdminLoginChangeActivitySubcomponentFactory
      implements FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.Factory {
    @Override
    public FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent create(
        AdminLoginChangeActivity adminLoginChangeActivity) {
      // A null activity is rejected here with a NullPointerException.
      Preconditions.checkNotNull(adminLoginChangeActivity);
      return new AdminLoginChangeActivitySubcomponentImpl(adminLoginChangeActivity);
    }
  }

  /**
   * Fills the fields of a ChangeUserPasswordActivity.
   */
  private final class ChangeUserPasswordActivitySubcomponentImpl
      implements FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent {
    private ChangeUserPasswordActivitySubcomponentImpl(ChangeUserPasswordActivity changeUserPasswordActivity) {
    }

    @Override
    public void inject(ChangeUserPasswordActivity changeUserPasswordActivity) {
      injectChangeUserPasswordActivity(changeUserPasswordActivity);
    }

    private ChangeUserPasswordActivity injectChangeUserPasswordActivity(ChangeUserPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ChangeUserPasswordActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      ChangeUserPasswordActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      ChangeUserPasswordActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      // The user API service is obtained through userApiService() at injection time, not through a
      // provider field.
      ChangeUserPasswordActivity_MembersInjector.injectUserApiService(instance, userApiService());
      return instance;
    }
  }

  private final class ChangeUserPasswordActivitySubcomponentFactory
      implements FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.Factory {
    @Override
    public FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent create(
        ChangeUserPasswordActivity changeUserPasswordActivity) {
      // A null activity is rejected here with a NullPointerException.
      Preconditions.checkNotNull(changeUserPasswordActivity);
      return new ChangeUserPasswordActivitySubcomponentImpl(changeUserPasswordActivity);
    }
  }

  /**
   * Fills the fields of a FeedbackActivity. Apart from the base android injector, only the auth
   * manager is supplied.
   */
  private final class FeedbackActivitySubcomponentImpl
      implements FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent {
    private FeedbackActivitySubcomponentImpl(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity(feedbackActivity);
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      FeedbackActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      return instance;
    }
  }

  private final class FeedbackActivitySubcomponentFactory
      implements FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent.Factory {
    @Override
    public FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent create(
        FeedbackActivity feedbackActivity) {
      // A null activity is rejected here with a NullPointerException.
      Preconditions.checkNotNull(feedbackActivity);
      return new FeedbackActivitySubcomponentImpl(feedbackActivity);
    }
  }

  /**
   * Fills the fields of an EmailReadFragmentUser. Its members are declared on the shared
   * read-fragment type, so it uses EmailReadFragment_MembersInjector.
   */
  private final class EmailReadFragmentUserSubcomponentImpl
      implements FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent {
    private EmailReadFragmentUserSubcomponentImpl(EmailReadFragmentUser emailReadFragmentUser) {
    }

    @Override
    public void inject(EmailReadFragmentUser emailReadFragmentUser) {
      injectEmailReadFragmentUser(emailReadFragmentUser);
    }

    private EmailReadFragmentUser injectEmailReadFragmentUser(EmailReadFragmentUser instance) {
      DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // This list matches the one for EmailReadFragmentAdmin line for line. A member added to the
      // shared read fragment must be supplied in both places.
      EmailReadFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      EmailReadFragment_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
      EmailReadFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      EmailReadFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      EmailReadFragment_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      return instance;
    }
  }

  private final class EmailReadFragmentUserSubcomponentFactory
      implements FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent.Factory {
    @Override
    public FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent create(
        EmailReadFragmentUser emailReadFragmentUser) {
      // A null fragment is rejected here with a NullPointerException.
      Preconditions.checkNotNull(emailReadFragmentUser);
      return new EmailReadFragmentUserSubcomponentImpl(emailReadFragmentUser);
    }
  }

  /**
   * Fills the fields of an EmailReadFragmentAdmin, using the same shared read-fragment injector
   * and the same five members as the user variant.
   */
  private final class EmailReadFragmentAdminSubcomponentImpl
      implements FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent {
    private EmailReadFragmentAdminSubcomponentImpl(EmailReadFragmentAdmin emailReadFragmentAdmin) {
    }

    @Override
    public void inject(EmailReadFragmentAdmin emailReadFragmentAdmin) {
      injectEmailReadFragmentAdmin(emailReadFragmentAdmin);
    }

    private EmailReadFragmentAdmin injectEmailReadFragmentAdmin(EmailReadFragmentAdmin instance) {
      DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      EmailReadFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      EmailReadFragment_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
      EmailReadFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      EmailReadFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      EmailReadFragment_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      return instance;
    }
  }

  private final class EmailReadFragmentAdminSubcomponentFactory
      implements FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent.Factory {
    @Override
    public FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent create(
        EmailReadFragmentAdmin emailReadFragmentAdmin) {
      // A null fragment is rejected here with a NullPointerException.
      Preconditions.checkNotNull(emailReadFragmentAdmin);
      return new EmailReadFragmentAdminSubcomponentImpl(emailReadFragmentAdmin);
    }
  }

  /**
   * Fills the fields of an EMailActivityRead. Besides the base android injector, it only needs the
   * shared view-model factory.
   */
  private final class EMailActivityReadSubcomponentImpl
      implements FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent {
    private EMailActivityReadSubcomponentImpl(EMailActivityRead eMailActivityRead) {
    }

    @Override
    public void inject(EMailActivityRead eMailActivityRead) {
      injectEMailActivityRead(eMailActivityRead);
    }

    private EMailActivityRead injectEMailActivityRead(EMailActivityRead instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      EMailActivityRead_MembersInjector.injectFactory(instance, bindViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EMailActivityReadSubcomponentFactory
      implements FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent.Factory {
    @Override
    public FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent create(
        EMailActivityRead eMailActivityRead) {
      // A null activity is rejected here with a NullPointerException.
      Preconditions.checkNotNull(eMailActivityRead);
      return new EMailActivityReadSubcomponentImpl(eMailActivityRead);
    }
  }

  /**
   * Fills the fields of an EmailWriteActivity. This screen has the longest member list of the
   * activities here.
   */
  private final class EmailWriteActivitySubcomponentImpl
      implements FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent {
    private EmailWriteActivitySubcomponentImpl(EmailWriteActivity emailWriteActivity) {
    }

    @Override
    public void inject(EmailWriteActivity emailWriteActivity) {
      injectEmailWriteActivity(emailWriteActivity);
    }

    private EmailWriteActivity injectEmailWriteActivity(EmailWriteActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      EmailWriteActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      EmailWriteActivity_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      EmailWriteActivity_MembersInjector.injectFactory(instance, bindViewModelFactoryProvider.get());
      EmailWriteActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      EmailWriteActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      EmailWriteActivity_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      EmailWriteActivity_MembersInjector.injectDatabaseProvider(instance, bindDatabaseProvider.get());
      // The attachment entity mapper is obtained through attachmentEntityMapper() when injection
      // runs, not through a provider field.
      EmailWriteActivity_MembersInjector.injectAttachmentEntityMapper(instance, attachmentEntityMapper());
      return instance;
    }
  }

  private final class EmailWriteActivitySubcomponentFactory
      implements FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent.Factory {
    @Override
    public FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent create(
        EmailWriteActivity emailWriteActivity) {
      // A null activity is rejected here with a NullPointerException.
      Preconditions.checkNotNull(emailWriteActivity);
      return new EmailWriteActivitySubcomponentImpl(emailWriteActivity);
    }
  }

  /**
   * Fills the fields of a ChangePasswordActivity: the auth manager and the preferences, after the
   * base android injector.
   */
  private final class ChangePasswordActivitySubcomponentImpl
      implements FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent {
    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
      injectChangePasswordActivity(changePasswordActivity);
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      // As in every activity here, the DaggerAppCompatActivity member is assigned before the
      // screen's own members.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ChangePasswordActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      ChangePasswordActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      return instance;
    }
  }

}
