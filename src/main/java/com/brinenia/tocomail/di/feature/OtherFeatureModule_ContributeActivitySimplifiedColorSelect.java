/*
 * Contributes ActivitySimplifiedColorSelect to the Dagger injector map. Its factory, keyed by the
 * activity's class, builds an activity-scoped subcomponent that fills the activity's injected
 * fields.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocoboxcommon.drawer.ActivitySimplifiedColorSelect;
import com.brinenia.tocomail.di.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeActivitySimplifiedColorSelect.ActivitySimplifiedColorSelectSubcomponent.class)
public abstract class OtherFeatureModule_ContributeActivitySimplifiedColorSelect {

    private OtherFeatureModule_ContributeActivitySimplifiedColorSelect() {
    }

    @Binds
    @IntoMap
    @ClassKey(ActivitySimplifiedColorSelect.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivitySimplifiedColorSelectSubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface ActivitySimplifiedColorSelectSubcomponent extends AndroidInjector<ActivitySimplifiedColorSelect> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActivitySimplifiedColorSelect> {
        }
    }
}
