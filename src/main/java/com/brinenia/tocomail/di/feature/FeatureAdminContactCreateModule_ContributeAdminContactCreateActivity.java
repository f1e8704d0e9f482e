/*
 * Wires AdminContactCreateActivity into dagger.android. The subcomponent declared here is reached
 * through its Factory, which the Binds method places into the injector map under the
 * AdminContactCreateActivity class key.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.class
)
public abstract class FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity {
  private FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity() {}

  /**
   * The lookup uses the exact class of the object being injected, so a subclass of
   * AdminContactCreateActivity would not match this entry and needs one of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(AdminContactCreateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminContactCreateActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface AdminContactCreateActivitySubcomponent extends AndroidInjector<AdminContactCreateActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminContactCreateActivity> {}
  }
}
