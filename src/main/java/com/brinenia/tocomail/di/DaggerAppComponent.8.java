package com.brinenia.tocomail.di;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment;
import com.brinenia.tocomail.di.feature.FeatureEmailInfoModule_ContributeEmailInfoActivity;
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment;
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ContributeThreadActivity_Legacy;
import com.brinenia.tocomail.emailinfo.EmailInfoActivity;
import com.brinenia.tocomail.emailinfo.EmailInfoArgs;
import com.brinenia.tocomail.emailinfo.EmailInfoFragment;
import com.brinenia.tocomail.emailinfo.EmailInfoFragment_MembersInjector;
import com.brinenia.tocomail.emailinfo.EmailInfoViewModel;
import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<SoundManager> bindSoundManagerProvider;

  private final class EmailInfoActivitySubcomponentFactory
      implements FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent.Factory {
    @Override
    public FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent create(EmailInfoActivity instance) {
      // Rejects a null activity up front with a NullPointerException, so no subcomponent is ever
      // built without its activity.
      Preconditions.checkNotNull(instance);
      // Each activity instance gets its own module and subcomponent, so argument bindings never
      // leak between two open screens.
      return new EmailInfoActivitySubcomponentImpl(
          new FeatureEmailInfoModule.ActivityProvidesModule(), instance);
    }
  }

  private final class EmailInfoActivitySubcomponentImpl
      implements FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent {
    private Provider<EmailInfoArgs> provideArgsProvider;

    private final class EmailInfoFragmentSubcomponentFactory
        implements FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent.Factory {
      @Override
      public FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent create(EmailInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new EmailInfoFragmentSubcomponentImpl(instance);
      }
    }

    private final class EmailInfoFragmentSubcomponentImpl
        implements FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent {
      private EmailInfoViewModel emailInfoViewModel() {
        // Builds a new view model on every call, reading the arguments through the enclosing
        // activity's provider.
        return new EmailInfoViewModel(provideArgsProvider.get());
      }

      private EmailInfoViewModel.Factory emailInfoViewModelFactory() {
        // The factory wraps exactly one view model, created when the factory is made.
        return new EmailInfoViewModel.Factory(emailInfoViewModel());
      }

      @Override
      public void inject(EmailInfoFragment fragment) {
        injectEmailInfoFragment(fragment);
      }

      private EmailInfoFragment injectEmailInfoFragment(EmailInfoFragment instance) {
        // Fragment-level injection is delegated to the enclosing activity's dispatcher, so child
        // fragments resolve against the activity's bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, EmailInfoActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        EmailInfoFragment_MembersInjector.injectSoundManager(
            instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
        // Requested anew on each inject, so re-injection yields a fresh factory and view model.
        EmailInfoFragment_MembersInjector.injectFactory(instance, emailInfoViewModelFactory());
        return instance;
      }
    }
  }

  private final class ThreadActivity_LegacySubcomponentImpl
      implements FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent {
    private Provider<FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory> threadFragment_LegacySubcomponentFactoryProvider;

    private ThreadActivity_LegacySubcomponentImpl(ThreadActivity_Legacy legacy) {
      initialize(legacy);
    }
  }
}
