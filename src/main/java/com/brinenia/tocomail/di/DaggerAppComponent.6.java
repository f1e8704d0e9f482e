package com.brinenia.tocomail.di;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.audio.StopActivity;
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
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ContributeEmailInfoActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityAvatarClipArt;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityColorSelect;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityDrawerClipArt;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivitySimplifiedColorSelect;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityTextInput;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeActivityUiLevelSelect;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeContactCreateActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeContactTypeInfoActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeDrawerActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeDrawerAvatarChangeActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributePopupMessage;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeStopActivity;
import com.brinenia.tocomail.drawer.DrawerActivity;
import com.brinenia.tocomail.drawer.DrawerAvatarChangeActivity;
import com.brinenia.tocomail.drawer.DrawerParentActivity_MembersInjector;
import com.brinenia.tocomail.emailinfo.EmailInfoActivity;
import com.brinenia.tocomail.emailinfo.EmailInfoArgs;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.admin.contacts.ContactTypeInfoActivity;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.uiadmin.ActivityUiLevelSelect;
import com.brinenia.tocomail.uiuser.ContactCreateActivity;
import com.brinenia.tocomail.uiuser.ContactCreateActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. Each contributed screen gets a factory and a subcomponent
 * that fills that screen's injected members. The suppressed warnings cover the raw and unchecked
 * Provider types used in the fields and casts.
 */
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
    }
)
public final class DaggerAppComponent implements AppComponent {
  // Read with get() on every injection. The shown code does not make these providers scoped, so
  // separate screens may receive separate instances.
  private Provider<AttachmentsRepository> bindAttachmentsRepositoryProvider;

  private Provider<SoundManager> bindSoundManagerProvider;

  // Despite its name, this field supplies AuthManager. ContactCreateActivity and both drawer
  // screens take their auth manager from it.
  private Provider<AuthManager> bindAuthInteractorProvider;

