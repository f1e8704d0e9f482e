/*
 * Registers AdminAccountFragment for dagger.android injection by binding its subcomponent Factory
 * into the injector map under AdminAccountFragment.class.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.admin.account.AdminAccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount.AdminAccountFragmentSubcomponent.class
)
public abstract class FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount {
  private FeatureAdminMyAccountModule_ContributeAdminFragmentMyAccount() {}

  @Binds
  @IntoMap
  @ClassKey(AdminAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminAccountFragmentSubcomponent.Factory builder);

  /**
   * Each injected AdminAccountFragment gets its own subcomponent from this Factory, with the
   * fragment bound as an instance and PerFragment bindings shared only within that one
   * subcomponent.
   */
  @PerFragment
  @Subcomponent
  public interface AdminAccountFragmentSubcomponent extends AndroidInjector<AdminAccountFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminAccountFragment> {}
  }
}
