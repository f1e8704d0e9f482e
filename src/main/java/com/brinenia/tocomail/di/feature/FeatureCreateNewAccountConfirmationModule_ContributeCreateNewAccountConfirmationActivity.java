/*
 * Gives CreateNewAccountConfirmationActivity its own injector. The module declares a PerActivity
 * subcomponent for it, and the @Binds method files that subcomponent's Factory in the class-keyed
 * map that dagger.android consults at injection time.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.CreateNewAccountConfirmationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent.class
)
public abstract class FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity {
  private FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CreateNewAccountConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateNewAccountConfirmationActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created on each injection, so PerActivity objects are not shared between
   * two instances of this activity.
   */
  @PerActivity
  @Subcomponent
  public interface CreateNewAccountConfirmationActivitySubcomponent extends AndroidInjector<CreateNewAccountConfirmationActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CreateNewAccountConfirmationActivity> {}
  }
}
