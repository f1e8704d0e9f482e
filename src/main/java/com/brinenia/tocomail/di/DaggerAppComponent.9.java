package com.brinenia.tocomail.di;

import com.brinenia.tocoboxcommon.audio.AudioPlayerService;
import com.brinenia.tocoboxcommon.audio.StopActivity;
import com.brinenia.tocoboxcommon.drawer.ActivityColorSelect;
import com.brinenia.tocoboxcommon.drawer.ActivitySimplifiedColorSelect;
import com.brinenia.tocoboxcommon.drawer.ActivityTextInput;
import com.brinenia.tocoboxcommon.ui.ActivityAvatarClipArt;
import com.brinenia.tocoboxcommon.ui.ActivityDrawerClipArt;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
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
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment;
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ContributeThreadActivity_Legacy;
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
import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy_MembersInjector;
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy;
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
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injection graph for the app. Each Provider field hands out a factory for one Android type's
 * subcomponent, so every activity, fragment or service can be injected with its own short-lived
 * subgraph.
 */
public final class DaggerAppComponent implements AppComponent {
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

  private Provider<AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory> audioPlayerServiceSubcomponentFactoryProvider;

  private Provider<FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory> authenticatorActivitySubcomponentFactoryProvider;

  /**
   * Shared with activity subcomponents such as ThreadActivity_LegacySubcomponentImpl, which read
   * it through DaggerAppComponent.this instead of keeping their own copy.
   */
  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

  private Provider<FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.Factory> changeUserPasswordActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.Factory> childThanksActivitySubcomponentFactoryProvider;

  private Provider<OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.Factory> contactCreateActivitySubcomponentFactoryProvider;

  private Provider<FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.Factory> contactEditActivitySubcomponentFactoryProvider;

  /**
   * Inner (non-static) class, so it can reach the enclosing component's providers through
   * DaggerAppComponent.this. One instance serves one ThreadActivity_Legacy injection and adds a
   * single binding of its own, the ThreadFragment_Legacy factory.
   */
  private final class ThreadActivity_LegacySubcomponentImpl implements FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent {

