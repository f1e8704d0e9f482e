/*
 * Makes AdminDeletedFragment injectable through dagger.android by declaring its subcomponent and
 * binding that subcomponent's Factory into the class-keyed injector map.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.admindeleted.AdminDeletedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminDeletedModule_ContributeAdminFragmentDeleted.AdminDeletedFragmentSubcomponent.class
)
public abstract class FeatureAdminDeletedModule_ContributeAdminFragmentDeleted {
  /**
   * The class only carries Dagger annotations. The private constructor blocks instantiation, and
   * the abstract Binds method is an alias declaration that needs no object.
   */
  private FeatureAdminDeletedModule_ContributeAdminFragmentDeleted() {}

  @Binds
  @IntoMap
  @ClassKey(AdminDeletedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminDeletedFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface AdminDeletedFragmentSubcomponent extends AndroidInjector<AdminDeletedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminDeletedFragment> {}
  }
}
