/*
 * Wires AuthenticatorActivity into dagger.android. The Factory bound below is stored in the
 * injector map under that activity's class. When the activity is injected, the factory creates a
 * PerActivity subcomponent whose inject call fills the activity's fields.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.ui.AuthenticatorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAuthenticatorModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.class
)
public abstract class FeatureAuthenticatorModule_ContributeAuthenticatorActivity {
  /**
   * Blocks instantiation; Dagger only reads this class's annotations.
   */
  private FeatureAuthenticatorModule_ContributeAuthenticatorActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AuthenticatorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthenticatorActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface AuthenticatorActivitySubcomponent extends AndroidInjector<AuthenticatorActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AuthenticatorActivity> {}
  }
}
