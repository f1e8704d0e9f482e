/*
 * Registers EMailActivityRead with dagger.android by filing its PerActivity subcomponent's Factory
 * under its class in the injector map.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.EMailActivityRead;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureEMailReadModule_ContributeEMailActivityRead.EMailActivityReadSubcomponent.class
)
public abstract class FeatureEMailReadModule_ContributeEMailActivityRead {
  private FeatureEMailReadModule_ContributeEMailActivityRead() {}

  @Binds
  @IntoMap
  @ClassKey(EMailActivityRead.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EMailActivityReadSubcomponent.Factory builder);

  /**
   * Objects bound PerActivity here are built once per injected activity instance and are not
   * reused across instances.
   */
  @PerActivity
  @Subcomponent
  public interface EMailActivityReadSubcomponent extends AndroidInjector<EMailActivityRead> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EMailActivityRead> {}
  }
}
