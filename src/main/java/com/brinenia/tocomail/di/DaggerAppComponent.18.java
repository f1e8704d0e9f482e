package com.brinenia.tocomail.di;

import android.app.Application;
import com.brinenia.core.android.App;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.di.feature.FeatureAuthenticatorModule_ContributeAuthenticatorActivity;
import com.brinenia.tocomail.di.feature.FeatureTutorialModule_ContributeTutorialActivity;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.AuthenticatorActivity;
import com.brinenia.tocomail.ui.AuthenticatorActivity_MembersInjector;
import com.brinenia.tocomail.ui.tutorial.TutorialActivity;
import com.brinenia.tocomail.ui.tutorial.TutorialActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component: one instance holds the shared providers that every activity subcomponent below
 * reads, so all activities draw from the same bindings.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<SoundManager> bindSoundManagerProvider;

  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  private Provider<PermanentPreferences> providePermanentPreferencesProvider;

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application, App app) {
      // Both arguments are checked before any module is built, so a null fails here rather than
      // later during injection.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(app);
      return new DaggerAppComponent(new DataRemoteModule.ProvidesModule(), new DataModule.ProvidesModule(), new LegacyModule.ProvidesModule(), new PipelinesModule(), application, app);
    }
  }

  /**
   * Inner, not static: the subcomponent it creates needs this component's providers.
   */
  private final class AuthenticatorActivitySubcomponentFactory implements FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory {
    @Override
    public FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent create(
        AuthenticatorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuthenticatorActivitySubcomponentImpl(activity);
    }
  }

  private final class TutorialActivitySubcomponentFactory implements FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Factory {
    @Override
    public FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent create(
        TutorialActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TutorialActivitySubcomponentImpl(activity);
    }
  }

  private final class AuthenticatorActivitySubcomponentImpl implements FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent {
    /**
     * The activity passed here is not kept; injection works only on the instance handed to
     * inject().
     */
    private AuthenticatorActivitySubcomponentImpl(AuthenticatorActivity activity) {

    }

    @Override
    public void inject(AuthenticatorActivity activity) {
      injectAuthenticatorActivity(activity);
    }

    /**
     * The AndroidInjector is set first so the activity can inject its own fragments. Each field is
     * filled from a fresh get() call on its provider on every injection.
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

  private final class TutorialActivitySubcomponentImpl implements FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent {
    private TutorialActivitySubcomponentImpl(TutorialActivity activity) {

    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * Tutorial activities receive only the AndroidInjector and PermanentPreferences. Any other
     * field they declare stays unset by this component.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TutorialActivity_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
      return instance;
    }
  }
}
