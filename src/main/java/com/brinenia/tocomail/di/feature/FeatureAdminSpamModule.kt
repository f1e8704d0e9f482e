/*
 * Declares the @PerFragment injector for AdminSpamFragment, which FeatureAdminModule places inside
 * the AdminActivity injection graph.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerFragment
import com.brinenia.tocomail.presentation.adminspam.AdminSpamFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureAdminSpamModule {

    @PerFragment
    @ContributesAndroidInjector
    fun contributeAdminFragmentSpam(): AdminSpamFragment

}
