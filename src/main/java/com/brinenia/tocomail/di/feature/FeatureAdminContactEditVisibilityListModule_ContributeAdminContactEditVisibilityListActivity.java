/*
 * Registers AdminContactEditVisibilityListActivity with the dispatching injector. The Factory
 * bound here under that class key creates a fresh subcomponent for each activity instance, and
 * that subcomponent then injects the instance's members.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditVisibilityListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.class
)
public abstract class FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity {
  private FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AdminContactEditVisibilityListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminContactEditVisibilityListActivitySubcomponent.Factory builder);

  /**
   * The create method of AndroidInjector.Factory takes the activity and binds it into this
   * subcomponent, so bindings inside can depend on that activity. PerActivity bindings are held
   * for as long as that one subcomponent lives.
   */
  @PerActivity
  @Subcomponent
  public interface AdminContactEditVisibilityListActivitySubcomponent extends AndroidInjector<AdminContactEditVisibilityListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminContactEditVisibilityListActivity> {}
  }
}
