/*
 * Contributes the injector for AdminLoginChangeActivity. Its PerActivity subcomponent is declared
 * in the module annotation, and its Factory is bound into the class-keyed injector map.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiadmin.AdminLoginChangeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity.AdminLoginChangeActivitySubcomponent.class
)
public abstract class FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity {
  private FeatureAdminLoginChangeModule_ContributeAdminLoginChangeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AdminLoginChangeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminLoginChangeActivitySubcomponent.Factory builder);

  /**
   * This subcomponent lists no modules of its own, so it sees only its parent's bindings plus the
   * bound activity instance.
   */
  @PerActivity
  @Subcomponent
  public interface AdminLoginChangeActivitySubcomponent extends AndroidInjector<AdminLoginChangeActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminLoginChangeActivity> {}
  }
}
