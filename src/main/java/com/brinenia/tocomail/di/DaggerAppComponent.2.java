package com.brinenia.tocomail.di;

import android.app.Application;
import com.brinenia.core.android.App;
import com.brinenia.data.remote.client.UserAgentInterceptor;
import com.brinenia.data.remote.datasource.UserRemoteDataSourceImpl;
import com.brinenia.data.remote.mapper.UserResponseMapper;
import com.brinenia.data.repository.UserRepositoryImpl;
import com.brinenia.domain.interactor.PushInteractorImpl;
import com.brinenia.domain.mapper.UserEntityMapper;
import com.brinenia.tocoboxcommon.audio.AudioPlayerService;
import com.brinenia.tocoboxcommon.audio.StopActivity;
import com.brinenia.tocoboxcommon.drawer.ActivityColorSelect;
import com.brinenia.tocoboxcommon.drawer.ActivitySimplifiedColorSelect;
import com.brinenia.tocoboxcommon.drawer.ActivityTextInput;
import com.brinenia.tocoboxcommon.ui.ActivityAvatarClipArt;
import com.brinenia.tocoboxcommon.ui.ActivityDrawerClipArt;
import com.brinenia.tocomail.AdminPasswordActivity;
import com.brinenia.tocomail.ContactSelectActivity;
import com.brinenia.tocomail.CreateNewAccountActivity;
import com.brinenia.tocomail.CreateNewAccountConfirmationActivity;
import com.brinenia.tocomail.CreateNewAccountGoogleConfirmationActivity;
import com.brinenia.tocomail.EMailActivityRead;
import com.brinenia.tocomail.ResourceManager;
import com.brinenia.tocomail.SubscribeStoreTypeProviderImpl;
import com.brinenia.tocomail.BrineniaPreferencesImpl;
import com.brinenia.tocomail.UserPasswordActivity;
import com.brinenia.tocomail.db.ViewModelFactory;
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
import com.brinenia.tocomail.di.feature.FeatureInviteParentModule_ContributeActivityInviteParent;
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
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeStopActivity;
import com.brinenia.tocomail.di.service.AudioPlayerServiceModule_ContributeAudioPlayerService;
import com.brinenia.tocomail.drawer.DrawerActivity;
import com.brinenia.tocomail.drawer.DrawerAvatarChangeActivity;
import com.brinenia.tocomail.drawer.DrawerSenderActivity;
import com.brinenia.tocomail.emailinfo.EmailInfoActivity;
import com.brinenia.tocomail.localstore.SubscribeStoreProviderImpl;
import com.brinenia.tocomail.misc.UserAgentBuilder;
import com.brinenia.tocomail.network.UserProfileAvatarInteractorImpl;
import com.brinenia.tocomail.network.push.firebase.MyFirebaseMessagingService;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditVisibilityListActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminEditContactFragment;
import com.brinenia.tocomail.presentation.admin.contacts.ContactTypeInfoActivity;
import com.brinenia.tocomail.presentation.admin.notifications.NotificationsActivity;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity;
import com.brinenia.tocomail.presentation.messaging.MessagingActivity;
import com.brinenia.tocomail.presentation.messaging.MessagingFragment;
import com.brinenia.tocomail.presentation.messaging.MessagingFragmentKt;
import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy;
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity;
import com.brinenia.tocomail.sound.SoundManagerImpl;
import com.brinenia.tocomail.sound.SoundPrefs;
import com.brinenia.tocomail.ui.AboutActivity;
import com.brinenia.tocomail.ui.AdvActivity;
import com.brinenia.tocomail.ui.AuthenticatorActivity;
import com.brinenia.tocomail.ui.ChildThanksActivity;
import com.brinenia.tocomail.ui.EmailReadFragmentAdmin;
import com.brinenia.tocomail.ui.EmailReadFragmentUser;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.PreSignUpActivity;
import com.brinenia.tocomail.ui.tutorial.TutorialActivity;
import com.brinenia.tocomail.uiadmin.ActivityInviteParent;
import com.brinenia.tocomail.uiadmin.ActivityUiLevelSelect;
import com.brinenia.tocomail.uiadmin.AdminActivity;
import com.brinenia.tocomail.uiadmin.AdminFragmentChildren;
import com.brinenia.tocomail.uiadmin.AdminLoginChangeActivity;
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity;
import com.brinenia.tocomail.uiadmin.FeedbackActivity;
import com.brinenia.tocomail.uiadmin.NewChildActivity;
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionInfoActivity;
import com.brinenia.tocomail.uiuser.ChangeUserPasswordActivity;
import com.brinenia.tocomail.uiuser.ContactCreateActivity;
import com.brinenia.tocomail.uiuser.ContactEditActivity;
import com.brinenia.tocomail.uiuser.SignatureActivity;
import com.brinenia.tocomail.uiuser.UserActivity;
import com.brinenia.tocomail.uiuser.preview.PictureActivity;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * The root dependency graph for the application. It holds app-wide providers and one subcomponent
 * factory provider for each injectable Android class. The constructor is private, so instances
 * come only from factory().
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each Provider field is non-final and holds null until it is assigned during construction. The
   * type of each field pairs one feature module's contributing declaration with the subcomponent
   * Factory for a single activity, fragment or service.
   */
  private Provider<FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.Factory>
      activityAvatarClipArtSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.Factory>
      activityColorSelectSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.Factory>
      activityDrawerClipArtSubcomponentFactoryProvider;

  private Provider<FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.Factory>
      activityInviteParentSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.Factory>
      activitySimplifiedColorSelectSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.Factory>
      activityTextInputSubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.Factory>
      activityUiLevelSelectSubcomponentFactoryProvider;

  private Provider<FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory>
      adminActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.Factory>
      adminContactCreateActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.Factory>
      adminContactEditActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.Factory>
      adminContactEditVisibilityListActivitySubcomponentFactoryProvider;

  /**
   * This entry and the one below are for fragments, not activities. They share the same injector
   * map as the activities.
   */
  private Provider<FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.Factory>
      adminEditContactFragmentSubcomponentFactoryProvider;

  private Provider<FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.Factory>
      adminFragmentChildrenSubcomponentFactoryProvider;

  private Provider<FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.Factory>
      adminLoginChangeActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.Factory>
      adminPasswordActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.Factory>
      adminSubscriptionInfoActivitySubcomponentFactoryProvider;

  private Provider<FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.Factory>
      advActivitySubcomponentFactoryProvider;

  /**
   * This provider is for a service. It is keyed in the same map as the activities.
   */
  private Provider<AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory>
      audioPlayerServiceSubcomponentFactoryProvider;

  private Provider<FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory>
      authenticatorActivitySubcomponentFactoryProvider;

  private Provider<FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory>
      changePasswordActivitySubcomponentFactoryProvider;

  private Provider<FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.Factory>
      changeUserPasswordActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.Factory>
      childThanksActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.Factory>
      contactCreateActivitySubcomponentFactoryProvider;

  private Provider<FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.Factory>
      contactEditActivitySubcomponentFactoryProvider;

  private Provider<FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent.Factory>
      signatureActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent.Factory>
      stopActivitySubcomponentFactoryProvider;

  /**
   * The _Legacy suffix belongs to the class names and must stay exactly as written. It keys the
   * map through ThreadActivity_Legacy.class.
   */
  private Provider<FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent.Factory>
      threadActivity_LegacySubcomponentFactoryProvider;

  private Provider<FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Factory>
      tutorialActivitySubcomponentFactoryProvider;

  private Provider<FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent.Factory>
      userActivitySubcomponentFactoryProvider;

  private Provider<FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent.Factory>
      userPasswordActivitySubcomponentFactoryProvider;

  private Provider<FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent.Factory>
      userSelectActivitySubcomponentFactoryProvider;

  /**
   * From here down, the fields are app-wide providers rather than per-screen subcomponent
   * factories.
   */
  private Provider<ResourceManager> resourceManagerProvider;

  private Provider<BrineniaPreferencesImpl> brineniaPreferencesImplProvider;

  private Provider<SubscribeStoreTypeProviderImpl> subscribeStoreTypeProviderImplProvider;

  private Provider<SubscribeStoreProviderImpl> subscribeStoreProviderImplProvider;

  private Provider<UserEntityMapper> userEntityMapperProvider;

  private Provider<UserAgentBuilder> userAgentBuilderProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<UserResponseMapper> userResponseMapperProvider;

  private Provider<UserRemoteDataSourceImpl> userRemoteDataSourceImplProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  private Provider<PushInteractorImpl> pushInteractorImplProvider;

  private Provider<UserProfileAvatarInteractorImpl> userProfileAvatarInteractorImplProvider;

  private Provider<SoundManagerImpl> soundManagerImplProvider;

  private Provider<SoundPrefs> soundPrefsProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * This is the same App instance that was passed to the constructor as appParam. It is stored
   * directly, not behind a Provider.
   */
  private final App app;

  /**
   * This holds the DataRemoteModule instance passed as providesModuleParam.
   */
  private final DataRemoteModule.ProvidesModule providesModule;

  private final DataModule.ProvidesModule providesModule3;

  /**
   * The constructor is private, so an instance is only obtained through factory(). Of the six
   * parameters, only appParam and two module instances are kept in fields. The others are only
   * passed on to the initialize steps.
   */
  private DaggerAppComponent(
      DataRemoteModule.ProvidesModule providesModuleParam,
      DataModule.ProvidesModule providesModule2,
      LegacyModule.ProvidesModule providesModule3,
      PipelinesModule pipelinesModule,
      Application applicationParam,
      App appParam) {

    // The three fields are assigned before either initialize step runs. Anything those steps read
    // through the fields therefore already holds the constructor's values.
    this.app = appParam;
    this.providesModule = providesModuleParam;
    // This field is typed DataModule.ProvidesModule and receives providesModule2. It does not
    // receive the LegacyModule parameter that is also called providesModule3.
    this.providesModule3 = providesModule2;
    // Both initialize steps receive the same six arguments and run in this order. Both must
    // complete before the component is handed out.
    initialize(providesModuleParam, providesModule2, providesModule3, pipelinesModule,
        applicationParam, appParam);
    initialize2(providesModuleParam, providesModule2, providesModule3, pipelinesModule,
        applicationParam, appParam);
  }

  /**
   * Each call returns a new Factory. Calling factory() twice therefore yields two independent
   * builders, not a shared one.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds the lookup from an injectable class to the factory provider of its subcomponent. Every
   * Provider field read here starts as null. The map must therefore be built only after the
   * constructor's initialize steps have finished.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Every activity, fragment and service that is injected through this component must have
    // exactly one entry here. The map is keyed by the concrete class, so a subclass of a listed
    // type does not match its parent's entry. The 55 passed to newMapBuilder is the entry count
    // and is used as a sizing hint: there are 53 activities and fragments, plus
    // MyFirebaseMessagingService and AudioPlayerService. Keep the number in step when you add or
    // remove a put. Each (Provider) cast is raw because Provider of a specific subcomponent
    // Factory is not a Provider of AndroidInjector.Factory<?> under Java's invariant generics.
    // Erasure means nothing is checked here at runtime, so a field paired with the wrong class key
    // only fails when that class is injected.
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
}
