/*
 * Contributes ContactCreateActivity to the Dagger injector map, so injecting the activity builds
 * an activity-scoped subcomponent that sets its fields.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiuser.ContactCreateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeContactCreateActivity.ContactCreateActivitySubcomponent.class)
public abstract class OtherFeatureModule_ContributeContactCreateActivity {
    private OtherFeatureModule_ContributeContactCreateActivity() {
    }

    /**
     * A second binding with key ContactCreateActivity.class in the same map would make Dagger
     * reject the graph, so each activity class can have only one such contribution.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactCreateActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactCreateActivitySubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface ContactCreateActivitySubcomponent extends AndroidInjector<ContactCreateActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactCreateActivity> {
        }
    }
}
