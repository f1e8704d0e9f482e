/*
 * Lets ActivityTextInput be member-injected by registering its subcomponent factory in the
 * class-keyed injector map.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocoboxcommon.drawer.ActivityTextInput;
import com.brinenia.tocomail.di.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeActivityTextInput.ActivityTextInputSubcomponent.class)
public abstract class OtherFeatureModule_ContributeActivityTextInput {

    private OtherFeatureModule_ContributeActivityTextInput() {
    }

    @Binds
    @IntoMap
    @ClassKey(ActivityTextInput.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityTextInputSubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface ActivityTextInputSubcomponent extends AndroidInjector<ActivityTextInput> {

        /**
         * create receives the activity instance and binds it into the new subcomponent's graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActivityTextInput> {
        }
    }
}
