/*
 * Makes com.brinenia.tocomail.db.ViewModelFactory the application-scoped
 * ViewModelProvider.Factory. Injecting the interface then yields one instance per scoped
 * component.
 */
package com.brinenia.tocomail.di.viewmodel

import androidx.lifecycle.ViewModelProvider

import com.brinenia.tocomail.db.ViewModelFactory
import com.brinenia.tocomail.di.PerApplication

import dagger.Binds
import dagger.Module

@Module
interface ViewModelModule {

    @PerApplication
    @Binds
    fun bindViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory
}
