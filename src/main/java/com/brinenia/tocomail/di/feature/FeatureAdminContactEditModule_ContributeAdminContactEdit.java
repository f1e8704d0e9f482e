/*
 * Provides the injector for AdminContactEditActivity by binding its subcomponent Factory into the
 * class-keyed map that the dispatching injector consults when that activity asks to be injected.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.class
)
public abstract class FeatureAdminContactEditModule_ContributeAdminContactEdit {
  private FeatureAdminContactEditModule_ContributeAdminContactEdit() {}

  /**
   * A second Binds into the same map under this ClassKey would be a duplicate key, which Dagger
   * rejects when it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AdminContactEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminContactEditActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface AdminContactEditActivitySubcomponent extends AndroidInjector<AdminContactEditActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminContactEditActivity> {}
  }
}
