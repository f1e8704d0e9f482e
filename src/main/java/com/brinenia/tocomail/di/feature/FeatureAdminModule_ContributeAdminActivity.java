/*
 * Registers AdminActivity with the dispatching injector and gives its subcomponent a set of
 * modules covering the admin screens. The subcomponent's Factory goes into the class-keyed map,
 * and the modules listed below are installed in that subcomponent.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiadmin.AdminActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminModule_ContributeAdminActivity.AdminActivitySubcomponent.class
)
public abstract class FeatureAdminModule_ContributeAdminActivity {
  private FeatureAdminModule_ContributeAdminActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AdminActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminActivitySubcomponent.Factory builder);

  /**
   * Installing these modules here makes any subcomponents they declare children of
   * AdminActivitySubcomponent. Those children can then use the activity instance and its
   * PerActivity bindings, including ones from ProvidesModule.
   */
  @PerActivity
  @Subcomponent(
    modules = {
      FeatureAdminModule.ProvidesModule.class,
      FeatureAdminMyAccountModule.class,
      FeatureAdminContactsModule.class,
      FeatureAdminFamilyChatModule.class,
      FeatureAdminDeletedModule.class,
      FeatureAdminEditContactModule.class,
      FeatureAdminQuarantineModule.class,
      FeatureAdminRejectedModule.class,
      FeatureAdminSpamModule.class,
      FeatureAdminSplitScreenContainerModule.class,
      FeatureAdminSubscriptionModule.class
    }
  )
  public interface AdminActivitySubcomponent extends AndroidInjector<AdminActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminActivity> {}
  }
}
