/*
 * Makes DrawerActivity injectable by Dagger, filing its subcomponent factory under
 * DrawerActivity.class in the injector map.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.drawer.DrawerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeDrawerActivity.DrawerActivitySubcomponent.class)
public abstract class OtherFeatureModule_ContributeDrawerActivity {
    /**
     * Never instantiated; Dagger uses only the annotations and the abstract binding.
     */
    private OtherFeatureModule_ContributeDrawerActivity() {}

    @Binds
    @IntoMap
    @ClassKey(DrawerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DrawerActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface DrawerActivitySubcomponent extends AndroidInjector<DrawerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrawerActivity> {
        }
    }
}
