/*
 * Dagger members injector for DrawerSenderActivity: it holds one provider per injected field, and
 * injectMembers takes a value from each and writes it into the activity. The parent classes'
 * fields are set first through their own injectors, from DaggerAppCompatActivity through
 * DrawerAbstractActivity and DrawerParentActivity, then this class's three fields. The static
 * inject methods assign the fields directly, which needs them to be non-private, as the activity
 * declares them.
 */
package com.brinenia.tocomail.drawer;

import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.drawer.DrawerAbstractActivity_MembersInjector;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DrawerSenderActivity_MembersInjector implements MembersInjector<DrawerSenderActivity> {
  /**
   * Providers are kept rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<BrineniaPreferences> brineniaPreferencesProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  public DrawerSenderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.factoryProvider = factoryProvider;
    this.brineniaPreferencesProvider = brineniaPreferencesProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
  }

  /**
   * Static factory that only forwards the seven providers to the constructor.
   */
  public static MembersInjector<DrawerSenderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AttachmentsRepository> attachmentsRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BrineniaPreferences> brineniaPreferencesProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    return new DrawerSenderActivity_MembersInjector(androidInjectorProvider, soundManagerProvider, attachmentsRepositoryProvider, authManagerProvider, factoryProvider, brineniaPreferencesProvider, dynamicDimensionsProvider);
  }

  @Override
  public void injectMembers(DrawerSenderActivity instance) {
    // Injection order follows the class hierarchy from the top: the base activity's android
    // injector, then the drawer base's sound manager and attachments repository, then the parent's
    // auth manager.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    DrawerAbstractActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    DrawerAbstractActivity_MembersInjector.injectAttachmentsRepository(instance, attachmentsRepositoryProvider.get());
    DrawerParentActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectBrineniaPreferences(instance, brineniaPreferencesProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
  }

  /**
   * Sets the factory that initUI uses to create the ChildViewModel, so it must be in place before
   * initUI runs.
   */
  public static void injectFactory(DrawerSenderActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectBrineniaPreferences(DrawerSenderActivity instance,
      BrineniaPreferences brineniaPreferences) {
    instance.brineniaPreferences = brineniaPreferences;
  }

  public static void injectDynamicDimensions(DrawerSenderActivity instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }
}
