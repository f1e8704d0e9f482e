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
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.data.remote.mapper.LoginResultResponseMapper;
import com.brinenia.data.storage.DataSerializerImpl;
import com.brinenia.domain.interactor.AuthInteractorImpl;
import com.brinenia.domain.interactor.FirebaseInteractor;
import com.brinenia.domain.interactor.FirebaseInteractorImpl;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.domain.mapper.LoginResultEntityMapper;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.HelpPreferencesImpl;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.data.local.admincontacts.AdminContactsLocalDataSourceImpl;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.data.local.db.DatabaseProviderImpl;
import com.brinenia.tocomail.data.local.messages.MessageListLocalDataSourceImpl;
import com.brinenia.tocomail.data.local.messages.MessagesLocalDataSourceImpl;
import com.brinenia.tocomail.data.push.repository.PushRepository;
import com.brinenia.tocomail.data.remote.cookie.PersistentCookieStoreImpl;
import com.brinenia.tocomail.data.remote.messages.MessagesRemoteDataSourceImpl;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepositoryImpl;
import com.brinenia.tocomail.data.repository.attachments.AttachmentsRepositoryImpl;
import com.brinenia.tocomail.data.repository.messages.MessagesRepository;
import com.brinenia.tocomail.data.repository.messages.MessagesRepositoryImpl;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepositoryImpl;
import com.brinenia.tocomail.db.ChildViewModel;
import com.brinenia.tocomail.db.ParentViewModel;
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
import com.brinenia.tocomail.di.service.AudioPlayerServiceModule_ContributeAudioPlayerService;
import com.brinenia.tocomail.di.service.MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.AuthManagerImpl;
import com.brinenia.tocomail.logging.LoggingInterceptor;
import com.brinenia.tocomail.utils.DynamicDimensionsImpl;
import com.brinenia.tocomail.utils.MessagePreviewPipeline;
import com.brinenia.tocomail.utils.MessageReceivePipeline;
import com.brinenia.tocomail.utils.MessageUnseenPipeline;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Generated class that wires the application's dependency graph. It holds the provider fields
 * for the feature subcomponent factories, repositories, data sources, network services and
 * preferences.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field here is non-final and stays null until it is assigned. Any provider must be
   * assigned before a provider that captures it, or a later get() fails with a
   * NullPointerException. The order in which fields are declared says nothing about the order in
   * which they are assigned.
   */
  private Provider<App> appProvider;

  /**
   * App and Application are different binding keys. Code that asks for Application resolves
   * through this field, not through appProvider, even where both yield the same object.
   */
  private Provider<Application> applicationProvider;

  /**
   * Each subcomponent factory builds a fresh subcomponent for one Android class instance. Every
   * contributed activity, fragment or service therefore needs its own factory provider here. A
   * class without one cannot be injected through this graph.
   */
  private Provider<FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory> authenticatorActivitySubcomponentFactoryProvider;

  private Provider<FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent.Factory> createNewAccountActivitySubcomponentFactoryProvider;

  private Provider<FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent.Factory> createNewAccountConfirmationActivitySubcomponentFactoryProvider;

  private Provider<FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent.Factory> createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider;

  private Provider<FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

  private Provider<FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.Factory> changeUserPasswordActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.Factory> advActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory> adminActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.Factory> adminSubscriptionInfoActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.Factory> adminContactCreateActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.Factory> adminContactEditActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.Factory> adminContactEditVisibilityListActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.Factory> adminFragmentChildrenSubcomponentFactoryProvider;

  private Provider<FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.Factory> adminEditContactFragmentSubcomponentFactoryProvider;

  private Provider<FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.Factory> adminPasswordActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.Factory> adminLoginChangeActivitySubcomponentFactoryProvider;

  private Provider<FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent.Factory> eMailActivityReadSubcomponentFactoryProvider;

  private Provider<FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent.Factory> emailWriteActivitySubcomponentFactoryProvider;

  private Provider<FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent.Factory> emailReadFragmentAdminSubcomponentFactoryProvider;

  private Provider<FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent.Factory> emailReadFragmentUserSubcomponentFactoryProvider;

  private Provider<FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent.Factory> emailInfoActivitySubcomponentFactoryProvider;

  private Provider<FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent.Factory> drawerSenderActivitySubcomponentFactoryProvider;

  /**
   * Only the AuthManager binding below should be requested by consumers. Going to this field
   * directly ties the caller to the concrete implementation.
   */
  private Provider<AuthManagerImpl> authManagerImplProvider;

  /**
   * This holds the AuthManager binding despite its name. Swapping the implementation means
   * changing what this provider delegates to, not the fields that use it.
   */
  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent.Factory> contactSelectActivitySubcomponentFactoryProvider;

  private Provider<FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.Factory> contactEditActivitySubcomponentFactoryProvider;

  private Provider<AttachmentEntityMapper> attachmentEntityMapperProvider;

  /**
   * This feeds bindAttachmentsRepositoryProvider. Consumers that need AttachmentsRepository get it
   * through that interface binding.
   */
  private Provider<AttachmentsRepositoryImpl> attachmentsRepositoryImplProvider;

  private Provider<AttachmentsRepository> bindAttachmentsRepositoryProvider;

  private Provider<LoginResultEntityMapper> loginResultEntityMapperProvider;

  private Provider<AuthInteractorImpl> authInteractorImplProvider;

  private Provider<AdminContactsLocalDataSourceImpl> adminContactsLocalDataSourceImplProvider;

  private Provider<AdminContactsRepositoryImpl> adminContactsRepositoryImplProvider;

  private Provider<FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent.Factory> pictureActivitySubcomponentFactoryProvider;

  /**
   * BrineniaPreferences has no Impl provider beside it in this class. Its binding is resolved
   * entirely through this one field.
   */
  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  private Provider<HelpPreferencesImpl> helpPreferencesImplProvider;

  private Provider<HelpPreferences> bindHelpPreferencesProvider;

  /**
   * DynamicDimensions follows the same Impl-then-bind pairing. Consumers of the interface see only
   * what bindDynamicDimensionsProvider yields.
   */
  private Provider<DynamicDimensionsImpl> dynamicDimensionsImplProvider;

  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent.Factory> drawerActivitySubcomponentFactoryProvider;

  private Provider<FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.Factory> activityInviteParentSubcomponentFactoryProvider;

  private Provider<FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent.Factory> newChildActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent.Factory> drawerAvatarChangeActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent.Factory> contactTypeInfoActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent.Factory> popupMessageSubcomponentFactoryProvider;

  /**
   * These providers form the network chain: user agent config, OkHttpClient, Retrofit and the
   * three API services. Each API service provider depends on provideRetrofitProvider, so Retrofit
   * must be assigned before them.
   */
  private Provider<UserAgentConfig> provideUserAgentProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserApiService> provideApiServiceProvider;

  private Provider<MessagesApiService> provideMessagesApiServiceProvider;

  private Provider<MessagesFamilyApiService> provideMessagesFamilyApiServiceProvider;

  /**
   * The local and remote message sources must be assigned before messagesRepositoryImplProvider
   * can capture them. bindMessagesRepositoryProvider in turn must come after that.
   */
  private Provider<MessagesLocalDataSourceImpl> messagesLocalDataSourceImplProvider;

  private Provider<MessageListLocalDataSourceImpl> messageListLocalDataSourceImplProvider;

  private Provider<MessagesRemoteDataSourceImpl> messagesRemoteDataSourceImplProvider;

  private Provider<MessagesRepositoryImpl> messagesRepositoryImplProvider;

  private Provider<MessagesRepository> bindMessagesRepositoryProvider;

  private Provider<LoginResultResponseMapper> loginResultResponseMapperProvider;

  private Provider<PersistentCookieStoreImpl> persistentCookieStoreImplProvider;

  /**
   * The PersistentCookieStore interface binding sits between the Impl provider and
   * provideCookieJarProvider. Consumers of the store and the cookie jar reach the implementation
   * only through it.
   */
  private Provider<PersistentCookieStore> bindPersistentCookieStoreProvider;

  /**
   * This is declared after provideOkHttpClientProvider, but the declaration order here carries no
   * meaning. What counts is that anything reading the cookie jar is assigned after this field.
   */
  private Provider<CookieJar> provideCookieJarProvider;

  private Provider<LoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent.Factory> preSignUpActivitySubcomponentFactoryProvider;

  private Provider<FeatureFeedbackModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent.Factory> feedbackActivitySubcomponentFactoryProvider;

  private Provider<FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory> notificationsActivitySubcomponentFactoryProvider;

  private Provider<FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent.Factory> messagingActivitySubcomponentFactoryProvider;

  private Provider<FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.Factory> messagingFragmentSubcomponentFactoryProvider;

  private Provider<FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent.Factory> messagingFragmentKtSubcomponentFactoryProvider;

  /**
   * SoundManager is bound by interface only in this class. No Impl provider appears beside it.
   */
  private Provider<SoundManager> bindSoundManagerProvider;

  private Provider<ContactsUnseenCountsRepositoryImpl> contactsUnseenCountsRepositoryImplProvider;

  private Provider<ContactsUnseenCountsRepository> bindContactsUnseenCountsRepositoryProvider;

  /**
   * This ViewModelProvider.Factory is what screens use to create view models. Binding a second
   * factory of this type would need a different key.
   */
  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<IResourceManagerMain> bindResourceManagerProvider;

  /**
   * Services are injected through subcomponent factories in the same way as activities. A service
   * without a factory here cannot receive injected fields.
   */
  private Provider<MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Factory> myFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<FirebaseInteractorImpl> firebaseInteractorImplProvider;

  private Provider<FirebaseInteractor> bindFirebaseInteractorProvider;

  /**
   * FirebaseInteractor and PushInteractor are separate keys. Code asking for one does not receive
   * the other, even if both end up backed by related implementations.
   */
  private Provider<PushInteractor> bindPushInteractorProvider;

  private Provider<OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.Factory> activityColorSelectSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.Factory> activityTextInputSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.Factory> activityAvatarClipArtSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.Factory> activityDrawerClipArtSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.Factory> activitySimplifiedColorSelectSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.Factory> activityUiLevelSelectSubcomponentFactoryProvider;

  private Provider<UserProfileAvatarInteractor> bindUserAvatarInteractorProvider;

  /**
   * This gives the audio player service its own subcomponent factory, following the same rule as
   * the messaging service factory.
   */
  private Provider<AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory> audioPlayerServiceSubcomponentFactoryProvider;

  private Provider<DataSerializerImpl> dataSerializerImplProvider;

  /**
   * Moshi instances cache the adapters they build. A single shared instance avoids rebuilding
   * adapters, but whether this provider returns one instance depends on how it is assigned.
   */
  private Provider<Moshi> provideMoshiProvider;

  /**
   * Consumers of DatabaseProvider go through bindDatabaseProvider. Using this Impl field directly
   * bypasses the interface binding.
   */
  private Provider<DatabaseProviderImpl> databaseProviderImplProvider;

  private Provider<DatabaseProvider> bindDatabaseProvider;

  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;

  /**
   * Calling get() on a plain Provider creates or returns an instance according to its binding. It
   * does not go through bindViewModelFactoryProvider.
   */
  private Provider<ChildViewModel> childViewModelProvider;

  private Provider<ParentViewModel> parentViewModelProvider;

  /**
   * The three message pipelines are separate bindings with distinct types. Each one is resolved
   * independently.
   */
  private Provider<MessagePreviewPipeline> provideMessagePreviewPipelineProvider;

  private Provider<MessageReceivePipeline> provideMessageReceivePipelineProvider;

  private Provider<MessageUnseenPipeline> provideMessageUnseenPipelineProvider;

  private Provider<PermanentPreferences> providePermanentPreferencesProvider;

  private Provider<OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.Factory> childThanksActivitySubcomponentFactoryProvider;

  private Provider<PushRepository> providePushRepositoryProvider;

  private Provider<OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.Factory> contactCreateActivitySubcomponentFactoryProvider;

  private Provider<ChildsRepository> provideChildsRepositoryProvider;

  /**
   * This field and provideHelpPreferencesProvider have the same type, PreferenceStore. The
   * compiler cannot catch it if the two are swapped where they are assigned or read, so their
   * names are the only thing telling the two stores apart.
   */
  private Provider<PreferenceStore> provideBrineniaPreferencesStoreProvider;

  private Provider<PreferenceStore> provideHelpPreferencesProvider;

}
