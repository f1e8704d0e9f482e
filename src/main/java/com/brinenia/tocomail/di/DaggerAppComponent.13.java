package com.brinenia.tocomail.di;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.CreateNewAccountActivity;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.UserPasswordActivity;
import com.brinenia.tocomail.UserPasswordActivity_MembersInjector;
import com.brinenia.tocomail.di.feature.FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity;
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment;
import com.brinenia.tocomail.di.feature.FeatureUserContactsModule_ContributeUserFragmentContacts;
import com.brinenia.tocomail.di.feature.FeatureUserMailboxModule_ContributeUserFragmentMailbox;
import com.brinenia.tocomail.di.feature.FeatureUserModule_ContributeUserActivity;
import com.brinenia.tocomail.di.feature.FeatureUserPasswordModule_ContributeUserPasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureUserProfileModule_ContributeUserFragmentProfile;
import com.brinenia.tocomail.di.feature.FeatureUserSelectModule_ContributeUserSelectActivity;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity;
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.UserActivity;
import com.brinenia.tocomail.utils.MessageReceivePipeline;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component; the inner activity subcomponents are non-static, so they read this
 * instance's providers each time they inject.
 */
public final class DaggerAppComponent implements AppComponent {
  private final class CreateNewAccountActivitySubcomponentFactory implements FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent.Factory {
    @Override
    public FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent create(CreateNewAccountActivity instance) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new CreateNewAccountActivitySubcomponentImpl(instance);
    }
  }

  private final class UserSelectActivitySubcomponentFactory implements FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent.Factory {
    @Override
    public FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent create(UserSelectActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserSelectActivitySubcomponentImpl(instance);
    }
  }

  private final class UserSelectActivitySubcomponentImpl implements FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent {
    /**
     * The activity is not kept; members are set only when inject is called with the activity.
     */
    private UserSelectActivitySubcomponentImpl(UserSelectActivity instance) {

    }

    @Override
    public void inject(UserSelectActivity activity) {
      injectUserSelectActivity(activity);
    }

    private UserSelectActivity injectUserSelectActivity(UserSelectActivity instance) {
      // The activity's AndroidInjector is set first, so it can hand out injectors to its own
      // fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each get() runs when inject is called, so the outer providers must already be assigned by
      // then.
      UserSelectActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      UserSelectActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      UserSelectActivity_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
      UserSelectActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      UserSelectActivity_MembersInjector.injectMessageReceivePipeline(instance, provideMessageReceivePipelineProvider.get());
      // Returns the same object it was given, now with its members set.
      return instance;
    }
  }

  private final class UserPasswordActivitySubcomponentFactory implements FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent.Factory {
    @Override
    public FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent create(UserPasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPasswordActivitySubcomponentImpl(instance);
    }
  }

  private final class UserPasswordActivitySubcomponentImpl implements FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent {
    /**
     * Holds no state; each inject call takes fresh values from the outer providers.
     */
    private UserPasswordActivitySubcomponentImpl(UserPasswordActivity instance) {

    }

    @Override
    public void inject(UserPasswordActivity activity) {
      injectUserPasswordActivity(activity);
    }

    private UserPasswordActivity injectUserPasswordActivity(UserPasswordActivity instance) {
      // The injector is set first, as for UserSelectActivity; this screen takes a resource manager
      // but no PermanentPreferences or MessageReceivePipeline.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      UserPasswordActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      UserPasswordActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      UserPasswordActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      UserPasswordActivity_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the other activity subcomponents, this one keeps factory providers for the fragments
   * hosted by UserActivity.
   */
  private final class UserActivitySubcomponentImpl implements FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent {
    private Provider<FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent.Factory> userContactsFragmentSubcomponentFactoryProvider;

    private Provider<FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;

    private Provider<FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent.Factory> userMailboxFragmentSubcomponentFactoryProvider;

    private Provider<FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory> threadFragment_LegacySubcomponentFactoryProvider;

    private UserActivitySubcomponentImpl(UserActivity instance) {
      // The fragment factory providers are filled in here, so they are set before any fragment
      // asks for its subcomponent.
      initialize(instance);
    }

  }

  /**
   * Shared by every activity subcomponent in this class; these fields must be set before any
   * activity is injected, or get() fails on null.
   */
  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<SoundManager> bindSoundManagerProvider;

  private Provider<MessageReceivePipeline> provideMessageReceivePipelineProvider;

  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  private Provider<PermanentPreferences> providePermanentPreferencesProvider;

  private Provider<IResourceManagerMain> bindResourceManagerProvider;

}
