/*
 * Lets PopupMessage be member-injected through an activity-scoped subcomponent whose factory is
 * keyed by PopupMessage.class in the injector map.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.ui.PopupMessage;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent.class)
public abstract class OtherFeatureModule_ContributePopupMessage {
    private OtherFeatureModule_ContributePopupMessage() {
    }

    @Binds
    @IntoMap
    @ClassKey(PopupMessage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PopupMessageSubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface PopupMessageSubcomponent extends AndroidInjector<PopupMessage> {

        /**
         * Only the inherited create method is needed.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PopupMessage> {
        }
    }
}
