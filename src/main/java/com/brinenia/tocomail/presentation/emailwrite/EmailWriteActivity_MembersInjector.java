/*
 * Fills the injected fields of an EmailWriteActivity for Dagger. The instance keeps one provider
 * per dependency, and injectMembers asks each provider once per call and writes the results into
 * the activity. It sets the androidInjector field that the DaggerAppCompatActivity base class
 * declares first, then the activity's own fields. The static inject methods assign the fields
 * directly, so those fields cannot be private and must be reachable from this package. Those
 * methods can also be called on their own to set a single field without touching the other
 * providers.
 */
package com.brinenia.tocomail.presentation.emailwrite;

import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EmailWriteActivity_MembersInjector implements MembersInjector<EmailWriteActivity> {
  /**
   * Feeds the base class's androidInjector field, which injectMembers sets before any of the
   * activity's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  /**
   * Despite its name, this field holds a Provider of DatabaseProvider, not a DatabaseProvider;
   * injectMembers calls get() on it to obtain the value that goes into the activity.
   */
  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<AttachmentEntityMapper> attachmentEntityMapperProvider;

  /**
   * Providers are only stored here; none is queried until injectMembers runs, so building the
   * injector creates no dependency.
   */
  public EmailWriteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<AttachmentEntityMapper> attachmentEntityMapperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.databaseProvider = databaseProvider;
    this.attachmentEntityMapperProvider = attachmentEntityMapperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, passing the arguments to the
   * constructor in the same order.
   */
  public static MembersInjector<EmailWriteActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<AttachmentEntityMapper> attachmentEntityMapperProvider) {
    return new EmailWriteActivity_MembersInjector(androidInjectorProvider, authManagerProvider, attachmentsRepositoryProvider, factoryProvider, brineniaPreferencesProvider, soundManagerProvider, dynamicDimensionsProvider, databaseProvider, attachmentEntityMapperProvider);
  }

  /**
   * Each call takes a value from every provider again, so a recreated activity gets whatever each
   * provider returns at that moment: a new object for an unscoped binding, the shared one for a
   * scoped binding.
   */
  @Override
  public void injectMembers(EmailWriteActivity instance) {
    // The base class's field goes through that class's own injector helper, because it is declared
    // in DaggerAppCompatActivity and not in EmailWriteActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectAttachmentsRepository(instance, attachmentsRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
    injectAttachmentEntityMapper(instance, attachmentEntityMapperProvider.get());
  }

  /**
   * Plain field writes with no null check; a null argument is stored as is.
   */
  public static void injectAuthManager(EmailWriteActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAttachmentsRepository(EmailWriteActivity instance,
      AttachmentsRepository attachmentsRepository) {
    instance.attachmentsRepository = attachmentsRepository;
  }

  public static void injectFactory(EmailWriteActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectBrineniaPreferences(EmailWriteActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  public static void injectSoundManager(EmailWriteActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectDynamicDimensions(EmailWriteActivity instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  /**
   * Receives the value already taken from the Provider, unlike this class's databaseProvider
   * field, which holds the Provider itself.
   */
  public static void injectDatabaseProvider(EmailWriteActivity instance,
      DatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  public static void injectAttachmentEntityMapper(EmailWriteActivity instance,
      AttachmentEntityMapper attachmentEntityMapper) {
    instance.attachmentEntityMapper = attachmentEntityMapper;
  }
}
