/*
 * Registers CreateNewAccountGoogleConfirmationActivity with dagger.android, separately from the
 * plain confirmation activity. Its class key maps to the factory of its own PerActivity
 * subcomponent, which injects the activity when it asks.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.CreateNewAccountGoogleConfirmationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent.class
)
public abstract class FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity {
  private FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity() {}

  /**
   * The parameter is never supplied by hand: Dagger provides the subcomponent's Factory and puts
   * it in the map under the class key.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateNewAccountGoogleConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateNewAccountGoogleConfirmationActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface CreateNewAccountGoogleConfirmationActivitySubcomponent extends AndroidInjector<CreateNewAccountGoogleConfirmationActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CreateNewAccountGoogleConfirmationActivity> {}
  }
}
