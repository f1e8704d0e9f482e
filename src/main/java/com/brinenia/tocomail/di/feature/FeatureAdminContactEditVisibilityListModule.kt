/*
 * Contributes an Android injector for AdminContactEditVisibilityListActivity; the @PerActivity
 * subcomponent lists no modules of its own, so it sees only its parent's bindings.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditVisibilityListActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminContactEditVisibilityListModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeAdminContactEditVisibilityListActivity(): AdminContactEditVisibilityListActivity

}
