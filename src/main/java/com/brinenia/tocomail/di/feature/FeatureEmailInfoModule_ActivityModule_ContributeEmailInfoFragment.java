/*
 * Registers EmailInfoFragment with dagger.android. Its class key maps to the factory of a
 * PerFragment subcomponent, which is built anew each time a fragment instance is injected.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.emailinfo.EmailInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment.EmailInfoFragmentSubcomponent.class
)
public abstract class FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment {
  private FeatureEmailInfoModule_ActivityModule_ContributeEmailInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmailInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailInfoFragmentSubcomponent.Factory builder);

  /**
   * PerFragment bindings inside this subcomponent are created once per injected fragment instance.
   */
  @PerFragment
  @Subcomponent
  public interface EmailInfoFragmentSubcomponent extends AndroidInjector<EmailInfoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EmailInfoFragment> {}
  }
}
