/*
 * Contributes an injector for ActivityInviteParent. The @Binds method puts the subcomponent
 * factory into the AndroidInjector factory map keyed by ActivityInviteParent.class, and that entry
 * is what resolves the activity's injection call.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiadmin.ActivityInviteParent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.class
)
public abstract class FeatureInviteParentModule_ContributeActivityInviteParent {
  private FeatureInviteParentModule_ContributeActivityInviteParent() {}

  @Binds
  @IntoMap
  @ClassKey(ActivityInviteParent.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivityInviteParentSubcomponent.Factory builder);

  /**
   * Holds no modules, so only parent bindings and the activity instance are available to inject.
   */
  @PerActivity
  @Subcomponent
  public interface ActivityInviteParentSubcomponent extends AndroidInjector<ActivityInviteParent> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivityInviteParent> {}
  }
}
