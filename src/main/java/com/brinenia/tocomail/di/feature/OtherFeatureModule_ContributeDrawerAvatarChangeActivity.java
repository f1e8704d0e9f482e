/*
 * Registers DrawerAvatarChangeActivity for field injection. Its factory goes into the class-keyed
 * map of injector factories and builds a fresh activity-scoped subcomponent for each activity
 * passed in.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.drawer.DrawerAvatarChangeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeDrawerAvatarChangeActivity.DrawerAvatarChangeActivitySubcomponent.class)
public abstract class OtherFeatureModule_ContributeDrawerAvatarChangeActivity {
    private OtherFeatureModule_ContributeDrawerAvatarChangeActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DrawerAvatarChangeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrawerAvatarChangeActivitySubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface DrawerAvatarChangeActivitySubcomponent extends AndroidInjector<DrawerAvatarChangeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrawerAvatarChangeActivity> {
        }
    }
}
