/*
 * Registers the injector factory for AdminSubscriptionFragment. The @Binds entry files the
 * subcomponent's Factory under that class in the injector map, and each injection builds a fresh
 * PerFragment subcomponent from it.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription.AdminSubscriptionFragmentSubcomponent.class
)
public abstract class FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription {
  private FeatureAdminSubscriptionModule_ContributeAdminFragmentSubscription() {}

  /**
   * The key is matched against the fragment's exact runtime class, so a subclass of
   * AdminSubscriptionFragment gets no injector from this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AdminSubscriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminSubscriptionFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface AdminSubscriptionFragmentSubcomponent extends AndroidInjector<AdminSubscriptionFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminSubscriptionFragment> {}
  }
}
