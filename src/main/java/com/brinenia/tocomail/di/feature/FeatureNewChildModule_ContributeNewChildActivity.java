/*
 * Binds the NewChildActivity subcomponent factory into the class-keyed AndroidInjector factory
 * map, which is how an injection request for that activity finds the code to build its graph.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiadmin.NewChildActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent.class
)
public abstract class FeatureNewChildModule_ContributeNewChildActivity {
  private FeatureNewChildModule_ContributeNewChildActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewChildActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewChildActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface NewChildActivitySubcomponent extends AndroidInjector<NewChildActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewChildActivity> {}
  }
}
