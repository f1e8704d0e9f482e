/*
 * Makes ActivityColorSelect injectable by contributing a factory for its activity-scoped
 * subcomponent to the map keyed by activity class.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocoboxcommon.drawer.ActivityColorSelect;
import com.brinenia.tocomail.di.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeActivityColorSelect.ActivityColorSelectSubcomponent.class)
public abstract class OtherFeatureModule_ContributeActivityColorSelect {

    private OtherFeatureModule_ContributeActivityColorSelect() {
    }

    @Binds
    @IntoMap
    @ClassKey(ActivityColorSelect.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityColorSelectSubcomponent.Factory builder);

    /**
     * The subcomponent declares no modules, so everything it injects into the activity must come
     * from the enclosing component or be constructor-injectable.
     */
    @Subcomponent
    @PerActivity
    public interface ActivityColorSelectSubcomponent extends AndroidInjector<ActivityColorSelect> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActivityColorSelect> {
        }
    }
}
