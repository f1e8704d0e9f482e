/*
 * Declares the @PerFragment injector for AdminFamilyChatFragment, which FeatureAdminModule nests
 * inside AdminActivity's subcomponent, giving it the activity's bindings.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.admin.familychat.AdminFamilyChatFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminFamilyChatModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminFamilyChatFragment(): AdminFamilyChatFragment

}
