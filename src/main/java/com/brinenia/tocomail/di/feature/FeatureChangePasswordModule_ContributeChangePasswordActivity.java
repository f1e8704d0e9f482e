/*
 * Supplies the per-activity injector for ChangePasswordActivity from the uiadmin package. Its
 * subcomponent Factory is filed in the class-keyed map of AndroidInjector factories.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.class
)
public abstract class FeatureChangePasswordModule_ContributeChangePasswordActivity {
  private FeatureChangePasswordModule_ContributeChangePasswordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {}
  }
}
