/*
 * Registers CreateNewAccountActivity in the class-keyed injector map, so that dagger.android can
 * create a PerActivity subcomponent for each instance and inject it.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.CreateNewAccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent.class
)
public abstract class FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity {
  private FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CreateNewAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateNewAccountActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface CreateNewAccountActivitySubcomponent extends AndroidInjector<CreateNewAccountActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CreateNewAccountActivity> {}
  }
}
