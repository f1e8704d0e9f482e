/*
 * Lets dagger.android inject AdminRejectedFragment. The module declares a subcomponent for it and
 * binds that subcomponent's factory into the injector-factory map, keyed by the fragment class
 * that injection looks up.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.adminrejected.AdminRejectedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminRejectedModule_ContributeAdminFragmentRejected.AdminRejectedFragmentSubcomponent.class
)
public abstract class FeatureAdminRejectedModule_ContributeAdminFragmentRejected {
  private FeatureAdminRejectedModule_ContributeAdminFragmentRejected() {}

  /**
   * A second entry for the same fragment class in that map would be a Dagger duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(AdminRejectedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminRejectedFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface AdminRejectedFragmentSubcomponent extends AndroidInjector<AdminRejectedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminRejectedFragment> {}
  }
}
