/*
 * Contributes the injector for AdminPasswordActivity. The module declares a PerActivity
 * subcomponent and binds its Factory into the injector map keyed by that class, from which the
 * dispatching injector builds one subcomponent per activity.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.AdminPasswordActivity;
import com.brinenia.tocomail.di.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminPasswordModule_ContributeAdminPasswordActivity.AdminPasswordActivitySubcomponent.class
)
public abstract class FeatureAdminPasswordModule_ContributeAdminPasswordActivity {
  /**
   * Not meant to be created; Dagger uses only the annotations and the abstract Binds declaration.
   */
  private FeatureAdminPasswordModule_ContributeAdminPasswordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AdminPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminPasswordActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface AdminPasswordActivitySubcomponent extends AndroidInjector<AdminPasswordActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminPasswordActivity> {}
  }
}
