/*
 * Registers ActivityDrawerClipArt for member injection through a dedicated activity-scoped
 * subcomponent whose factory is stored under ActivityDrawerClipArt.class.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocoboxcommon.ui.ActivityDrawerClipArt;
import com.brinenia.tocomail.di.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeActivityDrawerClipArt.ActivityDrawerClipArtSubcomponent.class)
public abstract class OtherFeatureModule_ContributeActivityDrawerClipArt {

    /**
     * Never instantiated; Dagger reads only the annotations and the abstract binding.
     */
    private OtherFeatureModule_ContributeActivityDrawerClipArt() {
    }

    @Binds
    @IntoMap
    @ClassKey(ActivityDrawerClipArt.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityDrawerClipArtSubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface ActivityDrawerClipArtSubcomponent extends AndroidInjector<ActivityDrawerClipArt> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActivityDrawerClipArt> {
        }
    }
}
