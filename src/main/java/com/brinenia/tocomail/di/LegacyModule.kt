/*
 * Supplies Dagger bindings for app-wide services: store providers, error and resource helpers, the
 * auth manager, dimensions and preference stores. The interface methods map implementations onto
 * interface types. The nested module builds objects that need the App, including two
 * PreferenceStore instances told apart by @Named qualifiers. Most bindings are PerApplication, so
 * one instance lives per component of that scope.
 */
package com.brinenia.tocomail.di

import com.brinenia.core.android.App
import com.brinenia.core.android.data.storage.PreferenceStore
import com.brinenia.core.android.data.storage.preferenceStoreBuilder
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocomail.HelpPreferences
import com.brinenia.tocomail.HelpPreferencesImpl
import com.brinenia.tocomail.IResourceManagerMain
import com.brinenia.tocomail.PermanentPreferences
import com.brinenia.tocomail.ResourceManager
import com.brinenia.tocomail.SubscribeStoreTypeProvider
import com.brinenia.tocomail.SubscribeStoreTypeProviderImpl
import com.brinenia.tocomail.BrineniaPreferences
import com.brinenia.tocomail.BrineniaPreferencesImpl
import com.brinenia.tocomail.localstore.SubscribeStoreProvider
import com.brinenia.tocomail.localstore.SubscribeStoreProviderImpl
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.localstore2.AuthManagerImpl
import com.brinenia.tocomail.presentation.ErrorProvider
import com.brinenia.tocomail.presentation.ErrorProviderImpl
import com.brinenia.tocomail.utils.DynamicDimensionsImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(includes = [LegacyModule.ProvidesModule::class])
interface LegacyModule {
    @PerApplication
    @Binds
    fun bindSubscribeStoreProvider(impl: SubscribeStoreProviderImpl): SubscribeStoreProvider

    /**
     * Unscoped, like the error provider binding below, so instances are reused only if the
     * implementation class declares a scope itself.
     */
    @Binds
    fun bindSubscribeStoreTypeProvider(impl: SubscribeStoreTypeProviderImpl): SubscribeStoreTypeProvider

    @Binds
    fun bindErrorProvider(impl: ErrorProviderImpl): ErrorProvider

    @PerApplication
    @Binds
    fun bindHelpPreferences(impl: HelpPreferencesImpl): HelpPreferences

    @PerApplication
    @Binds
    fun bindBrineniaPreferences(impl: BrineniaPreferencesImpl): BrineniaPreferences

    @PerApplication
    @Binds
    fun bindResourceManager(impl: ResourceManager): IResourceManagerMain

    @PerApplication
    @Binds
    fun bindAuthInteractor(impl: AuthManagerImpl): AuthManager

    @PerApplication
    @Binds
    fun bindDynamicDimensions(impl: DynamicDimensionsImpl): DynamicDimensions

    @Module
    class ProvidesModule {
        @PerApplication
        @Provides
        fun providePermanentPreferences(app: App): PermanentPreferences =
            PermanentPreferences(app)

        @PerApplication
        @Provides
        @Named("BrineniaPreferences")
        fun provideBrineniaPreferencesStore(app: App): PreferenceStore {
            // The migrate callback only logs the old and new versions and changes no stored values
            // itself.
            return app.applicationContext.preferenceStoreBuilder("brinenia_prefs.cfg", 0).migrate { _, oldVersion, newVersion ->
                    Logger.d("brineniaPreferences migrate from $oldVersion to $newVersion")
                }.build()
        }

        @PerApplication
        @Provides
        @Named("HelpPreferences")
        fun provideHelpPreferences(app: App): PreferenceStore {
            // Built the same way as the main store, with the same logging migration, but under a
            // different name and qualifier.
            return app.applicationContext.preferenceStoreBuilder("brinenia_help_prefs", 0).migrate { _, oldVersion, newVersion ->
                    Logger.d("HelpPreferences migrate from $oldVersion to $newVersion")
                }.build()
        }
    }
}
