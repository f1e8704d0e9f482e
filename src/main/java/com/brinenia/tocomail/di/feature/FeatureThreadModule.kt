/*
 * Wires ThreadActivity_Legacy with two modules: one nests the ThreadFragment_Legacy injector as a
 * child subcomponent, and the other exposes the activity's ThreadArgsTDO. Because the fragment's
 * subcomponent sits under the activity's, the fragment can inject the same args object the
 * activity received.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy
import com.brinenia.tocomail.presentation.thread.ThreadArgsTDO
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureThreadModule {

    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule_Legacy::class,
            ProvidesModule_Legacy::class
        ]
    )
    fun contributeThreadActivity_Legacy(): ThreadActivity_Legacy

    @Module
    interface ActivityModule_Legacy {
        @PerFragment
        @ContributesAndroidInjector
        fun contributeThreadFragment(): ThreadFragment_Legacy
    }

    @Module
    class ProvidesModule_Legacy {
        /**
         * Read from activity.args when first requested, then kept for the life of the activity
         * subcomponent, so later changes to that property are not seen here.
         */
        @PerActivity
        @Provides
        fun provideArgs_Legacy(activity: ThreadActivity_Legacy): ThreadArgsTDO =
            activity.args
    }

}
