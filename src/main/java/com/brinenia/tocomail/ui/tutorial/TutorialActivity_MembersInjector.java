/*
 * Fills the injected fields of a TutorialActivity. injectMembers first sets the Android injector
 * through DaggerAppCompatActivity_MembersInjector and then the permanentPreferences field, taking
 * a value from each provider on every call.
 */
package com.brinenia.tocomail.ui.tutorial;

import com.brinenia.tocomail.PermanentPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermanentPreferences> permanentPreferencesProvider;

  public TutorialActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permanentPreferencesProvider = permanentPreferencesProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider) {
    return new TutorialActivity_MembersInjector(androidInjectorProvider, permanentPreferencesProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPermanentPreferences(instance, permanentPreferencesProvider.get());
  }

  public static void injectPermanentPreferences(TutorialActivity instance,
      PermanentPreferences permanentPreferences) {
    // A direct field write, possible only because the field is not private;
    // TutorialActivity.onClose dereferences it, so injection must happen before the tutorial can
    // close.
    instance.permanentPreferences = permanentPreferences;
  }
}
