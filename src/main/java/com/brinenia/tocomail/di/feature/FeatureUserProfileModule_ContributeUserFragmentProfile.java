/*
 * Lets UserProfileFragment receive injected members through a fragment-scoped subcomponent whose
 * factory is added to the class-keyed injector map.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.uiuser.UserProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeatureUserProfileModule_ContributeUserFragmentProfile.UserProfileFragmentSubcomponent.class)
public abstract class FeatureUserProfileModule_ContributeUserFragmentProfile {
    private FeatureUserProfileModule_ContributeUserFragmentProfile() {}

    @Binds
    @IntoMap
    @ClassKey(UserProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserProfileFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserProfileFragment> {
        }
    }
}
