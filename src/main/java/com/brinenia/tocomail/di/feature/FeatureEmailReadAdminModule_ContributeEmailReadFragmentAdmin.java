/*
 * Lets EmailReadFragmentAdmin be injected through the class-keyed map of AndroidInjector
 * factories. Looking up the fragment's class yields the subcomponent factory bound below, which
 * builds a per-fragment graph and injects the instance.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.ui.EmailReadFragmentAdmin;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin.EmailReadFragmentAdminSubcomponent.class
)
public abstract class FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin {
  private FeatureEmailReadAdminModule_ContributeEmailReadFragmentAdmin() {}

  @Binds
  @IntoMap
  @ClassKey(EmailReadFragmentAdmin.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailReadFragmentAdminSubcomponent.Factory builder);

  /**
   * With no modules of its own, the subcomponent injects only from bindings visible in its parent
   * plus the fragment itself.
   */
  @PerFragment
  @Subcomponent
  public interface EmailReadFragmentAdminSubcomponent extends AndroidInjector<EmailReadFragmentAdmin> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailReadFragmentAdmin> {}
  }
}
