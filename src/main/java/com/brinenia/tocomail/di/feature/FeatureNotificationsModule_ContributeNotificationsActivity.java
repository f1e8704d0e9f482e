/*
 * Provides the injector entry for NotificationsActivity. The @Binds method adds the activity's
 * subcomponent factory to the AndroidInjector factory map under NotificationsActivity.class, and
 * each injection creates a new subcomponent from it.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.presentation.admin.notifications.NotificationsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureNotificationsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.class
)
public abstract class FeatureNotificationsModule_ContributeNotificationsActivity {
  private FeatureNotificationsModule_ContributeNotificationsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsActivitySubcomponent.Factory builder);

  /**
   * No modules are installed here, so the activity can only receive bindings from the parent graph
   * plus itself.
   */
  @PerActivity
  @Subcomponent
  public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsActivity> {}
  }
}