    /**
     * Maps each concrete class to the provider of its subcomponent factory. The size hint of 56 is
     * the 55 app-wide entries plus the ThreadFragment_Legacy entry that only this subcomponent
     * knows. Adding or removing a put here should change the hint to match. Keys are exact runtime
     * classes, so a subclass of a listed type gets no entry.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The last entry uses this subcomponent's own field, not the outer component's. Fragments
      // attached to a ThreadActivity_Legacy can resolve their injector here, while the app-level
      // graph has no such binding. That field must already be set by initialize, or the map would
      // hold a null provider.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(56).put(TutorialActivity.class, DaggerAppComponent.this.tutorialActivitySubcomponentFactoryProvider).put(AuthenticatorActivity.class, DaggerAppComponent.this.authenticatorActivitySubcomponentFactoryProvider).put(AdminPasswordActivity.class, DaggerAppComponent.this.adminPasswordActivitySubcomponentFactoryProvider).put(NotificationsActivity.class, DaggerAppComponent.this.notificationsActivitySubcomponentFactoryProvider).put(AdminActivity.class, DaggerAppComponent.this.adminActivitySubcomponentFactoryProvider).put(UserActivity.class, DaggerAppComponent.this.userActivitySubcomponentFactoryProvider).put(UserPasswordActivity.class, DaggerAppComponent.this.userPasswordActivitySubcomponentFactoryProvider).put(UserSelectActivity.class, DaggerAppComponent.this.userSelectActivitySubcomponentFactoryProvider).put(CreateNewAccountActivity.class, DaggerAppComponent.this.createNewAccountActivitySubcomponentFactoryProvider).put(CreateNewAccountConfirmationActivity.class, DaggerAppComponent.this.createNewAccountConfirmationActivitySubcomponentFactoryProvider).put(CreateNewAccountGoogleConfirmationActivity.class, DaggerAppComponent.this.createNewAccountGoogleConfirmationActivitySubcomponentFactoryProvider).put(AdminContactCreateActivity.class, DaggerAppComponent.this.adminContactCreateActivitySubcomponentFactoryProvider).put(AdminEditContactFragment.class, DaggerAppComponent.this.adminEditContactFragmentSubcomponentFactoryProvider).put(DrawerSenderActivity.class, DaggerAppComponent.this.drawerSenderActivitySubcomponentFactoryProvider).put(ContactSelectActivity.class, DaggerAppComponent.this.contactSelectActivitySubcomponentFactoryProvider).put(AdminContactEditActivity.class, DaggerAppComponent.this.adminContactEditActivitySubcomponentFactoryProvider).put(SignatureActivity.class, DaggerAppComponent.this.signatureActivitySubcomponentFactoryProvider).put(ContactEditActivity.class, DaggerAppComponent.this.contactEditActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, DaggerAppComponent.this.changePasswordActivitySubcomponentFactoryProvider).put(EmailWriteActivity.class, DaggerAppComponent.this.emailWriteActivitySubcomponentFactoryProvider).put(EMailActivityRead.class, DaggerAppComponent.this.eMailActivityReadSubcomponentFactoryProvider).put(EmailReadFragmentAdmin.class, DaggerAppComponent.this.emailReadFragmentAdminSubcomponentFactoryProvider).put(EmailReadFragmentUser.class, DaggerAppComponent.this.emailReadFragmentUserSubcomponentFactoryProvider).put(FeedbackActivity.class, DaggerAppComponent.this.feedbackActivitySubcomponentFactoryProvider).put(ChangeUserPasswordActivity.class, DaggerAppComponent.this.changeUserPasswordActivitySubcomponentFactoryProvider).put(AdminLoginChangeActivity.class, DaggerAppComponent.this.adminLoginChangeActivitySubcomponentFactoryProvider).put(MessagingActivity.class, DaggerAppComponent.this.messagingActivitySubcomponentFactoryProvider).put(MessagingFragment.class, DaggerAppComponent.this.messagingFragmentSubcomponentFactoryProvider).put(MessagingFragmentKt.class, DaggerAppComponent.this.messagingFragmentKtSubcomponentFactoryProvider).put(ActivityInviteParent.class, DaggerAppComponent.this.activityInviteParentSubcomponentFactoryProvider).put(NewChildActivity.class, DaggerAppComponent.this.newChildActivitySubcomponentFactoryProvider).put(AdminFragmentChildren.class, DaggerAppComponent.this.adminFragmentChildrenSubcomponentFactoryProvider).put(AdminContactEditVisibilityListActivity.class, DaggerAppComponent.this.adminContactEditVisibilityListActivitySubcomponentFactoryProvider).put(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider).put(AdvActivity.class, DaggerAppComponent.this.advActivitySubcomponentFactoryProvider).put(PictureActivity.class, DaggerAppComponent.this.pictureActivitySubcomponentFactoryProvider).put(ThreadActivity_Legacy.class, DaggerAppComponent.this.threadActivity_LegacySubcomponentFactoryProvider).put(EmailInfoActivity.class, DaggerAppComponent.this.emailInfoActivitySubcomponentFactoryProvider).put(DrawerActivity.class, DaggerAppComponent.this.drawerActivitySubcomponentFactoryProvider).put(DrawerAvatarChangeActivity.class, DaggerAppComponent.this.drawerAvatarChangeActivitySubcomponentFactoryProvider).put(ContactCreateActivity.class, DaggerAppComponent.this.contactCreateActivitySubcomponentFactoryProvider).put(ContactTypeInfoActivity.class, DaggerAppComponent.this.contactTypeInfoActivitySubcomponentFactoryProvider).put(ActivityUiLevelSelect.class, DaggerAppComponent.this.activityUiLevelSelectSubcomponentFactoryProvider).put(ActivityDrawerClipArt.class, DaggerAppComponent.this.activityDrawerClipArtSubcomponentFactoryProvider).put(ActivityAvatarClipArt.class, DaggerAppComponent.this.activityAvatarClipArtSubcomponentFactoryProvider).put(ActivityTextInput.class, DaggerAppComponent.this.activityTextInputSubcomponentFactoryProvider).put(ActivityColorSelect.class, DaggerAppComponent.this.activityColorSelectSubcomponentFactoryProvider).put(ActivitySimplifiedColorSelect.class, DaggerAppComponent.this.activitySimplifiedColorSelectSubcomponentFactoryProvider).put(StopActivity.class, DaggerAppComponent.this.stopActivitySubcomponentFactoryProvider).put(PopupMessage.class, DaggerAppComponent.this.popupMessageSubcomponentFactoryProvider).put(PreSignUpActivity.class, DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(ChildThanksActivity.class, DaggerAppComponent.this.childThanksActivitySubcomponentFactoryProvider).put(AdminSubscriptionInfoActivity.class, DaggerAppComponent.this.adminSubscriptionInfoActivitySubcomponentFactoryProvider).put(MyFirebaseMessagingService.class, DaggerAppComponent.this.myFirebaseMessagingServiceSubcomponentFactoryProvider).put(AudioPlayerService.class, DaggerAppComponent.this.audioPlayerServiceSubcomponentFactoryProvider).put(ThreadFragment_Legacy.class, threadFragment_LegacySubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new map and a new injector on every call. It runs once per activity injection, so
     * each ThreadActivity_Legacy gets its own dispatcher scoped to this subcomponent.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      // The second map is for string-keyed bindings and is always empty here, so lookups go by
      // class only. A type with no entry in the first map cannot be injected through this
      // dispatcher.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Must run before the first injection, because the map built in
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads
     * threadFragment_LegacySubcomponentFactoryProvider.
     */
    private void initialize(final ThreadActivity_Legacy activity) {
      // Lazy provider: no fragment factory is created until a fragment actually asks for
      // injection.
      threadFragment_LegacySubcomponentFactoryProvider = new Provider<FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory>() {
        @Override
        public FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory get() {
          // Returns a new factory on every get(), so no fragment subcomponent state is shared
          // between fragments.
          return new ThreadFragment_LegacySubcomponentFactory();
        }
      };
    }

    /**
     * Entry point used when a ThreadActivity_Legacy injects itself. The return value of the helper
     * is ignored because injection mutates the instance in place.
     */
    @Override
    public void inject(ThreadActivity_Legacy activity) {
      injectThreadActivity_Legacy(activity);
    }

    /**
     * Fills the activity's injectable members in a fixed order: the Android injector first, then
     * the activity's own fields. The instance is returned for chaining and is the same object that
     * was passed in.
     */
    private ThreadActivity_Legacy injectThreadActivity_Legacy(ThreadActivity_Legacy instance) {
      // Sets the injector that DaggerAppCompatActivity hands to its fragments. This is how
      // ThreadFragment_Legacy reaches the factory registered above.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each get() is made at injection time, so the activity receives whatever instance the
      // binding yields at that moment.
      ThreadActivity_Legacy_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
      // The view-model factory comes from the app-level graph, not from this subcomponent.
      ThreadActivity_Legacy_MembersInjector.injectFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Nested inside the activity subcomponent, so a fragment subgraph can see both the
     * activity-level bindings and, through the outer chain, the app component's bindings.
     */
    private final class ThreadFragment_LegacySubcomponentImpl implements FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent {
      private ThreadFragment_LegacySubcomponentImpl(ThreadFragment_Legacy fragment) {
      }

    }
  }
}
