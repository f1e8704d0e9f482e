/*
 * Supplies the injector for AdminFamilyChatFragment by placing its subcomponent Factory into the
 * injector map keyed by AdminFamilyChatFragment.class.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.admin.familychat.AdminFamilyChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment.AdminFamilyChatFragmentSubcomponent.class
)
public abstract class FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment {
  private FeatureAdminFamilyChatModule_ContributeAdminFamilyChatFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AdminFamilyChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminFamilyChatFragmentSubcomponent.Factory builder);

  /**
   * When the fragment requests injection, the dispatching injector finds this Factory and calls
   * create with the fragment, and the resulting subcomponent injects it. PerFragment bindings then
   * last as long as that subcomponent.
   */
  @PerFragment
  @Subcomponent
  public interface AdminFamilyChatFragmentSubcomponent extends AndroidInjector<AdminFamilyChatFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminFamilyChatFragment> {}
  }
}
