/*
 * Creates the UserActivity subcomponent and installs the mailbox, contacts and profile fragment
 * injectors plus FeatureThreadModule.ActivityModule_Legacy inside it. Those fragments are
 * therefore built as children of that subcomponent and can resolve its activity-scoped bindings.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiuser.UserActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureUserModule {

    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            FeatureUserMailboxModule::class,
            FeatureUserContactsModule::class,
            FeatureUserProfileModule::class,
            FeatureThreadModule.ActivityModule_Legacy::class
        ]
    )
    fun contributeUserActivity(): UserActivity
}
