/*
 * Contributes an injector for StopActivity. The subcomponent declared on this module is scoped
 * with PerActivity, and its factory is bound into the map of Android injector factories under
 * StopActivity's class key.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocoboxcommon.audio.StopActivity;
import com.brinenia.tocomail.di.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        OtherFeatureModule_ContributeStopActivity.StopActivitySubcomponent.class
)
public abstract class OtherFeatureModule_ContributeStopActivity {
  /**
   * The module exists only for its abstract bindings, so it is never instantiated.
   */
  private OtherFeatureModule_ContributeStopActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StopActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StopActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface StopActivitySubcomponent extends AndroidInjector<StopActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StopActivity> {}
  }
}
