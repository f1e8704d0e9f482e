/*
 * Lets dagger.android inject AdminSplitScreenContainerFragment. The module registers a factory for
 * a fragment-scoped subcomponent under that fragment's class key. When the fragment asks to be
 * injected, the injector looks the factory up by the fragment's runtime class, builds the
 * subcomponent and injects the fragment.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer.AdminSplitScreenContainerFragmentSubcomponent.class
)
public abstract class FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer {
  private FeatureAdminSplitScreenContainerModule_ContributeAdminFragmentSplitScreenContainer() {}

  /**
   * Adds the factory to the class-keyed map of AndroidInjector factories. A second entry with the
   * same key would stop the graph from building.
   */
  @Binds
  @IntoMap
  @ClassKey(AdminSplitScreenContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminSplitScreenContainerFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface AdminSplitScreenContainerFragmentSubcomponent extends AndroidInjector<AdminSplitScreenContainerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminSplitScreenContainerFragment> {}
  }
}
