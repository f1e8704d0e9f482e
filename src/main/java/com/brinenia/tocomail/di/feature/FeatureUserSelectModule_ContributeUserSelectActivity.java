/*
 * Adds UserSelectActivity to the class-keyed map of injector factories, backed by an
 * activity-scoped subcomponent that injects the activity's fields.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeatureUserSelectModule_ContributeUserSelectActivity.UserSelectActivitySubcomponent.class)
public abstract class FeatureUserSelectModule_ContributeUserSelectActivity {
    private FeatureUserSelectModule_ContributeUserSelectActivity() {}

    @Binds
    @IntoMap
    @ClassKey(UserSelectActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserSelectActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface UserSelectActivitySubcomponent extends AndroidInjector<UserSelectActivity> {

        /**
         * The factory's create method takes the activity instance and builds a fresh subcomponent
         * for it. The factory, not the subcomponent, is what sits in the map.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserSelectActivity> {
        }
    }
}
