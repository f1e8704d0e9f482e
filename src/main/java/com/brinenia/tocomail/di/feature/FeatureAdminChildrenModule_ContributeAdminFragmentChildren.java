/*
 * Lets dagger.android inject AdminFragmentChildren by adding its subcomponent Factory to the
 * class-keyed injector map. Each injection creates a new AdminFragmentChildrenSubcomponent through
 * that Factory.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiadmin.AdminFragmentChildren;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.class
)
public abstract class FeatureAdminChildrenModule_ContributeAdminFragmentChildren {
  private FeatureAdminChildrenModule_ContributeAdminFragmentChildren() {}

  @Binds
  @IntoMap
  @ClassKey(AdminFragmentChildren.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminFragmentChildrenSubcomponent.Factory builder);

  /**
   * PerActivity-scoped bindings declared inside this subcomponent live once per subcomponent, that
   * is, once per injected AdminFragmentChildren instance.
   */
  @PerActivity
  @Subcomponent
  public interface AdminFragmentChildrenSubcomponent extends AndroidInjector<AdminFragmentChildren> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminFragmentChildren> {}
  }
}
