/*
 * Contributes the injector for AdminContactsFragment: a PerFragment subcomponent whose Factory is
 * bound into the injector map keyed by AdminContactsFragment.class.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminContactsModule_ContributeAdminFragmentContacts.AdminContactsFragmentSubcomponent.class
)
public abstract class FeatureAdminContactsModule_ContributeAdminFragmentContacts {
  private FeatureAdminContactsModule_ContributeAdminFragmentContacts() {}

  @Binds
  @IntoMap
  @ClassKey(AdminContactsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminContactsFragmentSubcomponent.Factory builder);

  /**
   * PerFragment-scoped bindings inside exist once per subcomponent, so each injected
   * AdminContactsFragment gets its own copies, and none are shared with another fragment instance.
   */
  @PerFragment
  @Subcomponent
  public interface AdminContactsFragmentSubcomponent extends AndroidInjector<AdminContactsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminContactsFragment> {}
  }
}
