/*
 * Lets dagger.android inject AdminQuarantineFragment. The module installs a subcomponent for that
 * fragment and puts the subcomponent's factory into the injector-factory map under the fragment's
 * class, where the injector looks it up.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.adminquarantine.AdminQuarantineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine.AdminQuarantineFragmentSubcomponent.class
)
public abstract class FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine {
  private FeatureAdminQuarantineModule_ContributeAdminFragmentQuarantine() {}

  /**
   * A second entry for the same fragment class in that map would be a Dagger duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(AdminQuarantineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminQuarantineFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface AdminQuarantineFragmentSubcomponent extends AndroidInjector<AdminQuarantineFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminQuarantineFragment> {}
  }
}
