/*
 * Registers ContactSelectActivity, from the top-level tocomail package, in the class-keyed
 * injector map. This lets dagger.android build a PerActivity subcomponent for it and inject it.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.ContactSelectActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent.class
)
public abstract class FeatureContactSelectModule_ContributeContactSelectActivity {
  private FeatureContactSelectModule_ContributeContactSelectActivity() {}

  /**
   * The map value type is wildcarded so this entry can sit beside the factories registered for
   * other classes.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactSelectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactSelectActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ContactSelectActivitySubcomponent extends AndroidInjector<ContactSelectActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ContactSelectActivity> {}
  }
}
