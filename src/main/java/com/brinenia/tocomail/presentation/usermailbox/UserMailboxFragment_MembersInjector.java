/*
 * Populates a UserMailboxFragment from eleven providers that are held until injection.
 * Construction through the constructor or create stores the providers and reads none of them.
 * injectMembers then pulls one value from each provider in turn. The inherited android injector is
 * set first, through the base fragment type's injector helper. The rest go through the static
 * setters here, which assign each value to a same-named field on the fragment. Reading the
 * providers only at injection time means each fragment instance gets whatever the providers return
 * at that moment. Any single field can also be set by calling its public static setter directly.
 */
package com.brinenia.tocomail.presentation.usermailbox;

import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.UserApiService;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.utils.MessageUnseenPipeline;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserMailboxFragment_MembersInjector implements MembersInjector<UserMailboxFragment> {
  /**
   * Feeds the inherited android injector of the base fragment type. It is fetched on each
   * injection, not when this object is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Provides the UserProfileAvatarInteractor that lands in the fragment's avatarInteractor field.
   * The field name differs from the type name, so search by field name when tracing usages.
   */
  private final Provider<UserProfileAvatarInteractor> avatarInteractorProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * Provides the MessageUnseenPipeline that is stored in the fragment's unseenPipeline field.
   */
  private final Provider<MessageUnseenPipeline> unseenPipelineProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<HelpPreferences> helpPreferencesProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  /**
   * A generic androidx ViewModelProvider.Factory rather than a factory for one specific view model
   * type. It is the last dependency set during injection.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps the eleven providers in fields without calling get. The parameter order here is the
   * order create forwards its own arguments in.
   */
  public UserMailboxFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<UserProfileAvatarInteractor> avatarInteractorProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<MessageUnseenPipeline> unseenPipelineProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<HelpPreferences> helpPreferencesProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.avatarInteractorProvider = avatarInteractorProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.unseenPipelineProvider = unseenPipelineProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.helpPreferencesProvider = helpPreferencesProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same order. It returns only the
   * MembersInjector interface type.
   */
  public static MembersInjector<UserMailboxFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<UserProfileAvatarInteractor> avatarInteractorProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<MessageUnseenPipeline> unseenPipelineProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<HelpPreferences> helpPreferencesProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UserMailboxFragment_MembersInjector(androidInjectorProvider, authManagerProvider, avatarInteractorProvider, brineniaPreferencesProvider, dynamicDimensionsProvider, soundManagerProvider, unseenPipelineProvider, userApiServiceProvider, helpPreferencesProvider, pushInteractorProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get on each provider once per invocation and overwrites the fragment's fields, so a
   * repeated call replaces every earlier value. A provider that throws stops the sequence partway:
   * the fields before it are set and those after it keep their previous values. Null results are
   * stored as they are.
   */
  @Override
  public void injectMembers(UserMailboxFragment instance) {
    // The inherited field is set through the base type's injector helper, before any field this
    // fragment declares itself.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectAvatarInteractor(instance, avatarInteractorProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectUnseenPipeline(instance, unseenPipelineProvider.get());
    injectUserApiService(instance, userApiServiceProvider.get());
    injectHelpPreferences(instance, helpPreferencesProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
    // The view model factory is assigned last, after every other field has been filled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment, so the fragment has to keep this field accessible from this package.
   * The same holds for every setter that follows.
   */
  public static void injectAuthManager(UserMailboxFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAvatarInteractor(UserMailboxFragment instance,
      UserProfileAvatarInteractor avatarInteractor) {
    instance.avatarInteractor = avatarInteractor;
  }

  public static void injectBrineniaPreferences(UserMailboxFragment instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  public static void injectDynamicDimensions(UserMailboxFragment instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectSoundManager(UserMailboxFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectUnseenPipeline(UserMailboxFragment instance,
      MessageUnseenPipeline unseenPipeline) {
    instance.unseenPipeline = unseenPipeline;
  }

  public static void injectUserApiService(UserMailboxFragment instance,
      UserApiService userApiService) {
    instance.userApiService = userApiService;
  }

  public static void injectHelpPreferences(UserMailboxFragment instance,
      HelpPreferences helpPreferences) {
    instance.helpPreferences = helpPreferences;
  }

  public static void injectPushInteractor(UserMailboxFragment instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  public static void injectViewModelFactory(UserMailboxFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the factory on the fragment, and does not create any view model here.
    instance.viewModelFactory = viewModelFactory;
  }
}
