/*
 * Makes PictureActivity injectable via a generated subcomponent with @PerActivity scope and no
 * added modules.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.uiuser.preview.PictureActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FeaturePictureModule {

    @PerActivity
    @ContributesAndroidInjector
    fun contributePictureActivity(): PictureActivity

}
