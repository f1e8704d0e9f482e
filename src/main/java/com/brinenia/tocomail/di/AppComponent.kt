/*
 * Root Dagger component with @PerApplication scope that joins the feature, service, data, domain,
 * legacy, view-model and pipeline modules, and injects BrineniaApplication. Initializer builds it
 * through the generated factory, which binds the Application and App instances that every module
 * can then request.
 */
package com.brinenia.tocomail.di

import android.app.Application
import com.brinenia.core.android.App
import com.brinenia.tocomail.BrineniaApplication
import com.brinenia.tocomail.di.feature.FeaturesModule
import com.brinenia.tocomail.di.service.ServicesModule
import com.brinenia.tocomail.di.viewmodel.ViewModelModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@PerApplication
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        FeaturesModule::class,
        ServicesModule::class,
        MainToolsModule::class,
        DataModule::class,
        DomainModule::class,
        LegacyModule::class,
        ViewModelModule::class,
        PipelinesModule::class
    ]
)
interface AppComponent : AndroidInjector<BrineniaApplication> {

    object Initializer {
        /**
         * The same BrineniaApplication object is bound both as Application and as App, so both
         * types resolve to one instance.
         */
        fun init(application: BrineniaApplication): AppComponent =
            DaggerAppComponent.factory().create(application, application)
    }

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application,
            @BindsInstance app: App
        ): AppComponent
    }

}
