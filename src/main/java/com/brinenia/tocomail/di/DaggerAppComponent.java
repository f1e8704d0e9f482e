/*
 * Builds the application's object graph and injects activities, fragments, services and the
 * application from it. The static Factory creates the component from four module objects plus the
 * Application and App, and the constructor fills every provider field in two passes, initialize
 * then initialize2. Each factory keeps the provider objects it is given when created, so the order
 * of those passes and of the lines inside them matters. Bindings wrapped in DoubleCheck are shared
 * by the whole component, while the private helper methods build new objects on each call. Android
 * classes are injected through class-keyed maps of subcomponent factories held in
 * DispatchingAndroidInjector objects, and the user, admin, thread and email info activities add
 * their own fragment entries to those maps.
 */
package com.brinenia.tocomail.di;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.moshi.Moshi;
import com.brinenia.core.android.App;
import com.brinenia.core.android.data.storage.PreferenceStore;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.MessagesApiService;
import com.brinenia.data.remote.MessagesFamilyApiService;
import com.brinenia.data.remote.UserApiService;
import com.brinenia.data.remote.client.UserAgentConfig;
import com.brinenia.data.remote.client.UserAgentInterceptor;
import com.brinenia.data.remote.client.UserAgentInterceptor_Factory;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.data.remote.datasource.UserRemoteDataSourceImpl;
import com.brinenia.data.remote.datasource.UserRemoteDataSourceImpl_Factory;
import com.brinenia.data.remote.mapper.AdminResponseMapper;
import com.brinenia.data.remote.mapper.AdminResponseMapper_Factory;
import com.brinenia.data.remote.mapper.LoginResultResponseMapper;
import com.brinenia.data.remote.mapper.LoginResultResponseMapper_Factory;
import com.brinenia.data.remote.mapper.ServiceResponseMapper;
import com.brinenia.data.remote.mapper.ServiceResponseMapper_Factory;
import com.brinenia.data.remote.mapper.SubscriptionResponseMapper;
import com.brinenia.data.remote.mapper.SubscriptionResponseMapper_Factory;
import com.brinenia.data.remote.mapper.UserResponseMapper;
import com.brinenia.data.remote.mapper.UserResponseMapper_Factory;
import com.brinenia.data.repository.UserRepositoryImpl;
import com.brinenia.data.repository.UserRepositoryImpl_Factory;
import com.brinenia.data.storage.DataSerializerImpl;
import com.brinenia.data.storage.DataSerializerImpl_Factory;
import com.brinenia.domain.interactor.AuthInteractorImpl;
import com.brinenia.domain.interactor.AuthInteractorImpl_Factory;
import com.brinenia.domain.interactor.FirebaseInteractor;
import com.brinenia.domain.interactor.FirebaseInteractorImpl;
import com.brinenia.domain.interactor.FirebaseInteractorImpl_Factory;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.domain.interactor.PushInteractorImpl;
import com.brinenia.domain.interactor.PushInteractorImpl_Factory;
import com.brinenia.domain.mapper.AdminEntityMapper;
import com.brinenia.domain.mapper.AdminEntityMapper_Factory;
import com.brinenia.domain.mapper.LoginResultEntityMapper;
import com.brinenia.domain.mapper.LoginResultEntityMapper_Factory;
import com.brinenia.domain.mapper.ServiceEntityMapper;
import com.brinenia.domain.mapper.ServiceEntityMapper_Factory;
import com.brinenia.domain.mapper.SubscriptionEntityMapper;
import com.brinenia.domain.mapper.SubscriptionEntityMapper_Factory;
import com.brinenia.domain.mapper.UserEntityMapper;
import com.brinenia.domain.mapper.UserEntityMapper_Factory;
import com.brinenia.tocoboxcommon.TheApp_MembersInjector;
import com.brinenia.tocoboxcommon.audio.AudioPlayerService;
import com.brinenia.tocoboxcommon.audio.AudioPlayerService_MembersInjector;
import com.brinenia.tocoboxcommon.audio.StopActivity;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper_Factory;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.drawer.ActivityColorSelect;
import com.brinenia.tocoboxcommon.drawer.ActivityColorSelect_MembersInjector;
import com.brinenia.tocoboxcommon.drawer.ActivitySimplifiedColorSelect;
import com.brinenia.tocoboxcommon.drawer.ActivitySimplifiedColorSelect_MembersInjector;
import com.brinenia.tocoboxcommon.drawer.ActivityTextInput;
import com.brinenia.tocoboxcommon.drawer.DrawerAbstractActivity_MembersInjector;
import com.brinenia.tocoboxcommon.ui.ActivityAvatarClipArt;
import com.brinenia.tocoboxcommon.ui.ActivityClipArt_MembersInjector;
import com.brinenia.tocoboxcommon.ui.ActivityDrawerClipArt;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.AdminPasswordActivity;
import com.brinenia.tocomail.AdminPasswordActivity_MembersInjector;
import com.brinenia.tocomail.BrineniaApp_MembersInjector;
import com.brinenia.tocomail.BrineniaApplication;
import com.brinenia.tocomail.BrineniaApplication_MembersInjector;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.HelpPreferencesImpl;
import com.brinenia.tocomail.HelpPreferencesImpl_Factory;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.MyBrineniaApp_MembersInjector;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.ResourceManager;
import com.brinenia.tocomail.ResourceManager_Factory;
import com.brinenia.tocomail.SubscribeStoreTypeProviderImpl;
import com.brinenia.tocomail.SubscribeStoreTypeProviderImpl_Factory;
import com.brinenia.tocomail.UserPasswordActivity;
import com.brinenia.tocomail.UserPasswordActivity_MembersInjector;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.BrineniaPreferencesImpl;
import com.brinenia.tocomail.BrineniaPreferencesImpl_Factory;
import com.brinenia.tocomail.ContactSelectActivity;
import com.brinenia.tocomail.ContactSelectActivity_MembersInjector;
import com.brinenia.tocomail.CreateNewAccountActivity;
import com.brinenia.tocomail.CreateNewAccountActivity_MembersInjector;
import com.brinenia.tocomail.CreateNewAccountConfirmationActivity;
import com.brinenia.tocomail.CreateNewAccountConfirmationActivity_MembersInjector;
import com.brinenia.tocomail.CreateNewAccountGoogleConfirmationActivity;
import com.brinenia.tocomail.EMailActivityRead;
import com.brinenia.tocomail.EMailActivityRead_MembersInjector;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.data.firebase.repository.FirebaseRepositoryImpl_Factory;
import com.brinenia.tocomail.data.local.admincontacts.AdminContactsLocalDataSourceImpl;
import com.brinenia.tocomail.data.local.admincontacts.AdminContactsLocalDataSourceImpl_Factory;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.data.local.db.DatabaseProviderImpl;
import com.brinenia.tocomail.data.local.db.DatabaseProviderImpl_Factory;
import com.brinenia.tocomail.data.local.messages.MessageListLocalDataSourceImpl;
import com.brinenia.tocomail.data.local.messages.MessageListLocalDataSourceImpl_Factory;
import com.brinenia.tocomail.data.local.messages.MessagesLocalDataSourceImpl;
import com.brinenia.tocomail.data.local.messages.MessagesLocalDataSourceImpl_Factory;
import com.brinenia.tocomail.data.push.repository.PushRepository;
import com.brinenia.tocomail.data.remote.admincontacts.AdminContactsRemoteDataSourceImpl;
import com.brinenia.tocomail.data.remote.admincontacts.AdminContactsRemoteDataSourceImpl_Factory;
import com.brinenia.tocomail.data.remote.cookie.PersistentCookieStoreImpl;
import com.brinenia.tocomail.data.remote.cookie.PersistentCookieStoreImpl_Factory;
import com.brinenia.tocomail.data.remote.mapper.MailResponseMapper;
import com.brinenia.tocomail.data.remote.messages.MessagesRemoteDataSourceImpl;
import com.brinenia.tocomail.data.remote.messages.MessagesRemoteDataSourceImpl_Factory;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepositoryImpl;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepositoryImpl_Factory;
import com.brinenia.tocomail.data.repository.attachments.AttachmentsRepositoryImpl;
import com.brinenia.tocomail.data.repository.attachments.AttachmentsRepositoryImpl_Factory;
import com.brinenia.tocomail.data.repository.contacts.ChildContactsRepositoryImpl;
import com.brinenia.tocomail.data.repository.messages.MessagesRepository;
import com.brinenia.tocomail.data.repository.messages.MessagesRepositoryImpl;
import com.brinenia.tocomail.data.repository.messages.MessagesRepositoryImpl_Factory;
import com.brinenia.tocomail.data.repository.messages.ThreadRepositoryImpl;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepositoryImpl;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepositoryImpl_Factory;
import com.brinenia.tocomail.db.ChildViewModel;
import com.brinenia.tocomail.db.ChildViewModel_Factory;
import com.brinenia.tocomail.db.ParentViewModel;
import com.brinenia.tocomail.db.ParentViewModel_Factory;
import com.brinenia.tocomail.db.ViewModelFactory;
import com.brinenia.tocomail.db.ViewModelFactory_Factory;
import com.brinenia.tocomail.di.feature.FeatureAboutModule_ContributeAboutActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminChildrenModule_ContributeAdminFragmentChildren;
import com.brinenia.tocomail.di.feature.FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminContactEditModule_ContributeAdminContactEdit;
import com.brinenia.tocomail.di.feature.FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminContactsModule_ContributeAdminFragmentContacts;
import com.brinenia.tocomail.di.feature.FeatureAdminDeletedModule_ContributeAdminFragmentDeleted;
import com.brinenia.tocomail.di.feature.FeatureAdminEditContactModule_ContributeAdminEditContactFragment;
import com.brinenia.tocomail.di.feature.FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment;
import com.brinenia.tocomail.di.feature.FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminModule;
import com.brinenia.tocomail.di.feature.FeatureAdminModule_ContributeAdminActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminModule_ProvidesModule_ProvideAllStoresUpdateDelegateFactory;
import com.brinenia.tocomail.di.feature.FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount;
import com.brinenia.tocomail.di.feature.FeatureAdminPasswordModule_ContributeAdminPasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine;
import com.brinenia.tocomail.di.feature.FeatureAdminRejectedModule_ContributeAdminFragmentRejected;
import com.brinenia.tocomail.di.feature.FeatureAdminSpamModule_ContributeAdminFragmentSpam;
import com.brinenia.tocomail.di.feature.FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer;
import com.brinenia.tocomail.di.feature.FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription;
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
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ActivityProvidesModule_ProvideArgsFactory;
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
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment;
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ContributeThreadActivity_Legacy;
import com.brinenia.tocomail.di.feature.FeatureTutorialModule_ContributeTutorialActivity;
import com.brinenia.tocomail.di.feature.FeatureUserContactsModule_ContributeUserFragmentContacts;
import com.brinenia.tocomail.di.feature.FeatureUserMailboxModule_ContributeUserFragmentMailbox;
import com.brinenia.tocomail.di.feature.FeatureUserModule_ContributeUserActivity;
import com.brinenia.tocomail.di.feature.FeatureUserPasswordModule_ContributeUserPasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureUserProfileModule_ContributeUserFragmentProfile;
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
import com.brinenia.tocomail.drawer.DrawerActivity;
import com.brinenia.tocomail.drawer.DrawerAvatarChangeActivity;
import com.brinenia.tocomail.drawer.DrawerParentActivity_MembersInjector;
import com.brinenia.tocomail.drawer.DrawerSenderActivity;
import com.brinenia.tocomail.drawer.DrawerSenderActivity_MembersInjector;
import com.brinenia.tocomail.emailinfo.EmailInfoActivity;
import com.brinenia.tocomail.emailinfo.EmailInfoArgs;
import com.brinenia.tocomail.emailinfo.EmailInfoFragment;
import com.brinenia.tocomail.emailinfo.EmailInfoFragment_MembersInjector;
import com.brinenia.tocomail.emailinfo.EmailInfoViewModel;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore.SubscribeStoreProviderImpl;
import com.brinenia.tocomail.localstore.SubscribeStoreProviderImpl_Factory;
import com.brinenia.tocomail.localstore2.AllStoresUpdateDelegate;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.AuthManagerImpl;
import com.brinenia.tocomail.localstore2.AuthManagerImpl_Factory;
import com.brinenia.tocomail.logging.LoggingInterceptor;
import com.brinenia.tocomail.misc.UserAgentBuilder;
import com.brinenia.tocomail.misc.UserAgentBuilder_Factory;
import com.brinenia.tocomail.network.UserProfileAvatarInteractorImpl;
import com.brinenia.tocomail.network.UserProfileAvatarInteractorImpl_Factory;
import com.brinenia.tocomail.network.push.firebase.MyFirebaseMessagingService;
import com.brinenia.tocomail.network.push.firebase.MyFirebaseMessagingService_MembersInjector;
import com.brinenia.tocomail.notification.TocoNotificationManagerImpl;
import com.brinenia.tocomail.presentation.admin.account.AdminAccountFragment;
import com.brinenia.tocomail.presentation.admin.account.AdminAccountFragment_MembersInjector;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity_MembersInjector;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditVisibilityListActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditVisibilityListActivity_MembersInjector;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactsFragment;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactsFragment_MembersInjector;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactsViewModel;
import com.brinenia.tocomail.presentation.admin.contacts.AdminEditContactFragment;
import com.brinenia.tocomail.presentation.admin.contacts.AdminEditContactFragment_MembersInjector;
import com.brinenia.tocomail.presentation.admin.contacts.ContactTypeInfoActivity;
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
import com.brinenia.tocomail.presentation.adminrejected.AdminRejectedFragment_MembersInjector;
import com.brinenia.tocomail.presentation.adminspam.AdminSpamFragment;
import com.brinenia.tocomail.presentation.adminspam.AdminSpamFragment_MembersInjector;
import com.brinenia.tocomail.presentation.auth.AuthenticatorViewModel;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity_MembersInjector;
import com.brinenia.tocomail.presentation.messaging.MessagingActivity;
import com.brinenia.tocomail.presentation.messaging.MessagingActivity_MembersInjector;
import com.brinenia.tocomail.presentation.messaging.MessagingFragment;
import com.brinenia.tocomail.presentation.messaging.MessagingFragmentKt;
import com.brinenia.tocomail.presentation.messaging.MessagingFragmentKt_MembersInjector;
import com.brinenia.tocomail.presentation.messaging.MessagingFragment_MembersInjector;
import com.brinenia.tocomail.presentation.messaging.MessagingViewModel;
import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy;
import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy_MembersInjector;
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy;
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy_MembersInjector;
import com.brinenia.tocomail.presentation.thread.ThreadViewModel;
import com.brinenia.tocomail.presentation.usercontacts.ChildContactsViewModel;
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment;
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment_MembersInjector;
import com.brinenia.tocomail.presentation.usermailbox.UserMailboxFragment;
import com.brinenia.tocomail.presentation.usermailbox.UserMailboxFragment_MembersInjector;
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity;
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity_MembersInjector;
import com.brinenia.tocomail.sound.SoundManagerImpl;
import com.brinenia.tocomail.sound.SoundManagerImpl_Factory;
import com.brinenia.tocomail.sound.SoundPrefs;
import com.brinenia.tocomail.sound.SoundPrefs_Factory;
import com.brinenia.tocomail.ui.AboutActivity;
import com.brinenia.tocomail.ui.AboutActivity_MembersInjector;
import com.brinenia.tocomail.ui.AdvActivity;
import com.brinenia.tocomail.ui.AdvActivity_MembersInjector;
import com.brinenia.tocomail.ui.AuthenticatorActivity;
import com.brinenia.tocomail.ui.AuthenticatorActivity_MembersInjector;
import com.brinenia.tocomail.ui.ChildThanksActivity;
import com.brinenia.tocomail.ui.ChildThanksActivity_MembersInjector;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.ui.EmailReadFragmentAdmin;
import com.brinenia.tocomail.ui.EmailReadFragmentUser;
import com.brinenia.tocomail.ui.EmailReadFragment_MembersInjector;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.PopupMessage_MembersInjector;
import com.brinenia.tocomail.ui.PreSignUpActivity;
import com.brinenia.tocomail.ui.PreSignUpActivity_MembersInjector;
import com.brinenia.tocomail.ui.attachments.AttachmentPreviewRepositoryImpl;
import com.brinenia.tocomail.ui.tutorial.TutorialActivity;
import com.brinenia.tocomail.ui.tutorial.TutorialActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.ActivityInviteParent;
import com.brinenia.tocomail.uiadmin.ActivityInviteParent_MembersInjector;
import com.brinenia.tocomail.uiadmin.ActivityUiLevelSelect;
import com.brinenia.tocomail.uiadmin.AdminActivity;
import com.brinenia.tocomail.uiadmin.AdminActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminFragmentChildren;
import com.brinenia.tocomail.uiadmin.AdminFragmentChildren_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminLoginChangeActivity;
import com.brinenia.tocomail.uiadmin.AdminLoginChangeActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity;
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.FeedbackActivity;
import com.brinenia.tocomail.uiadmin.FeedbackActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.NewChildActivity;
import com.brinenia.tocomail.uiadmin.NewChildActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionFragment;
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionInfoActivity;
import com.brinenia.tocomail.uiuser.ChangeUserPasswordActivity;
import com.brinenia.tocomail.uiuser.ChangeUserPasswordActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.ContactCreateActivity;
import com.brinenia.tocomail.uiuser.ContactCreateActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.ContactEditActivity;
import com.brinenia.tocomail.uiuser.ContactEditActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.SignatureActivity;
import com.brinenia.tocomail.uiuser.SignatureActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.UserActivity;
import com.brinenia.tocomail.uiuser.UserActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.UserProfileFragment;
import com.brinenia.tocomail.uiuser.UserProfileFragment_MembersInjector;
import com.brinenia.tocomail.uiuser.preview.PictureActivity;
import com.brinenia.tocomail.uiuser.preview.PictureActivity_MembersInjector;
import com.brinenia.tocomail.utils.DynamicDimensionsImpl;
import com.brinenia.tocomail.utils.DynamicDimensionsImpl_Factory;
import com.brinenia.tocomail.utils.MessagePreviewPipeline;
import com.brinenia.tocomail.utils.MessageReceivePipeline;
import com.brinenia.tocomail.utils.MessageUnseenPipeline;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Generated class that wires the application's dependency graph. It holds the provider fields
 * for the feature subcomponent factories, repositories, data sources, network services and
 * preferences.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the App given to the factory with InstanceFactory, so each get returns that same object.
  // It is set on the first line of initialize because almost every factory built afterwards takes
  // it as an input.
  private Provider<App> appProvider;

  // Wraps the Application argument the same way. It is assigned only in initialize2, and its only
  // readers are the child and parent view model factories, so no factory in the first pass may
  // capture it.
  private Provider<Application> applicationProvider;

  // Anonymous provider assigned in initialize; each get returns a new
  // AuthenticatorActivitySubcomponentFactory. The dispatching maps register it under
  // AuthenticatorActivity, whose subcomponent builds a new AuthenticatorViewModel and its factory
  // on every injection.
  private Provider<FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory> authenticatorActivitySubcomponentFactoryProvider;

  // Registered under CreateNewAccountActivity. Its subcomponent gives the activity the shared
  // AuthManager, cookie store and sound manager, and hands over BrineniaPreferences as a
  // DoubleCheck.lazy handle rather than an instance.
  private Provider<FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent.Factory> createNewAccountActivitySubcomponentFactoryProvider;

  // Registered under CreateNewAccountConfirmationActivity. Besides the shared auth and sound
  // managers, its subcomponent supplies a UserApiService that userApiService() assembles for that
  // one injection.
  private Provider<FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent.Factory> createNewAccountConfirmationActivitySubcomponentFactoryProvider;

  // Registered under CreateNewAccountGoogleConfirmationActivity. Its subcomponent sets nothing but
  // the activity's dispatching Android injector.
  private Provider<FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent.Factory> createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider;

  // Registered under ChangePasswordActivity; the subcomponent supplies the shared AuthManager and
  // the shared BrineniaPreferences.
  private Provider<FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

  // Registered under ChangeUserPasswordActivity. Along with auth, sound and preferences, the
  // activity receives a UserApiService built freshly through retrofit() for each injection.
  private Provider<FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.Factory> changeUserPasswordActivitySubcomponentFactoryProvider;

  // Registered under AdvActivity; the subcomponent gives the activity its own
  // SubscribeStoreTypeProviderImpl from subscribeStoreTypeProviderImpl() instead of a shared one.
  private Provider<FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.Factory> advActivitySubcomponentFactoryProvider;

  // Registered under AdminActivity. Its subcomponent is the widest in this class: it adds nine
  // fragment factories to its injector map and keeps an AllStoresUpdateDelegate memoized for the
  // life of that activity's subcomponent.
  private Provider<FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory> adminActivitySubcomponentFactoryProvider;

  // Registered under AdminSubscriptionInfoActivity; injection sets only the activity's dispatching
  // Android injector.
  private Provider<OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.Factory> adminSubscriptionInfoActivitySubcomponentFactoryProvider;

  // Registered under AdminContactCreateActivity. Its injection includes a new admin contacts
  // repository from adminContactsRepositoryImpl(), next to the shared auth, view model factory,
  // store, resource, dimension and sound bindings.
  private Provider<FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.Factory> adminContactCreateActivitySubcomponentFactoryProvider;

  // Registered under AdminContactEditActivity through the module class named
  // ContributeAdminContactEdit; its subcomponent sets only the Android injector.
  private Provider<FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.Factory> adminContactEditActivitySubcomponentFactoryProvider;

  // Registered under AdminContactEditVisibilityListActivity; its subcomponent adds only the shared
  // AuthManager after the Android injector.
  private Provider<FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.Factory> adminContactEditVisibilityListActivitySubcomponentFactoryProvider;

  // App-level entry for AdminFragmentChildren. Because the fragment sits in the app-wide map, its
  // subcomponent gives it the app component's dispatching injector, not one from an activity
  // subcomponent.
  private Provider<FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.Factory> adminFragmentChildrenSubcomponentFactoryProvider;

  // App-level entry for AdminEditContactFragment. Its subcomponent hands the fragment a new admin
  // contacts repository on each injection together with the shared auth, store, resource,
  // dimension and sound bindings.
  private Provider<FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.Factory>
      adminEditContactFragmentSubcomponentFactoryProvider;

  // Registered under AdminPasswordActivity; the activity receives auth, sound and preferences,
  // each from a DoubleCheck binding.
  private Provider<FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.Factory> adminPasswordActivitySubcomponentFactoryProvider;

  // Registered under AdminLoginChangeActivity. Like the contact create screen, the activity gets a
  // new admin contacts repository per injection besides the shared bindings.
  private Provider<FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.Factory> adminLoginChangeActivitySubcomponentFactoryProvider;

  // Registered under EMailActivityRead; its subcomponent injects the shared
  // ViewModelProvider.Factory after the Android injector and nothing else.
  private Provider<FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent.Factory> eMailActivityReadSubcomponentFactoryProvider;

  // Registered under EmailWriteActivity. Its injection mixes shared bindings with an
  // AttachmentEntityMapper that attachmentEntityMapper() creates for that call.
  private Provider<FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent.Factory> emailWriteActivitySubcomponentFactoryProvider;

  // App-level entry for EmailReadFragmentAdmin. Its subcomponent fills the same five
  // EmailReadFragment fields that the user read fragment gets, so both share one base injector.
  private Provider<FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent.Factory> emailReadFragmentAdminSubcomponentFactoryProvider;

  // App-level entry for EmailReadFragmentUser, the counterpart of the admin read fragment above
  // with an identical set of injected bindings.
  private Provider<FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent.Factory> emailReadFragmentUserSubcomponentFactoryProvider;

  // Registered under EmailInfoActivity. Its subcomponent memoizes the EmailInfoArgs derived from
  // the activity and owns the only EmailInfoFragment factory, since the app-level map has no entry
  // for that fragment.
  private Provider<FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent.Factory> emailInfoActivitySubcomponentFactoryProvider;

  // Registered under DrawerSenderActivity. Its injection runs the DrawerAbstractActivity and
  // DrawerParentActivity injectors before DrawerSenderActivity's own.
  private Provider<FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent.Factory> drawerSenderActivitySubcomponentFactoryProvider;

  // Unmemoized AuthManagerImpl factory with eleven inputs. Only bindAuthInteractorProvider reads
  // it, so no class is handed this provider directly.
  private Provider<AuthManagerImpl> authManagerImplProvider;

  // The one shared AuthManager: a DoubleCheck over authManagerImplProvider, so the first get
  // builds AuthManagerImpl and later gets return it. Repositories, data sources, view models and
  // most screens read this field.
  private Provider<AuthManager> bindAuthInteractorProvider;

  // Registered under ContactSelectActivity; the activity receives auth, the shared
  // SubscribeStoreProvider and the sound manager.
  private Provider<FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent.Factory> contactSelectActivitySubcomponentFactoryProvider;

  // Registered under ContactEditActivity; injection supplies the shared auth and sound managers.
  private Provider<FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.Factory> contactEditActivitySubcomponentFactoryProvider;

  // Unmemoized AttachmentEntityMapper factory set in initialize2. Only the child and parent view
  // model factories capture it; direct injections call attachmentEntityMapper() instead.
  private Provider<AttachmentEntityMapper> attachmentEntityMapperProvider;

  // Unmemoized AttachmentsRepositoryImpl factory built from the App and the shared AuthManager.
  // Its only reader is the DoubleCheck on the next line.
  private Provider<AttachmentsRepositoryImpl> attachmentsRepositoryImplProvider;
  // Shared AttachmentsRepository handed to the drawer, email, thread and messaging screens and to
  // both view model factories, so they all work on one repository object.
  private Provider<AttachmentsRepository> bindAttachmentsRepositoryProvider;

  // Combines admin, subscription and user entity mappers for login results;
  // authInteractorImplProvider is its only consumer.
  private Provider<LoginResultEntityMapper> loginResultEntityMapperProvider;

  // Unmemoized AuthInteractorImpl built on the user repository and login result entity mapper.
  // AuthManagerImpl is its graph consumer, while the authenticator view model gets a separate one
  // from authInteractorImpl().
  private Provider<AuthInteractorImpl> authInteractorImplProvider;

  // Admin contacts local source over the shared AuthManager. It is set in initialize2, so only
  // code running after construction may read it.
  private Provider<AdminContactsLocalDataSourceImpl> adminContactsLocalDataSourceImplProvider;
  // Admin contacts repository factory, not wrapped in DoubleCheck. The parent view model and each
  // admin activity's AllStoresUpdateDelegate capture it, while admin screens get repositories from
  // adminContactsRepositoryImpl().
  private Provider<AdminContactsRepositoryImpl> adminContactsRepositoryImplProvider;

  // Registered under PictureActivity; after the Android injector the activity gets only the shared
  // sound manager.
  private Provider<FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent.Factory> pictureActivitySubcomponentFactoryProvider;

  /**
   * BrineniaPreferences has no Impl provider beside it in this class. Its binding is resolved
   * entirely through this one field.
   */
  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  // HelpPreferencesImpl factory on the help PreferenceStore; the DoubleCheck two fields down makes
  // it a shared instance.
  private Provider<HelpPreferencesImpl> helpPreferencesImplProvider;

  // Shared HelpPreferences read by UserActivity and by the mailbox, contacts and profile fragments
  // hosted in its subcomponent.
  private Provider<HelpPreferences> bindHelpPreferencesProvider;

  // Unmemoized DynamicDimensionsImpl factory from the App. It is assigned before
  // BrineniaPreferencesImpl's factory, which captures the shared wrapper built from it.
  private Provider<DynamicDimensionsImpl> dynamicDimensionsImplProvider;

  // Shared DynamicDimensions. Besides the screens, it is an input to BrineniaPreferencesImpl,
  // MessagesRepositoryImpl and each ThreadRepositoryImpl, so all of them measure against one
  // object.
  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  // Registered under DrawerActivity. Its injection fills sound and attachments through the
  // DrawerAbstractActivity injector and auth through the DrawerParentActivity injector.
  private Provider<OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent.Factory> drawerActivitySubcomponentFactoryProvider;

  // Registered under ActivityInviteParent; the activity receives the shared AuthManager and
  // resource manager.
  private Provider<FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.Factory> activityInviteParentSubcomponentFactoryProvider;

  // Registered under NewChildActivity; besides the shared bindings the activity receives the App
  // object itself.
  private Provider<FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent.Factory> newChildActivitySubcomponentFactoryProvider;

  // Registered under DrawerAvatarChangeActivity, which is injected with exactly the same three
  // base-type members as DrawerActivity.
  private Provider<OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent.Factory> drawerAvatarChangeActivitySubcomponentFactoryProvider;

  // Registered under ContactTypeInfoActivity; only the Android injector is set.
  private Provider<OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent.Factory> contactTypeInfoActivitySubcomponentFactoryProvider;

  // Registered under PopupMessage; injection sets the Android injector and the shared sound
  // manager.
  private Provider<OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent.Factory> popupMessageSubcomponentFactoryProvider;

  // UserAgentConfig from the remote module, not cached by this component; each get goes through
  // userAgentBuilderProvider, which builds a new UserAgentBuilder.
  private Provider<UserAgentConfig> provideUserAgentProvider;

  // OkHttpClient factory capturing the App, logging interceptor, user agent interceptor and shared
  // cookie jar. It is not wrapped in DoubleCheck, so this component itself keeps no client between
  // gets.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Retrofit factory on top of the client provider; it is not cached here either, and every API
  // service provider in the graph reaches the network through it.
  private Provider<Retrofit> provideRetrofitProvider;

  // UserApiService through provideRetrofitProvider; captured by the user remote data source and
  // the avatar interactor factories.
  private Provider<UserApiService> provideApiServiceProvider;

  // MessagesApiService through the Retrofit provider, set in initialize2 and captured by the
  // remote messages source and MessagesRepositoryImpl.
  private Provider<MessagesApiService> provideMessagesApiServiceProvider;

  // MessagesFamilyApiService through the Retrofit provider; the parent view model factory is its
  // only reader.
  private Provider<MessagesFamilyApiService> provideMessagesFamilyApiServiceProvider;

  // Local message source on the shared database provider, App and AuthManager;
  // MessagesRepositoryImpl is its only consumer.
  private Provider<MessagesLocalDataSourceImpl> messagesLocalDataSourceImplProvider;

  // Message list local source for MessagesRepositoryImpl. Each ThreadRepositoryImpl gets a
  // different one built by messageListLocalDataSourceImpl().
  private Provider<MessageListLocalDataSourceImpl> messageListLocalDataSourceImplProvider;

  // Remote messages source around the messages API service provider; one of the eight inputs of
  // MessagesRepositoryImpl.
  private Provider<MessagesRemoteDataSourceImpl> messagesRemoteDataSourceImplProvider;

  // Unmemoized MessagesRepositoryImpl factory with eight inputs; it is read only by the
  // DoubleCheck on the next field.
  private Provider<MessagesRepositoryImpl> messagesRepositoryImplProvider;

  // Shared MessagesRepository for the child and parent view models and the thread, child contacts
  // and family chat view models, so unread state and message lists live in one object.
  private Provider<MessagesRepository> bindMessagesRepositoryProvider;

  // Login result response mapper composed of admin, subscription and user response mappers; feeds
  // the user remote data source factory.
  private Provider<LoginResultResponseMapper> loginResultResponseMapperProvider;

  // Cookie store implementation built from the App; the first link of the network chain assembled
  // in initialize.
  private Provider<PersistentCookieStoreImpl> persistentCookieStoreImplProvider;

  // Shared PersistentCookieStore. The same instance backs the cookie jar, AuthManagerImpl, the
  // application's cookie store field and CreateNewAccountActivity, so cookies written by one are
  // seen by all.
  private Provider<PersistentCookieStore> bindPersistentCookieStoreProvider;

  // Shared CookieJar built once over the cookie store and captured by the OkHttp client factory.
  private Provider<CookieJar> provideCookieJarProvider;

  // Logging interceptor from the remote module; this component passes it to the client factory
  // without caching it.
  private Provider<LoggingInterceptor> provideLoggingInterceptorProvider;

  // Registered under PreSignUpActivity; injection adds the shared sound manager.
  private Provider<OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent.Factory> preSignUpActivitySubcomponentFactoryProvider;

  // Registered under FeedbackActivity; injection adds only the shared AuthManager.
  private Provider<FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent.Factory> feedbackActivitySubcomponentFactoryProvider;

  // Registered under AboutActivity; the activity receives the App instance, the AuthManager and
  // the sound manager.
  private Provider<FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  // Registered under NotificationsActivity. The activity receives the shared AuthManager in two
  // fields, through injectAuthManager and injectAuth, plus an API service and a contacts
  // repository built for that injection.
  private Provider<FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory> notificationsActivitySubcomponentFactoryProvider;

  // Registered under MessagingActivity; the activity gets dimensions, the AuthManager and the
  // shared ViewModelProvider.Factory.
  private Provider<FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent.Factory> messagingActivitySubcomponentFactoryProvider;

  // App-level entry for MessagingFragment. Each injection builds a new MessagingViewModel and a
  // new attachment preview repository for the fragment.
  private Provider<FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Factory> messagingFragmentSubcomponentFactoryProvider;

  // App-level entry for MessagingFragmentKt, whose subcomponent sets the Android injector through
  // DaggerFragment's injector and adds a fresh MessagingViewModel factory.
  private Provider<FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent.Factory> messagingFragmentKtSubcomponentFactoryProvider;

  // Shared SoundManager. initialize2 creates it first, over soundManagerImplProvider, which is the
  // last field initialize assigns.
  private Provider<SoundManager> bindSoundManagerProvider;

  // Unmemoized counts repository factory built from the unseen and preview pipelines; only the
  // DoubleCheck two fields down reads it.
  private Provider<ContactsUnseenCountsRepositoryImpl> contactsUnseenCountsRepositoryImplProvider;

  // Shared ContactsUnseenCountsRepository. AuthManagerImpl, MessagesRepositoryImpl and the child
  // contacts and family chat view models all read this one instance.
  private Provider<ContactsUnseenCountsRepository> bindContactsUnseenCountsRepositoryProvider;

  // Shared ViewModelProvider.Factory over ViewModelFactory, which is built from the child and
  // parent view model providers; several activities and the mailbox fragment take it.
  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  // Shared IResourceManagerMain backed by ResourceManager; it is also an input to
  // SubscribeStoreProviderImpl.
  private Provider<IResourceManagerMain> bindResourceManagerProvider;

  // Registered under MyFirebaseMessagingService, so services go through the same class-keyed map
  // as activities and fragments.
  private Provider<MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Factory> myFirebaseMessagingServiceSubcomponentFactoryProvider;

  // FirebaseInteractorImpl factory over a FirebaseRepositoryImpl factory; wrapped by the
  // DoubleCheck on the next field.
  private Provider<FirebaseInteractorImpl> firebaseInteractorImplProvider;

  // Shared FirebaseInteractor, read by AuthManagerImpl and by the application object.
  private Provider<FirebaseInteractor> bindFirebaseInteractorProvider;

  // Shared PushInteractor built from the user repository and push repository providers; read by
  // AuthManagerImpl, the application, and the thread, messaging, user and admin fragments.
  private Provider<PushInteractor> bindPushInteractorProvider;

  // Registered under ActivityColorSelect; injection adds the shared sound manager after the
  // Android injector.
  private Provider<OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.Factory> activityColorSelectSubcomponentFactoryProvider;

  // Registered under ActivityTextInput; only the Android injector is set.
  private Provider<OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.Factory> activityTextInputSubcomponentFactoryProvider;

  // Registered under ActivityAvatarClipArt. Sound is set through ActivityClipArt_MembersInjector,
  // the same injector the drawer clip art activity uses.
  private Provider<OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.Factory> activityAvatarClipArtSubcomponentFactoryProvider;

  // Registered under ActivityDrawerClipArt; injected the same way as the avatar clip art activity.
  private Provider<OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.Factory> activityDrawerClipArtSubcomponentFactoryProvider;

  // Registered under ActivitySimplifiedColorSelect; injection adds the shared sound manager.
  private Provider<OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.Factory> activitySimplifiedColorSelectSubcomponentFactoryProvider;

  // Registered under ActivityUiLevelSelect; only the Android injector is set.
  private Provider<OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.Factory> activityUiLevelSelectSubcomponentFactoryProvider;

  // Shared UserProfileAvatarInteractor over UserProfileAvatarInteractorImpl; handed to
  // MessagingFragment, AdminFragmentChildren and UserMailboxFragment.
  private Provider<UserProfileAvatarInteractor> bindUserAvatarInteractorProvider;

  // Registered under AudioPlayerService; its subcomponent injects a notification manager created
  // for that service.
  private Provider<AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory> audioPlayerServiceSubcomponentFactoryProvider;

  // DataSerializerImpl factory over the Moshi provider; AuthManagerImpl is its only consumer.
  private Provider<DataSerializerImpl> dataSerializerImplProvider;

  // Moshi from the remote module, not cached by this component, so each serializer built from it
  // gets whatever the module returns.
  private Provider<Moshi> provideMoshiProvider;

  // Unmemoized DatabaseProviderImpl factory from the App, created in initialize2 just before its
  // wrapper.
  private Provider<DatabaseProviderImpl> databaseProviderImplProvider;
  // Shared DatabaseProvider. Both local message sources, the view models and the thread, messaging
  // and email write screens read this field, so they share one database provider.
  private Provider<DatabaseProvider> bindDatabaseProvider;

  // Shared SubscribeStoreProvider built from the App, AuthManager, store type provider and
  // resource manager; read by the application, contact screens, email and admin fragments.
  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;

  // Unmemoized ChildViewModel factory with seven inputs; ViewModelFactory receives it.
  private Provider<ChildViewModel> childViewModelProvider;

  // Unmemoized ParentViewModel factory with ten inputs, including the family API service, the
  // ChildsRepository provider and the admin contacts repository provider.
  private Provider<ParentViewModel> parentViewModelProvider;

  // Shared message preview pipeline, an input to the unseen counts repository.
  private Provider<MessagePreviewPipeline> provideMessagePreviewPipelineProvider;

  // Shared message receive pipeline. The same instance reaches AuthManagerImpl, both kinds of push
  // repository, MessagesRepositoryImpl, the Firebase service, UserSelectActivity and the thread
  // and messaging view models.
  private Provider<MessageReceivePipeline> provideMessageReceivePipelineProvider;

  // Shared unseen pipeline built with the App; the unseen counts repository and
  // UserMailboxFragment use it.
  private Provider<MessageUnseenPipeline> provideMessageUnseenPipelineProvider;

  // Shared PermanentPreferences from the legacy module, set early in initialize because the user
  // agent builder factory captures this provider.
  private Provider<PermanentPreferences> providePermanentPreferencesProvider;

  // Registered under ChildThanksActivity; injection adds the shared sound manager.
  private Provider<OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.Factory> childThanksActivitySubcomponentFactoryProvider;

  // Push repository factory from the data module, not wrapped in DoubleCheck. PushInteractorImpl
  // captures it, while the Firebase service gets a separate repository from pushRepository().
  private Provider<PushRepository> providePushRepositoryProvider;

  // Registered under ContactCreateActivity; the activity gets the shared auth and sound managers.
  private Provider<OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.Factory> contactCreateActivitySubcomponentFactoryProvider;

  // ChildsRepository factory, not memoized, captured only by the parent view model factory; admin
  // fragments and the family chat view model call childsRepository() instead.
  private Provider<ChildsRepository> provideChildsRepositoryProvider;

  // Shared PreferenceStore for BrineniaPreferencesImpl. Another field of the same type holds a
  // different store for help preferences, so the two are told apart only by field.
  private Provider<PreferenceStore> provideBrineniaPreferencesStoreProvider;

  // Shared PreferenceStore from provideHelpPreferences, consumed only by HelpPreferencesImpl.
  private Provider<PreferenceStore> provideHelpPreferencesProvider;

  // Registered under SignatureActivity; the activity gets the shared AuthManager and
  // BrineniaPreferences.
  private Provider<FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent.Factory>
      signatureActivitySubcomponentFactoryProvider;

  // Registered under StopActivity, whose subcomponent's inject leaves the activity untouched.
  private Provider<OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent.Factory>
      stopActivitySubcomponentFactoryProvider;

  // Registered under ThreadActivity_Legacy; its subcomponent adds a ThreadFragment_Legacy factory,
  // giving 56 map entries.
  private Provider<FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent.Factory>
      threadActivity_LegacySubcomponentFactoryProvider;

  // Registered under TutorialActivity; the activity receives the shared PermanentPreferences.
  private Provider<FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Factory>
      tutorialActivitySubcomponentFactoryProvider;

  // Registered under UserActivity; its subcomponent adds the mailbox, contacts, profile and thread
  // fragment factories, giving 59 map entries.
  private Provider<FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent.Factory>
      userActivitySubcomponentFactoryProvider;

  // Registered under UserPasswordActivity; the activity gets auth, sound, preferences and resource
  // manager.
  private Provider<FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent.Factory>
      userPasswordActivitySubcomponentFactoryProvider;

  // Registered under UserSelectActivity; besides auth, preferences and sound it receives the
  // shared message receive pipeline.
  private Provider<FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent.Factory>
      userSelectActivitySubcomponentFactoryProvider;

  // Unmemoized ResourceManager factory on the store type provider; reached only through
  // bindResourceManagerProvider.
  private Provider<ResourceManager> resourceManagerProvider;

  // BrineniaPreferencesImpl factory built from the preferences store, shared dimensions and store
  // type provider; bindBrineniaPreferencesProvider is the DoubleCheck that wraps it.
  private Provider<BrineniaPreferencesImpl> brineniaPreferencesImplProvider;

  // Store type provider factory from the App; captured by the user agent builder, push repository,
  // preferences, resource manager and subscribe store provider factories.
  private Provider<SubscribeStoreTypeProviderImpl> subscribeStoreTypeProviderImplProvider;

  // Unmemoized SubscribeStoreProviderImpl factory; reached only through
  // bindSubscribeStoreProvider.
  private Provider<SubscribeStoreProviderImpl> subscribeStoreProviderImplProvider;

  // User entity mapper factory over a ServiceEntityMapper factory; feeds
  // loginResultEntityMapperProvider.
  private Provider<UserEntityMapper> userEntityMapperProvider;

  // UserAgentBuilder factory from the App, store type provider and permanent preferences; the user
  // agent config factory reads it.
  private Provider<UserAgentBuilder> userAgentBuilderProvider;

  // Interceptor built on provideUserAgentProvider and captured by the OkHttp client factory.
  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  // User response mapper factory over a ServiceResponseMapper factory; feeds the login result
  // response mapper.
  private Provider<UserResponseMapper> userResponseMapperProvider;

  // User remote data source factory on the API service provider and login result response mapper.
  private Provider<UserRemoteDataSourceImpl> userRemoteDataSourceImplProvider;

  // User repository factory on the remote data source. AuthInteractorImpl, AuthManagerImpl and
  // PushInteractorImpl each capture this provider, cast to the repository interface.
  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  // Unmemoized PushInteractorImpl factory, reached through bindPushInteractorProvider.
  private Provider<PushInteractorImpl> pushInteractorImplProvider;

  // Avatar interactor factory on the user API service provider, assigned near the end of
  // initialize2.
  private Provider<UserProfileAvatarInteractorImpl> userProfileAvatarInteractorImplProvider;

  // SoundManagerImpl factory from the App, the shared AuthManager and sound prefs. initialize
  // assigns it last and initialize2 wraps it first.
  private Provider<SoundManagerImpl> soundManagerImplProvider;

  // SoundPrefs factory from the App, read only by soundManagerImplProvider.
  private Provider<SoundPrefs> soundPrefsProvider;

  // ViewModelFactory factory over the child and parent view model providers; wrapped by
  // bindViewModelFactoryProvider.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // The App passed at creation. Helper methods and some injections use it directly instead of
  // going through appProvider.
  private final App app;

  // The DataRemoteModule.ProvidesModule object, kept so helper methods such as retrofit(),
  // userAgentConfig() and the API service helpers can call its provide functions directly.
  private final DataRemoteModule.ProvidesModule providesModule;

  // Holds the DataModule.ProvidesModule that the constructor receives as its second argument;
  // childsRepository() and pushRepository() pass it to their module calls.
  private final DataModule.ProvidesModule providesModule3;

  // Stores the objects the helper methods need, then runs the two wiring passes. initialize must
  // finish first, because initialize2 builds on providers it assigned, such as the sound manager
  // implementation, the shared AuthManager, the Retrofit provider and the unseen counts
  // repository. The legacy and pipelines module objects are not kept in fields, since only the
  // wiring passes use them.
  private DaggerAppComponent(
      DataRemoteModule.ProvidesModule providesModuleParam,
      DataModule.ProvidesModule providesModule2,
      LegacyModule.ProvidesModule providesModule3,
      PipelinesModule pipelinesModule,
      Application applicationParam,
      App appParam) {

    this.app = appParam;
    this.providesModule = providesModuleParam;
    // The field named providesModule3 receives the DataModule object from parameter
    // providesModule2, while the parameter named providesModule3 is the LegacyModule object and
    // goes only to the two wiring passes.
    this.providesModule3 = providesModule2;
    // First pass: subcomponent factory providers, then the network, auth, preference, Firebase,
    // push and pipeline bindings in the order their inputs become available.
    initialize(providesModuleParam, providesModule2, providesModule3, pipelinesModule,
        applicationParam, appParam);
    // Second pass: the sound manager binding, the messages and database stack, view models, help
    // preferences and avatar interactor, all built on providers from the first pass.
    initialize2(providesModuleParam, providesModule2, providesModule3, pipelinesModule,
        applicationParam, appParam);
  }

  // Starting point for building the component; each call returns a new Factory, and its create
  // rejects a null Application or App before anything is wired.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Builds the app-wide injector map of 55 entries, one per activity, fragment or service that has
  // a contributed subcomponent. Each value is a provider of that class's subcomponent factory; the
  // raw Provider casts let the typed factory providers stand in for Provider of
  // AndroidInjector.Factory. The map is rebuilt on every call, so each dispatching injector holds
  // its own copy.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size 55 matches the number of put calls. An activity subcomponent that adds
    // fragments repeats all 55 and passes 55 plus its own count, for example 55 plus 9 for the
    // admin activity.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(55).put(
        TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider).put(
        AuthenticatorActivity.class, (Provider) authenticatorActivitySubcomponentFactoryProvider)
        .put(AdminPasswordActivity.class,
            (Provider) adminPasswordActivitySubcomponentFactoryProvider).put(
        NotificationsActivity.class, (Provider) notificationsActivitySubcomponentFactoryProvider)
        .put(AdminActivity.class, (Provider) adminActivitySubcomponentFactoryProvider).put(
        UserActivity.class, (Provider) userActivitySubcomponentFactoryProvider).put(
        UserPasswordActivity.class, (Provider) userPasswordActivitySubcomponentFactoryProvider)
        .put(UserSelectActivity.class, (Provider) userSelectActivitySubcomponentFactoryProvider)
        .put(CreateNewAccountActivity.class,
            (Provider) createNewAccountActivitySubcomponentFactoryProvider).put(
        CreateNewAccountConfirmationActivity.class,
        (Provider) createNewAccountConfirmationActivitySubcomponentFactoryProvider).put(
        CreateNewAccountGoogleConfirmationActivity.class,
        (Provider) createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider).put(
        AdminContactCreateActivity.class,
            (Provider) adminContactCreateActivitySubcomponentFactoryProvider).put(
        AdminEditContactFragment.class,
            (Provider) adminEditContactFragmentSubcomponentFactoryProvider).put(
        DrawerSenderActivity.class, (Provider) drawerSenderActivitySubcomponentFactoryProvider)
        .put(ContactSelectActivity.class,
            (Provider) contactSelectActivitySubcomponentFactoryProvider).put(
        AdminContactEditActivity.class,
            (Provider) adminContactEditActivitySubcomponentFactoryProvider).put(
        SignatureActivity.class, (Provider) signatureActivitySubcomponentFactoryProvider).put(
        ContactEditActivity.class, (Provider) contactEditActivitySubcomponentFactoryProvider).put(
        ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentFactoryProvider)
        .put(EmailWriteActivity.class, (Provider) emailWriteActivitySubcomponentFactoryProvider)
        .put(EMailActivityRead.class, (Provider) eMailActivityReadSubcomponentFactoryProvider).put(
        EmailReadFragmentAdmin.class, (Provider) emailReadFragmentAdminSubcomponentFactoryProvider)
        .put(EmailReadFragmentUser.class, (Provider) emailReadFragmentUserSubcomponentFactoryProvider)
        .put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentFactoryProvider).put(
        ChangeUserPasswordActivity.class,
            (Provider) changeUserPasswordActivitySubcomponentFactoryProvider).put(
        AdminLoginChangeActivity.class,
            (Provider) adminLoginChangeActivitySubcomponentFactoryProvider).put(
        MessagingActivity.class, (Provider) messagingActivitySubcomponentFactoryProvider).put(
        MessagingFragment.class, (Provider) messagingFragmentSubcomponentFactoryProvider).put(
        MessagingFragmentKt.class, (Provider) messagingFragmentKtSubcomponentFactoryProvider).put(
        ActivityInviteParent.class, (Provider) activityInviteParentSubcomponentFactoryProvider).put(
        NewChildActivity.class, (Provider) newChildActivitySubcomponentFactoryProvider).put(
        AdminFragmentChildren.class, (Provider) adminFragmentChildrenSubcomponentFactoryProvider)
        .put(AdminContactEditVisibilityListActivity.class,
            (Provider) adminContactEditVisibilityListActivitySubcomponentFactoryProvider).put(
        AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(
        AdvActivity.class, (Provider) advActivitySubcomponentFactoryProvider).put(
        PictureActivity.class, (Provider) pictureActivitySubcomponentFactoryProvider).put(
        ThreadActivity_Legacy.class, (Provider) threadActivity_LegacySubcomponentFactoryProvider)
        .put(EmailInfoActivity.class, (Provider) emailInfoActivitySubcomponentFactoryProvider).put(
        DrawerActivity.class, (Provider) drawerActivitySubcomponentFactoryProvider).put(
        DrawerAvatarChangeActivity.class, (Provider) drawerAvatarChangeActivitySubcomponentFactoryProvider)
        .put(ContactCreateActivity.class, (Provider) contactCreateActivitySubcomponentFactoryProvider)
        .put(ContactTypeInfoActivity.class, (Provider) contactTypeInfoActivitySubcomponentFactoryProvider)
        .put(ActivityUiLevelSelect.class, (Provider) activityUiLevelSelectSubcomponentFactoryProvider)
        .put(ActivityDrawerClipArt.class, (Provider) activityDrawerClipArtSubcomponentFactoryProvider)
        .put(ActivityAvatarClipArt.class, (Provider) activityAvatarClipArtSubcomponentFactoryProvider)
        .put(ActivityTextInput.class, (Provider) activityTextInputSubcomponentFactoryProvider).put(
        ActivityColorSelect.class, (Provider) activityColorSelectSubcomponentFactoryProvider)
        .put(ActivitySimplifiedColorSelect.class,
            (Provider) activitySimplifiedColorSelectSubcomponentFactoryProvider).put(
        StopActivity.class, (Provider) stopActivitySubcomponentFactoryProvider).put(
        PopupMessage.class, (Provider) popupMessageSubcomponentFactoryProvider).put(
        PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(
        ChildThanksActivity.class, (Provider) childThanksActivitySubcomponentFactoryProvider).put(
        AdminSubscriptionInfoActivity.class,
            (Provider) adminSubscriptionInfoActivitySubcomponentFactoryProvider).put(
        MyFirebaseMessagingService.class,
            (Provider) myFirebaseMessagingServiceSubcomponentFactoryProvider).put(
        AudioPlayerService.class, (Provider) audioPlayerServiceSubcomponentFactoryProvider).build();
  }


  // Creates a DispatchingAndroidInjector over the 55-entry class map and an empty string-keyed
  // map, so lookups go by class only. A new injector is built on each call, once per injection
  // that asks for one.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  // Creates a new SubscribeStoreTypeProviderImpl each call, separate from the graph's factory
  // field; AdvActivity, AdminActivity, AdminSubscriptionFragment, userAgentBuilder() and
  // pushRepository() receive these separate instances.
  private SubscribeStoreTypeProviderImpl subscribeStoreTypeProviderImpl() {
    return new SubscribeStoreTypeProviderImpl(app);
  }

  // Builds a new UserAgentBuilder from the App, a fresh store type provider and the shared
  // PermanentPreferences. It calls get on the preferences provider, so it only works after
  // initialize has assigned that field.
  private UserAgentBuilder userAgentBuilder() {
    return new UserAgentBuilder(
        app,
        subscribeStoreTypeProviderImpl(),
        providePermanentPreferencesProvider.get());
  }

  // Asks the remote module for a UserAgentConfig around a freshly built UserAgentBuilder. The
  // application receives this result, which is a different object from the one the user agent
  // interceptor gets through the graph.
  private UserAgentConfig userAgentConfig() {
    return DataRemoteModule_ProvidesModule_ProvideUserAgentFactory.provideUserAgent(
        providesModule, userAgentBuilder());
  }

  // Creates a new TocoNotificationManagerImpl for each caller, so the application, UserActivity,
  // AdminQuarantineFragment and AudioPlayerService each get their own.
  private TocoNotificationManagerImpl tocoNotificationManagerImpl() {
    return new TocoNotificationManagerImpl(app);
  }

  // Asks the remote module for a Retrofit, passing the App and a DoubleCheck.lazy handle over the
  // client provider. The OkHttp client is created when that handle is first read and then kept by
  // it; each call to this method makes a new handle.
  private Retrofit retrofit() {
    return DataRemoteModule_ProvidesModule_ProvideRetrofitFactory.provideRetrofit(
        providesModule, app, DoubleCheck.lazy(provideOkHttpClientProvider));
  }

  // Turns a Retrofit from retrofit() into a UserApiService through the module. Each call repeats
  // the whole path, so screens injected with it do not share an instance through this component.
  private com.brinenia.data.remote.UserApiService userApiService() {
    return DataRemoteModule_ProvidesModule_ProvideApiServiceFactory.provideApiService(
        providesModule, retrofit());
  }

  // New UserResponseMapper around a new ServiceResponseMapper, used by
  // loginResultResponseMapper().
  private UserResponseMapper userResponseMapper() {
    return new UserResponseMapper(new ServiceResponseMapper());
  }

  // New login result response mapper composed of new admin and subscription mappers and a new user
  // response mapper.
  private LoginResultResponseMapper loginResultResponseMapper() {
    return new LoginResultResponseMapper(
        new AdminResponseMapper(), new SubscriptionResponseMapper(), userResponseMapper());
  }

  // New user remote data source on a freshly built UserApiService and login result response
  // mapper.
  private UserRemoteDataSourceImpl userRemoteDataSourceImpl() {
    return new UserRemoteDataSourceImpl(
        userApiService(), loginResultResponseMapper());
  }

  // New UserRepositoryImpl on a new remote data source; authInteractorImpl() is its only caller.
  private UserRepositoryImpl userRepositoryImpl() {
    return new UserRepositoryImpl(userRemoteDataSourceImpl());
  }

  // New UserEntityMapper around a new ServiceEntityMapper, used by loginResultEntityMapper().
  private UserEntityMapper userEntityMapper() {
    return new UserEntityMapper(new ServiceEntityMapper());
  }

  // New login result entity mapper from new admin, subscription and user entity mappers.
  private LoginResultEntityMapper loginResultEntityMapper() {
    return new LoginResultEntityMapper(
        new AdminEntityMapper(), new SubscriptionEntityMapper(), userEntityMapper());
  }

  // Builds an AuthInteractorImpl with its repository, data source, API service and mappers all new
  // on each call. Only the authenticator view model uses it, so it is a separate object from the
  // interactor given to AuthManagerImpl.
  private AuthInteractorImpl authInteractorImpl() {
    return new AuthInteractorImpl(userRepositoryImpl(), loginResultEntityMapper());
  }

  // New local admin contacts source over the shared AuthManager. It calls get, so it needs the
  // first wiring pass done.
  private AdminContactsLocalDataSourceImpl adminContactsLocalDataSourceImpl() {
    return new AdminContactsLocalDataSourceImpl(bindAuthInteractorProvider.get());
  }

  // New admin contacts repository per call, with a new remote source and a new local source. Each
  // admin screen that takes one therefore holds its own repository object rather than a shared
  // one.
  private AdminContactsRepositoryImpl adminContactsRepositoryImpl() {
    return new AdminContactsRepositoryImpl(
        new AdminContactsRemoteDataSourceImpl(), adminContactsLocalDataSourceImpl());
  }

  // Asks the data module for a ChildsRepository with the App and the shared AuthManager on each
  // call; the quarantine, spam, rejected and deleted fragments and the family chat view model use
  // it.
  private ChildsRepository childsRepository() {
    return DataModule_ProvidesModule_ProvideChildsRepositoryFactory.provideChildsRepository(
        providesModule3, app, bindAuthInteractorProvider.get());
  }

  // New ChildContactsRepositoryImpl on the App and the shared AuthManager, used only for
  // ChildContactsViewModel.
  private ChildContactsRepositoryImpl childContactsRepositoryImpl() {
    return new ChildContactsRepositoryImpl(app, bindAuthInteractorProvider.get());
  }

  // New message list local source over the shared database provider and AuthManager, used inside
  // threadRepositoryImpl().
  private MessageListLocalDataSourceImpl messageListLocalDataSourceImpl() {
    return new MessageListLocalDataSourceImpl(
        bindDatabaseProvider.get(), bindAuthInteractorProvider.get());
  }

  // Messages API service through a fresh Retrofit on each call; messagesRemoteDataSourceImpl() is
  // its only caller.
  private MessagesApiService messagesApiService() {
    return DataRemoteModule_ProvidesModule_ProvideMessagesApiServiceFactory.provideMessagesApiService(
        providesModule, retrofit());
  }

  // New remote messages source on a new API service; ThreadRepositoryImpl is its consumer.
  private MessagesRemoteDataSourceImpl messagesRemoteDataSourceImpl() {
    return new MessagesRemoteDataSourceImpl(messagesApiService());
  }

  // Builds a ThreadRepositoryImpl from the shared DynamicDimensions, a new list local source, a
  // new remote source and a new MailResponseMapper, so each thread view model gets its own
  // repository.
  private ThreadRepositoryImpl threadRepositoryImpl() {
    return new ThreadRepositoryImpl(
        bindDynamicDimensionsProvider.get(),
        messageListLocalDataSourceImpl(),
        messagesRemoteDataSourceImpl(),
        new MailResponseMapper());
  }

  // New AttachmentEntityMapper on the App, for EmailWriteActivity and the attachment preview
  // repository.
  private AttachmentEntityMapper attachmentEntityMapper() {
    return new AttachmentEntityMapper(app);
  }

  // New attachment preview repository with its own mapper, built once per MessagingFragment
  // injection.
  private AttachmentPreviewRepositoryImpl attachmentPreviewRepositoryImpl() {
    return new AttachmentPreviewRepositoryImpl(app, attachmentEntityMapper());
  }

  // Asks the data module for a PushRepository with a new store type provider and the shared
  // receive pipeline; the Firebase messaging service is its only caller.
  private PushRepository pushRepository() {
    return DataModule_ProvidesModule_ProvidePushRepositoryFactory.providePushRepository(
        providesModule3,
        app,
        subscribeStoreTypeProviderImpl(),
        provideMessageReceivePipelineProvider.get());
  }

  // First wiring pass. Each create call keeps the provider objects it is passed at that moment, so
  // a field must be assigned before any line that passes it; moving a line above one of its inputs
  // would hand the factory a null provider. The subcomponent factory providers come first because
  // they have no inputs, and the sound manager factory comes last because it needs the shared
  // AuthManager.
  private void initialize(
      final DataRemoteModule.ProvidesModule dataRemoteModuleProvidesModule,
      final DataModule.ProvidesModule dataModuleProvidesModule,
      final LegacyModule.ProvidesModule legacyModuleProvidesModule,
      final PipelinesModule pipelinesModulePipelinesModule,
      final Application applicationParam,
      final App appParam) {
    // Set first because nearly every factory in both passes takes appProvider.
    this.appProvider = InstanceFactory.create(appParam);
    // Subcomponent factory providers are plain anonymous classes rather than DoubleCheck wrappers,
    // so each map lookup gets a new factory. The factory classes in this component have no fields,
    // so a new one behaves the same as a reused one.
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
    // The admin factory creates a subcomponent that builds its own nine fragment factory providers
    // and a memoized AllStoresUpdateDelegate when constructed.
    this.adminActivitySubcomponentFactoryProvider =
        new Provider<FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory>() {
          @Override
          public FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory get() {
            return new AdminActivitySubcomponentFactory();
          }
        };
    // The user factory creates a subcomponent whose map adds four fragment entries on top of the
    // 55 app entries.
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
    // The thread activity factory is an inner class, so the subcomponents it creates can read this
    // component's shared providers directly.
    this.threadActivity_LegacySubcomponentFactoryProvider =
        new Provider<FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent.Factory>() {
          @Override
          public FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent.Factory get() {
            return new ThreadActivity_LegacySubcomponentFactory();
          }
        };
    // The email info factory gives each activity a new
    // FeatureEmailInfoModule.ActivityProvidesModule, so the args binding is never shared between
    // activities.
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
    // Services are registered the same way as activities; the Firebase service's subcomponent
    // injects four bindings into it.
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
    // The cookie store chain starts here: the implementation factory, then its DoubleCheck, which
    // the cookie jar and AuthManagerImpl capture later in this pass.
    this.persistentCookieStoreImplProvider =
        PersistentCookieStoreImpl_Factory.create(appProvider);
    // Memoized so the cookie jar, AuthManagerImpl, the application and CreateNewAccountActivity
    // share the same stored cookies.
    this.bindPersistentCookieStoreProvider =
        DoubleCheck.provider((Provider) persistentCookieStoreImplProvider);
    // Module interceptor assigned before the client factory captures it.
    this.provideLoggingInterceptorProvider =
        DataRemoteModule_ProvidesModule_ProvideLoggingInterceptorFactory.create(
            dataRemoteModuleProvidesModule);
    // Store type factory assigned before the user agent builder, preferences, push repository,
    // resource manager and subscribe store factories that capture it.
    this.subscribeStoreTypeProviderImplProvider =
        SubscribeStoreTypeProviderImpl_Factory.create(appProvider);
    // Permanent preferences are memoized and assigned before the user agent builder factory, which
    // captures this provider.
    this.providePermanentPreferencesProvider =
        DoubleCheck.provider(
            LegacyModule_ProvidesModule_ProvidePermanentPreferencesFactory.create(
                legacyModuleProvidesModule, appProvider));
    // The raw cast lets the implementation factory pass where the builder factory expects a
    // provider of the store type interface.
    this.userAgentBuilderProvider =
        UserAgentBuilder_Factory.create(
            appProvider, (Provider) subscribeStoreTypeProviderImplProvider, providePermanentPreferencesProvider);
    // Config factory over the builder provider, so each config get runs a new builder.
    this.provideUserAgentProvider =
        DataRemoteModule_ProvidesModule_ProvideUserAgentFactory.create(
            dataRemoteModuleProvidesModule, userAgentBuilderProvider);
    // Interceptor factory captures the config provider just assigned.
    this.userAgentInterceptorProvider =
        UserAgentInterceptor_Factory.create(provideUserAgentProvider);
    // Cookie jar memoized over the shared cookie store, so any client built from the factory below
    // gets the same jar.
    this.provideCookieJarProvider =
        DoubleCheck.provider(
            DataRemoteModule_ProvidesModule_ProvideCookieJarFactory.create(
                dataRemoteModuleProvidesModule, bindPersistentCookieStoreProvider));
    // The client factory captures the logging interceptor, user agent interceptor and cookie jar
    // providers, which is why all three are assigned above it.
    this.provideOkHttpClientProvider =
        DataRemoteModule_ProvidesModule_ProvideOkHttpClientFactory.create(
            dataRemoteModuleProvidesModule,
            appProvider,
            provideLoggingInterceptorProvider,
            userAgentInterceptorProvider,
            provideCookieJarProvider);
    // Retrofit factory captures the client provider; the API service factories below and in
    // initialize2 capture this one.
    this.provideRetrofitProvider =
        DataRemoteModule_ProvidesModule_ProvideRetrofitFactory.create(
            dataRemoteModuleProvidesModule, appProvider, provideOkHttpClientProvider);
    // User API service factory over the Retrofit provider.
    this.provideApiServiceProvider =
        DataRemoteModule_ProvidesModule_ProvideApiServiceFactory.create(
            dataRemoteModuleProvidesModule, provideRetrofitProvider);
    // Response mappers are wired from the innermost outward: service, then user, then login
    // result.
    this.userResponseMapperProvider =
        UserResponseMapper_Factory.create(ServiceResponseMapper_Factory.create());
    // Admin and subscription response mapper factories take no inputs and are created inline.
    this.loginResultResponseMapperProvider =
        LoginResultResponseMapper_Factory.create(
            AdminResponseMapper_Factory.create(),
            SubscriptionResponseMapper_Factory.create(),
            userResponseMapperProvider);
    // Remote data source captures the API service and mapper providers assigned above.
    this.userRemoteDataSourceImplProvider =
        UserRemoteDataSourceImpl_Factory.create(
            provideApiServiceProvider, loginResultResponseMapperProvider);
    // The raw cast is needed because the repository factory expects a provider of the data source
    // interface, and Java generics do not treat a provider of the implementation as one; each bind
    // below uses the same cast.
    this.userRepositoryImplProvider =
        UserRepositoryImpl_Factory.create((Provider) userRemoteDataSourceImplProvider);
    // Entity mappers are wired from the inside out, mirroring the response mappers.
    this.userEntityMapperProvider = UserEntityMapper_Factory.create(ServiceEntityMapper_Factory.create());
    // Admin and subscription entity mapper factories take no inputs.
    this.loginResultEntityMapperProvider =
        LoginResultEntityMapper_Factory.create(
            AdminEntityMapper_Factory.create(), SubscriptionEntityMapper_Factory.create(), userEntityMapperProvider);
    // Auth interactor factory from the user repository and entity mapper providers;
    // AuthManagerImpl captures it later in this pass.
    this.authInteractorImplProvider =
        AuthInteractorImpl_Factory.create((Provider) userRepositoryImplProvider, loginResultEntityMapperProvider);
    // Memoized preferences store. It is assigned before BrineniaPreferencesImpl reads it below.
    this.provideBrineniaPreferencesStoreProvider =
        DoubleCheck.provider(
            LegacyModule_ProvidesModule_ProvideBrineniaPreferencesStoreFactory.create(
                legacyModuleProvidesModule, appProvider));
    // Dimensions are set here, ahead of the BrineniaPreferencesImpl factory, which captures the
    // shared wrapper on the next line.
    this.dynamicDimensionsImplProvider = DynamicDimensionsImpl_Factory.create(appProvider);
    // Memoized so preferences, the messages repository and every screen use one DynamicDimensions.
    this.bindDynamicDimensionsProvider = DoubleCheck.provider((Provider) dynamicDimensionsImplProvider);
    // Captures the memoized store, the shared dimensions and the store type provider, all assigned
    // above.
    this.brineniaPreferencesImplProvider =
        BrineniaPreferencesImpl_Factory.create(
            provideBrineniaPreferencesStoreProvider,
            bindDynamicDimensionsProvider,
            (Provider) subscribeStoreTypeProviderImplProvider);
    // Inject only this memoized binding. The impl provider above builds a fresh
    // BrineniaPreferencesImpl on each get(), while this wrapper builds it once.
    this.bindBrineniaPreferencesProvider = DoubleCheck.provider((Provider) brineniaPreferencesImplProvider);
    // Moshi and the serializer are assigned before AuthManagerImpl, which captures
    // dataSerializerImplProvider.
    this.provideMoshiProvider =
        DataRemoteModule_ProvidesModule_ProvideMoshiFactory.create(dataRemoteModuleProvidesModule);
    // Serializer factory over the Moshi provider.
    this.dataSerializerImplProvider = DataSerializerImpl_Factory.create(provideMoshiProvider);
    // The Firebase repository factory takes no inputs and is cast to its interface for the
    // interactor factory.
    this.firebaseInteractorImplProvider =
        FirebaseInteractorImpl_Factory.create((Provider) FirebaseRepositoryImpl_Factory.create());
    // Memoized Firebase interactor, captured by AuthManagerImpl later in this pass.
    this.bindFirebaseInteractorProvider = DoubleCheck.provider((Provider) firebaseInteractorImplProvider);
    // Receive pipeline memoized before the push repository and AuthManagerImpl capture it, making
    // it the one pipeline instance for the whole component.
    this.provideMessageReceivePipelineProvider =
        DoubleCheck.provider(
            PipelinesModule_ProvideMessageReceivePipelineFactory.create(
                pipelinesModulePipelinesModule));
    // Push repository factory without DoubleCheck, so PushInteractorImpl receives whatever the
    // module returns when its own get runs.
    this.providePushRepositoryProvider =
        DataModule_ProvidesModule_ProvidePushRepositoryFactory.create(
            dataModuleProvidesModule,
            appProvider,
            (Provider) subscribeStoreTypeProviderImplProvider,
            provideMessageReceivePipelineProvider);
    // Push interactor captures the user repository and push repository providers.
    this.pushInteractorImplProvider =
        PushInteractorImpl_Factory.create((Provider) userRepositoryImplProvider, providePushRepositoryProvider);
    // Memoized so the application, AuthManagerImpl and all fragments share one PushInteractor.
    this.bindPushInteractorProvider = DoubleCheck.provider((Provider) pushInteractorImplProvider);
    // Unseen pipeline takes the App and is memoized before the counts repository captures it.
    this.provideMessageUnseenPipelineProvider =
        DoubleCheck.provider(
            PipelinesModule_ProvideMessageUnseenPipelineFactory.create(
                pipelinesModulePipelinesModule, appProvider));
    // Preview pipeline takes only the module and is memoized for the same reason.
    this.provideMessagePreviewPipelineProvider =
        DoubleCheck.provider(
            PipelinesModule_ProvideMessagePreviewPipelineFactory.create(
                pipelinesModulePipelinesModule));
    // Counts repository factory over the two memoized pipelines.
    this.contactsUnseenCountsRepositoryImplProvider =
        ContactsUnseenCountsRepositoryImpl_Factory.create(
            provideMessageUnseenPipelineProvider, provideMessagePreviewPipelineProvider);
    // Memoized so AuthManagerImpl, MessagesRepositoryImpl and the contacts view models share one
    // counts repository.
    this.bindContactsUnseenCountsRepositoryProvider =
        DoubleCheck.provider((Provider) contactsUnseenCountsRepositoryImplProvider);
    // AuthManagerImpl comes late in the pass because its eleven inputs, including preferences,
    // cookie store, serializer, Firebase and push interactors, counts repository and receive
    // pipeline, must all be assigned above.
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
    // Every later factory that takes an auth argument captures this memoized provider, so the
    // whole app works against one AuthManagerImpl.
    this.bindAuthInteractorProvider = DoubleCheck.provider((Provider) authManagerImplProvider);
    // Resource manager factory on the store type provider.
    this.resourceManagerProvider =
        ResourceManager_Factory.create((Provider) subscribeStoreTypeProviderImplProvider);
    // Memoized resource manager, assigned before the subscribe store factory captures it.
    this.bindResourceManagerProvider = DoubleCheck.provider((Provider) resourceManagerProvider);
    // Subscribe store provider needs the shared AuthManager and resource manager, which is why it
    // follows both.
    this.subscribeStoreProviderImplProvider =
        SubscribeStoreProviderImpl_Factory.create(
            appProvider,
            bindAuthInteractorProvider,
            (Provider) subscribeStoreTypeProviderImplProvider,
            bindResourceManagerProvider);
    // Memoized subscribe store provider for the application and screens.
    this.bindSubscribeStoreProvider = DoubleCheck.provider((Provider) subscribeStoreProviderImplProvider);
    // Sound prefs factory, input to the sound manager below.
    this.soundPrefsProvider = SoundPrefs_Factory.create(appProvider);
    // Sound manager factory captures the shared AuthManager; initialize2 wraps it in DoubleCheck
    // as its first step.
    this.soundManagerImplProvider =
        SoundManagerImpl_Factory.create(appProvider, bindAuthInteractorProvider, soundPrefsProvider);
  }

  // Second wiring pass, run by the constructor right after initialize. It builds on providers the
  // first pass assigned, such as the shared AuthManager, Retrofit, dimensions, counts repository
  // and receive pipeline. Its parameters are the same module objects the first pass received, so
  // both passes share one instance of each module.
  private void initialize2(final DataRemoteModule.ProvidesModule dataRemoteModule,
      final DataModule.ProvidesModule dataModule,
      final LegacyModule.ProvidesModule legacyModule, final PipelinesModule pipelinesModule,
      final Application applicationParam, final App appParam) {
    // Reads this.soundManagerImplProvider, the last field initialize assigns, so this line relies
    // on the first pass having run.
    this.bindSoundManagerProvider = DoubleCheck.provider((Provider) this.soundManagerImplProvider);
    // The Application is wrapped here, since the child and parent view model factories below are
    // its only users.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Messages API factory over the Retrofit provider from the first pass.
    this.provideMessagesApiServiceProvider = DataRemoteModule_ProvidesModule_ProvideMessagesApiServiceFactory.create(dataRemoteModule, provideRetrofitProvider);
    // Remote messages source factory over the API provider just assigned.
    this.messagesRemoteDataSourceImplProvider = MessagesRemoteDataSourceImpl_Factory.create(provideMessagesApiServiceProvider);
    // Database factory from the App.
    this.databaseProviderImplProvider = DatabaseProviderImpl_Factory.create(appProvider);
    // Memoized database binding, assigned before the local message sources capture it.
    this.bindDatabaseProvider = DoubleCheck.provider((Provider) databaseProviderImplProvider);
    // Local message source captures the App, database and AuthManager providers.
    this.messagesLocalDataSourceImplProvider = MessagesLocalDataSourceImpl_Factory.create(appProvider, bindDatabaseProvider, bindAuthInteractorProvider);
    // List local source captures the database and AuthManager providers.
    this.messageListLocalDataSourceImplProvider = MessageListLocalDataSourceImpl_Factory.create(bindDatabaseProvider, bindAuthInteractorProvider);
    // Messages repository captures eight providers; the counts repository, receive pipeline and
    // dimensions come from the first pass.
    this.messagesRepositoryImplProvider = MessagesRepositoryImpl_Factory.create(bindAuthInteractorProvider, (Provider) messagesRemoteDataSourceImplProvider, provideMessagesApiServiceProvider, (Provider) messagesLocalDataSourceImplProvider, (Provider) messageListLocalDataSourceImplProvider, bindContactsUnseenCountsRepositoryProvider, provideMessageReceivePipelineProvider, bindDynamicDimensionsProvider);
    // Memoized so all view models and screens share one MessagesRepository.
    this.bindMessagesRepositoryProvider = DoubleCheck.provider((Provider) messagesRepositoryImplProvider);
    // Attachments repository factory from the App and the shared AuthManager.
    this.attachmentsRepositoryImplProvider = AttachmentsRepositoryImpl_Factory.create(appProvider, bindAuthInteractorProvider);
    // Memoized attachments repository, assigned before both view model factories capture it.
    this.bindAttachmentsRepositoryProvider = DoubleCheck.provider((Provider) attachmentsRepositoryImplProvider);
    // Mapper factory captured by both view model factories below.
    this.attachmentEntityMapperProvider = AttachmentEntityMapper_Factory.create(appProvider);
    // Child view model factory; it needs the sound manager, messages repository, attachments
    // repository and database bindings assigned earlier in this pass.
    this.childViewModelProvider = ChildViewModel_Factory.create(applicationProvider, bindSoundManagerProvider, bindAuthInteractorProvider, bindMessagesRepositoryProvider, bindAttachmentsRepositoryProvider, bindDatabaseProvider, attachmentEntityMapperProvider);
    // Family messages API factory over the Retrofit provider, read only by the parent view model.
    this.provideMessagesFamilyApiServiceProvider = DataRemoteModule_ProvidesModule_ProvideMessagesFamilyApiServiceFactory.create(dataRemoteModule, provideRetrofitProvider);
    // ChildsRepository factory for the parent view model; screens that take the repository call
    // childsRepository() instead.
    this.provideChildsRepositoryProvider = DataModule_ProvidesModule_ProvideChildsRepositoryFactory.create(dataModule, appProvider, bindAuthInteractorProvider);
    // Local admin contacts source factory over the shared AuthManager.
    this.adminContactsLocalDataSourceImplProvider = AdminContactsLocalDataSourceImpl_Factory.create(bindAuthInteractorProvider);
    // The remote source factory is created inline and, like the local source, cast to its
    // interface.
    this.adminContactsRepositoryImplProvider = AdminContactsRepositoryImpl_Factory.create((Provider) AdminContactsRemoteDataSourceImpl_Factory.create(), (Provider) adminContactsLocalDataSourceImplProvider);
    // Parent view model factory with ten inputs, the last view model input to be wired.
    this.parentViewModelProvider = ParentViewModel_Factory.create(applicationProvider, bindSoundManagerProvider, bindAuthInteractorProvider, bindDatabaseProvider, bindMessagesRepositoryProvider, bindAttachmentsRepositoryProvider, provideMessagesFamilyApiServiceProvider, provideChildsRepositoryProvider, (Provider) adminContactsRepositoryImplProvider, attachmentEntityMapperProvider);
    // ViewModelFactory captures both view model providers assigned above.
    this.viewModelFactoryProvider = ViewModelFactory_Factory.create(childViewModelProvider, parentViewModelProvider);
    // Memoized so every activity and fragment that takes it gets one ViewModelProvider.Factory.
    this.bindViewModelFactoryProvider = DoubleCheck.provider((Provider) viewModelFactoryProvider);
    // The help PreferenceStore is memoized separately from the Brinenia store even though both
    // have the same type; each field feeds exactly one preferences class.
    this.provideHelpPreferencesProvider = DoubleCheck.provider(LegacyModule_ProvidesModule_ProvideHelpPreferencesFactory.create(legacyModule, appProvider));
    // HelpPreferencesImpl factory over the memoized help store.
    this.helpPreferencesImplProvider = HelpPreferencesImpl_Factory.create(provideHelpPreferencesProvider);
    // Memoized HelpPreferences for the user screens.
    this.bindHelpPreferencesProvider = DoubleCheck.provider((Provider) helpPreferencesImplProvider);
    // Avatar interactor factory over the user API service provider from the first pass.
    this.userProfileAvatarInteractorImplProvider = UserProfileAvatarInteractorImpl_Factory.create(provideApiServiceProvider);
    // Memoized avatar interactor for messaging, mailbox and admin children fragments.
    this.bindUserAvatarInteractorProvider = DoubleCheck.provider((Provider) userProfileAvatarInteractorImplProvider);
  }

  // Entry point for injecting the application object; it must be called after the component
  // exists, since every injected value comes from providers the wiring passes assigned.
  @Override
  public void inject(BrineniaApplication application) {
    injectBrineniaApplication(application);
  }

  // Fills the application's fields starting from the most basic type: DaggerApplication's Android
  // injector, TheApp's cookie store, the BrineniaApp fields, the MyBrineniaApp fields, then
  // BrineniaApplication's own. AuthManager goes in as a DoubleCheck.lazy handle, so it is obtained
  // on the handle's first get; the other bindings are read immediately.
  private BrineniaApplication injectBrineniaApplication(BrineniaApplication instance) {
    // The application's dispatching injector is built on the 55-entry app map, so anything it
    // injects uses app-level subcomponents.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    TheApp_MembersInjector.injectCookieStore(instance, bindPersistentCookieStoreProvider.get());
    BrineniaApp_MembersInjector.injectAuthInteractor(instance, DoubleCheck.lazy(bindAuthInteractorProvider));
    BrineniaApp_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
    BrineniaApp_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
    BrineniaApp_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
    MyBrineniaApp_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
    MyBrineniaApp_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
    // UserAgentConfig is built anew here through userAgentConfig() rather than taken from a shared
    // binding.
    MyBrineniaApp_MembersInjector.injectUserAgentConfig(instance, userAgentConfig());
    BrineniaApplication_MembersInjector.injectFirebaseInteractor(instance, bindFirebaseInteractorProvider.get());
    BrineniaApplication_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
    // A new notification manager, separate from the ones other classes receive.
    BrineniaApplication_MembersInjector.injectNotificationManager(instance, tocoNotificationManagerImpl());
    return instance;
  }

  // Creates the AudioPlayerService subcomponent; the null check makes an injection of a null
  // service fail with a NullPointerException before anything is built.
  private final class AudioPlayerServiceSubcomponentFactory implements AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory {
    @Override
    public AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent create(
        AudioPlayerService service) {
      Preconditions.checkNotNull(service);
      return new AudioPlayerServiceSubcomponentImpl(service);
    }
  }

  // Subcomponent for AudioPlayerService. It keeps no per-service state, so the constructor ignores
  // its argument.
  private final class AudioPlayerServiceSubcomponentImpl implements AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent {
    private AudioPlayerServiceSubcomponentImpl(AudioPlayerService service) {


    }

    @Override
    public void inject(AudioPlayerService service) {
      injectAudioPlayerService(service);
    }

    /**
     * Sets only the notification manager, a new one from tocoNotificationManagerImpl(); the
     * service gets no Android injector from this component.
     */
    private AudioPlayerService injectAudioPlayerService(AudioPlayerService instance) {
      AudioPlayerService_MembersInjector.injectNotificationManager(instance, tocoNotificationManagerImpl());
      return instance;
    }
  }

  // Creates the Firebase messaging service subcomponent after the same null check.
  private final class MyFirebaseMessagingServiceSubcomponentFactory implements MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent create(
        MyFirebaseMessagingService service) {
      Preconditions.checkNotNull(service);
      return new MyFirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  // Per-service subcomponent that keeps nothing from its argument and reads all values from the
  // outer component.
  private final class MyFirebaseMessagingServiceSubcomponentImpl implements MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent {
    private MyFirebaseMessagingServiceSubcomponentImpl(MyFirebaseMessagingService service) {


    }

    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
    }

    /**
     * Injects the shared AuthManager, sound manager and receive pipeline, and a push repository
     * made for this service by pushRepository(). That repository is a separate object from the one
     * PushInteractorImpl uses, though both are built with the same memoized receive pipeline.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectMessageReceivePipeline(instance, provideMessageReceivePipelineProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectPushRepository(instance, pushRepository());
      return instance;
    }
  }

  // Creates the subscription info activity subcomponent; a null activity is rejected before
  // construction.
  private final class AdminSubscriptionInfoActivitySubcomponentFactory implements OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent create(
        AdminSubscriptionInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdminSubscriptionInfoActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for AdminSubscriptionInfoActivity, holding no state of its own.
  private final class AdminSubscriptionInfoActivitySubcomponentImpl implements OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent {
    private AdminSubscriptionInfoActivitySubcomponentImpl(AdminSubscriptionInfoActivity activity) {


    }

    @Override
    public void inject(AdminSubscriptionInfoActivity activity) {
      injectAdminSubscriptionInfoActivity(activity);
    }

    /**
     * Only the Android injector is set, from a dispatching injector created for this injection.
     */
    private AdminSubscriptionInfoActivity injectAdminSubscriptionInfoActivity(
        AdminSubscriptionInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates the child thanks activity subcomponent after a null check.
  private final class ChildThanksActivitySubcomponentFactory implements OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent create(
        ChildThanksActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChildThanksActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for ChildThanksActivity; the constructor keeps nothing.
  private final class ChildThanksActivitySubcomponentImpl implements OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent {
    private ChildThanksActivitySubcomponentImpl(ChildThanksActivity activity) {


    }

    @Override
    public void inject(ChildThanksActivity activity) {
      injectChildThanksActivity(activity);
    }

    /**
     * Android injector first, then the shared sound manager.
     */
    private ChildThanksActivity injectChildThanksActivity(ChildThanksActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ChildThanksActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Subcomponent for PopupMessage; it is declared ahead of its factory, which has no effect on how
  // they work together.
  private final class PopupMessageSubcomponentImpl implements OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent {
    private PopupMessageSubcomponentImpl(PopupMessage message) {


    }

    @Override
    public void inject(PopupMessage message) {
      injectPopupMessage(message);
    }

    /**
     * Sets the Android injector and the shared sound manager, the same pair the pre-sign-up and
     * child thanks activities get.
     */
    private PopupMessage injectPopupMessage(PopupMessage instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      PopupMessage_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Creates the pre-sign-up activity subcomponent after a null check.
  private final class PreSignUpActivitySubcomponentFactory implements OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent create(
        PreSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PreSignUpActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for PreSignUpActivity with no fields.
  private final class PreSignUpActivitySubcomponentImpl implements OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent {
    private PreSignUpActivitySubcomponentImpl(PreSignUpActivity activity) {


    }

    @Override
    public void inject(PreSignUpActivity activity) {
      injectPreSignUpActivity(activity);
    }

    /**
     * Android injector, then the shared sound manager.
     */
    private PreSignUpActivity injectPreSignUpActivity(PreSignUpActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      PreSignUpActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Creates the popup subcomponent; a null PopupMessage fails the check.
  private final class PopupMessageSubcomponentFactory implements OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent create(PopupMessage message) {
      Preconditions.checkNotNull(message);
      return new PopupMessageSubcomponentImpl(message);
    }
  }

  // Creates the stop activity subcomponent after a null check, even though that subcomponent
  // injects nothing.
  private final class StopActivitySubcomponentFactory implements OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent create(StopActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StopActivitySubcomponentImpl(activity);
    }
  }

  private final class StopActivitySubcomponentImpl implements OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent {
    /**
     * With this entry, a StopActivity handed to a dispatching injector finds a factory, and the
     * resulting subcomponent leaves the activity as it is.
     */
    private StopActivitySubcomponentImpl(StopActivity activityParam) {
    }

    // StopActivity has no injected members.
    @Override
    public void inject(StopActivity activity) {
    }
  }

  // Creates the simplified color select subcomponent after a null check.
  private final class ActivitySimplifiedColorSelectSubcomponentFactory implements OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent create(ActivitySimplifiedColorSelect select) {
      Preconditions.checkNotNull(select);
      return new ActivitySimplifiedColorSelectSubcomponentImpl(select);
    }
  }

  // Subcomponent for ActivitySimplifiedColorSelect; the constructor ignores its argument.
  private final class ActivitySimplifiedColorSelectSubcomponentImpl implements OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent {
    private ActivitySimplifiedColorSelectSubcomponentImpl(ActivitySimplifiedColorSelect selectParam) {
    }

    @Override
    public void inject(ActivitySimplifiedColorSelect select) {
      injectActivitySimplifiedColorSelect(select);
    }

    /**
     * Android injector, then the sound manager through the activity's own injector.
     */
    private ActivitySimplifiedColorSelect injectActivitySimplifiedColorSelect(ActivitySimplifiedColorSelect instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivitySimplifiedColorSelect_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Creates the color select subcomponent after a null check.
  private final class ActivityColorSelectSubcomponentFactory implements OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent create(ActivityColorSelect select) {
      Preconditions.checkNotNull(select);
      return new ActivityColorSelectSubcomponentImpl(select);
    }
  }

  // Subcomponent for ActivityColorSelect with no state.
  private final class ActivityColorSelectSubcomponentImpl implements OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent {
    private ActivityColorSelectSubcomponentImpl(ActivityColorSelect selectParam) {
    }

    @Override
    public void inject(ActivityColorSelect select) {
      injectActivityColorSelect(select);
    }

    /**
     * Same two steps as the simplified color select activity.
     */
    private ActivityColorSelect injectActivityColorSelect(ActivityColorSelect instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivityColorSelect_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Creates the text input subcomponent after a null check.
  private final class ActivityTextInputSubcomponentFactory implements OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent create(ActivityTextInput input) {
      Preconditions.checkNotNull(input);
      return new ActivityTextInputSubcomponentImpl(input);
    }
  }

  // Subcomponent for ActivityTextInput with no state.
  private final class ActivityTextInputSubcomponentImpl implements OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent {
    private ActivityTextInputSubcomponentImpl(ActivityTextInput inputParam) {
    }

    @Override
    public void inject(ActivityTextInput input) {
      injectActivityTextInput(input);
    }

    /**
     * The text input activity receives only its Android injector.
     */
    private ActivityTextInput injectActivityTextInput(ActivityTextInput instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates the avatar clip art subcomponent after a null check.
  private final class ActivityAvatarClipArtSubcomponentFactory implements OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent create(ActivityAvatarClipArt art) {
      Preconditions.checkNotNull(art);
      return new ActivityAvatarClipArtSubcomponentImpl(art);
    }
  }

  // Subcomponent for ActivityAvatarClipArt with no state.
  private final class ActivityAvatarClipArtSubcomponentImpl implements OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent {
    private ActivityAvatarClipArtSubcomponentImpl(ActivityAvatarClipArt artParam) {
    }

    @Override
    public void inject(ActivityAvatarClipArt art) {
      injectActivityAvatarClipArt(art);
    }

    /**
     * Sound goes in through ActivityClipArt_MembersInjector, the base type's injector, so the
     * field lives on the shared clip art base.
     */
    private ActivityAvatarClipArt injectActivityAvatarClipArt(ActivityAvatarClipArt instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivityClipArt_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Creates the drawer clip art subcomponent after a null check.
  private final class ActivityDrawerClipArtSubcomponentFactory implements OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent create(ActivityDrawerClipArt art) {
      Preconditions.checkNotNull(art);
      return new ActivityDrawerClipArtSubcomponentImpl(art);
    }
  }

  // Subcomponent for ActivityDrawerClipArt with no state.
  private final class ActivityDrawerClipArtSubcomponentImpl implements OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent {
    private ActivityDrawerClipArtSubcomponentImpl(ActivityDrawerClipArt artParam) {
    }

    @Override
    public void inject(ActivityDrawerClipArt art) {
      injectActivityDrawerClipArt(art);
    }

    /**
     * Identical to the avatar clip art injection, using the same base-type injector for sound.
     */
    private ActivityDrawerClipArt injectActivityDrawerClipArt(ActivityDrawerClipArt instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivityClipArt_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Creates the UI level select subcomponent after a null check.
  private final class ActivityUiLevelSelectSubcomponentFactory implements OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent create(ActivityUiLevelSelect select) {
      Preconditions.checkNotNull(select);
      return new ActivityUiLevelSelectSubcomponentImpl(select);
    }
  }

  // Subcomponent for ActivityUiLevelSelect with no state.
  private final class ActivityUiLevelSelectSubcomponentImpl implements OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent {
    private ActivityUiLevelSelectSubcomponentImpl(ActivityUiLevelSelect selectParam) {
    }

    @Override
    public void inject(ActivityUiLevelSelect select) {
      injectActivityUiLevelSelect(select);
    }

    /**
     * Only the Android injector is set.
     */
    private ActivityUiLevelSelect injectActivityUiLevelSelect(ActivityUiLevelSelect instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates the contact type info subcomponent after a null check.
  private final class ContactTypeInfoActivitySubcomponentFactory implements OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent create(ContactTypeInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactTypeInfoActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for ContactTypeInfoActivity with no state.
  private final class ContactTypeInfoActivitySubcomponentImpl implements OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent {
    private ContactTypeInfoActivitySubcomponentImpl(ContactTypeInfoActivity activityParam) {
    }

    @Override
    public void inject(ContactTypeInfoActivity activity) {
      injectContactTypeInfoActivity(activity);
    }

    /**
     * Only the Android injector is set.
     */
    private ContactTypeInfoActivity injectContactTypeInfoActivity(ContactTypeInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates the contact create subcomponent after a null check.
  private final class ContactCreateActivitySubcomponentFactory implements OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent create(ContactCreateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactCreateActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for ContactCreateActivity with no state.
  private final class ContactCreateActivitySubcomponentImpl implements OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent {
    private ContactCreateActivitySubcomponentImpl(ContactCreateActivity activityParam) {
    }

    @Override
    public void inject(ContactCreateActivity activity) {
      injectContactCreateActivity(activity);
    }

    /**
     * Android injector, then the shared AuthManager and sound manager.
     */
    private ContactCreateActivity injectContactCreateActivity(ContactCreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ContactCreateActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      ContactCreateActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Creates the avatar change subcomponent after a null check.
  private final class DrawerAvatarChangeActivitySubcomponentFactory implements OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent create(DrawerAvatarChangeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrawerAvatarChangeActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for DrawerAvatarChangeActivity with no state.
  private final class DrawerAvatarChangeActivitySubcomponentImpl implements OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent {
    private DrawerAvatarChangeActivitySubcomponentImpl(DrawerAvatarChangeActivity activityParam) {
    }

    @Override
    public void inject(DrawerAvatarChangeActivity activity) {
      injectDrawerAvatarChangeActivity(activity);
    }

    /**
     * Fills DrawerAbstractActivity's sound and attachments fields, then DrawerParentActivity's
     * auth field; the activity must stay a subtype of both for these calls to compile.
     */
    private DrawerAvatarChangeActivity injectDrawerAvatarChangeActivity(DrawerAvatarChangeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DrawerAbstractActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      DrawerAbstractActivity_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      DrawerParentActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      return instance;
    }
  }

  // Creates the drawer activity subcomponent after a null check.
  private final class DrawerActivitySubcomponentFactory implements OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent create(DrawerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrawerActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for DrawerActivity with no state.
  private final class DrawerActivitySubcomponentImpl implements OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent {
    private DrawerActivitySubcomponentImpl(DrawerActivity activityParam) {
    }

    @Override
    public void inject(DrawerActivity activity) {
      injectDrawerActivity(activity);
    }

    /**
     * Same base-type sequence as the avatar change activity: drawer abstract members, then drawer
     * parent auth.
     */
    private DrawerActivity injectDrawerActivity(DrawerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DrawerAbstractActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      DrawerAbstractActivity_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      DrawerParentActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      return instance;
    }
  }

  // Activity-level subcomponent for EmailInfoActivity. It wraps the activity, derives
  // EmailInfoArgs from it once, and registers the EmailInfoFragment factory, so fragments injected
  // through this activity's injector get view models built on those args.
  private final class EmailInfoActivitySubcomponentImpl implements FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent {
    /**
     * Provider of this subcomponent's activity, read by the args factory.
     */
    private Provider<EmailInfoActivity> arg0Provider;

    /**
     * Memoized per subcomponent: the first fragment injection computes EmailInfoArgs from the
     * activity, and later injections under the same activity reuse that object.
     */
    private Provider<EmailInfoArgs> provideArgsProvider;

    /**
     * Factory provider for EmailInfoFragment, present only in this subcomponent's map.
     */
    private Provider<FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent.Factory> emailInfoFragmentSubcomponentFactoryProvider;

    /**
     * Runs initialize in the constructor so all three providers exist before inject can be called.
     */
    private EmailInfoActivitySubcomponentImpl(FeatureEmailInfoModule.ActivityProvidesModule activityProvidesModuleParam,
        EmailInfoActivity activityParam) {
      initialize(activityProvidesModuleParam, activityParam);
    }

    // All app-wide injector factories plus the email info fragment factory of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Holds 56 entries, the 55 app entries plus EmailInfoFragment. The fragment factory is an
      // inner class of this subcomponent, which is how its subcomponent reaches
      // provideArgsProvider.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(56).put(TutorialActivity.class, (Provider) DaggerAppComponent.this.tutorialActivitySubcomponentFactoryProvider).put(AuthenticatorActivity.class, (Provider) DaggerAppComponent.this.authenticatorActivitySubcomponentFactoryProvider).put(AdminPasswordActivity.class, (Provider) DaggerAppComponent.this.adminPasswordActivitySubcomponentFactoryProvider).put(NotificationsActivity.class, (Provider) DaggerAppComponent.this.notificationsActivitySubcomponentFactoryProvider).put(AdminActivity.class, (Provider) DaggerAppComponent.this.adminActivitySubcomponentFactoryProvider).put(UserActivity.class, (Provider) DaggerAppComponent.this.userActivitySubcomponentFactoryProvider).put(UserPasswordActivity.class, (Provider) DaggerAppComponent.this.userPasswordActivitySubcomponentFactoryProvider).put(UserSelectActivity.class, (Provider) DaggerAppComponent.this.userSelectActivitySubcomponentFactoryProvider).put(CreateNewAccountActivity.class, (Provider) DaggerAppComponent.this.createNewAccountActivitySubcomponentFactoryProvider).put(CreateNewAccountConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountConfirmationActivitySubcomponentFactoryProvider).put(CreateNewAccountGoogleConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider).put(AdminContactCreateActivity.class, (Provider) DaggerAppComponent.this.adminContactCreateActivitySubcomponentFactoryProvider).put(AdminEditContactFragment.class, (Provider) DaggerAppComponent.this.adminEditContactFragmentSubcomponentFactoryProvider).put(DrawerSenderActivity.class, (Provider) DaggerAppComponent.this.drawerSenderActivitySubcomponentFactoryProvider).put(ContactSelectActivity.class, (Provider) DaggerAppComponent.this.contactSelectActivitySubcomponentFactoryProvider).put(AdminContactEditActivity.class, (Provider) DaggerAppComponent.this.adminContactEditActivitySubcomponentFactoryProvider).put(SignatureActivity.class, (Provider) DaggerAppComponent.this.signatureActivitySubcomponentFactoryProvider).put(ContactEditActivity.class, (Provider) DaggerAppComponent.this.contactEditActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) DaggerAppComponent.this.changePasswordActivitySubcomponentFactoryProvider).put(EmailWriteActivity.class, (Provider) DaggerAppComponent.this.emailWriteActivitySubcomponentFactoryProvider).put(EMailActivityRead.class, (Provider) DaggerAppComponent.this.eMailActivityReadSubcomponentFactoryProvider).put(EmailReadFragmentAdmin.class, (Provider) DaggerAppComponent.this.emailReadFragmentAdminSubcomponentFactoryProvider).put(EmailReadFragmentUser.class, (Provider) DaggerAppComponent.this.emailReadFragmentUserSubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentFactoryProvider).put(ChangeUserPasswordActivity.class, (Provider) DaggerAppComponent.this.changeUserPasswordActivitySubcomponentFactoryProvider).put(AdminLoginChangeActivity.class, (Provider) DaggerAppComponent.this.adminLoginChangeActivitySubcomponentFactoryProvider).put(MessagingActivity.class, (Provider) DaggerAppComponent.this.messagingActivitySubcomponentFactoryProvider).put(MessagingFragment.class, (Provider) DaggerAppComponent.this.messagingFragmentSubcomponentFactoryProvider).put(MessagingFragmentKt.class, (Provider) DaggerAppComponent.this.messagingFragmentKtSubcomponentFactoryProvider).put(ActivityInviteParent.class, (Provider) DaggerAppComponent.this.activityInviteParentSubcomponentFactoryProvider).put(NewChildActivity.class, (Provider) DaggerAppComponent.this.newChildActivitySubcomponentFactoryProvider).put(AdminFragmentChildren.class, (Provider) DaggerAppComponent.this.adminFragmentChildrenSubcomponentFactoryProvider).put(AdminContactEditVisibilityListActivity.class, (Provider) DaggerAppComponent.this.adminContactEditVisibilityListActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(AdvActivity.class, (Provider) DaggerAppComponent.this.advActivitySubcomponentFactoryProvider).put(PictureActivity.class, (Provider) DaggerAppComponent.this.pictureActivitySubcomponentFactoryProvider).put(ThreadActivity_Legacy.class, (Provider) DaggerAppComponent.this.threadActivity_LegacySubcomponentFactoryProvider).put(EmailInfoActivity.class, (Provider) DaggerAppComponent.this.emailInfoActivitySubcomponentFactoryProvider).put(DrawerActivity.class, (Provider) DaggerAppComponent.this.drawerActivitySubcomponentFactoryProvider).put(DrawerAvatarChangeActivity.class, (Provider) DaggerAppComponent.this.drawerAvatarChangeActivitySubcomponentFactoryProvider).put(ContactCreateActivity.class, (Provider) DaggerAppComponent.this.contactCreateActivitySubcomponentFactoryProvider).put(ContactTypeInfoActivity.class, (Provider) DaggerAppComponent.this.contactTypeInfoActivitySubcomponentFactoryProvider).put(ActivityUiLevelSelect.class, (Provider) DaggerAppComponent.this.activityUiLevelSelectSubcomponentFactoryProvider).put(ActivityDrawerClipArt.class, (Provider) DaggerAppComponent.this.activityDrawerClipArtSubcomponentFactoryProvider).put(ActivityAvatarClipArt.class, (Provider) DaggerAppComponent.this.activityAvatarClipArtSubcomponentFactoryProvider).put(ActivityTextInput.class, (Provider) DaggerAppComponent.this.activityTextInputSubcomponentFactoryProvider).put(ActivityColorSelect.class, (Provider) DaggerAppComponent.this.activityColorSelectSubcomponentFactoryProvider).put(ActivitySimplifiedColorSelect.class, (Provider) DaggerAppComponent.this.activitySimplifiedColorSelectSubcomponentFactoryProvider).put(StopActivity.class, (Provider) DaggerAppComponent.this.stopActivitySubcomponentFactoryProvider).put(PopupMessage.class, (Provider) DaggerAppComponent.this.popupMessageSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(ChildThanksActivity.class, (Provider) DaggerAppComponent.this.childThanksActivitySubcomponentFactoryProvider).put(AdminSubscriptionInfoActivity.class, (Provider) DaggerAppComponent.this.adminSubscriptionInfoActivitySubcomponentFactoryProvider).put(MyFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.myFirebaseMessagingServiceSubcomponentFactoryProvider).put(AudioPlayerService.class, (Provider) DaggerAppComponent.this.audioPlayerServiceSubcomponentFactoryProvider).put(EmailInfoFragment.class, (Provider) emailInfoFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * New dispatching injector over this subcomponent's 56-entry map on each call.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns the fragment factory provider first, then wraps the activity, then memoizes the args
     * derived from it through the module's provideArgs.
     */
    private void initialize(FeatureEmailInfoModule.ActivityProvidesModule module, final EmailInfoActivity arg0) {
      this.emailInfoFragmentSubcomponentFactoryProvider = new Provider<FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent.Factory>() {
        @Override
        public FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent.Factory get() {
          return new EmailInfoFragmentSubcomponentFactory();
        }
      };
      this.arg0Provider = InstanceFactory.create(arg0);
      // The args provider captures arg0Provider, so the activity wrapper must be assigned on the
      // line before.
      this.provideArgsProvider = DoubleCheck.provider(FeatureEmailInfoModule_ActivityProvidesModule_ProvideArgsFactory.create(module, arg0Provider));
    }

    @Override
    public void inject(EmailInfoActivity arg0) {
      injectEmailInfoActivity(arg0);
    }

    /**
     * The activity gets this subcomponent's dispatching injector, which is the path by which the
     * EmailInfoFragment factory becomes reachable.
     */
    private EmailInfoActivity injectEmailInfoActivity(EmailInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Per-fragment subcomponent nested inside the activity one; it keeps nothing from the
     * fragment.
     */
    private final class EmailInfoFragmentSubcomponentImpl implements FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent {
      private EmailInfoFragmentSubcomponentImpl(EmailInfoFragment arg0) {

      }
      /**
       * New view model each call, built on the activity's memoized args.
       */
      private EmailInfoViewModel emailInfoViewModel() {
        return new EmailInfoViewModel(provideArgsProvider.get());
      }

      /**
       * Wraps a new view model in EmailInfoViewModel.Factory.
       */
      private EmailInfoViewModel.Factory emailInfoViewModelFactory() {
        return new EmailInfoViewModel.Factory(emailInfoViewModel());
      }

      @Override
      public void inject(EmailInfoFragment fragment) {
        injectEmailInfoFragment(fragment);
      }

      /**
       * The fragment's Android injector comes from the enclosing activity subcomponent, so further
       * lookups see the 56-entry map; the factory injected here holds a view model made for this
       * injection.
       */
      private EmailInfoFragment injectEmailInfoFragment(EmailInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, EmailInfoActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        EmailInfoFragment_MembersInjector.injectSoundManager(
            instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        EmailInfoFragment_MembersInjector.injectFactory(instance, emailInfoViewModelFactory());
        return instance;
      }

    }

    /**
     * Creates the fragment subcomponent after a null check; it is an inner class so the created
     * subcomponent can reach the activity's args.
     */
    private final class EmailInfoFragmentSubcomponentFactory
        implements FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent.Factory {
      @Override
      public FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent create(EmailInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new EmailInfoFragmentSubcomponentImpl(instance);
      }
    }

  }

  // Builds the activity subcomponent with a new FeatureEmailInfoModule.ActivityProvidesModule, so
  // each activity has its own module object and args binding.
  private final class EmailInfoActivitySubcomponentFactory
      implements FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent.Factory {
    @Override
    public FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent create(EmailInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EmailInfoActivitySubcomponentImpl(
          new FeatureEmailInfoModule.ActivityProvidesModule(), instance);
    }
  }

  // Activity-level subcomponent for ThreadActivity_Legacy that adds a ThreadFragment_Legacy
  // factory to its injector map.
  private final class ThreadActivity_LegacySubcomponentImpl implements FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent {
    /**
     * Provider of the thread fragment factory, set in initialize.
     */
    private Provider<FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory> threadFragment_LegacySubcomponentFactoryProvider;

    /**
     * Runs initialize so the fragment factory provider exists before injection.
     */
    private ThreadActivity_LegacySubcomponentImpl(ThreadActivity_Legacy legacy) {
      initialize(legacy);
    }

    /**
     * Holds 56 entries, the 55 app entries plus ThreadFragment_Legacy.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(56).put(TutorialActivity.class, (Provider) DaggerAppComponent.this.tutorialActivitySubcomponentFactoryProvider).put(AuthenticatorActivity.class, (Provider) DaggerAppComponent.this.authenticatorActivitySubcomponentFactoryProvider).put(AdminPasswordActivity.class, (Provider) DaggerAppComponent.this.adminPasswordActivitySubcomponentFactoryProvider).put(NotificationsActivity.class, (Provider) DaggerAppComponent.this.notificationsActivitySubcomponentFactoryProvider).put(AdminActivity.class, (Provider) DaggerAppComponent.this.adminActivitySubcomponentFactoryProvider).put(UserActivity.class, (Provider) DaggerAppComponent.this.userActivitySubcomponentFactoryProvider).put(UserPasswordActivity.class, (Provider) DaggerAppComponent.this.userPasswordActivitySubcomponentFactoryProvider).put(UserSelectActivity.class, (Provider) DaggerAppComponent.this.userSelectActivitySubcomponentFactoryProvider).put(CreateNewAccountActivity.class, (Provider) DaggerAppComponent.this.createNewAccountActivitySubcomponentFactoryProvider).put(CreateNewAccountConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountConfirmationActivitySubcomponentFactoryProvider).put(CreateNewAccountGoogleConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider).put(AdminContactCreateActivity.class, (Provider) DaggerAppComponent.this.adminContactCreateActivitySubcomponentFactoryProvider).put(AdminEditContactFragment.class, (Provider) DaggerAppComponent.this.adminEditContactFragmentSubcomponentFactoryProvider).put(DrawerSenderActivity.class, (Provider) DaggerAppComponent.this.drawerSenderActivitySubcomponentFactoryProvider).put(ContactSelectActivity.class, (Provider) DaggerAppComponent.this.contactSelectActivitySubcomponentFactoryProvider).put(AdminContactEditActivity.class, (Provider) DaggerAppComponent.this.adminContactEditActivitySubcomponentFactoryProvider).put(SignatureActivity.class, (Provider) DaggerAppComponent.this.signatureActivitySubcomponentFactoryProvider).put(ContactEditActivity.class, (Provider) DaggerAppComponent.this.contactEditActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) DaggerAppComponent.this.changePasswordActivitySubcomponentFactoryProvider).put(EmailWriteActivity.class, (Provider) DaggerAppComponent.this.emailWriteActivitySubcomponentFactoryProvider).put(EMailActivityRead.class, (Provider) DaggerAppComponent.this.eMailActivityReadSubcomponentFactoryProvider).put(EmailReadFragmentAdmin.class, (Provider) DaggerAppComponent.this.emailReadFragmentAdminSubcomponentFactoryProvider).put(EmailReadFragmentUser.class, (Provider) DaggerAppComponent.this.emailReadFragmentUserSubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentFactoryProvider).put(ChangeUserPasswordActivity.class, (Provider) DaggerAppComponent.this.changeUserPasswordActivitySubcomponentFactoryProvider).put(AdminLoginChangeActivity.class, (Provider) DaggerAppComponent.this.adminLoginChangeActivitySubcomponentFactoryProvider).put(MessagingActivity.class, (Provider) DaggerAppComponent.this.messagingActivitySubcomponentFactoryProvider).put(MessagingFragment.class, (Provider) DaggerAppComponent.this.messagingFragmentSubcomponentFactoryProvider).put(MessagingFragmentKt.class, (Provider) DaggerAppComponent.this.messagingFragmentKtSubcomponentFactoryProvider).put(ActivityInviteParent.class, (Provider) DaggerAppComponent.this.activityInviteParentSubcomponentFactoryProvider).put(NewChildActivity.class, (Provider) DaggerAppComponent.this.newChildActivitySubcomponentFactoryProvider).put(AdminFragmentChildren.class, (Provider) DaggerAppComponent.this.adminFragmentChildrenSubcomponentFactoryProvider).put(AdminContactEditVisibilityListActivity.class, (Provider) DaggerAppComponent.this.adminContactEditVisibilityListActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(AdvActivity.class, (Provider) DaggerAppComponent.this.advActivitySubcomponentFactoryProvider).put(PictureActivity.class, (Provider) DaggerAppComponent.this.pictureActivitySubcomponentFactoryProvider).put(ThreadActivity_Legacy.class, (Provider) DaggerAppComponent.this.threadActivity_LegacySubcomponentFactoryProvider).put(EmailInfoActivity.class, (Provider) DaggerAppComponent.this.emailInfoActivitySubcomponentFactoryProvider).put(DrawerActivity.class, (Provider) DaggerAppComponent.this.drawerActivitySubcomponentFactoryProvider).put(DrawerAvatarChangeActivity.class, (Provider) DaggerAppComponent.this.drawerAvatarChangeActivitySubcomponentFactoryProvider).put(ContactCreateActivity.class, (Provider) DaggerAppComponent.this.contactCreateActivitySubcomponentFactoryProvider).put(ContactTypeInfoActivity.class, (Provider) DaggerAppComponent.this.contactTypeInfoActivitySubcomponentFactoryProvider).put(ActivityUiLevelSelect.class, (Provider) DaggerAppComponent.this.activityUiLevelSelectSubcomponentFactoryProvider).put(ActivityDrawerClipArt.class, (Provider) DaggerAppComponent.this.activityDrawerClipArtSubcomponentFactoryProvider).put(ActivityAvatarClipArt.class, (Provider) DaggerAppComponent.this.activityAvatarClipArtSubcomponentFactoryProvider).put(ActivityTextInput.class, (Provider) DaggerAppComponent.this.activityTextInputSubcomponentFactoryProvider).put(ActivityColorSelect.class, (Provider) DaggerAppComponent.this.activityColorSelectSubcomponentFactoryProvider).put(ActivitySimplifiedColorSelect.class, (Provider) DaggerAppComponent.this.activitySimplifiedColorSelectSubcomponentFactoryProvider).put(StopActivity.class, (Provider) DaggerAppComponent.this.stopActivitySubcomponentFactoryProvider).put(PopupMessage.class, (Provider) DaggerAppComponent.this.popupMessageSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(ChildThanksActivity.class, (Provider) DaggerAppComponent.this.childThanksActivitySubcomponentFactoryProvider).put(AdminSubscriptionInfoActivity.class, (Provider) DaggerAppComponent.this.adminSubscriptionInfoActivitySubcomponentFactoryProvider).put(MyFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.myFirebaseMessagingServiceSubcomponentFactoryProvider).put(AudioPlayerService.class, (Provider) DaggerAppComponent.this.audioPlayerServiceSubcomponentFactoryProvider).put(ThreadFragment_Legacy.class, (Provider) threadFragment_LegacySubcomponentFactoryProvider).build();
    }

    /**
     * New dispatching injector over this subcomponent's map on each call.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Only the fragment factory provider needs wiring; the activity argument is not kept.
     */
    private void initialize(final ThreadActivity_Legacy activity) {
      threadFragment_LegacySubcomponentFactoryProvider = new Provider<FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory>() {
        @Override
        public FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory get() {
          return new ThreadFragment_LegacySubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(ThreadActivity_Legacy activity) {
      injectThreadActivity_Legacy(activity);
    }

    /**
     * Android injector from this subcomponent, then the shared dimensions and
     * ViewModelProvider.Factory.
     */
    private ThreadActivity_Legacy injectThreadActivity_Legacy(ThreadActivity_Legacy instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ThreadActivity_Legacy_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
      ThreadActivity_Legacy_MembersInjector.injectFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Per-fragment subcomponent for ThreadFragment_Legacy under the thread activity; its injection
     * matches the one in the user activity subcomponent.
     */
    private final class ThreadFragment_LegacySubcomponentImpl implements FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent {
      private ThreadFragment_LegacySubcomponentImpl(ThreadFragment_Legacy fragment) {
      }

      @Override
      public void inject(ThreadFragment_Legacy instance) {
        injectThreadFragment_Legacy(instance);
      }

      /**
       * Builds the view model from the App, the shared AuthManager and messages repository, a new
       * ThreadRepositoryImpl and the shared receive pipeline.
       */
      private ThreadViewModel threadViewModel() {
        return new ThreadViewModel(app, bindAuthInteractorProvider.get(), bindMessagesRepositoryProvider.get(), threadRepositoryImpl(), provideMessageReceivePipelineProvider.get());
      }

      /**
       * Wraps a new view model in ThreadViewModel.Factory for this injection.
       */
      private ThreadViewModel.Factory threadViewModelFactory() {
        return new ThreadViewModel.Factory(threadViewModel());
      }

      /**
       * The fragment gets the thread activity's injector, then seven shared bindings and a view
       * model factory made for this injection.
       */
      private ThreadFragment_Legacy injectThreadFragment_Legacy(ThreadFragment_Legacy instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, ThreadActivity_LegacySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ThreadFragment_Legacy_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectDatabaseProvider(instance, bindDatabaseProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectFactory(instance, threadViewModelFactory());
        ThreadFragment_Legacy_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        return instance;
      }

    }

    /**
     * Creates the thread fragment subcomponent after a null check.
     */
    private final class ThreadFragment_LegacySubcomponentFactory implements FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory {
      @Override
      public FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent create(ThreadFragment_Legacy instance) {
        Preconditions.checkNotNull(instance);
        return new ThreadFragment_LegacySubcomponentImpl(instance);
      }
    }
  }

  // Creates the thread activity subcomponent after a null check.
  private final class ThreadActivity_LegacySubcomponentFactory implements FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent.Factory {
    @Override
    public FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent create(ThreadActivity_Legacy instance) {
      Preconditions.checkNotNull(instance);
      return new ThreadActivity_LegacySubcomponentImpl(instance);
    }
  }

  // Creates the picture activity subcomponent after a null check.
  private final class PictureActivitySubcomponentFactory implements FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent.Factory {
    @Override
    public FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent create(PictureActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PictureActivitySubcomponentImpl(instance);
    }
  }

  // Creates the adv activity subcomponent after a null check.
  private final class AdvActivitySubcomponentFactory implements FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.Factory {
    @Override
    public FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent create(AdvActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AdvActivitySubcomponentImpl(instance);
    }
  }

  // Creates the about activity subcomponent after a null check.
  private final class AboutActivitySubcomponentFactory implements FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory {
    @Override
    public FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent create(AboutActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AboutActivitySubcomponentImpl(instance);
    }
  }

  // Creates the visibility list subcomponent after a null check.
  private final class AdminContactEditVisibilityListActivitySubcomponentFactory implements FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.Factory {
    @Override
    public FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent create(AdminContactEditVisibilityListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AdminContactEditVisibilityListActivitySubcomponentImpl(instance);
    }
  }

  // Creates the admin children fragment subcomponent after a null check.
  private final class AdminFragmentChildrenSubcomponentFactory implements FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.Factory {
    @Override
    public FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent create(AdminFragmentChildren instance) {
      Preconditions.checkNotNull(instance);
      return new AdminFragmentChildrenSubcomponentImpl(instance);
    }
  }

  // Creates the new child activity subcomponent after a null check.
  private final class NewChildActivitySubcomponentFactory implements FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent.Factory {
    @Override
    public FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent create(NewChildActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NewChildActivitySubcomponentImpl(instance);
    }
  }

  // Creates the invite parent subcomponent after a null check.
  private final class ActivityInviteParentSubcomponentFactory implements FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.Factory {
    @Override
    public FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent create(ActivityInviteParent instance) {
      Preconditions.checkNotNull(instance);
      return new ActivityInviteParentSubcomponentImpl(instance);
    }
  }

  // Creates the MessagingFragmentKt subcomponent after a null check.
  private final class MessagingFragmentKtSubcomponentFactory implements FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent.Factory {
    @Override
    public FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent create(MessagingFragmentKt instance) {
      Preconditions.checkNotNull(instance);
      return new MessagingFragmentKtSubcomponentImpl(instance);
    }
  }

  // App-level subcomponent for MessagingFragment; it has no map of its own, so injection uses the
  // outer component's dispatching injector.
  private final class MessagingFragmentSubcomponentImpl implements FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent {
    private MessagingFragmentSubcomponentImpl(MessagingFragment messagingFragment) {
    }

    /**
     * New view model on the shared receive pipeline for each call.
     */
    private MessagingViewModel messagingViewModel() {
      return new MessagingViewModel(provideMessageReceivePipelineProvider.get());
    }

    /**
     * Wraps a new view model in MessagingViewModel.Factory.
     */
    private MessagingViewModel.Factory messagingViewModelFactory() {
      return new MessagingViewModel.Factory(messagingViewModel());
    }

    @Override
    public void inject(MessagingFragment messagingFragment) {
      injectMessagingFragment(messagingFragment);
    }

    /**
     * Injects the base-type Android injector, seven shared bindings, a new view model factory and
     * a new attachment preview repository; the avatar interactor is the shared one.
     */
    private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
      DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MessagingFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      MessagingFragment_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      MessagingFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      MessagingFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      MessagingFragment_MembersInjector.injectDatabaseProvider(instance, bindDatabaseProvider.get());
      MessagingFragment_MembersInjector.injectFactory(instance, messagingViewModelFactory());
      MessagingFragment_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
      MessagingFragment_MembersInjector.injectAttachmentPreviewRepository(instance, attachmentPreviewRepositoryImpl());
      MessagingFragment_MembersInjector.injectAvatarInteractor(instance, bindUserAvatarInteractorProvider.get());
      return instance;
    }
  }

  // Subcomponent for PictureActivity with no state.
  private final class PictureActivitySubcomponentImpl implements FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent {
    private PictureActivitySubcomponentImpl(PictureActivity instance) {
    }

    @Override
    public void inject(PictureActivity instance) {
      injectPictureActivity(instance);
    }

    /**
     * Android injector, then the shared sound manager.
     */
    private PictureActivity injectPictureActivity(PictureActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      PictureActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Subcomponent for AdvActivity with no state.
  private final class AdvActivitySubcomponentImpl implements FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent {
    private AdvActivitySubcomponentImpl(AdvActivity instance) {
    }

    @Override
    public void inject(AdvActivity instance) {
      injectAdvActivity(instance);
    }

    /**
     * The store type provider given here is new, from subscribeStoreTypeProviderImpl().
     */
    private AdvActivity injectAdvActivity(AdvActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AdvActivity_MembersInjector.injectStoreTypeProvider(instance, subscribeStoreTypeProviderImpl());
      return instance;
    }
  }

  // Subcomponent for AboutActivity with no state.
  private final class AboutActivitySubcomponentImpl implements FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity instance) {
    }

    @Override
    public void inject(AboutActivity instance) {
      injectAboutActivity(instance);
    }

    /**
     * The App goes in directly from the app field, followed by the shared auth and sound managers.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AboutActivity_MembersInjector.injectApp(instance, app);
      AboutActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      AboutActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Subcomponent for AdminContactEditVisibilityListActivity with no state.
  private final class AdminContactEditVisibilityListActivitySubcomponentImpl implements FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent {
    private AdminContactEditVisibilityListActivitySubcomponentImpl(AdminContactEditVisibilityListActivity instance) {
    }

    @Override
    public void inject(AdminContactEditVisibilityListActivity instance) {
      injectAdminContactEditVisibilityListActivity(instance);
    }

    /**
     * Android injector, then the shared AuthManager.
     */
    private AdminContactEditVisibilityListActivity injectAdminContactEditVisibilityListActivity(AdminContactEditVisibilityListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AdminContactEditVisibilityListActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      return instance;
    }
  }

  // App-level subcomponent for AdminFragmentChildren with no state.
  private final class AdminFragmentChildrenSubcomponentImpl implements FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent {
    private AdminFragmentChildrenSubcomponentImpl(AdminFragmentChildren instance) {
    }

    @Override
    public void inject(AdminFragmentChildren instance) {
      injectAdminFragmentChildren(instance);
    }

    /**
     * Sets the base fragment injector, then the fragment's auth, sound, resource manager and
     * avatar interactor, all taken from DoubleCheck bindings.
     */
    private AdminFragmentChildren injectAdminFragmentChildren(AdminFragmentChildren instance) {
      // Unlike the thread fragment, this fragment gets the app component's dispatching injector,
      // because it has no enclosing activity subcomponent here. It shares the
      // DaggerBrineniaFragment base injector with the thread fragment.
      DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AdminFragmentChildren_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      AdminFragmentChildren_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      AdminFragmentChildren_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
      AdminFragmentChildren_MembersInjector.injectAvatarInteractor(instance, bindUserAvatarInteractorProvider.get());
      return instance;
    }
  }

  // Subcomponent for NewChildActivity with no state.
  private final class NewChildActivitySubcomponentImpl implements FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent {
    private NewChildActivitySubcomponentImpl(NewChildActivity instance) {
    }

    @Override
    public void inject(NewChildActivity instance) {
      injectNewChildActivity(instance);
    }

    /**
     * Injects the App directly plus five shared bindings.
     */
    private NewChildActivity injectNewChildActivity(NewChildActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      NewChildActivity_MembersInjector.injectApp(instance, app);
      NewChildActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      NewChildActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      NewChildActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      NewChildActivity_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      return instance;
    }
  }

  // Subcomponent for ActivityInviteParent with no state.
  private final class ActivityInviteParentSubcomponentImpl implements FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent {
    private ActivityInviteParentSubcomponentImpl(ActivityInviteParent instance) {
    }

    @Override
    public void inject(ActivityInviteParent instance) {
      injectActivityInviteParent(instance);
    }

    /**
     * Android injector, then the shared AuthManager and resource manager.
     */
    private ActivityInviteParent injectActivityInviteParent(ActivityInviteParent instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivityInviteParent_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      ActivityInviteParent_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
      return instance;
    }
  }

  // App-level subcomponent for MessagingFragmentKt with no state.
  private final class MessagingFragmentKtSubcomponentImpl implements FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent {
    private MessagingFragmentKtSubcomponentImpl(MessagingFragmentKt instance) {
    }

    @Override
    public void inject(MessagingFragmentKt instance) {
      injectMessagingFragmentKt(instance);
    }

    /**
     * New view model on the shared receive pipeline, same construction as for MessagingFragment.
     */
    private MessagingViewModel messagingViewModel() {
      return new MessagingViewModel(provideMessageReceivePipelineProvider.get());
    }

    /**
     * Wraps the new view model in MessagingViewModel.Factory.
     */
    private MessagingViewModel.Factory messagingViewModelFactory() {
      return new MessagingViewModel.Factory(messagingViewModel());
    }

    /**
     * Besides the Android injector the fragment gets only a view model factory, built new for this
     * injection.
     */
    private MessagingFragmentKt injectMessagingFragmentKt(MessagingFragmentKt instance) {
      // This fragment uses the dagger.android DaggerFragment base injector, not
      // DaggerBrineniaFragment as the thread and admin fragments do. The matching members injector
      // must follow the fragment's actual base class.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MessagingFragmentKt_MembersInjector.injectFactory(instance, messagingViewModelFactory());
      return instance;
    }
  }

  // Creates the MessagingFragment subcomponent after a null check.
  private final class MessagingFragmentSubcomponentFactory
      implements FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Factory {
    @Override
    public FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent create(
        MessagingFragment messagingFragment) {
      Preconditions.checkNotNull(messagingFragment);
      return new MessagingFragmentSubcomponentImpl(messagingFragment);
    }
  }

  // Subcomponent for MessagingActivity with no state.
  private final class MessagingActivitySubcomponentImpl
      implements FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent {
    private MessagingActivitySubcomponentImpl(MessagingActivity messagingActivity) {
    }

    @Override
    public void inject(MessagingActivity messagingActivity) {
      injectMessagingActivity(messagingActivity);
    }

    /**
     * Android injector, then shared dimensions, AuthManager and ViewModelProvider.Factory.
     */
    private MessagingActivity injectMessagingActivity(MessagingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MessagingActivity_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      MessagingActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      MessagingActivity_MembersInjector.injectFactory(instance, bindViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates the messaging activity subcomponent after a null check.
  private final class MessagingActivitySubcomponentFactory
      implements FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent.Factory {
    @Override
    public FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent create(
        MessagingActivity messagingActivity) {
      Preconditions.checkNotNull(messagingActivity);
      return new MessagingActivitySubcomponentImpl(messagingActivity);
    }
  }

  // Subcomponent for AdminLoginChangeActivity with no state.
  private final class AdminLoginChangeActivitySubcomponentImpl
      implements FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent {
    private AdminLoginChangeActivitySubcomponentImpl(AdminLoginChangeActivity adminLoginChangeActivity) {
    }

    @Override
    public void inject(AdminLoginChangeActivity adminLoginChangeActivity) {
      injectAdminLoginChangeActivity(adminLoginChangeActivity);
    }

    /**
     * All bindings are shared except the contacts repository, which adminContactsRepositoryImpl()
     * builds new here.
     */
    private AdminLoginChangeActivity injectAdminLoginChangeActivity(AdminLoginChangeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AdminLoginChangeActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      AdminLoginChangeActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      AdminLoginChangeActivity_MembersInjector.injectContactsRepository(instance, adminContactsRepositoryImpl());
      AdminLoginChangeActivity_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      return instance;
    }
  }

  // Creates the login change subcomponent after a null check.
  private final class AdminLoginChangeActivitySubcomponentFactory
      implements FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.Factory {
    @Override
    public FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent create(
        AdminLoginChangeActivity adminLoginChangeActivity) {
      Preconditions.checkNotNull(adminLoginChangeActivity);
      return new AdminLoginChangeActivitySubcomponentImpl(adminLoginChangeActivity);
    }
  }

  // Subcomponent for ChangeUserPasswordActivity with no state.
  private final class ChangeUserPasswordActivitySubcomponentImpl
      implements FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent {
    private ChangeUserPasswordActivitySubcomponentImpl(ChangeUserPasswordActivity changeUserPasswordActivity) {
    }

    @Override
    public void inject(ChangeUserPasswordActivity changeUserPasswordActivity) {
      injectChangeUserPasswordActivity(changeUserPasswordActivity);
    }

    /**
     * The UserApiService here comes from userApiService(), so it is assembled for this injection.
     */
    private ChangeUserPasswordActivity injectChangeUserPasswordActivity(ChangeUserPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ChangeUserPasswordActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      ChangeUserPasswordActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      ChangeUserPasswordActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      ChangeUserPasswordActivity_MembersInjector.injectUserApiService(instance, userApiService());
      return instance;
    }
  }

  // Creates the change user password subcomponent after a null check.
  private final class ChangeUserPasswordActivitySubcomponentFactory
      implements FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.Factory {
    @Override
    public FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent create(
        ChangeUserPasswordActivity changeUserPasswordActivity) {
      Preconditions.checkNotNull(changeUserPasswordActivity);
      return new ChangeUserPasswordActivitySubcomponentImpl(changeUserPasswordActivity);
    }
  }

  // Subcomponent for FeedbackActivity with no state.
  private final class FeedbackActivitySubcomponentImpl
      implements FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent {
    private FeedbackActivitySubcomponentImpl(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity(feedbackActivity);
    }

    /**
     * Android injector, then the shared AuthManager.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      FeedbackActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      return instance;
    }
  }

  // Creates the feedback subcomponent after a null check.
  private final class FeedbackActivitySubcomponentFactory
      implements FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent.Factory {
    @Override
    public FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent create(
        FeedbackActivity feedbackActivity) {
      Preconditions.checkNotNull(feedbackActivity);
      return new FeedbackActivitySubcomponentImpl(feedbackActivity);
    }
  }

  // App-level subcomponent for EmailReadFragmentUser with no state.
  private final class EmailReadFragmentUserSubcomponentImpl
      implements FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent {
    private EmailReadFragmentUserSubcomponentImpl(EmailReadFragmentUser emailReadFragmentUser) {
    }

    @Override
    public void inject(EmailReadFragmentUser emailReadFragmentUser) {
      injectEmailReadFragmentUser(emailReadFragmentUser);
    }

    /**
     * Uses the base DaggerBrineniaFragment injector and the EmailReadFragment base injector for
     * all five fields, the same calls made for the admin read fragment.
     */
    private EmailReadFragmentUser injectEmailReadFragmentUser(EmailReadFragmentUser instance) {
      DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      EmailReadFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      EmailReadFragment_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
      EmailReadFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      EmailReadFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      EmailReadFragment_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      return instance;
    }
  }

  // Creates the user read fragment subcomponent after a null check.
  private final class EmailReadFragmentUserSubcomponentFactory
      implements FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent.Factory {
    @Override
    public FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent create(
        EmailReadFragmentUser emailReadFragmentUser) {
      Preconditions.checkNotNull(emailReadFragmentUser);
      return new EmailReadFragmentUserSubcomponentImpl(emailReadFragmentUser);
    }
  }

  // App-level subcomponent for EmailReadFragmentAdmin with no state.
  private final class EmailReadFragmentAdminSubcomponentImpl
      implements FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent {
    private EmailReadFragmentAdminSubcomponentImpl(EmailReadFragmentAdmin emailReadFragmentAdmin) {
    }

    @Override
    public void inject(EmailReadFragmentAdmin emailReadFragmentAdmin) {
      injectEmailReadFragmentAdmin(emailReadFragmentAdmin);
    }

    /**
     * Same sequence as the user read fragment, through the shared EmailReadFragment base injector.
     */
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

  // Creates the admin read fragment subcomponent after a null check.
  private final class EmailReadFragmentAdminSubcomponentFactory
      implements FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent.Factory {
    @Override
    public FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent create(
        EmailReadFragmentAdmin emailReadFragmentAdmin) {
      Preconditions.checkNotNull(emailReadFragmentAdmin);
      return new EmailReadFragmentAdminSubcomponentImpl(emailReadFragmentAdmin);
    }
  }

  // Subcomponent for EMailActivityRead with no state.
  private final class EMailActivityReadSubcomponentImpl
      implements FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent {
    private EMailActivityReadSubcomponentImpl(EMailActivityRead eMailActivityRead) {
    }

    @Override
    public void inject(EMailActivityRead eMailActivityRead) {
      injectEMailActivityRead(eMailActivityRead);
    }

    /**
     * Android injector, then the shared ViewModelProvider.Factory.
     */
    private EMailActivityRead injectEMailActivityRead(EMailActivityRead instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      EMailActivityRead_MembersInjector.injectFactory(instance, bindViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates the read activity subcomponent after a null check.
  private final class EMailActivityReadSubcomponentFactory
      implements FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent.Factory {
    @Override
    public FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent create(
        EMailActivityRead eMailActivityRead) {
      Preconditions.checkNotNull(eMailActivityRead);
      return new EMailActivityReadSubcomponentImpl(eMailActivityRead);
    }
  }

  // Subcomponent for EmailWriteActivity with no state.
  private final class EmailWriteActivitySubcomponentImpl
      implements FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent {
    private EmailWriteActivitySubcomponentImpl(EmailWriteActivity emailWriteActivity) {
    }

    @Override
    public void inject(EmailWriteActivity emailWriteActivity) {
      injectEmailWriteActivity(emailWriteActivity);
    }

    /**
     * Seven shared bindings plus an AttachmentEntityMapper created for this injection.
     */
    private EmailWriteActivity injectEmailWriteActivity(EmailWriteActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      EmailWriteActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      EmailWriteActivity_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      EmailWriteActivity_MembersInjector.injectFactory(instance, bindViewModelFactoryProvider.get());
      EmailWriteActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      EmailWriteActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      EmailWriteActivity_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      EmailWriteActivity_MembersInjector.injectDatabaseProvider(instance, bindDatabaseProvider.get());
      EmailWriteActivity_MembersInjector.injectAttachmentEntityMapper(instance, attachmentEntityMapper());
      return instance;
    }
  }

  // Creates the write activity subcomponent after a null check.
  private final class EmailWriteActivitySubcomponentFactory
      implements FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent.Factory {
    @Override
    public FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent create(
        EmailWriteActivity emailWriteActivity) {
      Preconditions.checkNotNull(emailWriteActivity);
      return new EmailWriteActivitySubcomponentImpl(emailWriteActivity);
    }
  }

  // Subcomponent for ChangePasswordActivity with no state.
  private final class ChangePasswordActivitySubcomponentImpl
      implements FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent {
    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
      injectChangePasswordActivity(changePasswordActivity);
    }

    /**
     * Android injector, then the shared AuthManager and BrineniaPreferences.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ChangePasswordActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      ChangePasswordActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      return instance;
    }
  }

  // Creates the change password subcomponent after a null check.
  private final class ChangePasswordActivitySubcomponentFactory
      implements FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory {
    @Override
    public FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent create(
        ChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePasswordActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for ContactEditActivity with no state.
  private final class ContactEditActivitySubcomponentImpl
      implements FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent {
    private ContactEditActivitySubcomponentImpl(ContactEditActivity activity) {
    }

    @Override
    public void inject(ContactEditActivity activity) {
      injectContactEditActivity(activity);
    }

    /**
     * Qualifies outer members with DaggerAppComponent.this, which reaches the same fields the
     * unqualified calls elsewhere reach.
     */
    private ContactEditActivity injectContactEditActivity(ContactEditActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      ContactEditActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      ContactEditActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Creates the contact edit subcomponent after a null check.
  private final class ContactEditActivitySubcomponentFactory
      implements FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.Factory {
    @Override
    public FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent create(
        ContactEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactEditActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for SignatureActivity with no state.
  private final class SignatureActivitySubcomponentImpl
      implements FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent {
    private SignatureActivitySubcomponentImpl(SignatureActivity activity) {
    }

    @Override
    public void inject(SignatureActivity activity) {
      injectSignatureActivity(activity);
    }

    /**
     * Android injector, then the shared AuthManager and BrineniaPreferences.
     */
    private SignatureActivity injectSignatureActivity(SignatureActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      SignatureActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      SignatureActivity_MembersInjector.injectBrineniaPreferences(instance, DaggerAppComponent.this.bindBrineniaPreferencesProvider.get());
      return instance;
    }
  }

  // Creates the signature subcomponent after a null check.
  private final class SignatureActivitySubcomponentFactory
      implements FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent.Factory {
    @Override
    public FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent create(
        SignatureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignatureActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for AdminContactEditActivity with no state.
  private final class AdminContactEditActivitySubcomponentImpl
      implements FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent {
    private AdminContactEditActivitySubcomponentImpl(AdminContactEditActivity activity) {
    }

    @Override
    public void inject(AdminContactEditActivity adminContactEditActivity) {
      injectAdminContactEditActivity(adminContactEditActivity);
    }

    /**
     * Only the Android injector is set.
     */
    private AdminContactEditActivity injectAdminContactEditActivity(
        AdminContactEditActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates the admin contact edit subcomponent after a null check.
  private final class AdminContactEditActivitySubcomponentFactory
      implements FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.Factory {
    @Override
    public FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent create(
        AdminContactEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdminContactEditActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for ContactSelectActivity with no state.
  private final class ContactSelectActivitySubcomponentImpl
      implements FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent {
    private ContactSelectActivitySubcomponentImpl(ContactSelectActivity activity) {
    }

    @Override
    public void inject(ContactSelectActivity activity) {
      injectContactSelectActivity(activity);
    }

    /**
     * Android injector, then the shared auth, subscribe store and sound bindings.
     */
    private ContactSelectActivity injectContactSelectActivity(ContactSelectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      ContactSelectActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      ContactSelectActivity_MembersInjector.injectSubscribeStoreProvider(instance, DaggerAppComponent.this.bindSubscribeStoreProvider.get());
      ContactSelectActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Creates the contact select subcomponent after a null check.
  private final class ContactSelectActivitySubcomponentFactory
      implements FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent.Factory {
    @Override
    public FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent create(
        ContactSelectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactSelectActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for DrawerSenderActivity with no state.
  private final class DrawerSenderActivitySubcomponentImpl
      implements FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent {
    private DrawerSenderActivitySubcomponentImpl(DrawerSenderActivity activity) {
    }

    @Override
    public void inject(DrawerSenderActivity drawerSenderActivity) {
      injectDrawerSenderActivity(drawerSenderActivity);
    }

    /**
     * Drawer abstract members, then drawer parent auth, then the sender's own view model factory,
     * preferences and dimensions.
     */
    private DrawerSenderActivity injectDrawerSenderActivity(DrawerSenderActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      DrawerAbstractActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      DrawerAbstractActivity_MembersInjector.injectAttachmentsRepository(instance, DaggerAppComponent.this.bindAttachmentsRepositoryProvider.get());
      DrawerParentActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      DrawerSenderActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      DrawerSenderActivity_MembersInjector.injectBrineniaPreferences(instance, DaggerAppComponent.this.bindBrineniaPreferencesProvider.get());
      DrawerSenderActivity_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
      return instance;
    }
  }

  // Creates the drawer sender subcomponent after a null check.
  private final class DrawerSenderActivitySubcomponentFactory
      implements FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent.Factory {
    @Override
    public FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent create(
        DrawerSenderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrawerSenderActivitySubcomponentImpl(activity);
    }
  }

  // App-level subcomponent for AdminEditContactFragment with no state.
  private final class AdminEditContactFragmentSubcomponentImpl
      implements FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent {
    private AdminEditContactFragmentSubcomponentImpl(AdminEditContactFragment fragment) {
    }

    @Override
    public void inject(AdminEditContactFragment adminEditContactFragment) {
      injectAdminEditContactFragment(adminEditContactFragment);
    }

    /**
     * Five shared bindings plus a contacts repository built new for this fragment.
     */
    private AdminEditContactFragment injectAdminEditContactFragment(
        AdminEditContactFragment instance) {
      // The fragment's Android injector is set through DaggerBrineniaFragment_MembersInjector, the
      // base type's injector, rather than the activity one used elsewhere in this file.
      DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      AdminEditContactFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      AdminEditContactFragment_MembersInjector.injectSubscribeStoreProvider(instance, DaggerAppComponent.this.bindSubscribeStoreProvider.get());
      AdminEditContactFragment_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
      AdminEditContactFragment_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
      AdminEditContactFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      AdminEditContactFragment_MembersInjector.injectContactsRepository(instance, DaggerAppComponent.this.adminContactsRepositoryImpl());
      return instance;
    }
  }

  // Creates the admin edit contact subcomponent after a null check.
  private final class AdminEditContactFragmentSubcomponentFactory
      implements FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.Factory {
    @Override
    public FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent create(
        AdminEditContactFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AdminEditContactFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent for AdminContactCreateActivity with no state.
  private final class AdminContactCreateActivitySubcomponentImpl
      implements FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent {
    private AdminContactCreateActivitySubcomponentImpl(AdminContactCreateActivity activity) {
    }

    @Override
    public void inject(AdminContactCreateActivity adminContactCreateActivity) {
      injectAdminContactCreateActivity(adminContactCreateActivity);
    }

    /**
     * Six shared bindings plus a contacts repository built new for this activity.
     */
    private AdminContactCreateActivity injectAdminContactCreateActivity(
        AdminContactCreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      AdminContactCreateActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      AdminContactCreateActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      AdminContactCreateActivity_MembersInjector.injectSubscribeStoreProvider(instance, DaggerAppComponent.this.bindSubscribeStoreProvider.get());
      AdminContactCreateActivity_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
      AdminContactCreateActivity_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
      AdminContactCreateActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      AdminContactCreateActivity_MembersInjector.injectContactsRepository(instance, DaggerAppComponent.this.adminContactsRepositoryImpl());
      return instance;
    }
  }

  // Creates the admin contact create subcomponent after a null check.
  private final class AdminContactCreateActivitySubcomponentFactory
      implements FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.Factory {
    @Override
    public FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent create(
        AdminContactCreateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdminContactCreateActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for CreateNewAccountGoogleConfirmationActivity with no state.
  private final class CreateNewAccountGoogleConfirmationActivitySubcomponentImpl
      implements FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent {
    private CreateNewAccountGoogleConfirmationActivitySubcomponentImpl(
        CreateNewAccountGoogleConfirmationActivity activity) {
    }

    @Override
    public void inject(
        CreateNewAccountGoogleConfirmationActivity createNewAccountGoogleConfirmationActivity) {
      injectCreateNewAccountGoogleConfirmationActivity(createNewAccountGoogleConfirmationActivity);
    }

    /**
     * Only the Android injector is set.
     */
    private CreateNewAccountGoogleConfirmationActivity injectCreateNewAccountGoogleConfirmationActivity(
        CreateNewAccountGoogleConfirmationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates the Google confirmation subcomponent after a null check.
  private final class CreateNewAccountGoogleConfirmationActivitySubcomponentFactory
      implements FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent.Factory {
    @Override
    public FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent create(
        CreateNewAccountGoogleConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateNewAccountGoogleConfirmationActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for CreateNewAccountConfirmationActivity with no state.
  private final class CreateNewAccountConfirmationActivitySubcomponentImpl
      implements FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent {
    private CreateNewAccountConfirmationActivitySubcomponentImpl(
        CreateNewAccountConfirmationActivity activity) {
    }

    @Override
    public void inject(CreateNewAccountConfirmationActivity activity) {
      injectCreateNewAccountConfirmationActivity(activity);
    }

    /**
     * Shared auth and sound managers plus an API service built for this injection.
     */
    private CreateNewAccountConfirmationActivity injectCreateNewAccountConfirmationActivity(
        CreateNewAccountConfirmationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      CreateNewAccountConfirmationActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      CreateNewAccountConfirmationActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      CreateNewAccountConfirmationActivity_MembersInjector.injectApiService(instance, DaggerAppComponent.this.userApiService());
      return instance;
    }
  }

  // Creates the confirmation subcomponent after a null check.
  private final class CreateNewAccountConfirmationActivitySubcomponentFactory
      implements FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent.Factory {
    @Override
    public FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent create(
        CreateNewAccountConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateNewAccountConfirmationActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for CreateNewAccountActivity with no state.
  private final class CreateNewAccountActivitySubcomponentImpl
      implements FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent {
    private CreateNewAccountActivitySubcomponentImpl(CreateNewAccountActivity activity) {
    }

    @Override
    public void inject(CreateNewAccountActivity createNewAccountActivity) {
      injectCreateNewAccountActivity(createNewAccountActivity);
    }

    /**
     * Preferences arrive as a DoubleCheck.lazy handle over the shared provider, so the activity
     * obtains them on its first get; because the provider is memoized, that handle yields the same
     * BrineniaPreferences as elsewhere.
     */
    private CreateNewAccountActivity injectCreateNewAccountActivity(
        CreateNewAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      CreateNewAccountActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      CreateNewAccountActivity_MembersInjector.injectCookieStore(instance, DaggerAppComponent.this.bindPersistentCookieStoreProvider.get());
      CreateNewAccountActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      CreateNewAccountActivity_MembersInjector.injectBrineniaPrefs(instance, DoubleCheck.lazy(DaggerAppComponent.this.bindBrineniaPreferencesProvider));
      return instance;
    }
  }
  // Creates the create account subcomponent after a null check.
  private final class CreateNewAccountActivitySubcomponentFactory implements FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent.Factory {
    @Override
    public FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent create(CreateNewAccountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CreateNewAccountActivitySubcomponentImpl(instance);
    }
  }

  // Creates the user select subcomponent after a null check.
  private final class UserSelectActivitySubcomponentFactory implements FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent.Factory {
    @Override
    public FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent create(UserSelectActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserSelectActivitySubcomponentImpl(instance);
    }
  }

  // Subcomponent for UserSelectActivity with no state.
  private final class UserSelectActivitySubcomponentImpl implements FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent {
    private UserSelectActivitySubcomponentImpl(UserSelectActivity instance) {

    }

    @Override
    public void inject(UserSelectActivity activity) {
      injectUserSelectActivity(activity);
    }

    /**
     * Android injector, then auth, preferences, permanent preferences, sound and the shared
     * receive pipeline.
     */
    private UserSelectActivity injectUserSelectActivity(UserSelectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      UserSelectActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      UserSelectActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      UserSelectActivity_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
      UserSelectActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      UserSelectActivity_MembersInjector.injectMessageReceivePipeline(instance, provideMessageReceivePipelineProvider.get());
      return instance;
    }
  }

  // Creates the user password subcomponent after a null check.
  private final class UserPasswordActivitySubcomponentFactory implements FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent.Factory {
    @Override
    public FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent create(UserPasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPasswordActivitySubcomponentImpl(instance);
    }
  }

  // Subcomponent for UserPasswordActivity with no state.
  private final class UserPasswordActivitySubcomponentImpl implements FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent {
    private UserPasswordActivitySubcomponentImpl(UserPasswordActivity instance) {

    }

    @Override
    public void inject(UserPasswordActivity activity) {
      injectUserPasswordActivity(activity);
    }

    /**
     * Android injector, then the shared auth, sound, preferences and resource manager.
     */
    private UserPasswordActivity injectUserPasswordActivity(UserPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      UserPasswordActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      UserPasswordActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      UserPasswordActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      UserPasswordActivity_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
      return instance;
    }
  }

  // Activity-level subcomponent for UserActivity. It registers factories for the mailbox,
  // contacts, profile and thread fragments, so those fragments are injected through this
  // activity's map.
  private final class UserActivitySubcomponentImpl implements FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent {
    /**
     * Contacts fragment factory provider, set in initialize.
     */
    private Provider<FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent.Factory> userContactsFragmentSubcomponentFactoryProvider;

    /**
     * Profile fragment factory provider, set in initialize.
     */
    private Provider<FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;

    /**
     * Mailbox fragment factory provider, set in initialize.
     */
    private Provider<FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent.Factory> userMailboxFragmentSubcomponentFactoryProvider;

    /**
     * Thread fragment factory provider; this subcomponent has its own thread fragment classes,
     * separate from the thread activity's.
     */
    private Provider<FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory> threadFragment_LegacySubcomponentFactoryProvider;

    /**
     * Runs initialize so all four fragment factory providers exist before inject.
     */
    private UserActivitySubcomponentImpl(UserActivity instance) {
      initialize(instance);
    }
    @Override
    public void inject(UserActivity instance) {
      injectUserActivity(instance);
    }

    /**
     * Eight shared bindings plus a new notification manager.
     */
    private UserActivity injectUserActivity(UserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      UserActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      UserActivity_MembersInjector.injectFactory(instance, bindViewModelFactoryProvider.get());
      UserActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      UserActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      UserActivity_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
      UserActivity_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
      UserActivity_MembersInjector.injectHelpPreferences(instance, bindHelpPreferencesProvider.get());
      UserActivity_MembersInjector.injectNotificationManager(instance, tocoNotificationManagerImpl());
      return instance;
    }

    /**
     * Holds 59 entries, the 55 app entries plus the four fragment factories of this subcomponent.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(59).put(TutorialActivity.class, (Provider) DaggerAppComponent.this.tutorialActivitySubcomponentFactoryProvider).put(AuthenticatorActivity.class, (Provider) DaggerAppComponent.this.authenticatorActivitySubcomponentFactoryProvider).put(AdminPasswordActivity.class, (Provider) DaggerAppComponent.this.adminPasswordActivitySubcomponentFactoryProvider).put(NotificationsActivity.class, (Provider) DaggerAppComponent.this.notificationsActivitySubcomponentFactoryProvider).put(AdminActivity.class, (Provider) DaggerAppComponent.this.adminActivitySubcomponentFactoryProvider).put(UserActivity.class, (Provider) DaggerAppComponent.this.userActivitySubcomponentFactoryProvider).put(UserPasswordActivity.class, (Provider) DaggerAppComponent.this.userPasswordActivitySubcomponentFactoryProvider).put(UserSelectActivity.class, (Provider) DaggerAppComponent.this.userSelectActivitySubcomponentFactoryProvider).put(CreateNewAccountActivity.class, (Provider) DaggerAppComponent.this.createNewAccountActivitySubcomponentFactoryProvider).put(CreateNewAccountConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountConfirmationActivitySubcomponentFactoryProvider).put(CreateNewAccountGoogleConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider).put(AdminContactCreateActivity.class, (Provider) DaggerAppComponent.this.adminContactCreateActivitySubcomponentFactoryProvider).put(AdminEditContactFragment.class, (Provider) DaggerAppComponent.this.adminEditContactFragmentSubcomponentFactoryProvider).put(DrawerSenderActivity.class, (Provider) DaggerAppComponent.this.drawerSenderActivitySubcomponentFactoryProvider).put(ContactSelectActivity.class, (Provider) DaggerAppComponent.this.contactSelectActivitySubcomponentFactoryProvider).put(AdminContactEditActivity.class, (Provider) DaggerAppComponent.this.adminContactEditActivitySubcomponentFactoryProvider).put(SignatureActivity.class, (Provider) DaggerAppComponent.this.signatureActivitySubcomponentFactoryProvider).put(ContactEditActivity.class, (Provider) DaggerAppComponent.this.contactEditActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) DaggerAppComponent.this.changePasswordActivitySubcomponentFactoryProvider).put(EmailWriteActivity.class, (Provider) DaggerAppComponent.this.emailWriteActivitySubcomponentFactoryProvider).put(EMailActivityRead.class, (Provider) DaggerAppComponent.this.eMailActivityReadSubcomponentFactoryProvider).put(EmailReadFragmentAdmin.class, (Provider) DaggerAppComponent.this.emailReadFragmentAdminSubcomponentFactoryProvider).put(EmailReadFragmentUser.class, (Provider) DaggerAppComponent.this.emailReadFragmentUserSubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentFactoryProvider).put(ChangeUserPasswordActivity.class, (Provider) DaggerAppComponent.this.changeUserPasswordActivitySubcomponentFactoryProvider).put(AdminLoginChangeActivity.class, (Provider) DaggerAppComponent.this.adminLoginChangeActivitySubcomponentFactoryProvider).put(MessagingActivity.class, (Provider) DaggerAppComponent.this.messagingActivitySubcomponentFactoryProvider).put(MessagingFragment.class, (Provider) DaggerAppComponent.this.messagingFragmentSubcomponentFactoryProvider).put(MessagingFragmentKt.class, (Provider) DaggerAppComponent.this.messagingFragmentKtSubcomponentFactoryProvider).put(ActivityInviteParent.class, (Provider) DaggerAppComponent.this.activityInviteParentSubcomponentFactoryProvider).put(NewChildActivity.class, (Provider) DaggerAppComponent.this.newChildActivitySubcomponentFactoryProvider).put(AdminFragmentChildren.class, (Provider) DaggerAppComponent.this.adminFragmentChildrenSubcomponentFactoryProvider).put(AdminContactEditVisibilityListActivity.class, (Provider) DaggerAppComponent.this.adminContactEditVisibilityListActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(AdvActivity.class, (Provider) DaggerAppComponent.this.advActivitySubcomponentFactoryProvider).put(PictureActivity.class, (Provider) DaggerAppComponent.this.pictureActivitySubcomponentFactoryProvider).put(ThreadActivity_Legacy.class, (Provider) DaggerAppComponent.this.threadActivity_LegacySubcomponentFactoryProvider).put(EmailInfoActivity.class, (Provider) DaggerAppComponent.this.emailInfoActivitySubcomponentFactoryProvider).put(DrawerActivity.class, (Provider) DaggerAppComponent.this.drawerActivitySubcomponentFactoryProvider).put(DrawerAvatarChangeActivity.class, (Provider) DaggerAppComponent.this.drawerAvatarChangeActivitySubcomponentFactoryProvider).put(ContactCreateActivity.class, (Provider) DaggerAppComponent.this.contactCreateActivitySubcomponentFactoryProvider).put(ContactTypeInfoActivity.class, (Provider) DaggerAppComponent.this.contactTypeInfoActivitySubcomponentFactoryProvider).put(ActivityUiLevelSelect.class, (Provider) DaggerAppComponent.this.activityUiLevelSelectSubcomponentFactoryProvider).put(ActivityDrawerClipArt.class, (Provider) DaggerAppComponent.this.activityDrawerClipArtSubcomponentFactoryProvider).put(ActivityAvatarClipArt.class, (Provider) DaggerAppComponent.this.activityAvatarClipArtSubcomponentFactoryProvider).put(ActivityTextInput.class, (Provider) DaggerAppComponent.this.activityTextInputSubcomponentFactoryProvider).put(ActivityColorSelect.class, (Provider) DaggerAppComponent.this.activityColorSelectSubcomponentFactoryProvider).put(ActivitySimplifiedColorSelect.class, (Provider) DaggerAppComponent.this.activitySimplifiedColorSelectSubcomponentFactoryProvider).put(StopActivity.class, (Provider) DaggerAppComponent.this.stopActivitySubcomponentFactoryProvider).put(PopupMessage.class, (Provider) DaggerAppComponent.this.popupMessageSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(ChildThanksActivity.class, (Provider) DaggerAppComponent.this.childThanksActivitySubcomponentFactoryProvider).put(AdminSubscriptionInfoActivity.class, (Provider) DaggerAppComponent.this.adminSubscriptionInfoActivitySubcomponentFactoryProvider).put(MyFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.myFirebaseMessagingServiceSubcomponentFactoryProvider).put(AudioPlayerService.class, (Provider) DaggerAppComponent.this.audioPlayerServiceSubcomponentFactoryProvider).put(UserMailboxFragment.class, (Provider) userMailboxFragmentSubcomponentFactoryProvider).put(UserContactsFragment.class, (Provider) userContactsFragmentSubcomponentFactoryProvider).put(UserProfileFragment.class, (Provider) userProfileFragmentSubcomponentFactoryProvider).put(ThreadFragment_Legacy.class, (Provider) threadFragment_LegacySubcomponentFactoryProvider).build();
    }

    /**
     * New dispatching injector over the 59-entry map on each call.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // Providers for the factories of the fragment subcomponents hosted by the user activity.
    private void initialize(final UserActivity activity) {
      // Each fragment provider is an anonymous class returning a new inner factory, so the
      // fragment subcomponents it creates can reach this activity subcomponent's injector.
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

    /**
     * Creates the mailbox subcomponent after a null check.
     */
    private final class UserMailboxFragmentSubcomponentFactory implements FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent.Factory {
      @Override
      public FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent create(UserMailboxFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserMailboxFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Creates the contacts subcomponent after a null check.
     */
    private final class UserContactsFragmentSubcomponentFactory implements FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent.Factory {
      @Override
      public FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent create(UserContactsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserContactsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Creates the profile subcomponent after a null check.
     */
    private final class UserProfileFragmentSubcomponentFactory implements FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent.Factory {
      @Override
      public FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent create(UserProfileFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserProfileFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Creates the thread fragment subcomponent after a null check.
     */
    private final class ThreadFragment_LegacySubcomponentFactory implements FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory {
      @Override
      public FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent create(ThreadFragment_Legacy fragment) {
        Preconditions.checkNotNull(fragment);
        return new ThreadFragment_LegacySubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for UserMailboxFragment with no state.
     */
    private final class UserMailboxFragmentSubcomponentImpl implements FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent {
      private UserMailboxFragmentSubcomponentImpl(UserMailboxFragment fragment) {


      }

      @Override
      public void inject(UserMailboxFragment fragment) {
        injectUserMailboxFragment(fragment);
      }

      /**
       * Gets the user activity's injector, an API service built for this injection, and nine
       * shared bindings including the unseen pipeline and view model factory.
       */
      private UserMailboxFragment injectUserMailboxFragment(UserMailboxFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, UserActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UserMailboxFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        UserMailboxFragment_MembersInjector.injectAvatarInteractor(instance, bindUserAvatarInteractorProvider.get());
        UserMailboxFragment_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
        UserMailboxFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        UserMailboxFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        UserMailboxFragment_MembersInjector.injectUnseenPipeline(instance, provideMessageUnseenPipelineProvider.get());
        UserMailboxFragment_MembersInjector.injectUserApiService(instance, userApiService());
        UserMailboxFragment_MembersInjector.injectHelpPreferences(instance, bindHelpPreferencesProvider.get());
        UserMailboxFragment_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        UserMailboxFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for UserContactsFragment with no state.
     */
    private final class UserContactsFragmentSubcomponentImpl implements FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent {
      private UserContactsFragmentSubcomponentImpl(UserContactsFragment fragment) {


      }

      @Override
      public void inject(UserContactsFragment fragment) {
        injectUserContactsFragment(fragment);
      }

      /**
       * Builds the view model from a new child contacts repository and the shared AuthManager,
       * messages repository and counts repository.
       */
      private ChildContactsViewModel childContactsViewModel() {
        return new ChildContactsViewModel(childContactsRepositoryImpl(), bindAuthInteractorProvider.get(), bindMessagesRepositoryProvider.get(), bindContactsUnseenCountsRepositoryProvider.get());
      }

      /**
       * Wraps the new view model in ChildContactsViewModel.Factory.
       */
      private ChildContactsViewModel.Factory childContactsViewModelFactory() {
        return new ChildContactsViewModel.Factory(childContactsViewModel());
      }

      /**
       * The user activity's injector, five shared bindings and a contacts view model factory made
       * for this injection.
       */
      private UserContactsFragment injectUserContactsFragment(UserContactsFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, UserActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UserContactsFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        UserContactsFragment_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        UserContactsFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        UserContactsFragment_MembersInjector.injectContactsFactory(instance, childContactsViewModelFactory());
        UserContactsFragment_MembersInjector.injectHelpPreferences(instance, bindHelpPreferencesProvider.get());
        UserContactsFragment_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        UserContactsFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for UserProfileFragment with no state.
     */
    private final class UserProfileFragmentSubcomponentImpl implements FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent {
      private UserProfileFragmentSubcomponentImpl(UserProfileFragment fragment) {


      }

      @Override
      public void inject(UserProfileFragment fragment) {
        injectUserProfileFragment(fragment);
      }

      /**
       * The user activity's injector followed by six shared bindings.
       */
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
     * Thread fragment subcomponent under the user activity; its injection steps match the thread
     * activity's version except for the injector source.
     */
    private final class ThreadFragment_LegacySubcomponentImpl implements FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent {
      private ThreadFragment_LegacySubcomponentImpl(ThreadFragment_Legacy fragment) {


      }

      @Override
      public void inject(ThreadFragment_Legacy fragment) {
        injectThreadFragment_Legacy(fragment);
      }

      /**
       * Same view model construction as under the thread activity: shared bindings plus a new
       * ThreadRepositoryImpl.
       */
      private ThreadViewModel threadViewModel() {
        return new ThreadViewModel(app, bindAuthInteractorProvider.get(), bindMessagesRepositoryProvider.get(), threadRepositoryImpl(), provideMessageReceivePipelineProvider.get());
      }

      /**
       * Wraps the new view model in ThreadViewModel.Factory.
       */
      private ThreadViewModel.Factory threadViewModelFactory() {
        return new ThreadViewModel.Factory(threadViewModel());
      }

      /**
       * Uses the user activity's 59-entry injector rather than the thread activity's.
       */
      private ThreadFragment_Legacy injectThreadFragment_Legacy(ThreadFragment_Legacy instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, UserActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ThreadFragment_Legacy_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectDatabaseProvider(instance, bindDatabaseProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectFactory(instance, threadViewModelFactory());
        ThreadFragment_Legacy_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        return instance;
      }
    }

  }

  // Creates the user activity subcomponent after a null check.
  private final class UserActivitySubcomponentFactory implements FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent.Factory {
    @Override
    public FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent create(UserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserActivitySubcomponentImpl(activity);
    }
  }

  // Activity-level subcomponent for AdminActivity. It holds nine fragment factory providers, a
  // wrapper of the activity, and an AllStoresUpdateDelegate memoized for the lifetime of this
  // subcomponent.
  private final class AdminActivitySubcomponentImpl implements FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent {
    /**
     * Quarantine fragment factory provider.
     */
    private Provider<FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent.Factory> adminQuarantineFragmentSubcomponentFactoryProvider;

    /**
     * Rejected fragment factory provider.
     */
    private Provider<FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent.Factory> adminRejectedFragmentSubcomponentFactoryProvider;

    /**
     * Deleted fragment factory provider.
     */
    private Provider<FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent.Factory> adminDeletedFragmentSubcomponentFactoryProvider;

    /**
     * Contacts fragment factory provider.
     */
    private Provider<FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent.Factory> adminContactsFragmentSubcomponentFactoryProvider;

    /**
     * Account fragment factory provider.
     */
    private Provider<FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent.Factory> adminAccountFragmentSubcomponentFactoryProvider;

    /**
     * Spam fragment factory provider.
     */
    private Provider<FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent.Factory> adminSpamFragmentSubcomponentFactoryProvider;

    /**
     * Family chat fragment factory provider.
     */
    private Provider<FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent.Factory> adminFamilyChatFragmentSubcomponentFactoryProvider;

    /**
     * Split screen container fragment factory provider.
     */
    private Provider<FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer.AdminSplitScreenContainerFragmentSubcomponent.Factory> adminSplitScreenContainerFragmentSubcomponentFactoryProvider;

    /**
     * Subscription fragment factory provider.
     */
    private Provider<FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent.Factory> adminSubscriptionFragmentSubcomponentFactoryProvider;

    /**
     * Wraps the admin activity for the delegate factory.
     */
    private Provider<AdminActivity> arg0Provider;

    /**
     * Memoized delegate, one per admin activity subcomponent.
     */
    private Provider<AllStoresUpdateDelegate> provideAllStoresUpdateDelegateProvider;

    /**
     * Runs initialize so all providers exist before inject.
     */
    private AdminActivitySubcomponentImpl(FeatureAdminModule.ProvidesModule providesModule,
        AdminActivity activity) {

      initialize(providesModule, activity);

    }

    /**
     * Holds 64 entries, the 55 app entries plus the nine admin fragment factories.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(64).put(TutorialActivity.class, (Provider) DaggerAppComponent.this.tutorialActivitySubcomponentFactoryProvider).put(AuthenticatorActivity.class, (Provider) DaggerAppComponent.this.authenticatorActivitySubcomponentFactoryProvider).put(AdminPasswordActivity.class, (Provider) DaggerAppComponent.this.adminPasswordActivitySubcomponentFactoryProvider).put(NotificationsActivity.class, (Provider) DaggerAppComponent.this.notificationsActivitySubcomponentFactoryProvider).put(AdminActivity.class, (Provider) DaggerAppComponent.this.adminActivitySubcomponentFactoryProvider).put(UserActivity.class, (Provider) DaggerAppComponent.this.userActivitySubcomponentFactoryProvider).put(UserPasswordActivity.class, (Provider) DaggerAppComponent.this.userPasswordActivitySubcomponentFactoryProvider).put(UserSelectActivity.class, (Provider) DaggerAppComponent.this.userSelectActivitySubcomponentFactoryProvider).put(CreateNewAccountActivity.class, (Provider) DaggerAppComponent.this.createNewAccountActivitySubcomponentFactoryProvider).put(CreateNewAccountConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountConfirmationActivitySubcomponentFactoryProvider).put(CreateNewAccountGoogleConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider).put(AdminContactCreateActivity.class, (Provider) DaggerAppComponent.this.adminContactCreateActivitySubcomponentFactoryProvider).put(AdminEditContactFragment.class, (Provider) DaggerAppComponent.this.adminEditContactFragmentSubcomponentFactoryProvider).put(DrawerSenderActivity.class, (Provider) DaggerAppComponent.this.drawerSenderActivitySubcomponentFactoryProvider).put(ContactSelectActivity.class, (Provider) DaggerAppComponent.this.contactSelectActivitySubcomponentFactoryProvider).put(AdminContactEditActivity.class, (Provider) DaggerAppComponent.this.adminContactEditActivitySubcomponentFactoryProvider).put(SignatureActivity.class, (Provider) DaggerAppComponent.this.signatureActivitySubcomponentFactoryProvider).put(ContactEditActivity.class, (Provider) DaggerAppComponent.this.contactEditActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) DaggerAppComponent.this.changePasswordActivitySubcomponentFactoryProvider).put(EmailWriteActivity.class, (Provider) DaggerAppComponent.this.emailWriteActivitySubcomponentFactoryProvider).put(EMailActivityRead.class, (Provider) DaggerAppComponent.this.eMailActivityReadSubcomponentFactoryProvider).put(EmailReadFragmentAdmin.class, (Provider) DaggerAppComponent.this.emailReadFragmentAdminSubcomponentFactoryProvider).put(EmailReadFragmentUser.class, (Provider) DaggerAppComponent.this.emailReadFragmentUserSubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentFactoryProvider).put(ChangeUserPasswordActivity.class, (Provider) DaggerAppComponent.this.changeUserPasswordActivitySubcomponentFactoryProvider).put(AdminLoginChangeActivity.class, (Provider) DaggerAppComponent.this.adminLoginChangeActivitySubcomponentFactoryProvider).put(MessagingActivity.class, (Provider) DaggerAppComponent.this.messagingActivitySubcomponentFactoryProvider).put(MessagingFragment.class, (Provider) DaggerAppComponent.this.messagingFragmentSubcomponentFactoryProvider).put(MessagingFragmentKt.class, (Provider) DaggerAppComponent.this.messagingFragmentKtSubcomponentFactoryProvider).put(ActivityInviteParent.class, (Provider) DaggerAppComponent.this.activityInviteParentSubcomponentFactoryProvider).put(NewChildActivity.class, (Provider) DaggerAppComponent.this.newChildActivitySubcomponentFactoryProvider).put(AdminFragmentChildren.class, (Provider) DaggerAppComponent.this.adminFragmentChildrenSubcomponentFactoryProvider).put(AdminContactEditVisibilityListActivity.class, (Provider) DaggerAppComponent.this.adminContactEditVisibilityListActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(AdvActivity.class, (Provider) DaggerAppComponent.this.advActivitySubcomponentFactoryProvider).put(PictureActivity.class, (Provider) DaggerAppComponent.this.pictureActivitySubcomponentFactoryProvider).put(ThreadActivity_Legacy.class, (Provider) DaggerAppComponent.this.threadActivity_LegacySubcomponentFactoryProvider).put(EmailInfoActivity.class, (Provider) DaggerAppComponent.this.emailInfoActivitySubcomponentFactoryProvider).put(DrawerActivity.class, (Provider) DaggerAppComponent.this.drawerActivitySubcomponentFactoryProvider).put(DrawerAvatarChangeActivity.class, (Provider) DaggerAppComponent.this.drawerAvatarChangeActivitySubcomponentFactoryProvider).put(ContactCreateActivity.class, (Provider) DaggerAppComponent.this.contactCreateActivitySubcomponentFactoryProvider).put(ContactTypeInfoActivity.class, (Provider) DaggerAppComponent.this.contactTypeInfoActivitySubcomponentFactoryProvider).put(ActivityUiLevelSelect.class, (Provider) DaggerAppComponent.this.activityUiLevelSelectSubcomponentFactoryProvider).put(ActivityDrawerClipArt.class, (Provider) DaggerAppComponent.this.activityDrawerClipArtSubcomponentFactoryProvider).put(ActivityAvatarClipArt.class, (Provider) DaggerAppComponent.this.activityAvatarClipArtSubcomponentFactoryProvider).put(ActivityTextInput.class, (Provider) DaggerAppComponent.this.activityTextInputSubcomponentFactoryProvider).put(ActivityColorSelect.class, (Provider) DaggerAppComponent.this.activityColorSelectSubcomponentFactoryProvider).put(ActivitySimplifiedColorSelect.class, (Provider) DaggerAppComponent.this.activitySimplifiedColorSelectSubcomponentFactoryProvider).put(StopActivity.class, (Provider) DaggerAppComponent.this.stopActivitySubcomponentFactoryProvider).put(PopupMessage.class, (Provider) DaggerAppComponent.this.popupMessageSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(ChildThanksActivity.class, (Provider) DaggerAppComponent.this.childThanksActivitySubcomponentFactoryProvider).put(AdminSubscriptionInfoActivity.class, (Provider) DaggerAppComponent.this.adminSubscriptionInfoActivitySubcomponentFactoryProvider).put(MyFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.myFirebaseMessagingServiceSubcomponentFactoryProvider).put(AudioPlayerService.class, (Provider) DaggerAppComponent.this.audioPlayerServiceSubcomponentFactoryProvider).put(AdminAccountFragment.class, (Provider) adminAccountFragmentSubcomponentFactoryProvider).put(AdminContactsFragment.class, (Provider) adminContactsFragmentSubcomponentFactoryProvider).put(AdminFamilyChatFragment.class, (Provider) adminFamilyChatFragmentSubcomponentFactoryProvider).put(AdminDeletedFragment.class, (Provider) adminDeletedFragmentSubcomponentFactoryProvider).put(AdminQuarantineFragment.class, (Provider) adminQuarantineFragmentSubcomponentFactoryProvider).put(AdminRejectedFragment.class, (Provider) adminRejectedFragmentSubcomponentFactoryProvider).put(AdminSpamFragment.class, (Provider) adminSpamFragmentSubcomponentFactoryProvider).put(AdminSplitScreenContainerFragment.class, (Provider) adminSplitScreenContainerFragmentSubcomponentFactoryProvider).put(AdminSubscriptionFragment.class, (Provider) adminSubscriptionFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * New dispatching injector over the 64-entry map on each call.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Wires the nine fragment factory providers, wraps the activity, then memoizes the delegate;
     * it runs after the app component's initialize2, so adminContactsRepositoryImplProvider is
     * already set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final FeatureAdminModule.ProvidesModule providesModule,
        AdminActivity activity) {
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
      // The activity wrapper must exist before the delegate factory captures it on the next line.
      this.arg0Provider = InstanceFactory.create(activity);
      // Captures the activity wrapper, the shared AuthManager and subscribe store, and the
      // unmemoized admin contacts repository provider.
      this.provideAllStoresUpdateDelegateProvider = DoubleCheck.provider(FeatureAdminModule_ProvidesModule_ProvideAllStoresUpdateDelegateFactory.create(providesModule, arg0Provider, bindAuthInteractorProvider, bindSubscribeStoreProvider, (Provider) adminContactsRepositoryImplProvider));
    }

    @Override
    public void inject(AdminActivity activity) {
      injectAdminActivity(activity);
    }

    /**
     * Mixes shared bindings with a new store type provider and a new contacts repository, and
     * finishes with the memoized delegate.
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
     * Subcomponent for AdminSubscriptionFragment with no state.
     */
    private final class AdminSubscriptionFragmentSubcomponentImpl implements FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent {
      private AdminSubscriptionFragmentSubcomponentImpl(AdminSubscriptionFragment fragment) {

      }

      @Override
      public void inject(AdminSubscriptionFragment fragment) {
        injectAdminSubscriptionFragment(fragment);
      }

      /**
       * The admin activity's injector, shared auth, sound and store bindings, a new store type
       * provider and the App itself.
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
     * Creates the subscription fragment subcomponent after a null check.
     */
    private final class AdminSubscriptionFragmentSubcomponentFactory implements FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent create(AdminSubscriptionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdminSubscriptionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for AdminSplitScreenContainerFragment with no state.
     */
    private final class AdminSplitScreenContainerFragmentSubcomponentImpl implements FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer.AdminSplitScreenContainerFragmentSubcomponent {
      private AdminSplitScreenContainerFragmentSubcomponentImpl(
          AdminSplitScreenContainerFragment fragment) {

      }

      @Override
      public void inject(AdminSplitScreenContainerFragment fragment) {
        injectAdminSplitScreenContainerFragment(fragment);
      }

      /**
       * Sets the base injector, then the container's own auth and dimensions.
       */
      private AdminSplitScreenContainerFragment injectAdminSplitScreenContainerFragment(
          AdminSplitScreenContainerFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        return instance;
      }
    }

    /**
     * Creates the container subcomponent after a null check.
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
     * Subcomponent for AdminSpamFragment with no state.
     */
    private final class AdminSpamFragmentSubcomponentImpl implements FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent {
      private AdminSpamFragmentSubcomponentImpl(AdminSpamFragment fragment) {

      }

      @Override
      public void inject(AdminSpamFragment fragment) {
        injectAdminSpamFragment(fragment);
      }

      /**
       * The spam fragment is passed through the split screen container's injector as well, setting
       * that base type's auth and dimensions; its own injector then sets another AuthManager
       * field, and both fields get the same memoized AuthManager.
       */
      private AdminSpamFragment injectAdminSpamFragment(AdminSpamFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        AdminSpamFragment_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        AdminSpamFragment_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
        AdminSpamFragment_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        AdminSpamFragment_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        AdminSpamFragment_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        AdminSpamFragment_MembersInjector.injectContactsRepository(instance, adminContactsRepositoryImpl());
        AdminSpamFragment_MembersInjector.injectChildsRepository(instance, childsRepository());
        return instance;
      }
    }

    /**
     * Creates the spam subcomponent after a null check.
     */
    private final class AdminSpamFragmentSubcomponentFactory implements FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent create(AdminSpamFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdminSpamFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for AdminRejectedFragment with no state.
     */
    private final class AdminRejectedFragmentSubcomponentImpl implements FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent {
      private AdminRejectedFragmentSubcomponentImpl(AdminRejectedFragment fragment) {

      }

      @Override
      public void inject(AdminRejectedFragment fragment) {
        injectAdminRejectedFragment(fragment);
      }

      /**
       * Same base-type sequence as the spam fragment, then a new contacts repository and a new
       * ChildsRepository.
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

    /**
     * Creates the rejected subcomponent after a null check.
     */
    private final class AdminRejectedFragmentSubcomponentFactory implements FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent create(AdminRejectedFragment adminRejectedFragment) {
        Preconditions.checkNotNull(adminRejectedFragment);
        return new AdminRejectedFragmentSubcomponentImpl(adminRejectedFragment);
      }
    }

    /**
     * Subcomponent for AdminQuarantineFragment with no state.
     */
    private final class AdminQuarantineFragmentSubcomponentImpl implements FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent {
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
        // Of the admin list fragments, only this one also gets a notification manager, made new by
        // tocoNotificationManagerImpl().
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
        AdminQuarantineFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminQuarantineFragment_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
        AdminQuarantineFragment_MembersInjector.injectSubscribeStoreProvider(instance, DaggerAppComponent.this.bindSubscribeStoreProvider.get());
        AdminQuarantineFragment_MembersInjector.injectNotificationManager(instance, DaggerAppComponent.this.tocoNotificationManagerImpl());
        AdminQuarantineFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        AdminQuarantineFragment_MembersInjector.injectPushInteractor(instance, DaggerAppComponent.this.bindPushInteractorProvider.get());
        AdminQuarantineFragment_MembersInjector.injectContactsRepository(instance, DaggerAppComponent.this.adminContactsRepositoryImpl());
        AdminQuarantineFragment_MembersInjector.injectChildsRepository(instance, DaggerAppComponent.this.childsRepository());
        return instance;
      }
    }

    /**
     * Creates the quarantine subcomponent after a null check.
     */
    private final class AdminQuarantineFragmentSubcomponentFactory implements FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent create(AdminQuarantineFragment adminQuarantineFragment) {
        Preconditions.checkNotNull(adminQuarantineFragment);
        return new AdminQuarantineFragmentSubcomponentImpl(adminQuarantineFragment);
      }
    }

    /**
     * Subcomponent for AdminDeletedFragment with no state.
     */
    private final class AdminDeletedFragmentSubcomponentImpl implements FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent {
      private AdminDeletedFragmentSubcomponentImpl(AdminDeletedFragment adminDeletedFragment) {

      }

      @Override
      public void inject(AdminDeletedFragment adminDeletedFragment) {
        injectAdminDeletedFragment(adminDeletedFragment);
      }

      /**
       * Same base-type sequence as the other admin list fragments, ending with a new contacts
       * repository, a new ChildsRepository and the shared PushInteractor.
       */
      private AdminDeletedFragment injectAdminDeletedFragment(AdminDeletedFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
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

    /**
     * Creates the deleted subcomponent after a null check.
     */
    private final class AdminDeletedFragmentSubcomponentFactory implements FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent create(AdminDeletedFragment adminDeletedFragment) {
        Preconditions.checkNotNull(adminDeletedFragment);
        return new AdminDeletedFragmentSubcomponentImpl(adminDeletedFragment);
      }
    }

    /**
     * Subcomponent for AdminFamilyChatFragment with no state.
     */
    private final class AdminFamilyChatFragmentSubcomponentImpl implements FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent {
      private AdminFamilyChatFragmentSubcomponentImpl(AdminFamilyChatFragment adminFamilyChatFragment) {

      }

      /**
       * Builds the view model from new contacts and childs repositories and the shared
       * AuthManager, messages repository and counts repository.
       */
      private AdminFamilyChatViewModel adminFamilyChatViewModel() {
        return new AdminFamilyChatViewModel(DaggerAppComponent.this.adminContactsRepositoryImpl(), DaggerAppComponent.this.bindAuthInteractorProvider.get(), DaggerAppComponent.this.bindMessagesRepositoryProvider.get(), DaggerAppComponent.this.childsRepository(), DaggerAppComponent.this.bindContactsUnseenCountsRepositoryProvider.get());
      }

      /**
       * Wraps the new view model in AdminFamilyChatViewModel.Factory.
       */
      private AdminFamilyChatViewModel.Factory adminFamilyChatViewModelFactory() {
        return new AdminFamilyChatViewModel.Factory(adminFamilyChatViewModel());
      }

      @Override
      public void inject(AdminFamilyChatFragment adminFamilyChatFragment) {
        injectAdminFamilyChatFragment(adminFamilyChatFragment);
      }

      /**
       * The admin activity's injector, five shared bindings and a view model factory made for this
       * injection.
       */
      private AdminFamilyChatFragment injectAdminFamilyChatFragment(AdminFamilyChatFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminFamilyChatFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminFamilyChatFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        AdminFamilyChatFragment_MembersInjector.injectContactsFactory(instance, adminFamilyChatViewModelFactory());
        AdminFamilyChatFragment_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
        AdminFamilyChatFragment_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
        AdminFamilyChatFragment_MembersInjector.injectPushInteractor(instance, DaggerAppComponent.this.bindPushInteractorProvider.get());
        return instance;
      }
    }

    /**
     * Creates the family chat subcomponent after a null check.
     */
    private final class AdminFamilyChatFragmentSubcomponentFactory implements FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent create(AdminFamilyChatFragment adminFamilyChatFragment) {
        Preconditions.checkNotNull(adminFamilyChatFragment);
        return new AdminFamilyChatFragmentSubcomponentImpl(adminFamilyChatFragment);
      }
    }

    /**
     * Subcomponent for AdminContactsFragment with no state.
     */
    private final class AdminContactsFragmentSubcomponentImpl implements FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent {
      private AdminContactsFragmentSubcomponentImpl(AdminContactsFragment adminContactsFragment) {

      }

      /**
       * New view model on a new admin contacts repository.
       */
      private AdminContactsViewModel adminContactsViewModel() {
        return new AdminContactsViewModel(DaggerAppComponent.this.adminContactsRepositoryImpl());
      }

      /**
       * Wraps the new view model in AdminContactsViewModel.Factory.
       */
      private AdminContactsViewModel.Factory adminContactsViewModelFactory() {
        return new AdminContactsViewModel.Factory(adminContactsViewModel());
      }

      @Override
      public void inject(AdminContactsFragment adminContactsFragment) {
        injectAdminContactsFragment(adminContactsFragment);
      }

      /**
       * The admin activity's injector, four shared bindings and the new view model factory.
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
     * Creates the contacts fragment subcomponent after a null check.
     */
    private final class AdminContactsFragmentSubcomponentFactory implements FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent create(AdminContactsFragment adminContactsFragment) {
        Preconditions.checkNotNull(adminContactsFragment);
        return new AdminContactsFragmentSubcomponentImpl(adminContactsFragment);
      }
    }

    /**
     * Subcomponent for AdminAccountFragment with no state.
     */
    private final class AdminAccountFragmentSubcomponentImpl implements FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent {
      private AdminAccountFragmentSubcomponentImpl(AdminAccountFragment adminAccountFragment) {

      }

      @Override
      public void inject(AdminAccountFragment adminAccountFragment) {
        injectAdminAccountFragment(adminAccountFragment);
      }

      /**
       * The admin activity's injector, then the shared auth and sound managers.
       */
      private AdminAccountFragment injectAdminAccountFragment(AdminAccountFragment instance) {
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, AdminActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        AdminAccountFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
        AdminAccountFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        return instance;
      }
    }

    /**
     * Creates the account fragment subcomponent after a null check.
     */
    private final class AdminAccountFragmentSubcomponentFactory implements FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent.Factory {
      @Override
      public FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent create(AdminAccountFragment adminAccountFragment) {
        Preconditions.checkNotNull(adminAccountFragment);
        return new AdminAccountFragmentSubcomponentImpl(adminAccountFragment);
      }
    }

  }

  // Gives each admin activity a new FeatureAdminModule.ProvidesModule, so delegates are never
  // shared between activities.
  private final class AdminActivitySubcomponentFactory implements FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory {
    @Override
    public FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent create(AdminActivity adminActivity) {
      Preconditions.checkNotNull(adminActivity);
      return new AdminActivitySubcomponentImpl(new FeatureAdminModule.ProvidesModule(), adminActivity);
    }
  }

  // Subcomponent for NotificationsActivity with no state.
  private final class NotificationsActivitySubcomponentImpl implements FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent {
    private NotificationsActivitySubcomponentImpl(NotificationsActivity notificationsActivity) {

    }

    @Override
    public void inject(NotificationsActivity notificationsActivity) {
      injectNotificationsActivity(notificationsActivity);
    }

    /**
     * The shared AuthManager goes into two fields; the API service and contacts repository are
     * built for this injection.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      NotificationsActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      NotificationsActivity_MembersInjector.injectUserApiService(instance, DaggerAppComponent.this.userApiService());
      NotificationsActivity_MembersInjector.injectContactsRepository(instance, DaggerAppComponent.this.adminContactsRepositoryImpl());
      NotificationsActivity_MembersInjector.injectAuth(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      NotificationsActivity_MembersInjector.injectBrineniaPreferences(instance, DaggerAppComponent.this.bindBrineniaPreferencesProvider.get());
      return instance;
    }
  }

  // Creates the notifications subcomponent after a null check.
  private final class NotificationsActivitySubcomponentFactory implements FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory {
    @Override
    public FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent create(NotificationsActivity notificationsActivity) {
      Preconditions.checkNotNull(notificationsActivity);
      return new NotificationsActivitySubcomponentImpl(notificationsActivity);
    }
  }

  // Subcomponent for AdminPasswordActivity with no state.
  private final class AdminPasswordActivitySubcomponentImpl implements FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent {
    private AdminPasswordActivitySubcomponentImpl(AdminPasswordActivity adminPasswordActivity) {

    }

    @Override
    public void inject(AdminPasswordActivity adminPasswordActivity) {
      injectAdminPasswordActivity(adminPasswordActivity);
    }

    /**
     * Android injector, then the shared auth, sound and preferences.
     */
    private AdminPasswordActivity injectAdminPasswordActivity(AdminPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      AdminPasswordActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      AdminPasswordActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      AdminPasswordActivity_MembersInjector.injectBrineniaPreferences(instance, DaggerAppComponent.this.bindBrineniaPreferencesProvider.get());
      return instance;
    }
  }

  // Creates the admin password subcomponent after a null check.
  private final class AdminPasswordActivitySubcomponentFactory implements FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.Factory {
    @Override
    public FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent create(AdminPasswordActivity adminPasswordActivity) {
      Preconditions.checkNotNull(adminPasswordActivity);
      return new AdminPasswordActivitySubcomponentImpl(adminPasswordActivity);
    }
  }

  // Subcomponent for AuthenticatorActivity with no state.
  private final class AuthenticatorActivitySubcomponentImpl implements FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent {
    private AuthenticatorActivitySubcomponentImpl(AuthenticatorActivity activity) {

    }

    /**
     * Builds the view model on an AuthInteractorImpl from authInteractorImpl(), a chain created
     * new for this call.
     */
    private AuthenticatorViewModel authenticatorViewModel() {
      return new AuthenticatorViewModel(DaggerAppComponent.this.authInteractorImpl());
    }

    /**
     * Wraps the new view model in AuthenticatorViewModel.Factory.
     */
    private AuthenticatorViewModel.Factory authenticatorViewModelFactory() {
      return new AuthenticatorViewModel.Factory(authenticatorViewModel());
    }

    @Override
    public void inject(AuthenticatorActivity authenticatorActivity) {
      injectAuthenticatorActivity(authenticatorActivity);
    }

    /**
     * The view model factory is set before the shared auth, sound and preference bindings; each
     * injection gets its own view model.
     */
    private AuthenticatorActivity injectAuthenticatorActivity(AuthenticatorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AuthenticatorActivity_MembersInjector.injectFactory(instance, authenticatorViewModelFactory());
      AuthenticatorActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      AuthenticatorActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      AuthenticatorActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      AuthenticatorActivity_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
      return instance;
    }
  }

  // Creates the component: both arguments must be non-null, and each of the four modules is built
  // with its no-argument constructor, so callers of this factory cannot supply module objects of
  // their own.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application, App app) {
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(app);
      // Module order matches the constructor's parameters: remote, data, legacy, pipelines, then
      // Application and App.
      return new DaggerAppComponent(new DataRemoteModule.ProvidesModule(), new DataModule.ProvidesModule(), new LegacyModule.ProvidesModule(), new PipelinesModule(), application, app);
    }
  }

  // Creates the authenticator subcomponent after a null check.
  private final class AuthenticatorActivitySubcomponentFactory implements FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory {
    @Override
    public FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent create(
        AuthenticatorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuthenticatorActivitySubcomponentImpl(activity);
    }
  }

  // Creates the tutorial subcomponent after a null check.
  private final class TutorialActivitySubcomponentFactory implements FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Factory {
    @Override
    public FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent create(
        TutorialActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TutorialActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for TutorialActivity with no state.
  private final class TutorialActivitySubcomponentImpl implements FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent {
    private TutorialActivitySubcomponentImpl(TutorialActivity activity) {

    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * Android injector, then the shared PermanentPreferences.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TutorialActivity_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
      return instance;
    }
  }

}
