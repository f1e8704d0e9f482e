/*
 * Registers ContactEditActivity in dagger.android's injector map, pairing its class with a factory
 * for a PerActivity subcomponent that injects it.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiuser.ContactEditActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.class
)
public abstract class FeatureContactEditModule_ContributeContactEditActivity {
  private FeatureContactEditModule_ContributeContactEditActivity() {}

  /**
   * Without this entry, injecting ContactEditActivity fails at run time because no factory is
   * found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactEditActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ContactEditActivitySubcomponent extends AndroidInjector<ContactEditActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ContactEditActivity> {}
  }
}
