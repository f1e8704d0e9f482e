/*
 * Registers AdminEditContactFragment with the dispatching injector. The Factory bound under that
 * class key builds one PerFragment subcomponent per fragment, and that subcomponent performs the
 * member injection.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.admin.contacts.AdminEditContactFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.class
)
public abstract class FeatureAdminEditContactModule_ContributeAdminEditContactFragment {
  private FeatureAdminEditContactModule_ContributeAdminEditContactFragment() {}

  /**
   * Binds makes the subcomponent Factory serve as the map's AndroidInjector.Factory value, so the
   * map entry needs no extra object.
   */
  @Binds
  @IntoMap
  @ClassKey(AdminEditContactFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminEditContactFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface AdminEditContactFragmentSubcomponent extends AndroidInjector<AdminEditContactFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminEditContactFragment> {}
  }
}
