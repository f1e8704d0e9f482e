/*
 * Makes UserActivity injectable through a Dagger subcomponent whose factory is stored in the
 * injector map under UserActivity.class.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiuser.UserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeatureUserModule_ContributeUserActivity.UserActivitySubcomponent.class)
public abstract class FeatureUserModule_ContributeUserActivity {

    private FeatureUserModule_ContributeUserActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(UserActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent(modules = {
            FeatureUserMailboxModule.class,
            FeatureUserContactsModule.class,
            FeatureUserProfileModule.class,
            FeatureThreadModule.ActivityModule_Legacy.class
    })
    public interface UserActivitySubcomponent extends AndroidInjector<UserActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserActivity> {
        }
    }
}
