/*
 * Registers a fragment-scoped Dagger subcomponent for UserMailboxFragment, so that an injector
 * factory can be looked up by the fragment's class and used to inject the fragment's members.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerFragment;
import com.brinenia.tocomail.presentation.usermailbox.UserMailboxFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeatureUserMailboxModule_ContributeUserFragmentMailbox.UserMailboxFragmentSubcomponent.class)
public abstract class FeatureUserMailboxModule_ContributeUserFragmentMailbox {

    private FeatureUserMailboxModule_ContributeUserFragmentMailbox() {
    }

    /**
     * Puts the subcomponent's factory into the multibound map under UserMailboxFragment.class. A
     * second entry with the same key in that map would make Dagger reject the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(UserMailboxFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserMailboxFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface UserMailboxFragmentSubcomponent extends AndroidInjector<UserMailboxFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserMailboxFragment> {
        }
    }
}
