/*
 * Makes MessagingFragmentKt injectable by placing its subcomponent factory in the class-keyed
 * AndroidInjector factory map. This entry is separate from the one for MessagingFragment, since
 * the map is keyed by exact class.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.messaging.MessagingFragmentKt;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent.class
)
public abstract class FeatureMessagingModule_ContributeMessagingFragmentKt {
  private FeatureMessagingModule_ContributeMessagingFragmentKt() {}

  @Binds
  @IntoMap
  @ClassKey(MessagingFragmentKt.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessagingFragmentKtSubcomponent.Factory builder);

  /**
   * Installs no modules, so the fragment gets only what the parent graph and the instance binding
   * provide, scoped per fragment.
   */
  @PerFragment
  @Subcomponent
  public interface MessagingFragmentKtSubcomponent extends AndroidInjector<MessagingFragmentKt> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessagingFragmentKt> {}
  }
}
