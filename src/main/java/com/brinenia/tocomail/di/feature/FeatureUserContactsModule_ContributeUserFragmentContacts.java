/*
 * Registers UserContactsFragment with the class-keyed AndroidInjector factory map by binding its
 * subcomponent factory, which builds a new per-fragment graph each time that fragment is injected.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.usercontacts.UserContactsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureUserContactsModule_ContributeUserFragmentContacts.UserContactsFragmentSubcomponent.class
)
public abstract class FeatureUserContactsModule_ContributeUserFragmentContacts {
  private FeatureUserContactsModule_ContributeUserFragmentContacts() {}

  @Binds
  @IntoMap
  @ClassKey(UserContactsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserContactsFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface UserContactsFragmentSubcomponent extends AndroidInjector<UserContactsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserContactsFragment> {}
  }
}
