/*
 * Registers ChildThanksActivity for member injection through its own activity-scoped subcomponent,
 * reached through the class-keyed factory map.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.ui.ChildThanksActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.class)
public abstract class OtherFeatureModule_ContributeChildThanksActivity {
    private OtherFeatureModule_ContributeChildThanksActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChildThanksActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChildThanksActivitySubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface ChildThanksActivitySubcomponent extends AndroidInjector<ChildThanksActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChildThanksActivity> {
        }
    }
}
