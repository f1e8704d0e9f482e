/*
 * Registers the injector for AboutActivity. The module declares a subcomponent whose Factory is
 * bound into a map keyed by AboutActivity.class, so the dispatching injector can find that Factory
 * and build one subcomponent per activity it injects.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.ui.AboutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.class
)
public abstract class FeatureAboutModule_ContributeAboutActivity {
  /**
   * Never instantiated, because the abstract Binds method needs no instance.
   */
  private FeatureAboutModule_ContributeAboutActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AboutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AboutActivity> {}
  }
}
