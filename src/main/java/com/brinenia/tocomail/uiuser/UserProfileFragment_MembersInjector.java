/*
 * Fills UserProfileFragment's dependency fields from Dagger providers. The constructor or create
 * stores seven providers. Each injectMembers call pulls one object from every provider with get()
 * and writes it into the fragment through the base injector and six static helpers. The fragment's
 * onCreateView and tryShowHelp use these fields directly, so injection has to finish before the
 * fragment builds its view. The helpers assign package-visible fields, so the fragment's @Inject
 * fields must stay non-private and in this package.
 */
package com.brinenia.tocomail.uiuser;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds only the providers, so one injector can fill any number of fragment instances.
 */
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  /**
   * The only provider whose value goes into a base-class field instead of one declared in
   * UserProfileFragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<PermanentPreferences> permanentPreferencesProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<HelpPreferences> helpPreferencesProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * Stores the providers without calling get(), so dependencies are created only during
   * injectMembers.
   */
  public UserProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<HelpPreferences> helpPreferencesProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.permanentPreferencesProvider = permanentPreferencesProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.helpPreferencesProvider = helpPreferencesProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  /**
   * A static factory that builds the same injector as the constructor, with the arguments in the
   * same order.
   */
  public static MembersInjector<UserProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<IResourceManagerMain> resourceManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<HelpPreferences> helpPreferencesProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new UserProfileFragment_MembersInjector(androidInjectorProvider, brineniaPreferencesProvider, permanentPreferencesProvider, resourceManagerProvider, dynamicDimensionsProvider, helpPreferencesProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // The base fragment's androidInjector is set first, through DaggerBrineniaFragment's injector,
    // before this fragment's own @Inject fields.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These six assignments are independent of each other. If a provider throws from get(), the
    // fields after it stay unset.
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectPermanentPreferences(instance, permanentPreferencesProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectHelpPreferences(instance, helpPreferencesProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Each helper is a plain field write with no null check. It can also be called alone to set one
   * dependency.
   */
  public static void injectBrineniaPreferences(UserProfileFragment instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  public static void injectPermanentPreferences(UserProfileFragment instance,
      PermanentPreferences permanentPreferences) {
    instance.permanentPreferences = permanentPreferences;
  }

  public static void injectResourceManager(UserProfileFragment instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectDynamicDimensions(UserProfileFragment instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectHelpPreferences(UserProfileFragment instance,
      HelpPreferences helpPreferences) {
    instance.helpPreferences = helpPreferences;
  }

  /**
   * soundManager is used by the fragment's click handlers and the sounds checkbox, so it must be
   * set before onCreateView attaches them.
   */
  public static void injectSoundManager(UserProfileFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
