/*
 * Makes AdminContactEditActivity injectable through its own generated subcomponent, where
 * @PerActivity bindings are shared only within that activity instance.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminContactEditModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeAdminContactEdit(): AdminContactEditActivity

}
