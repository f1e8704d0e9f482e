/*
 * Lets dagger-android inject AdminEditContactFragment; as a child of the AdminActivity
 * subcomponent it can use that activity's scoped bindings.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.admin.contacts.AdminEditContactFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminEditContactModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminEditContactFragment(): AdminEditContactFragment

}
