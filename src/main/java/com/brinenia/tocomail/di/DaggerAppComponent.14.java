package com.brinenia.tocomail.di;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
import com.brinenia.tocomail.UserPasswordActivity;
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
import com.brinenia.tocomail.di.feature.FeatureUserModule_ContributeUserActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityAvatarClipArt;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityColorSelect;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityDrawerClipArt;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivitySimplifiedColorSelect;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityTextInput;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityUiLevelSelect;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeAdminSubscriptionInfoActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeChildThanksActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeContactCreateActivity;
import com.brinenia.tocomail.di.service.AudioPlayerServiceModule_ContributeAudioPlayerService;
import com.brinenia.tocomail.drawer.DrawerActivity;
import com.brinenia.tocomail.drawer.DrawerAvatarChangeActivity;
import com.brinenia.tocomail.drawer.DrawerSenderActivity;
import com.brinenia.tocomail.emailinfo.EmailInfoActivity;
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
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy;
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment;
import com.brinenia.tocomail.presentation.usermailbox.UserMailboxFragment;
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity;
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
import com.brinenia.tocomail.uiuser.UserProfileFragment;
import com.brinenia.tocomail.uiuser.preview.PictureActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component. It holds one provider per screen or service that yields the factory
 * for that screen's subcomponent. The nested subcomponents read these fields through
 * DaggerAppComponent.this when they build their dispatch maps.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field here is a provider of a subcomponent factory, keyed later by the class it injects.
   * Fields are named after the factory type with a lowercase first letter. A screen missing from a
   * dispatch map below gets no injector even if its field exists.
   */
  private Provider<FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
  private Provider<OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.Factory> activityAvatarClipArtSubcomponentFactoryProvider;
  private Provider<OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.Factory> activityColorSelectSubcomponentFactoryProvider;
  private Provider<OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.Factory> activityDrawerClipArtSubcomponentFactoryProvider;
  private Provider<FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.Factory> activityInviteParentSubcomponentFactoryProvider;
  private Provider<OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.Factory> activitySimplifiedColorSelectSubcomponentFactoryProvider;
  private Provider<OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.Factory> activityTextInputSubcomponentFactoryProvider;
  private Provider<OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.Factory> activityUiLevelSelectSubcomponentFactoryProvider;
  private Provider<FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.Factory> adminActivitySubcomponentFactoryProvider;
  private Provider<FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.Factory> adminContactCreateActivitySubcomponentFactoryProvider;
  private Provider<FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.Factory> adminContactEditActivitySubcomponentFactoryProvider;
  private Provider<FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.Factory> adminContactEditVisibilityListActivitySubcomponentFactoryProvider;
  private Provider<FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.Factory> adminEditContactFragmentSubcomponentFactoryProvider;
  private Provider<FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.Factory> adminFragmentChildrenSubcomponentFactoryProvider;
  private Provider<FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.Factory> adminLoginChangeActivitySubcomponentFactoryProvider;
  private Provider<FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.Factory> adminPasswordActivitySubcomponentFactoryProvider;
  private Provider<OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.Factory> adminSubscriptionInfoActivitySubcomponentFactoryProvider;
  private Provider<FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.Factory> advActivitySubcomponentFactoryProvider;
  /**
   * Unlike its neighbours, this provider is for a service, not an activity or fragment. It is
   * listed in the same dispatch map under AudioPlayerService.class.
   */
  private Provider<AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory> audioPlayerServiceSubcomponentFactoryProvider;
  private Provider<FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory> authenticatorActivitySubcomponentFactoryProvider;
  private Provider<FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;
  private Provider<FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.Factory> changeUserPasswordActivitySubcomponentFactoryProvider;
  private Provider<OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.Factory> childThanksActivitySubcomponentFactoryProvider;
  private Provider<OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.Factory> contactCreateActivitySubcomponentFactoryProvider;
  private Provider<FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.Factory> contactEditActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent created for one UserActivity. Its only task is to give that activity a dispatcher
   * that can route injection to every screen listed in the map below. It reads the outer
   * component's factory providers, so it cannot exist apart from a DaggerAppComponent.
   */
  private final class UserActivitySubcomponentImpl implements FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent {
    @Override
    public void inject(UserActivity instance) {
      // This is the single entry point for this subcomponent. All work happens in
      // injectUserActivity, which builds a fresh dispatcher for this instance.
      injectUserActivity(instance);
    }

    /**
     * Returns the same instance it was given so calls can be chained. The annotation lets inject()
     * discard that value without a warning.
     */
    @CanIgnoreReturnValue
    private UserActivity injectUserActivity(UserActivity instance) {
      // Puts the dispatcher into the activity so that its fragments can later ask it for their
      // injectors. This is the only member set here. Any other field UserActivity expects from
      // injection stays unset unless added to this method.
      DaggerGraph_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Maps every activity, fragment and service that can be injected through UserActivity's
     * dispatcher to the provider of its subcomponent factory. Fragments hosted by UserActivity
     * depend on this map containing their class. A class left out cannot be injected through this
     * dispatcher, even if it has a subcomponent elsewhere.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Generic invariance forbids passing a Provider of a specific subcomponent factory where a
      // Provider<AndroidInjector.Factory<?>> is expected, so each value is cast to the raw
      // Provider type. After the cast the compiler no longer checks that a factory matches its key
      // class. Adding a screen means writing the key class and its provider together, or the wrong
      // injector is used at injection time.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(59).put(TutorialActivity.class, (Provider) DaggerAppComponent.this.tutorialActivitySubcomponentFactoryProvider).put(AuthenticatorActivity.class, (Provider) DaggerAppComponent.this.authenticatorActivitySubcomponentFactoryProvider).put(AdminPasswordActivity.class, (Provider) DaggerAppComponent.this.adminPasswordActivitySubcomponentFactoryProvider).put(NotificationsActivity.class, (Provider) DaggerAppComponent.this.notificationsActivitySubcomponentFactoryProvider).put(AdminActivity.class, (Provider) DaggerAppComponent.this.adminActivitySubcomponentFactoryProvider).put(UserActivity.class, (Provider) DaggerAppComponent.this.userActivitySubcomponentFactoryProvider).put(UserPasswordActivity.class, (Provider) DaggerAppComponent.this.userPasswordActivitySubcomponentFactoryProvider).put(UserSelectActivity.class, (Provider) DaggerAppComponent.this.userSelectActivitySubcomponentFactoryProvider).put(CreateNewAccountActivity.class, (Provider) DaggerAppComponent.this.createNewAccountActivitySubcomponentFactoryProvider).put(CreateNewAccountConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountConfirmationActivitySubcomponentFactoryProvider).put(CreateNewAccountGoogleConfirmationActivity.class, (Provider) DaggerAppComponent.this.createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider).put(AdminContactCreateActivity.class, (Provider) DaggerAppComponent.this.adminContactCreateActivitySubcomponentFactoryProvider).put(AdminEditContactFragment.class, (Provider) DaggerAppComponent.this.adminEditContactFragmentSubcomponentFactoryProvider).put(DrawerSenderActivity.class, (Provider) DaggerAppComponent.this.drawerSenderActivitySubcomponentFactoryProvider).put(ContactSelectActivity.class, (Provider) DaggerAppComponent.this.contactSelectActivitySubcomponentFactoryProvider).put(AdminContactEditActivity.class, (Provider) DaggerAppComponent.this.adminContactEditActivitySubcomponentFactoryProvider).put(SignatureActivity.class, (Provider) DaggerAppComponent.this.signatureActivitySubcomponentFactoryProvider).put(ContactEditActivity.class, (Provider) DaggerAppComponent.this.contactEditActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) DaggerAppComponent.this.changePasswordActivitySubcomponentFactoryProvider).put(EmailWriteActivity.class, (Provider) DaggerAppComponent.this.emailWriteActivitySubcomponentFactoryProvider).put(EMailActivityRead.class, (Provider) DaggerAppComponent.this.eMailActivityReadSubcomponentFactoryProvider).put(EmailReadFragmentAdmin.class, (Provider) DaggerAppComponent.this.emailReadFragmentAdminSubcomponentFactoryProvider).put(EmailReadFragmentUser.class, (Provider) DaggerAppComponent.this.emailReadFragmentUserSubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentFactoryProvider).put(ChangeUserPasswordActivity.class, (Provider) DaggerAppComponent.this.changeUserPasswordActivitySubcomponentFactoryProvider).put(AdminLoginChangeActivity.class, (Provider) DaggerAppComponent.this.adminLoginChangeActivitySubcomponentFactoryProvider).put(MessagingActivity.class, (Provider) DaggerAppComponent.this.messagingActivitySubcomponentFactoryProvider).put(MessagingFragment.class, (Provider) DaggerAppComponent.this.messagingFragmentSubcomponentFactoryProvider).put(MessagingFragmentKt.class, (Provider) DaggerAppComponent.this.messagingFragmentKtSubcomponentFactoryProvider).put(ActivityInviteParent.class, (Provider) DaggerAppComponent.this.activityInviteParentSubcomponentFactoryProvider).put(NewChildActivity.class, (Provider) DaggerAppComponent.this.newChildActivitySubcomponentFactoryProvider).put(AdminFragmentChildren.class, (Provider) DaggerAppComponent.this.adminFragmentChildrenSubcomponentFactoryProvider).put(AdminContactEditVisibilityListActivity.class, (Provider) DaggerAppComponent.this.adminContactEditVisibilityListActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(AdvActivity.class, (Provider) DaggerAppComponent.this.advActivitySubcomponentFactoryProvider).put(PictureActivity.class, (Provider) DaggerAppComponent.this.pictureActivitySubcomponentFactoryProvider).put(ThreadActivity_Legacy.class, (Provider) DaggerAppComponent.this.threadActivity_LegacySubcomponentFactoryProvider).put(EmailInfoActivity.class, (Provider) DaggerAppComponent.this.emailInfoActivitySubcomponentFactoryProvider).put(DrawerActivity.class, (Provider) DaggerAppComponent.this.drawerActivitySubcomponentFactoryProvider).put(DrawerAvatarChangeActivity.class, (Provider) DaggerAppComponent.this.drawerAvatarChangeActivitySubcomponentFactoryProvider).put(ContactCreateActivity.class, (Provider) DaggerAppComponent.this.contactCreateActivitySubcomponentFactoryProvider).put(ContactTypeInfoActivity.class, (Provider) DaggerAppComponent.this.contactTypeInfoActivitySubcomponentFactoryProvider).put(ActivityUiLevelSelect.class, (Provider) DaggerAppComponent.this.activityUiLevelSelectSubcomponentFactoryProvider).put(ActivityDrawerClipArt.class, (Provider) DaggerAppComponent.this.activityDrawerClipArtSubcomponentFactoryProvider).put(ActivityAvatarClipArt.class, (Provider) DaggerAppComponent.this.activityAvatarClipArtSubcomponentFactoryProvider).put(ActivityTextInput.class, (Provider) DaggerAppComponent.this.activityTextInputSubcomponentFactoryProvider).put(ActivityColorSelect.class, (Provider) DaggerAppComponent.this.activityColorSelectSubcomponentFactoryProvider).put(ActivitySimplifiedColorSelect.class, (Provider) DaggerAppComponent.this.activitySimplifiedColorSelectSubcomponentFactoryProvider).put(StopActivity.class, (Provider) DaggerAppComponent.this.stopActivitySubcomponentFactoryProvider).put(PopupMessage.class, (Provider) DaggerAppComponent.this.popupMessageSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(ChildThanksActivity.class, (Provider) DaggerAppComponent.this.childThanksActivitySubcomponentFactoryProvider).put(AdminSubscriptionInfoActivity.class, (Provider) DaggerAppComponent.this.adminSubscriptionInfoActivitySubcomponentFactoryProvider).put(MyFirebaseMessagingService.class, (Provider) DaggerAppComponent.this.myFirebaseMessagingServiceSubcomponentFactoryProvider).put(AudioPlayerService.class, (Provider) DaggerAppComponent.this.audioPlayerServiceSubcomponentFactoryProvider).put(UserMailboxFragment.class, (Provider) userMailboxFragmentSubcomponentFactoryProvider).put(UserContactsFragment.class, (Provider) userContactsFragmentSubcomponentFactoryProvider).put(UserProfileFragment.class, (Provider) userProfileFragmentSubcomponentFactoryProvider).put(ThreadFragment_Legacy.class, (Provider) threadFragment_LegacySubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new map and a new dispatcher on every call, with nothing cached. Each injection of
     * a UserActivity therefore gets its own dispatcher, holding only providers for the registered
     * classes.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the name-keyed table that DispatchingAndroidInjector also accepts.
      // It is always empty here, so lookups succeed only by class key.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }
}
