/*
 * Enables injection of TutorialActivity by adding its subcomponent factory to the AndroidInjector
 * factory map under the activity's class; each lookup for that class builds a new subcomponent.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.ui.tutorial.TutorialActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureTutorialModule_ContributeTutorialActivity.TutorialActivitySubcomponent.class
)
public abstract class FeatureTutorialModule_ContributeTutorialActivity {
  private FeatureTutorialModule_ContributeTutorialActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TutorialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TutorialActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so only parent bindings and the activity itself can be injected.
   */
  @PerActivity
  @Subcomponent
  public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TutorialActivity> {}
  }
}
