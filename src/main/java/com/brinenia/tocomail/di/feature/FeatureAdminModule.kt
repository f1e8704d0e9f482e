/*
 * Builds the injection graph for AdminActivity. Its generated @PerActivity subcomponent carries
 * ProvidesModule plus the admin fragment injector modules, so each listed fragment subcomponent is
 * a child of it and can reach activity-scoped objects such as the shared AllStoresUpdateDelegate.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository
import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.localstore.SubscribeStoreProvider
import com.brinenia.tocomail.localstore2.AllStoresUpdateDelegate
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.uiadmin.AdminActivity

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminModule {

    /**
     * Taking a module out of this list detaches that fragment's injector from AdminActivity's
     * graph, so the fragment could no longer be injected from here.
     */
    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            ProvidesModule::class,
            FeatureAdminMyAccountModule::class,
            FeatureAdminContactsModule::class,
            FeatureAdminFamilyChatModule::class,
            FeatureAdminDeletedModule::class,
            FeatureAdminEditContactModule::class,
            FeatureAdminQuarantineModule::class,
            FeatureAdminRejectedModule::class,
            FeatureAdminSpamModule::class,
            FeatureAdminSplitScreenContainerModule::class,
            FeatureAdminSubscriptionModule::class
        ]
    )
    fun contributeAdminActivity(): AdminActivity

    @Module
    class ProvidesModule {
        /**
         * One delegate per AdminActivity. The activity instance bound by dagger-android hands over
         * its two listeners, read once when the delegate is first created, so they must already be
         * set by then.
         */
        @PerActivity
        @Provides
        fun provideAllStoresUpdateDelegate(
            activity: AdminActivity,
            authManager: AuthManager,
            subscribeStoreProvider: SubscribeStoreProvider,
            contactsRepository: AdminContactsRepository
        ): AllStoresUpdateDelegate = AllStoresUpdateDelegate(
            authManager = authManager,
            subscribeStoreProvider = subscribeStoreProvider,
            contactsRepository = contactsRepository,
            onContactsUpdated = activity.onContactsUpdatedListener,
            onAllUpdated = activity.onAllUpdatedListener
        )
    }

}
