/*
 * Wires EmailInfoActivity and, nested inside it through ActivityModule, EmailInfoFragment, so the
 * fragment subcomponent inherits the activity's bindings, including the EmailInfoArgs taken from
 * the activity.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.emailinfo.EmailInfoActivity
import com.brinenia.tocomail.emailinfo.EmailInfoArgs
import com.brinenia.tocomail.emailinfo.EmailInfoFragment

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureEmailInfoModule {

    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ActivityProvidesModule::class
        ]
    )
    fun contributeEmailInfoActivity(): EmailInfoActivity

    @Module
    interface ActivityModule {

        @PerFragment
        @ContributesAndroidInjector
        fun contributeEmailInfoFragment(): EmailInfoFragment

    }

    @Module
    class ActivityProvidesModule {
        /**
         * Cached per activity: args is read from the activity on first request, and that same
         * object then goes to the activity and its fragments.
         */
        @PerActivity
        @Provides
        fun provideArgs(activity: EmailInfoActivity): EmailInfoArgs = activity.args
    }

}
