/*
 * Sets up a UserSelectActivity's injected fields from six providers. The providers are stored at
 * construction and read only inside injectMembers, one get call each. The android injector goes in
 * first, through the injector helper of the DaggerAppCompatActivity base from
 * dagger.android.support. Then the static setters below assign the activity's own fields in
 * declaration order. Each setter is public and static, so it can set a single field without a full
 * injection.
 */
package com.brinenia.tocomail.presentation.userselect;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.utils.MessageReceivePipeline;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class UserSelectActivity_MembersInjector implements MembersInjector<UserSelectActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<PermanentPreferences> permanentPreferencesProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * Provides the MessageReceivePipeline that is stored in the activity's messageReceivePipeline
   * field.
   */
  private final Provider<MessageReceivePipeline> messageReceivePipelineProvider;

  /**
   * Stores the providers only, so no dependency is created until injectMembers runs.
   */
  public UserSelectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.permanentPreferencesProvider = permanentPreferencesProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.messageReceivePipelineProvider = messageReceivePipelineProvider;
  }

  /**
   * Same parameters and order as the constructor. The result is returned typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<UserSelectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<PermanentPreferences> permanentPreferencesProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    return new UserSelectActivity_MembersInjector(androidInjectorProvider, authManagerProvider, brineniaPreferencesProvider, permanentPreferencesProvider, soundManagerProvider, messageReceivePipelineProvider);
  }

  /**
   * Every call re-reads all six providers and overwrites the activity's fields. A throwing
   * provider leaves the earlier fields set and the later ones unchanged, and nulls are assigned
   * without checks.
   */
  @Override
  public void injectMembers(UserSelectActivity instance) {
    // The android injector is a field of the library base activity, so it is set through that base
    // type's injector helper rather than a setter in this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectPermanentPreferences(instance, permanentPreferencesProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectMessageReceivePipeline(instance, messageReceivePipelineProvider.get());
  }

  /**
   * Assigns the field directly, which requires the activity to keep it visible to this package.
   * The same holds for every setter below.
   */
  public static void injectAuthManager(UserSelectActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectBrineniaPreferences(UserSelectActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  public static void injectPermanentPreferences(UserSelectActivity instance,
      PermanentPreferences permanentPreferences) {
    instance.permanentPreferences = permanentPreferences;
  }

  public static void injectSoundManager(UserSelectActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectMessageReceivePipeline(UserSelectActivity instance,
      MessageReceivePipeline messageReceivePipeline) {
    instance.messageReceivePipeline = messageReceivePipeline;
  }
}
