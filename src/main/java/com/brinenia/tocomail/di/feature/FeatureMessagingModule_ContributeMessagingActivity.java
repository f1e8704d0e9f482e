/*
 * Wires MessagingActivity into class-keyed injection by binding its subcomponent factory into the
 * AndroidInjector factory map. Without this entry, a lookup for the activity's class would find no
 * factory.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.presentation.messaging.MessagingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeatureMessagingModule_ContributeMessagingActivity.MessagingActivitySubcomponent.class
)
public abstract class FeatureMessagingModule_ContributeMessagingActivity {
  private FeatureMessagingModule_ContributeMessagingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MessagingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessagingActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface MessagingActivitySubcomponent extends AndroidInjector<MessagingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessagingActivity> {}
  }
}
