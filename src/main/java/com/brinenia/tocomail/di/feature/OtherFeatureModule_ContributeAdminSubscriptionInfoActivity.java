/*
 * Makes AdminSubscriptionInfoActivity injectable: a factory for its activity-scoped subcomponent
 * is added to the map of injector factories under the activity's class.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.class)
public abstract class OtherFeatureModule_ContributeAdminSubscriptionInfoActivity {
    private OtherFeatureModule_ContributeAdminSubscriptionInfoActivity() {
    }

    /**
     * Dagger implements the factory and binds it here as AndroidInjector.Factory<?>, so code
     * holding the map needs no knowledge of this concrete subcomponent type.
     */
    @Binds
    @IntoMap
    @ClassKey(AdminSubscriptionInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminSubscriptionInfoActivitySubcomponent.Factory builder);

    @Subcomponent
    @PerActivity
    public interface AdminSubscriptionInfoActivitySubcomponent extends AndroidInjector<AdminSubscriptionInfoActivity> {

        /**
         * The body is empty because the inherited create method is all Dagger needs.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdminSubscriptionInfoActivity> {
        }
    }
}
