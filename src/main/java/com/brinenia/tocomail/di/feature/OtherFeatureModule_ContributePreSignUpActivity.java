/*
 * Registers PreSignUpActivity with the Dagger injector map so it can be injected through its own
 * activity-scoped subcomponent.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.ui.PreSignUpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent.class)
public abstract class OtherFeatureModule_ContributePreSignUpActivity {
    private OtherFeatureModule_ContributePreSignUpActivity() {
    }

    /**
     * The entry's key is PreSignUpActivity.class and its value is the subcomponent factory,
     * exposed as AndroidInjector.Factory<?> so it fits the shared map type.
     */
    @Binds
    @IntoMap
    @ClassKey(PreSignUpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreSignUpActivitySubcomponent.Factory builder);

    /**
     * With no modules listed, the subcomponent draws only on bindings from its parent component.
     */
    @Subcomponent
    @PerActivity
    public interface PreSignUpActivitySubcomponent extends AndroidInjector<PreSignUpActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PreSignUpActivity> {
        }
    }
}