  // Every factory below follows the same rule. A null argument fails at once with a
  // NullPointerException from checkNotNull, before any subcomponent is built.
  private final class PopupMessageSubcomponentFactory implements OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent create(PopupMessage message) {
      Preconditions.checkNotNull(message);
      return new PopupMessageSubcomponentImpl(message);
    }
  }

  private final class StopActivitySubcomponentFactory implements OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent create(StopActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StopActivitySubcomponentImpl(activity);
    }
  }

  // The constructor does not keep the activity. inject receives the instance again, so one
  // subcomponent carries no per-screen state.
  private final class StopActivitySubcomponentImpl implements OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent {
    private StopActivitySubcomponentImpl(StopActivity activityParam) {
    }

    // StopActivity has no injected members.
    @Override
    public void inject(StopActivity activity) {
    }
  }

  private final class ActivitySimplifiedColorSelectSubcomponentFactory implements OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent create(ActivitySimplifiedColorSelect select) {
      Preconditions.checkNotNull(select);
      return new ActivitySimplifiedColorSelectSubcomponentImpl(select);
    }
  }

  private final class ActivitySimplifiedColorSelectSubcomponentImpl implements OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent {
    private ActivitySimplifiedColorSelectSubcomponentImpl(ActivitySimplifiedColorSelect selectParam) {
    }

    @Override
    public void inject(ActivitySimplifiedColorSelect select) {
      injectActivitySimplifiedColorSelect(select);
    }

    /**
     * The base member (the Android injector from DaggerAppCompatActivity) is set before the
     * subclass's sound manager. Members are filled from the top of the class hierarchy down, so
     * subclass fields are never set before the base ones.
     */
    private ActivitySimplifiedColorSelect injectActivitySimplifiedColorSelect(ActivitySimplifiedColorSelect instance) {
      // Each activity gets the app-wide dispatching injector. That is what lets its own fragments
      // be injected later through the dagger.android lookup.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivitySimplifiedColorSelect_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class ActivityColorSelectSubcomponentFactory implements OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent create(ActivityColorSelect select) {
      Preconditions.checkNotNull(select);
      return new ActivityColorSelectSubcomponentImpl(select);
    }
  }

  private final class ActivityColorSelectSubcomponentImpl implements OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent {
    private ActivityColorSelectSubcomponentImpl(ActivityColorSelect selectParam) {
    }

    @Override
    public void inject(ActivityColorSelect select) {
      injectActivityColorSelect(select);
    }

    private ActivityColorSelect injectActivityColorSelect(ActivityColorSelect instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivityColorSelect_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class ActivityTextInputSubcomponentFactory implements OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent create(ActivityTextInput input) {
      Preconditions.checkNotNull(input);
      return new ActivityTextInputSubcomponentImpl(input);
    }
  }

  private final class ActivityTextInputSubcomponentImpl implements OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent {
    private ActivityTextInputSubcomponentImpl(ActivityTextInput inputParam) {
    }

    @Override
    public void inject(ActivityTextInput input) {
      injectActivityTextInput(input);
    }

    /**
     * ActivityTextInput needs only the Android injector. Adding an injected field to it requires a
     * matching call here.
     */
    private ActivityTextInput injectActivityTextInput(ActivityTextInput instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class ActivityAvatarClipArtSubcomponentFactory implements OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent create(ActivityAvatarClipArt art) {
      Preconditions.checkNotNull(art);
      return new ActivityAvatarClipArtSubcomponentImpl(art);
    }
  }

  private final class ActivityAvatarClipArtSubcomponentImpl implements OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent {
    private ActivityAvatarClipArtSubcomponentImpl(ActivityAvatarClipArt artParam) {
    }

    @Override
    public void inject(ActivityAvatarClipArt art) {
      injectActivityAvatarClipArt(art);
    }

    /**
     * The sound manager is written through ActivityClipArt_MembersInjector, not an avatar-specific
     * injector. Any change to that shared injector affects both clip-art screens.
     */
    private ActivityAvatarClipArt injectActivityAvatarClipArt(ActivityAvatarClipArt instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivityClipArt_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class ActivityDrawerClipArtSubcomponentFactory implements OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent create(ActivityDrawerClipArt art) {
      Preconditions.checkNotNull(art);
      return new ActivityDrawerClipArtSubcomponentImpl(art);
    }
  }

  private final class ActivityDrawerClipArtSubcomponentImpl implements OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent {
    private ActivityDrawerClipArtSubcomponentImpl(ActivityDrawerClipArt artParam) {
    }

    @Override
    public void inject(ActivityDrawerClipArt art) {
      injectActivityDrawerClipArt(art);
    }

    /**
     * This method matches the avatar clip-art path line for line. The two screens differ only in
     * the subcomponent type they are reached through.
     */
    private ActivityDrawerClipArt injectActivityDrawerClipArt(ActivityDrawerClipArt instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivityClipArt_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class ActivityUiLevelSelectSubcomponentFactory implements OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent create(ActivityUiLevelSelect select) {
      Preconditions.checkNotNull(select);
      return new ActivityUiLevelSelectSubcomponentImpl(select);
    }
  }

  private final class ActivityUiLevelSelectSubcomponentImpl implements OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent {
    private ActivityUiLevelSelectSubcomponentImpl(ActivityUiLevelSelect selectParam) {
    }

    @Override
    public void inject(ActivityUiLevelSelect select) {
      injectActivityUiLevelSelect(select);
    }

    /**
     * This screen, like ContactTypeInfoActivity, receives only the Android injector.
     */
    private ActivityUiLevelSelect injectActivityUiLevelSelect(ActivityUiLevelSelect instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class ContactTypeInfoActivitySubcomponentFactory implements OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent create(ContactTypeInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactTypeInfoActivitySubcomponentImpl(activity);
    }
  }

  private final class ContactTypeInfoActivitySubcomponentImpl implements OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent {
    private ContactTypeInfoActivitySubcomponentImpl(ContactTypeInfoActivity activityParam) {
    }

    @Override
    public void inject(ContactTypeInfoActivity activity) {
      injectContactTypeInfoActivity(activity);
    }

    private ContactTypeInfoActivity injectContactTypeInfoActivity(ContactTypeInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class ContactCreateActivitySubcomponentFactory implements OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent create(ContactCreateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactCreateActivitySubcomponentImpl(activity);
    }
  }

  private final class ContactCreateActivitySubcomponentImpl implements OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent {
    private ContactCreateActivitySubcomponentImpl(ContactCreateActivity activityParam) {
    }

    @Override
    public void inject(ContactCreateActivity activity) {
      injectContactCreateActivity(activity);
    }

    /**
     * Both managers are set after the Android injector. Each get() is evaluated here, at injection
     * time, not when the subcomponent is created.
     */
    private ContactCreateActivity injectContactCreateActivity(ContactCreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ContactCreateActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      ContactCreateActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class DrawerAvatarChangeActivitySubcomponentFactory implements OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent create(DrawerAvatarChangeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrawerAvatarChangeActivitySubcomponentImpl(activity);
    }
  }

  private final class DrawerAvatarChangeActivitySubcomponentImpl implements OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent {
    private DrawerAvatarChangeActivitySubcomponentImpl(DrawerAvatarChangeActivity activityParam) {
    }

    @Override
    public void inject(DrawerAvatarChangeActivity activity) {
      injectDrawerAvatarChangeActivity(activity);
    }

    /**
     * Order follows the hierarchy: DaggerAppCompatActivity first, then the DrawerAbstractActivity
     * members (sound, attachments), then DrawerParentActivity's auth manager. Reordering could
     * leave a subclass reading an unset base field during its own injection.
     */
    private DrawerAvatarChangeActivity injectDrawerAvatarChangeActivity(DrawerAvatarChangeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DrawerAbstractActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      // The attachments repository is injected only into the two drawer screens in this component.
      DrawerAbstractActivity_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      DrawerParentActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      return instance;
    }
  }

  private final class DrawerActivitySubcomponentFactory implements OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent create(DrawerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrawerActivitySubcomponentImpl(activity);
    }
  }

  private final class DrawerActivitySubcomponentImpl implements OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent {
    private DrawerActivitySubcomponentImpl(DrawerActivity activityParam) {
    }

    @Override
    public void inject(DrawerActivity activity) {
      injectDrawerActivity(activity);
    }

    /**
     * Same sequence as DrawerAvatarChangeActivity. Both share the DrawerAbstractActivity and
     * DrawerParentActivity injectors, so the two bodies must stay in step when those injectors
     * change.
     */
    private DrawerActivity injectDrawerActivity(DrawerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DrawerAbstractActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      DrawerAbstractActivity_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
      DrawerParentActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      return instance;
    }
  }

  // Unlike the other subcomponents, this one holds state. It keeps providers tied to one
  // EmailInfoActivity instance and takes a module, where the others take only the activity.
  private final class EmailInfoActivitySubcomponentImpl implements FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent {
    /**
     * Provides the EmailInfoActivity this subcomponent was created for.
     */
    private Provider<EmailInfoActivity> arg0Provider;

    /**
     * Supplies the EmailInfoArgs binding for this activity.
     */
    private Provider<EmailInfoArgs> provideArgsProvider;

    /**
     * Factory for the fragment subcomponent nested under this activity. Fragment injection
     * therefore sees this activity's bindings.
     */
    private Provider<FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent.Factory> emailInfoFragmentSubcomponentFactoryProvider;

    /**
     * The constructor needs both the module and the activity. Every provider field is assigned
     * through initialize before the constructor returns, so none is read while unset.
     */
    private EmailInfoActivitySubcomponentImpl(FeatureEmailInfoModule.ActivityProvidesModule activityProvidesModuleParam,
        EmailInfoActivity activityParam) {
      initialize(activityProvidesModuleParam, activityParam);
    }

  }
}
