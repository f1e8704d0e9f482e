/*
 * Supplies the per-activity injector for ChangeUserPasswordActivity from the uiuser package. Its
 * key is separate from the admin ChangePasswordActivity, so each screen gets its own subcomponent.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiuser.ChangeUserPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity.ChangeUserPasswordActivitySubcomponent.class
)
public abstract class FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity {
  private FeatureChangeUserPasswordModule_ContributeChangeUserPasswordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChangeUserPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeUserPasswordActivitySubcomponent.Factory builder);

  /**
   * The Factory's create method takes the activity instance, which then becomes available as a
   * binding inside this subcomponent.
   */
  @PerActivity
  @Subcomponent
  public interface ChangeUserPasswordActivitySubcomponent extends AndroidInjector<ChangeUserPasswordActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChangeUserPasswordActivity> {}
  }
}
