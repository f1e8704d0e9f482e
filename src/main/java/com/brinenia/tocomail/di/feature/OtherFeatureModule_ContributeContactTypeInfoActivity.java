/*
 * Registers ContactTypeInfoActivity with the class-keyed Dagger injector map through a factory for
 * its own activity-scoped subcomponent.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.presentation.admin.contacts.ContactTypeInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtherFeatureModule_ContributeContactTypeInfoActivity.ContactTypeInfoActivitySubcomponent.class)
public abstract class OtherFeatureModule_ContributeContactTypeInfoActivity {
    private OtherFeatureModule_ContributeContactTypeInfoActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ContactTypeInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactTypeInfoActivitySubcomponent.Factory builder);

    /**
     * The subcomponent lists no modules, so the activity's injected fields must be satisfied from
     * parent bindings or by constructor-injectable classes.
     */
    @Subcomponent
    @PerActivity
    public interface ContactTypeInfoActivitySubcomponent extends AndroidInjector<ContactTypeInfoActivity> {

        /**
         * Dagger writes the implementation of this factory; its inherited create method takes the
         * activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactTypeInfoActivity> {
        }
    }
}
