/*
 * Registers SignatureActivity for injection through the AndroidInjector factory map, with its
 * class as the key and the subcomponent factory below as the value. That factory builds one graph
 * per injected activity.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiuser.SignatureActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent.class
)
public abstract class FeatureSignatureModule_ContributeSignatureActivity {
  private FeatureSignatureModule_ContributeSignatureActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SignatureActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignatureActivitySubcomponent.Factory builder);

  /**
   * Declares no modules, relying entirely on parent bindings and the activity instance.
   */
  @PerActivity
  @Subcomponent
  public interface SignatureActivitySubcomponent extends AndroidInjector<SignatureActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignatureActivity> {}
  }
}
