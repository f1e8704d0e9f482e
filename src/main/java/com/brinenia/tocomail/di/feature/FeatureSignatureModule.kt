/*
 * Generates a dagger-android injector for SignatureActivity, scoped @PerActivity and backed only
 * by parent bindings.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiuser.SignatureActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeatureSignatureModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributeSignatureActivity(): SignatureActivity

}
