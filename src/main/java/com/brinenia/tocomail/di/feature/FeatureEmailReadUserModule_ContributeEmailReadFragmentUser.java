/*
 * Registers the injector for EmailReadFragmentUser by adding the subcomponent factory below to the
 * AndroidInjector factory map under the fragment's class. Each injection request for that class
 * creates a fresh subcomponent and fills the fragment's fields.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.ui.EmailReadFragmentUser;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureEmailReadUserModule_ContributeEmailReadFragmentUser.EmailReadFragmentUserSubcomponent.class
)
public abstract class FeatureEmailReadUserModule_ContributeEmailReadFragmentUser {
  private FeatureEmailReadUserModule_ContributeEmailReadFragmentUser() {}

  @Binds
  @IntoMap
  @ClassKey(EmailReadFragmentUser.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailReadFragmentUserSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface EmailReadFragmentUserSubcomponent extends AndroidInjector<EmailReadFragmentUser> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailReadFragmentUser> {}
  }
}
