package com.brinenia.tocomail.di;

import android.app.Application;
import com.brinenia.core.android.App;
import com.brinenia.data.remote.client.UserAgentInterceptor_Factory;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.data.remote.datasource.UserRemoteDataSourceImpl_Factory;
import com.brinenia.data.remote.mapper.AdminResponseMapper_Factory;
import com.brinenia.data.remote.mapper.LoginResultResponseMapper_Factory;
import com.brinenia.data.remote.mapper.ServiceResponseMapper_Factory;
import com.brinenia.data.remote.mapper.SubscriptionResponseMapper_Factory;
import com.brinenia.data.remote.mapper.UserResponseMapper_Factory;
import com.brinenia.data.repository.UserRepositoryImpl_Factory;
import com.brinenia.data.storage.DataSerializerImpl_Factory;
import com.brinenia.domain.interactor.AuthInteractorImpl;
import com.brinenia.domain.interactor.AuthInteractorImpl_Factory;
import com.brinenia.domain.interactor.FirebaseInteractor;
import com.brinenia.domain.interactor.FirebaseInteractorImpl_Factory;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.domain.interactor.PushInteractorImpl_Factory;
import com.brinenia.domain.mapper.AdminEntityMapper_Factory;
import com.brinenia.domain.mapper.LoginResultEntityMapper_Factory;
import com.brinenia.domain.mapper.ServiceEntityMapper_Factory;
import com.brinenia.domain.mapper.SubscriptionEntityMapper_Factory;
import com.brinenia.domain.mapper.UserEntityMapper_Factory;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.ResourceManager_Factory;
import com.brinenia.tocomail.SubscribeStoreTypeProviderImpl_Factory;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.BrineniaPreferencesImpl_Factory;
import com.brinenia.tocomail.data.firebase.repository.FirebaseRepositoryImpl_Factory;
import com.brinenia.tocomail.data.remote.cookie.PersistentCookieStoreImpl_Factory;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepositoryImpl;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepositoryImpl_Factory;
import com.brinenia.tocomail.di.feature.FeatureAboutModule_ContributeAboutActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminChildrenModule_ContributeAdminFragmentChildren;
import com.brinenia.tocomail.di.feature.FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminContactEditModule_ContributeAdminContactEdit;
import com.brinenia.tocomail.di.feature.FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminEditContactModule_ContributeAdminEditContactFragment;
import com.brinenia.tocomail.di.feature.FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminModule_ContributeAdminActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminPasswordModule_ContributeAdminPasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureAdvModule_ContributeAdvActivity;
import com.brinenia.tocomail.di.feature.FeatureAuthenticatorModule_ContributeAuthenticatorActivity;
import com.brinenia.tocomail.di.feature.FeatureChangePasswordModule_ContributeChangePasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureContactEditModule_ContributeContactEditActivity;
import com.brinenia.tocomail.di.feature.FeatureContactSelectModule_ContributeContactSelectActivity;
import com.brinenia.tocomail.di.feature.FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity;
import com.brinenia.tocomail.di.feature.FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity;
import com.brinenia.tocomail.di.feature.FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity;
import com.brinenia.tocomail.di.feature.FeatureDrawerSenderModule_ContributeDrawerSenderActivity;
import com.brinenia.tocomail.di.feature.FeatureEMailReadModule_ContributeEMailActivityRead;
import com.brinenia.tocomail.di.feature.FeatureEMailWriteModule_ContributeEMailActivityWrite;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ContributeEmailInfoActivity;
import com.brinenia.tocomail.di.feature.FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin;
import com.brinenia.tocomail.di.feature.FeatureEmailReadUserModule_ContributeEmailReadFragmentUser;
import com.brinenia.tocomail.di.feature.FeatureFeedbackModule_ContributeFeedbackActivity;
import com.brinenia.tocomail.di.feature.FeatureInviteParentModule_ContributeActivityInviteParent;
import com.brinenia.tocomail.di.feature.FeatureMessagingModule_ContributeMessagingActivity;
import com.brinenia.tocomail.di.feature.FeatureMessagingModule_ContributeMessagingFragment;
import com.brinenia.tocomail.di.feature.FeatureMessagingModule_ContributeMessagingFragmentKt;
import com.brinenia.tocomail.di.feature.FeatureNewChildModule_ContributeNewChildActivity;
import com.brinenia.tocomail.di.feature.FeatureNotificationsModule_ContributeNotificationsActivity;
import com.brinenia.tocomail.di.feature.FeaturePictureModule_ContributePictureActivity;
import com.brinenia.tocomail.di.feature.FeatureSignatureModule_ContributeSignatureActivity;
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ContributeThreadActivity_Legacy;
import com.brinenia.tocomail.di.feature.FeatureTutorialModule_ContributeTutorialActivity;
import com.brinenia.tocomail.di.feature.FeatureUserModule_ContributeUserActivity;
import com.brinenia.tocomail.di.feature.FeatureUserPasswordModule_ContributeUserPasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureUserSelectModule_ContributeUserSelectActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityAvatarClipArt;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityColorSelect;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityDrawerClipArt;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivitySimplifiedColorSelect;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityTextInput;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityUiLevelSelect;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeAdminSubscriptionInfoActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeChildThanksActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeContactCreateActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeContactTypeInfoActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeDrawerActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeDrawerAvatarChangeActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributePopupMessage;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributePreSignUpActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeStopActivity;
import com.brinenia.tocomail.di.service.AudioPlayerServiceModule_ContributeAudioPlayerService;
import com.brinenia.tocomail.di.service.MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore.SubscribeStoreProviderImpl_Factory;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.AuthManagerImpl;
import com.brinenia.tocomail.localstore2.AuthManagerImpl_Factory;
import com.brinenia.tocomail.misc.UserAgentBuilder_Factory;
import com.brinenia.tocomail.sound.SoundManagerImpl_Factory;
import com.brinenia.tocomail.sound.SoundPrefs_Factory;
import com.brinenia.tocomail.utils.DynamicDimensionsImpl_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Root component for the application. Bindings wrapped in DoubleCheck live as long as this object.
 * Every other binding builds a new object on each get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> appProvider;

  /**
   * Subcomponent factory providers, one per injectable activity, fragment or service. They are
   * filled in only by initialize.
   */
  private Provider<FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory> authenticatorActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.Factory> adminPasswordActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory> adminActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.Factory> adminContactCreateActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.Factory> adminEditContactFragmentSubcomponentFactoryProvider;

  private Provider<FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.Factory> adminContactEditActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.Factory> adminLoginChangeActivitySubcomponentFactoryProvider;

  private Provider<FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.Factory> activityInviteParentSubcomponentFactoryProvider;

  private Provider<FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.Factory> adminFragmentChildrenSubcomponentFactoryProvider;

  private Provider<FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.Factory> adminContactEditVisibilityListActivitySubcomponentFactoryProvider;

  private Provider<FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.Factory> advActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.Factory> activityUiLevelSelectSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.Factory> activityDrawerClipArtSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.Factory> activityAvatarClipArtSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.Factory> activityTextInputSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.Factory> activityColorSelectSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.Factory> activitySimplifiedColorSelectSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.Factory> adminSubscriptionInfoActivitySubcomponentFactoryProvider;

  private Provider<AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory> audioPlayerServiceSubcomponentFactoryProvider;

  /**
   * Impl-typed providers are unscoped. Share a single instance through the matching bind-prefixed
   * field instead.
   */
  private Provider<AuthInteractorImpl> authInteractorImplProvider;

  private Provider<ContactsUnseenCountsRepositoryImpl> contactsUnseenCountsRepositoryImplProvider;

  private Provider<AuthManagerImpl> authManagerImplProvider;

  /**
   * Every bind-prefixed field below holds a DoubleCheck-wrapped provider once initialize has run.
   * Each get() on it returns the same object for the life of this component.
   */
  private Provider<PersistentCookieStore> bindPersistentCookieStoreProvider;

  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<FirebaseInteractor> bindFirebaseInteractorProvider;

  private Provider<PushInteractor> bindPushInteractorProvider;

  private Provider<ContactsUnseenCountsRepository> bindContactsUnseenCountsRepositoryProvider;

  private Provider<IResourceManagerMain> bindResourceManagerProvider;

  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;

  /**
   * Assignment order here matters. Each create call receives the current value of the provider
   * fields passed to it, so every field must already be set when a later line reads it. Moving a
   * line above the one that sets its inputs hands a null provider to that factory, and the failure
   * surfaces only on the first get(), not here.
   */
  private void initialize(
      final DataRemoteModule.ProvidesModule dataRemoteModuleProvidesModule,
      final DataModule.ProvidesModule dataModuleProvidesModule,
      final LegacyModule.ProvidesModule legacyModuleProvidesModule,
      final PipelinesModule pipelinesModulePipelinesModule,
      final Application applicationParam,
      final App appParam) {
    // InstanceFactory returns the given App on every get(). Dagger's InstanceFactory rejects a
    // null instance, so appParam must be non-null. Nearly every factory below reads this provider,
    // which is why it is assigned first.
    this.appProvider = InstanceFactory.create(appParam);
    // Each of these anonymous providers returns a new, stateless subcomponent factory on every
    // get(). Nothing is built until an injector asks for that screen or service. The same block
    // shape repeats for every activity, fragment and service down to the audio player service, and
    // each block needs a matching field.
    this.tutorialActivitySubcomponentFactoryProvider =
        new Provider<FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Factory>() {
          @Override
          public FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Factory get() {
            return new TutorialActivitySubcomponentFactory();
          }
        };
    this.authenticatorActivitySubcomponentFactoryProvider =
        new Provider<FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory>() {
          @Override
          public FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory get() {
            return new AuthenticatorActivitySubcomponentFactory();
          }
        };
    this.adminPasswordActivitySubcomponentFactoryProvider =
        new Provider<FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.Factory>() {
          @Override
          public FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.Factory get() {
            return new AdminPasswordActivitySubcomponentFactory();
          }
        };
    this.notificationsActivitySubcomponentFactoryProvider =
        new Provider<FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory>() {
          @Override
          public FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory get() {
            return new NotificationsActivitySubcomponentFactory();
          }
        };
    this.adminActivitySubcomponentFactoryProvider =
        new Provider<FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory>() {
          @Override
          public FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory get() {
            return new AdminActivitySubcomponentFactory();
          }
        };
    this.userActivitySubcomponentFactoryProvider =
        new Provider<FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent.Factory>() {
          @Override
          public FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent.Factory get() {
            return new UserActivitySubcomponentFactory();
          }
        };
    this.userPasswordActivitySubcomponentFactoryProvider =
        new Provider<FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent.Factory>() {
          @Override
          public FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent.Factory get() {
            return new UserPasswordActivitySubcomponentFactory();
          }
        };
    this.userSelectActivitySubcomponentFactoryProvider =
        new Provider<FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent.Factory>() {
          @Override
          public FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent.Factory get() {
            return new UserSelectActivitySubcomponentFactory();
          }
        };
    this.createNewAccountActivitySubcomponentFactoryProvider =
        new Provider<FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent.Factory>() {
          @Override
          public FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent.Factory get() {
            return new CreateNewAccountActivitySubcomponentFactory();
          }
        };
    this.createNewAccountConfirmationActivitySubcomponentFactoryProvider =
        new Provider<FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent.Factory>() {
          @Override
          public FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent.Factory get() {
            return new CreateNewAccountConfirmationActivitySubcomponentFactory();
          }
        };
    this.createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider =
        new Provider<FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent.Factory>() {
          @Override
          public FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent.Factory get() {
            return new CreateNewAccountGoogleConfirmationActivitySubcomponentFactory();
          }
        };
    this.adminContactCreateActivitySubcomponentFactoryProvider =
        new Provider<FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.Factory>() {
          @Override
          public FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.Factory get() {
            return new AdminContactCreateActivitySubcomponentFactory();
          }
        };
    this.adminEditContactFragmentSubcomponentFactoryProvider =
        new Provider<FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.Factory>() {
          @Override
          public FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.Factory get() {
            return new AdminEditContactFragmentSubcomponentFactory();
          }
        };
    this.drawerSenderActivitySubcomponentFactoryProvider =
        new Provider<FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent.Factory>() {
          @Override
          public FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent.Factory get() {
            return new DrawerSenderActivitySubcomponentFactory();
          }
        };
    this.contactSelectActivitySubcomponentFactoryProvider =
        new Provider<FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent.Factory>() {
          @Override
          public FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent.Factory get() {
            return new ContactSelectActivitySubcomponentFactory();
          }
        };
    this.adminContactEditActivitySubcomponentFactoryProvider =
        new Provider<FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.Factory>() {
          @Override
          public FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.Factory get() {
            return new AdminContactEditActivitySubcomponentFactory();
          }
        };
    this.signatureActivitySubcomponentFactoryProvider =
        new Provider<FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent.Factory>() {
          @Override
          public FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent.Factory get() {
            return new SignatureActivitySubcomponentFactory();
          }
        };
    this.contactEditActivitySubcomponentFactoryProvider =
        new Provider<FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.Factory>() {
          @Override
          public FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.Factory get() {
            return new ContactEditActivitySubcomponentFactory();
          }
        };
    this.changePasswordActivitySubcomponentFactoryProvider =
        new Provider<FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory>() {
          @Override
          public FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory get() {
            return new ChangePasswordActivitySubcomponentFactory();
          }
        };
    this.emailWriteActivitySubcomponentFactoryProvider =
        new Provider<FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent.Factory>() {
          @Override
          public FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent.Factory get() {
            return new EmailWriteActivitySubcomponentFactory();
          }
        };
    this.eMailActivityReadSubcomponentFactoryProvider =
        new Provider<FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent.Factory>() {
          @Override
          public FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent.Factory get() {
            return new EMailActivityReadSubcomponentFactory();
          }
        };
    this.emailReadFragmentAdminSubcomponentFactoryProvider =
        new Provider<FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent.Factory>() {
          @Override
          public FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent.Factory get() {
            return new EmailReadFragmentAdminSubcomponentFactory();
          }
        };
    this.emailReadFragmentUserSubcomponentFactoryProvider =
        new Provider<FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent.Factory>() {
          @Override
          public FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent.Factory get() {
            return new EmailReadFragmentUserSubcomponentFactory();
          }
        };
    this.feedbackActivitySubcomponentFactoryProvider =
        new Provider<FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent.Factory>() {
          @Override
          public FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent.Factory get() {
            return new FeedbackActivitySubcomponentFactory();
          }
        };
    this.changeUserPasswordActivitySubcomponentFactoryProvider =
        new Provider<FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.Factory>() {
          @Override
          public FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.Factory get() {
            return new ChangeUserPasswordActivitySubcomponentFactory();
          }
        };
    this.adminLoginChangeActivitySubcomponentFactoryProvider =
        new Provider<FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.Factory>() {
          @Override
          public FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.Factory get() {
            return new AdminLoginChangeActivitySubcomponentFactory();
          }
        };
    this.messagingActivitySubcomponentFactoryProvider =
        new Provider<FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent.Factory>() {
          @Override
          public FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent.Factory get() {
            return new MessagingActivitySubcomponentFactory();
          }
        };
    this.messagingFragmentSubcomponentFactoryProvider =
        new Provider<FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Factory>() {
          @Override
          public FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Factory get() {
            return new MessagingFragmentSubcomponentFactory();
          }
        };
    this.messagingFragmentKtSubcomponentFactoryProvider =
        new Provider<FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent.Factory>() {
          @Override
          public FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent.Factory get() {
            return new MessagingFragmentKtSubcomponentFactory();
          }
        };
    this.activityInviteParentSubcomponentFactoryProvider =
        new Provider<FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.Factory>() {
          @Override
          public FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.Factory get() {
            return new ActivityInviteParentSubcomponentFactory();
          }
        };
    this.newChildActivitySubcomponentFactoryProvider =
        new Provider<FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent.Factory>() {
          @Override
          public FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent.Factory get() {
            return new NewChildActivitySubcomponentFactory();
          }
        };
    this.adminFragmentChildrenSubcomponentFactoryProvider =
        new Provider<FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.Factory>() {
          @Override
          public FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.Factory get() {
            return new AdminFragmentChildrenSubcomponentFactory();
          }
        };
    this.adminContactEditVisibilityListActivitySubcomponentFactoryProvider =
        new Provider<FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.Factory>() {
          @Override
          public FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.Factory get() {
            return new AdminContactEditVisibilityListActivitySubcomponentFactory();
          }
        };
    this.aboutActivitySubcomponentFactoryProvider =
        new Provider<FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory>() {
          @Override
          public FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory get() {
            return new AboutActivitySubcomponentFactory();
          }
        };
    this.advActivitySubcomponentFactoryProvider =
        new Provider<FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.Factory>() {
          @Override
          public FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.Factory get() {
            return new AdvActivitySubcomponentFactory();
          }
        };
    this.pictureActivitySubcomponentFactoryProvider =
        new Provider<FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent.Factory>() {
          @Override
          public FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent.Factory get() {
            return new PictureActivitySubcomponentFactory();
          }
        };
    this.threadActivity_LegacySubcomponentFactoryProvider =
        new Provider<FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent.Factory>() {
          @Override
          public FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent.Factory get() {
            return new ThreadActivity_LegacySubcomponentFactory();
          }
        };
    this.emailInfoActivitySubcomponentFactoryProvider =
        new Provider<FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent.Factory>() {
          @Override
          public FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent.Factory get() {
            return new EmailInfoActivitySubcomponentFactory();
          }
        };
    this.drawerActivitySubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent.Factory get() {
            return new DrawerActivitySubcomponentFactory();
          }
        };
    this.drawerAvatarChangeActivitySubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent.Factory get() {
            return new DrawerAvatarChangeActivitySubcomponentFactory();
          }
        };
    this.contactCreateActivitySubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.Factory get() {
            return new ContactCreateActivitySubcomponentFactory();
          }
        };
    this.contactTypeInfoActivitySubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent.Factory get() {
            return new ContactTypeInfoActivitySubcomponentFactory();
          }
        };
    this.activityUiLevelSelectSubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.Factory get() {
            return new ActivityUiLevelSelectSubcomponentFactory();
          }
        };
    this.activityDrawerClipArtSubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.Factory get() {
            return new ActivityDrawerClipArtSubcomponentFactory();
          }
        };
    this.activityAvatarClipArtSubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.Factory get() {
            return new ActivityAvatarClipArtSubcomponentFactory();
          }
        };
    this.activityTextInputSubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.Factory get() {
            return new ActivityTextInputSubcomponentFactory();
          }
        };
    this.activityColorSelectSubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.Factory get() {
            return new ActivityColorSelectSubcomponentFactory();
          }
        };
    this.activitySimplifiedColorSelectSubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.Factory get() {
            return new ActivitySimplifiedColorSelectSubcomponentFactory();
          }
        };
    this.stopActivitySubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent.Factory get() {
            return new StopActivitySubcomponentFactory();
          }
        };
    this.popupMessageSubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent.Factory get() {
            return new PopupMessageSubcomponentFactory();
          }
        };
    this.preSignUpActivitySubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent.Factory get() {
            return new PreSignUpActivitySubcomponentFactory();
          }
        };
    this.childThanksActivitySubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.Factory get() {
            return new ChildThanksActivitySubcomponentFactory();
          }
        };
    this.adminSubscriptionInfoActivitySubcomponentFactoryProvider =
        new Provider<OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.Factory>() {
          @Override
          public OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.Factory get() {
            return new AdminSubscriptionInfoActivitySubcomponentFactory();
          }
        };
    this.myFirebaseMessagingServiceSubcomponentFactoryProvider =
        new Provider<MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Factory>() {
          @Override
          public MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Factory get() {
            return new MyFirebaseMessagingServiceSubcomponentFactory();
          }
        };
    this.audioPlayerServiceSubcomponentFactoryProvider =
        new Provider<AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory>() {
          @Override
          public AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory get() {
            return new AudioPlayerServiceSubcomponentFactory();
          }
        };
    // Unscoped. Each get() here constructs a new PersistentCookieStoreImpl.
    this.persistentCookieStoreImplProvider =
        PersistentCookieStoreImpl_Factory.create(appProvider);
    // DoubleCheck builds the first PersistentCookieStoreImpl once and returns it on every later
    // get(). The cookie jar below and AuthManagerImpl therefore hold the very same store. Passing
    // the plain impl provider to either one would give it a separate store.
    this.bindPersistentCookieStoreProvider =
        DoubleCheck.provider((Provider) persistentCookieStoreImplProvider);
    // Unscoped. Each OkHttpClient built below asks the module for a fresh logging interceptor.
    this.provideLoggingInterceptorProvider =
        DataRemoteModule_ProvidesModule_ProvideLoggingInterceptorFactory.create(
            dataRemoteModuleProvidesModule);
    // Unscoped. The user agent builder, the preferences, the push repository, the resource manager
    // and the store provider each get their own SubscribeStoreTypeProviderImpl when they are
    // built.
    this.subscribeStoreTypeProviderImplProvider =
        SubscribeStoreTypeProviderImpl_Factory.create(appProvider);
    // Memoized. The user agent builder and AuthManagerImpl share one permanent-preferences object.
    this.providePermanentPreferencesProvider =
        DoubleCheck.provider(
            LegacyModule_ProvidesModule_ProvidePermanentPreferencesFactory.create(
                legacyModuleProvidesModule, appProvider));
    // The raw cast lets the impl-typed provider fill a parameter declared with its interface type.
    this.userAgentBuilderProvider =
        UserAgentBuilder_Factory.create(
            appProvider, (Provider) subscribeStoreTypeProviderImplProvider, providePermanentPreferencesProvider);
    this.provideUserAgentProvider =
        DataRemoteModule_ProvidesModule_ProvideUserAgentFactory.create(
            dataRemoteModuleProvidesModule, userAgentBuilderProvider);
    // Unscoped. The user agent value is asked of the module again each time an interceptor is
    // built.
    this.userAgentInterceptorProvider =
        UserAgentInterceptor_Factory.create(provideUserAgentProvider);
    // Memoized around the shared cookie store. Every client built below uses this one cookie jar
    // even though the client provider itself is not memoized.
    this.provideCookieJarProvider =
        DoubleCheck.provider(
            DataRemoteModule_ProvidesModule_ProvideCookieJarFactory.create(
                dataRemoteModuleProvidesModule, bindPersistentCookieStoreProvider));
    // Not wrapped in DoubleCheck, so each get() yields a new OkHttpClient. Through the Retrofit
    // and API service providers below, it also yields a new Retrofit and a new service object. All
    // of these clients share the single memoized cookie jar, while the logging and user-agent
    // interceptors are new for each client.
    this.provideOkHttpClientProvider =
        DataRemoteModule_ProvidesModule_ProvideOkHttpClientFactory.create(
            dataRemoteModuleProvidesModule,
            appProvider,
            provideLoggingInterceptorProvider,
            userAgentInterceptorProvider,
            provideCookieJarProvider);
    this.provideRetrofitProvider =
        DataRemoteModule_ProvidesModule_ProvideRetrofitFactory.create(
            dataRemoteModuleProvidesModule, appProvider, provideOkHttpClientProvider);
    this.provideApiServiceProvider =
        DataRemoteModule_ProvidesModule_ProvideApiServiceFactory.create(
            dataRemoteModuleProvidesModule, provideRetrofitProvider);
    // Mapper factories without dependencies are created inline. The user mapper is kept in a field
    // because the login-result mapper takes it as a provider.
    this.userResponseMapperProvider =
        UserResponseMapper_Factory.create(ServiceResponseMapper_Factory.create());
    this.loginResultResponseMapperProvider =
        LoginResultResponseMapper_Factory.create(
            AdminResponseMapper_Factory.create(),
            SubscriptionResponseMapper_Factory.create(),
            userResponseMapperProvider);
    // The whole user repository chain is unscoped. AuthInteractorImpl, PushInteractorImpl and
    // AuthManagerImpl each receive a separate UserRepositoryImpl with its own remote data source,
    // so state held in one repository instance is not seen by the others.
    this.userRemoteDataSourceImplProvider =
        UserRemoteDataSourceImpl_Factory.create(
            provideApiServiceProvider, loginResultResponseMapperProvider);
    this.userRepositoryImplProvider =
        UserRepositoryImpl_Factory.create(userRemoteDataSourceImplProvider);
    // The domain-side mappers mirror the remote-side ones above: the user mapper feeds the
    // login-result mapper.
    this.userEntityMapperProvider = UserEntityMapper_Factory.create(ServiceEntityMapper_Factory.create());
    this.loginResultEntityMapperProvider =
        LoginResultEntityMapper_Factory.create(
            AdminEntityMapper_Factory.create(), SubscriptionEntityMapper_Factory.create(), userEntityMapperProvider);
    // Generics are invariant, so a provider of the impl type cannot be passed where the interface
    // type is declared without the raw cast. The cast is unchecked: the impl must keep
    // implementing the declared interface, or the mismatch only shows when the value is used.
    this.authInteractorImplProvider =
        AuthInteractorImpl_Factory.create((Provider) userRepositoryImplProvider, loginResultEntityMapperProvider);
    // Memoized preferences store. It is assigned before BrineniaPreferencesImpl reads it below.
    this.provideBrineniaPreferencesStoreProvider =
        DoubleCheck.provider(
            LegacyModule_ProvidesModule_ProvideBrineniaPreferencesStoreFactory.create(
                legacyModuleProvidesModule, appProvider));
    this.dynamicDimensionsImplProvider = DynamicDimensionsImpl_Factory.create(appProvider);
    // Memoized, and assigned before the preferences factory that takes it as an input.
    this.bindDynamicDimensionsProvider = DoubleCheck.provider((Provider) dynamicDimensionsImplProvider);
    this.brineniaPreferencesImplProvider =
        BrineniaPreferencesImpl_Factory.create(
            provideBrineniaPreferencesStoreProvider,
            bindDynamicDimensionsProvider,
            (Provider) subscribeStoreTypeProviderImplProvider);
    // Inject only this memoized binding. The impl provider above builds a fresh
    // BrineniaPreferencesImpl on each get(), while this wrapper builds it once.
    this.bindBrineniaPreferencesProvider = DoubleCheck.provider((Provider) brineniaPreferencesImplProvider);
    this.provideMoshiProvider =
        DataRemoteModule_ProvidesModule_ProvideMoshiFactory.create(dataRemoteModuleProvidesModule);
    // Unscoped. The serializer is rebuilt for each consumer, and each rebuild asks the module for
    // a Moshi instance again.
    this.dataSerializerImplProvider = DataSerializerImpl_Factory.create(provideMoshiProvider);
    // The repository factory is created inline and unscoped. The interactor is memoized on the
    // next line, so it is constructed only once.
    this.firebaseInteractorImplProvider =
        FirebaseInteractorImpl_Factory.create((Provider) FirebaseRepositoryImpl_Factory.create());
    this.bindFirebaseInteractorProvider = DoubleCheck.provider((Provider) firebaseInteractorImplProvider);
    // One receive pipeline for the whole component. The push repository and AuthManagerImpl are
    // both given this same instance.
    this.provideMessageReceivePipelineProvider =
        DoubleCheck.provider(
            PipelinesModule_ProvideMessageReceivePipelineFactory.create(
                pipelinesModulePipelinesModule));
    // Unscoped. Each build asks the module for a new push repository, always fed the shared
    // receive pipeline.
    this.providePushRepositoryProvider =
        DataModule_ProvidesModule_ProvidePushRepositoryFactory.create(
            dataModuleProvidesModule,
            appProvider,
            (Provider) subscribeStoreTypeProviderImplProvider,
            provideMessageReceivePipelineProvider);
    this.pushInteractorImplProvider =
        PushInteractorImpl_Factory.create((Provider) userRepositoryImplProvider, providePushRepositoryProvider);
    // Memoized. The single PushInteractorImpl is constructed with its repositories on the first
    // get().
    this.bindPushInteractorProvider = DoubleCheck.provider((Provider) pushInteractorImplProvider);
    // Both unseen-count pipelines are memoized. The repository built from them is memoized too, so
    // every reader of unseen counts works on one set of pipelines.
    this.provideMessageUnseenPipelineProvider =
        DoubleCheck.provider(
            PipelinesModule_ProvideMessageUnseenPipelineFactory.create(
                pipelinesModulePipelinesModule, appProvider));
    this.provideMessagePreviewPipelineProvider =
        DoubleCheck.provider(
            PipelinesModule_ProvideMessagePreviewPipelineFactory.create(
                pipelinesModulePipelinesModule));
    this.contactsUnseenCountsRepositoryImplProvider =
        ContactsUnseenCountsRepositoryImpl_Factory.create(
            provideMessageUnseenPipelineProvider, provideMessagePreviewPipelineProvider);
    this.bindContactsUnseenCountsRepositoryProvider =
        DoubleCheck.provider((Provider) contactsUnseenCountsRepositoryImplProvider);
    // AuthManagerImpl takes the widest set of inputs in this method, so every provider it reads
    // must be assigned above it. Some of its inputs are memoized and shared with the rest of the
    // component: preferences, permanent preferences, cookie store, Firebase and push interactors,
    // unseen counts and the receive pipeline. The auth interactor, user repository and data
    // serializer are built new for it.
    this.authManagerImplProvider =
        AuthManagerImpl_Factory.create(
            appProvider,
            (Provider) authInteractorImplProvider,
            bindBrineniaPreferencesProvider,
            providePermanentPreferencesProvider,
            bindPersistentCookieStoreProvider,
            (Provider) userRepositoryImplProvider,
            (Provider) dataSerializerImplProvider,
            bindFirebaseInteractorProvider,
            bindPushInteractorProvider,
            bindContactsUnseenCountsRepositoryProvider,
            provideMessageReceivePipelineProvider);
    // Memoized AuthManager binding. The store provider and the sound manager below read this
    // field, so it must stay above them.
    this.bindAuthInteractorProvider = DoubleCheck.provider((Provider) authManagerImplProvider);
    this.resourceManagerProvider =
        ResourceManager_Factory.create((Provider) subscribeStoreTypeProviderImplProvider);
    // Memoized. The resource manager is shared, though the store-type provider it was built with
    // is its own.
    this.bindResourceManagerProvider = DoubleCheck.provider((Provider) resourceManagerProvider);
    // Reads the memoized AuthManager and resource manager, so both of those must be assigned
    // above.
    this.subscribeStoreProviderImplProvider =
        SubscribeStoreProviderImpl_Factory.create(
            appProvider,
            bindAuthInteractorProvider,
            (Provider) subscribeStoreTypeProviderImplProvider,
            bindResourceManagerProvider);
    // Memoized. Inject this field rather than the impl provider to get the single
    // SubscribeStoreProviderImpl.
    this.bindSubscribeStoreProvider = DoubleCheck.provider((Provider) subscribeStoreProviderImplProvider);
    // Unscoped. Each sound manager gets its own SoundPrefs.
    this.soundPrefsProvider = SoundPrefs_Factory.create(appProvider);
    // Not memoized. Each get() builds a new SoundManagerImpl, while the AuthManager inside it is
    // always the shared one.
    this.soundManagerImplProvider =
        SoundManagerImpl_Factory.create(appProvider, bindAuthInteractorProvider, soundPrefsProvider);
  }
}
