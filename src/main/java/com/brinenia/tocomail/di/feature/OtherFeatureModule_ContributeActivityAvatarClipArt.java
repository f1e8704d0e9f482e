/*
 * Registers ActivityAvatarClipArt, from the com.brinenia.tocoboxcommon.ui package, with this app's
 * Dagger injector map, so it can be member-injected through its own activity-scoped subcomponent.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocoboxcommon.ui.ActivityAvatarClipArt;
import com.brinenia.tocomail.di.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeActivityAvatarClipArt.ActivityAvatarClipArtSubcomponent.class)
public abstract class OtherFeatureModule_ContributeActivityAvatarClipArt {

    private OtherFeatureModule_ContributeActivityAvatarClipArt() {
    }

    @Binds
    @IntoMap
    @ClassKey(ActivityAvatarClipArt.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityAvatarClipArtSubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface ActivityAvatarClipArtSubcomponent extends AndroidInjector<ActivityAvatarClipArt> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActivityAvatarClipArt> {
        }
    }
}
