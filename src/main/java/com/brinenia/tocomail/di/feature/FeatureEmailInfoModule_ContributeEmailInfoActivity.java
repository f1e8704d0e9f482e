/*
 * Declares the injector for EmailInfoActivity by binding its subcomponent factory into the
 * class-keyed map of AndroidInjector factories, which is where the activity's injection request is
 * resolved. Unlike the plain subcomponents beside it, this one installs the feature's
 * ActivityModule and ActivityProvidesModule.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.emailinfo.EmailInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureEmailInfoModule_ContributeEmailInfoActivity.EmailInfoActivitySubcomponent.class
)
public abstract class FeatureEmailInfoModule_ContributeEmailInfoActivity {
  private FeatureEmailInfoModule_ContributeEmailInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EmailInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailInfoActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(
      modules = {
          FeatureEmailInfoModule.ActivityModule.class,
          FeatureEmailInfoModule.ActivityProvidesModule.class
      }
  )
  public interface EmailInfoActivitySubcomponent extends AndroidInjector<EmailInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailInfoActivity> {}
  }
}
