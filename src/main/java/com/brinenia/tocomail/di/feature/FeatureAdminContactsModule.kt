/*
 * Generates a @PerFragment subcomponent that injects AdminContactsFragment; FeatureAdminModule
 * lists it, so AdminActivity's bindings are visible inside.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminContactsModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminFragmentContacts(): AdminContactsFragment

}
