/*
 * Registers an activity-scoped subcomponent for AdvActivity. It is reached through the class-keyed
 * injector map when that activity asks dagger.android to inject it.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.ui.AdvActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.class
)
public abstract class FeatureAdvModule_ContributeAdvActivity {
  private FeatureAdvModule_ContributeAdvActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AdvActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvActivitySubcomponent.Factory builder);

  /**
   * Bindings scoped PerActivity are created once per subcomponent, and one subcomponent is built
   * for each injected activity instance.
   */
  @PerActivity
  @Subcomponent
  public interface AdvActivitySubcomponent extends AndroidInjector<AdvActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdvActivity> {}
  }
}
