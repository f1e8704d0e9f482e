/*
 * Registers ActivityUiLevelSelect with the Dagger injector map, giving it an activity-scoped
 * subcomponent that injects its fields.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiadmin.ActivityUiLevelSelect;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeActivityUiLevelSelect.ActivityUiLevelSelectSubcomponent.class)
public abstract class OtherFeatureModule_ContributeActivityUiLevelSelect {

    /**
     * The constructor is private because this abstract module is only read for its annotations.
     */
    private OtherFeatureModule_ContributeActivityUiLevelSelect() {
    }

    /**
     * Only a component that installs this module, or a subcomponent beneath it, sees this entry,
     * so the activity can be injected only from there.
     */
    @Binds
    @IntoMap
    @ClassKey(ActivityUiLevelSelect.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityUiLevelSelectSubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface ActivityUiLevelSelectSubcomponent extends AndroidInjector<ActivityUiLevelSelect> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActivityUiLevelSelect> {
        }
    }
}
