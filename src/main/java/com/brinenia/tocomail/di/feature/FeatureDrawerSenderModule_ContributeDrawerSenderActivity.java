/*
 * Registers DrawerSenderActivity, from the drawer package, with dagger.android. Its class key maps
 * to the factory of a PerActivity subcomponent that injects each instance.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.drawer.DrawerSenderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent.class
)
public abstract class FeatureDrawerSenderModule_ContributeDrawerSenderActivity {
  private FeatureDrawerSenderModule_ContributeDrawerSenderActivity() {}

  /**
   * Injection is matched on the activity's exact runtime class, so any subclass of
   * DrawerSenderActivity needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(DrawerSenderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrawerSenderActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface DrawerSenderActivitySubcomponent extends AndroidInjector<DrawerSenderActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DrawerSenderActivity> {}
  }
}
