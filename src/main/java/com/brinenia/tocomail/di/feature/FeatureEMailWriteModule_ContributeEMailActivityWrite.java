/*
 * Registers EmailWriteActivity from the presentation.emailwrite package with dagger.android. The
 * key and the subcomponent both name that class, whatever the module's own name suggests.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureEMailWriteModule_ContributeEMailActivityWrite.EmailWriteActivitySubcomponent.class
)
public abstract class FeatureEMailWriteModule_ContributeEMailActivityWrite {
  private FeatureEMailWriteModule_ContributeEMailActivityWrite() {}

  /**
   * Looking up EmailWriteActivity in the injector map yields this subcomponent's Factory, which
   * builds a PerActivity subcomponent for each injection.
   */
  @Binds
  @IntoMap
  @ClassKey(EmailWriteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailWriteActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface EmailWriteActivitySubcomponent extends AndroidInjector<EmailWriteActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EmailWriteActivity> {}
  }
}
