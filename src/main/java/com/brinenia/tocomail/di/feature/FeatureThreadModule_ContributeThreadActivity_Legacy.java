/*
 * Makes ThreadActivity_Legacy injectable by binding its subcomponent factory into the class-keyed
 * AndroidInjector factory map. The subcomponent installs FeatureThreadModule's
 * ActivityModule_Legacy and ProvidesModule_Legacy. The ThreadArgsTDO factory in this package takes
 * its module instance from ProvidesModule_Legacy.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent.class
)
public abstract class FeatureThreadModule_ContributeThreadActivity_Legacy {
  private FeatureThreadModule_ContributeThreadActivity_Legacy() {}

  @Binds
  @IntoMap
  @ClassKey(ThreadActivity_Legacy.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThreadActivity_LegacySubcomponent.Factory builder);

  /**
   * Scoped bindings here are created once per subcomponent, that is, for one injected activity.
   */
  @PerActivity
  @Subcomponent(
      modules = {
          FeatureThreadModule.ActivityModule_Legacy.class,
          FeatureThreadModule.ProvidesModule_Legacy.class
      }
  )
  public interface ThreadActivity_LegacySubcomponent extends AndroidInjector<ThreadActivity_Legacy> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThreadActivity_Legacy> {}
  }
}
