/*
 * Registers UserPasswordActivity with the Dagger injector map so the activity can be
 * member-injected from its own activity-scoped subcomponent.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.UserPasswordActivity;
import com.brinenia.tocomail.di.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeatureUserPasswordModule_ContributeUserPasswordActivity.UserPasswordActivitySubcomponent.class)
public abstract class FeatureUserPasswordModule_ContributeUserPasswordActivity {

    private FeatureUserPasswordModule_ContributeUserPasswordActivity() {
    }

    /**
     * Binds the factory interface itself as the map value. Dagger supplies its implementation, so
     * this method needs no body and the module needs no instance.
     */
    @Binds
    @IntoMap
    @ClassKey(UserPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserPasswordActivitySubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface UserPasswordActivitySubcomponent extends AndroidInjector<UserPasswordActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserPasswordActivity> {
        }
    }
}
