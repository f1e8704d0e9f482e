package com.brinenia.tocomail.di;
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
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ActivityProvidesModule_ProvideArgsFactory;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ContributeEmailInfoActivity;
import com.brinenia.tocomail.di.feature.FeatureInviteParentModule_ContributeActivityInviteParent;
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
import com.brinenia.tocomail.emailinfo.EmailInfoFragment;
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
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that owns one injector-factory provider per activity, fragment or service type.
 * Each per-instance subcomponent reads these fields through DaggerAppComponent.this, so all of
 * them share the same provider objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields are filled in before any subcomponent is created, because the map builders
   * dereference them as they run. A field that is still null would put a null provider into the
   * map for its class.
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

  /**
   * One instance exists per injected EmailInfoActivity. It is an inner class rather than a static
   * one, so it can reach the app-wide factory providers while adding bindings that belong to a
   * single activity.
   */
  private final class EmailInfoActivitySubcomponentImpl implements FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent {
    private Provider<EmailInfoActivity> arg0Provider;

    // All app-wide injector factories plus the email info fragment factory of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size hint 56 equals the 55 app-wide entries plus the one EmailInfoFragment entry added
      // here. Update it whenever an entry is added or removed. Each class may appear only once,
      // because a repeated key would leave just one factory in the map. The last entry reads this
      // subcomponent's own field, not the outer component's, so fragments of this activity see the
      // bindings scoped to it.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(56).put(TutorialActivity.class, DaggerAppComponent.this.tutorialActivitySubcomponentFactoryProvider).put(AuthenticatorActivity.class, DaggerAppComponent.this.authenticatorActivitySubcomponentFactoryProvider).put(AdminPasswordActivity.class, DaggerAppComponent.this.adminPasswordActivitySubcomponentFactoryProvider).put(NotificationsActivity.class, DaggerAppComponent.this.notificationsActivitySubcomponentFactoryProvider).put(AdminActivity.class, DaggerAppComponent.this.adminActivitySubcomponentFactoryProvider).put(UserActivity.class, DaggerAppComponent.this.userActivitySubcomponentFactoryProvider).put(UserPasswordActivity.class, DaggerAppComponent.this.userPasswordActivitySubcomponentFactoryProvider).put(UserSelectActivity.class, DaggerAppComponent.this.userSelectActivitySubcomponentFactoryProvider).put(CreateNewAccountActivity.class, DaggerAppComponent.this.createNewAccountActivitySubcomponentFactoryProvider).put(CreateNewAccountConfirmationActivity.class, DaggerAppComponent.this.createNewAccountConfirmationActivitySubcomponentFactoryProvider).put(CreateNewAccountGoogleConfirmationActivity.class, DaggerAppComponent.this.createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider).put(AdminContactCreateActivity.class, DaggerAppComponent.this.adminContactCreateActivitySubcomponentFactoryProvider).put(AdminEditContactFragment.class, DaggerAppComponent.this.adminEditContactFragmentSubcomponentFactoryProvider).put(DrawerSenderActivity.class, DaggerAppComponent.this.drawerSenderActivitySubcomponentFactoryProvider).put(ContactSelectActivity.class, DaggerAppComponent.this.contactSelectActivitySubcomponentFactoryProvider).put(AdminContactEditActivity.class, DaggerAppComponent.this.adminContactEditActivitySubcomponentFactoryProvider).put(SignatureActivity.class, DaggerAppComponent.this.signatureActivitySubcomponentFactoryProvider).put(ContactEditActivity.class, DaggerAppComponent.this.contactEditActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, DaggerAppComponent.this.changePasswordActivitySubcomponentFactoryProvider).put(EmailWriteActivity.class, DaggerAppComponent.this.emailWriteActivitySubcomponentFactoryProvider).put(EMailActivityRead.class, DaggerAppComponent.this.eMailActivityReadSubcomponentFactoryProvider).put(EmailReadFragmentAdmin.class, DaggerAppComponent.this.emailReadFragmentAdminSubcomponentFactoryProvider).put(EmailReadFragmentUser.class, DaggerAppComponent.this.emailReadFragmentUserSubcomponentFactoryProvider).put(FeedbackActivity.class, DaggerAppComponent.this.feedbackActivitySubcomponentFactoryProvider).put(ChangeUserPasswordActivity.class, DaggerAppComponent.this.changeUserPasswordActivitySubcomponentFactoryProvider).put(AdminLoginChangeActivity.class, DaggerAppComponent.this.adminLoginChangeActivitySubcomponentFactoryProvider).put(MessagingActivity.class, DaggerAppComponent.this.messagingActivitySubcomponentFactoryProvider).put(MessagingFragment.class, DaggerAppComponent.this.messagingFragmentSubcomponentFactoryProvider).put(MessagingFragmentKt.class, DaggerAppComponent.this.messagingFragmentKtSubcomponentFactoryProvider).put(ActivityInviteParent.class, DaggerAppComponent.this.activityInviteParentSubcomponentFactoryProvider).put(NewChildActivity.class, DaggerAppComponent.this.newChildActivitySubcomponentFactoryProvider).put(AdminFragmentChildren.class, DaggerAppComponent.this.adminFragmentChildrenSubcomponentFactoryProvider).put(AdminContactEditVisibilityListActivity.class, DaggerAppComponent.this.adminContactEditVisibilityListActivitySubcomponentFactoryProvider).put(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(AdvActivity.class, DaggerAppComponent.this.advActivitySubcomponentFactoryProvider).put(PictureActivity.class, DaggerAppComponent.this.pictureActivitySubcomponentFactoryProvider).put(ThreadActivity_Legacy.class, DaggerAppComponent.this.threadActivity_LegacySubcomponentFactoryProvider).put(EmailInfoActivity.class, DaggerAppComponent.this.emailInfoActivitySubcomponentFactoryProvider).put(DrawerActivity.class, DaggerAppComponent.this.drawerActivitySubcomponentFactoryProvider).put(DrawerAvatarChangeActivity.class, DaggerAppComponent.this.drawerAvatarChangeActivitySubcomponentFactoryProvider).put(ContactCreateActivity.class, DaggerAppComponent.this.contactCreateActivitySubcomponentFactoryProvider).put(ContactTypeInfoActivity.class, DaggerAppComponent.this.contactTypeInfoActivitySubcomponentFactoryProvider).put(ActivityUiLevelSelect.class, DaggerAppComponent.this.activityUiLevelSelectSubcomponentFactoryProvider).put(ActivityDrawerClipArt.class, DaggerAppComponent.this.activityDrawerClipArtSubcomponentFactoryProvider).put(ActivityAvatarClipArt.class, DaggerAppComponent.this.activityAvatarClipArtSubcomponentFactoryProvider).put(ActivityTextInput.class, DaggerAppComponent.this.activityTextInputSubcomponentFactoryProvider).put(ActivityColorSelect.class, DaggerAppComponent.this.activityColorSelectSubcomponentFactoryProvider).put(ActivitySimplifiedColorSelect.class, DaggerAppComponent.this.activitySimplifiedColorSelectSubcomponentFactoryProvider).put(StopActivity.class, DaggerAppComponent.this.stopActivitySubcomponentFactoryProvider).put(PopupMessage.class, DaggerAppComponent.this.popupMessageSubcomponentFactoryProvider).put(PreSignUpActivity.class, DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(ChildThanksActivity.class, DaggerAppComponent.this.childThanksActivitySubcomponentFactoryProvider).put(AdminSubscriptionInfoActivity.class, DaggerAppComponent.this.adminSubscriptionInfoActivitySubcomponentFactoryProvider).put(MyFirebaseMessagingService.class, DaggerAppComponent.this.myFirebaseMessagingServiceSubcomponentFactoryProvider).put(AudioPlayerService.class, DaggerAppComponent.this.audioPlayerServiceSubcomponentFactoryProvider).put(EmailInfoFragment.class, emailInfoFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A fresh injector and map are built on every call, but they wrap the same long-lived
      // providers. The empty second map means no injector is registered under a class-name string.
      // Any type missing from the class map makes inject throw instead of being silently skipped.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Must run once, from construction, before inject is used. The fields it sets are read by the
     * map builder and by the fragment factory.
     */
    private void initialize(FeatureEmailInfoModule.ActivityProvidesModule module, final EmailInfoActivity arg0) {
      // Returns a new factory on every get(), with no caching. Because the factory is created
      // inside this subcomponent, every fragment it builds is tied to the activity that owns this
      // subcomponent.
      this.emailInfoFragmentSubcomponentFactoryProvider = new Provider<FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent.Factory>() {
        @Override
        public FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent.Factory get() {
          return new EmailInfoFragmentSubcomponentFactory();
        }
      };
      // Wraps the activity so that bindings can depend on it. A null activity is rejected here, so
      // the subcomponent cannot be created without one.
      this.arg0Provider = InstanceFactory.create(arg0);
      // This has to follow the previous line. create receives the current value of arg0Provider,
      // and with the order swapped it would capture null. DoubleCheck memoizes the result, so the
      // args are computed on the first get() and then reused for this activity's lifetime, even
      // when requested from several threads.
      this.provideArgsProvider = DoubleCheck.provider(FeatureEmailInfoModule_ActivityProvidesModule_ProvideArgsFactory.create(module, arg0Provider));
    }

    /**
     * This is the entry point the dispatching injector calls for an EmailInfoActivity. Calling it
     * again rebuilds the injector and overwrites the field set the first time.
     */
    @Override
    public void inject(EmailInfoActivity arg0) {
      injectEmailInfoActivity(arg0);
    }

    /**
     * The only member this sets is the activity's Android injector. Anything else the activity
     * needs must come from that injector or from its own code.
     */
    private EmailInfoActivity injectEmailInfoActivity(EmailInfoActivity instance) {
      // Fragments hosted by this activity look up their injector through this field. This is how
      // EmailInfoFragment reaches the factory registered in the map above. The field must be set
      // before any such fragment injects itself.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Subcomponent for a single EmailInfoFragment. It is nested in the activity subcomponent so it
     * can use that activity's bindings, such as the memoized args.
     */
    private final class EmailInfoFragmentSubcomponentImpl implements FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent {
      /**
       * The fragment argument is accepted but not stored, so this instance holds no state of its
       * own.
       */
      private EmailInfoFragmentSubcomponentImpl(EmailInfoFragment arg0) {

      }

    }
  }
}
