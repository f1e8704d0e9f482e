/*
 * Lets dagger.android inject AdminSpamFragment. The module registers a subcomponent for the
 * fragment and binds its factory into the injector-factory map under the fragment's class.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.adminspam.AdminSpamFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminSpamModule_ContributeAdminFragmentSpam.AdminSpamFragmentSubcomponent.class
)
public abstract class FeatureAdminSpamModule_ContributeAdminFragmentSpam {
  private FeatureAdminSpamModule_ContributeAdminFragmentSpam() {}

  @Binds
  @IntoMap
  @ClassKey(AdminSpamFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminSpamFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface AdminSpamFragmentSubcomponent extends AndroidInjector<AdminSpamFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminSpamFragment> {}
  }
}
