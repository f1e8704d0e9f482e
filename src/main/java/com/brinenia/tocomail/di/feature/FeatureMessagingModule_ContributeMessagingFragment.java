/*
 * Registers MessagingFragment for injection. The fragment's class keys an entry in the
 * AndroidInjector factory map, and the entry's value is the subcomponent factory below; each use
 * of it creates a per-fragment graph that injects the instance.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.messaging.MessagingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.class
)
public abstract class FeatureMessagingModule_ContributeMessagingFragment {
  private FeatureMessagingModule_ContributeMessagingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MessagingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessagingFragmentSubcomponent.Factory builder);

  /**
   * No modules are installed, so dependencies resolve from the parent graph.
   */
  @PerFragment
  @Subcomponent
  public interface MessagingFragmentSubcomponent extends AndroidInjector<MessagingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessagingFragment> {}
  }
}
