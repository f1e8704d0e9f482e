/*
 * Contributes the injector for ThreadFragment_Legacy by binding the subcomponent factory into the
 * AndroidInjector factory map keyed by the fragment's class. Each injection of that fragment
 * builds a fresh @PerFragment subcomponent from it.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.class
)
public abstract class FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment {
  private FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ThreadFragment_Legacy.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThreadFragment_LegacySubcomponent.Factory builder);

  /**
   * It installs no modules, so the fragment sees only bindings from whichever component installs
   * this module, plus itself.
   */
  @PerFragment
  @Subcomponent
  public interface ThreadFragment_LegacySubcomponent extends AndroidInjector<ThreadFragment_Legacy> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThreadFragment_Legacy> {}
  }
}
