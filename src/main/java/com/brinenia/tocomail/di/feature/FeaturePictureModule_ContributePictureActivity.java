/*
 * Adds PictureActivity to the class-keyed map of AndroidInjector factories by binding its
 * subcomponent factory, so the activity's injection request resolves to a freshly built
 * subcomponent.
 */
package com.brinenia.tocomail.di.feature;

import com.brinenia.tocomail.di.PerActivity;
import com.brinenia.tocomail.uiuser.preview.PictureActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent.class
)
public abstract class FeaturePictureModule_ContributePictureActivity {
  private FeaturePictureModule_ContributePictureActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PictureActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PictureActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PictureActivitySubcomponent extends AndroidInjector<PictureActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PictureActivity> {}
  }
}
