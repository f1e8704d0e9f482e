package com.brinenia.tocomail.di;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import com.brinenia.core.android.App;
import com.brinenia.core.android.data.storage.PreferenceStore;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.MessagesApiService;
import com.brinenia.data.remote.MessagesFamilyApiService;
import com.brinenia.data.remote.UserApiService;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.domain.interactor.FirebaseInteractor;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.TheApp_MembersInjector;
import com.brinenia.tocoboxcommon.audio.AudioPlayerService;
import com.brinenia.tocoboxcommon.audio.AudioPlayerService_MembersInjector;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper_Factory;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.HelpPreferences;
import com.brinenia.tocomail.HelpPreferencesImpl;
import com.brinenia.tocomail.HelpPreferencesImpl_Factory;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.MyBrineniaApp_MembersInjector;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.BrineniaApp_MembersInjector;
import com.brinenia.tocomail.BrineniaApplication;
import com.brinenia.tocomail.BrineniaApplication_MembersInjector;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.data.local.admincontacts.AdminContactsLocalDataSourceImpl;
import com.brinenia.tocomail.data.local.admincontacts.AdminContactsLocalDataSourceImpl_Factory;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.data.local.db.DatabaseProviderImpl;
import com.brinenia.tocomail.data.local.db.DatabaseProviderImpl_Factory;
import com.brinenia.tocomail.data.local.messages.MessageListLocalDataSourceImpl;
import com.brinenia.tocomail.data.local.messages.MessageListLocalDataSourceImpl_Factory;
import com.brinenia.tocomail.data.local.messages.MessagesLocalDataSourceImpl;
import com.brinenia.tocomail.data.local.messages.MessagesLocalDataSourceImpl_Factory;
import com.brinenia.tocomail.data.remote.admincontacts.AdminContactsRemoteDataSourceImpl_Factory;
import com.brinenia.tocomail.data.remote.messages.MessagesRemoteDataSourceImpl;
import com.brinenia.tocomail.data.remote.messages.MessagesRemoteDataSourceImpl_Factory;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepositoryImpl;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepositoryImpl_Factory;
import com.brinenia.tocomail.data.repository.attachments.AttachmentsRepositoryImpl;
import com.brinenia.tocomail.data.repository.attachments.AttachmentsRepositoryImpl_Factory;
import com.brinenia.tocomail.data.repository.messages.MessagesRepository;
import com.brinenia.tocomail.data.repository.messages.MessagesRepositoryImpl;
import com.brinenia.tocomail.data.repository.messages.MessagesRepositoryImpl_Factory;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository;
import com.brinenia.tocomail.db.ChildViewModel;
import com.brinenia.tocomail.db.ChildViewModel_Factory;
import com.brinenia.tocomail.db.ParentViewModel;
import com.brinenia.tocomail.db.ParentViewModel_Factory;
import com.brinenia.tocomail.db.ViewModelFactory;
import com.brinenia.tocomail.db.ViewModelFactory_Factory;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeAdminSubscriptionInfoActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributeChildThanksActivity;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributePopupMessage;
import com.brinenia.tocomail.di.feature.OtherFeatureModule_ContributePreSignUpActivity;
import com.brinenia.tocomail.di.service.AudioPlayerServiceModule_ContributeAudioPlayerService;
import com.brinenia.tocomail.di.service.MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.UserProfileAvatarInteractorImpl;
import com.brinenia.tocomail.network.UserProfileAvatarInteractorImpl_Factory;
import com.brinenia.tocomail.network.push.firebase.MyFirebaseMessagingService;
import com.brinenia.tocomail.network.push.firebase.MyFirebaseMessagingService_MembersInjector;
import com.brinenia.tocomail.sound.SoundManagerImpl;
import com.brinenia.tocomail.ui.ChildThanksActivity;
import com.brinenia.tocomail.ui.ChildThanksActivity_MembersInjector;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.PopupMessage_MembersInjector;
import com.brinenia.tocomail.ui.PreSignUpActivity;
import com.brinenia.tocomail.ui.PreSignUpActivity_MembersInjector;
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionInfoActivity;
import com.brinenia.tocomail.utils.MessageReceivePipeline;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component that holds one Provider per binding and wires the Android entry points. A
 * provider wrapped in DoubleCheck.provider builds its object on the first get(), under a lock, and
 * returns that same object for the life of this component. A bare factory provider builds a new
 * object on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAppComponent implements AppComponent {
  // This provider is set from applicationParam through InstanceFactory, so every get() returns
  // that same Application object.
  private Provider<Application> applicationProvider;

  private Provider<App> appProvider;

  private Provider<SoundManager> bindSoundManagerProvider;

  private Provider<MessagesApiService> provideMessagesApiServiceProvider;

  private Provider<UserApiService> provideApiServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SoundManagerImpl> soundManagerImplProvider;

  // This provider is unscoped. Every consumer below receives the DoubleCheck wrapper
  // bindDatabaseProvider instead, so they all share one database provider.
  private Provider<DatabaseProviderImpl> databaseProviderImplProvider;

  private Provider<MessagesLocalDataSourceImpl> messagesLocalDataSourceImplProvider;

  private Provider<MessagesRemoteDataSourceImpl> messagesRemoteDataSourceImplProvider;

  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<DatabaseProvider> bindDatabaseProvider;

  private Provider<MessageListLocalDataSourceImpl> messageListLocalDataSourceImplProvider;

  private Provider<ContactsUnseenCountsRepository> bindContactsUnseenCountsRepositoryProvider;

  private Provider<MessageReceivePipeline> provideMessageReceivePipelineProvider;

  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<MessagesRepositoryImpl> messagesRepositoryImplProvider;

  private Provider<MessagesRepository> bindMessagesRepositoryProvider;

  private Provider<AttachmentsRepositoryImpl> attachmentsRepositoryImplProvider;

  private Provider<AttachmentsRepository> bindAttachmentsRepositoryProvider;

  private Provider<AttachmentEntityMapper> attachmentEntityMapperProvider;

  private Provider<ChildViewModel> childViewModelProvider;

  private Provider<MessagesFamilyApiService> provideMessagesFamilyApiServiceProvider;

  private Provider<ChildsRepository> provideChildsRepositoryProvider;

  private Provider<AdminContactsLocalDataSourceImpl> adminContactsLocalDataSourceImplProvider;

  private Provider<AdminContactsRepositoryImpl> adminContactsRepositoryImplProvider;

  private Provider<ParentViewModel> parentViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<PreferenceStore> provideHelpPreferencesProvider;

  private Provider<HelpPreferencesImpl> helpPreferencesImplProvider;

  private Provider<HelpPreferences> bindHelpPreferencesProvider;

  private Provider<UserProfileAvatarInteractorImpl> userProfileAvatarInteractorImplProvider;

  private Provider<UserProfileAvatarInteractor> bindUserAvatarInteractorProvider;

  private Provider<PersistentCookieStore> bindPersistentCookieStoreProvider;

  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;

  private Provider<IResourceManagerMain> bindResourceManagerProvider;

  private Provider<PermanentPreferences> providePermanentPreferencesProvider;

  private Provider<FirebaseInteractor> bindFirebaseInteractorProvider;

  private Provider<PushInteractor> bindPushInteractorProvider;

  // Order matters here. Each factory keeps the Provider value it is given when it is created, so a
  // field must be assigned before any line that passes it on. For example, setting
  // messagesLocalDataSourceImplProvider before bindDatabaseProvider would hand it a null provider.
  // This method reads appProvider, provideRetrofitProvider, provideApiServiceProvider,
  // bindAuthInteractorProvider, soundManagerImplProvider,
  // bindContactsUnseenCountsRepositoryProvider, provideMessageReceivePipelineProvider and
  // bindDynamicDimensionsProvider without assigning them, so they must already be set when it
  // runs.
  private void initialize2(final DataRemoteModule.ProvidesModule dataRemoteModule,
      final DataModule.ProvidesModule dataModule,
      final LegacyModule.ProvidesModule legacyModule, final PipelinesModule pipelinesModule,
      final Application applicationParam, final App appParam) {
    // Wrapping this provider makes the sound manager a single instance. It is shared by the view
    // models, the application, the messaging service and every activity injected here.
    this.bindSoundManagerProvider = DoubleCheck.provider(this.soundManagerImplProvider);
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Nothing memoizes this provider, so each get() asks the module again for a service built from
    // the shared Retrofit provider.
    this.provideMessagesApiServiceProvider = DataRemoteModule_ProvidesModule_ProvideMessagesApiServiceFactory.create(dataRemoteModule, provideRetrofitProvider);
    this.messagesRemoteDataSourceImplProvider = MessagesRemoteDataSourceImpl_Factory.create(provideMessagesApiServiceProvider);
    this.databaseProviderImplProvider = DatabaseProviderImpl_Factory.create(appProvider);
    this.bindDatabaseProvider = DoubleCheck.provider(databaseProviderImplProvider);
    this.messagesLocalDataSourceImplProvider = MessagesLocalDataSourceImpl_Factory.create(appProvider, bindDatabaseProvider, bindAuthInteractorProvider);
    this.messageListLocalDataSourceImplProvider = MessageListLocalDataSourceImpl_Factory.create(bindDatabaseProvider, bindAuthInteractorProvider);
    // This provider is unscoped. Every get() builds a new MessagesRepositoryImpl, along with a new
    // remote data source and new local data sources. Only bindMessagesRepositoryProvider below
    // turns it into one shared instance, so inject that wrapper wherever a shared repository is
    // expected.
    this.messagesRepositoryImplProvider = MessagesRepositoryImpl_Factory.create(bindAuthInteractorProvider, messagesRemoteDataSourceImplProvider, provideMessagesApiServiceProvider, messagesLocalDataSourceImplProvider, messageListLocalDataSourceImplProvider, bindContactsUnseenCountsRepositoryProvider, provideMessageReceivePipelineProvider, bindDynamicDimensionsProvider);
    this.bindMessagesRepositoryProvider = DoubleCheck.provider(messagesRepositoryImplProvider);
    this.attachmentsRepositoryImplProvider = AttachmentsRepositoryImpl_Factory.create(appProvider, bindAuthInteractorProvider);
    this.bindAttachmentsRepositoryProvider = DoubleCheck.provider(attachmentsRepositoryImplProvider);
    this.attachmentEntityMapperProvider = AttachmentEntityMapper_Factory.create(appProvider);
    // The ChildViewModel and ParentViewModel providers are unscoped, so each get() yields a new
    // view model. The repositories, database provider and sound manager passed in are the shared,
    // memoized ones.
    this.childViewModelProvider = ChildViewModel_Factory.create(applicationProvider, bindSoundManagerProvider, bindAuthInteractorProvider, bindMessagesRepositoryProvider, bindAttachmentsRepositoryProvider, bindDatabaseProvider, attachmentEntityMapperProvider);
    this.provideMessagesFamilyApiServiceProvider = DataRemoteModule_ProvidesModule_ProvideMessagesFamilyApiServiceFactory.create(dataRemoteModule, provideRetrofitProvider);
    this.provideChildsRepositoryProvider = DataModule_ProvidesModule_ProvideChildsRepositoryFactory.create(dataModule, appProvider, bindAuthInteractorProvider);
    this.adminContactsLocalDataSourceImplProvider = AdminContactsLocalDataSourceImpl_Factory.create(bindAuthInteractorProvider);
    // The remote data source factory takes no dependencies and is used only by this repository, so
    // it is created inline and not kept in a field.
    this.adminContactsRepositoryImplProvider = AdminContactsRepositoryImpl_Factory.create(AdminContactsRemoteDataSourceImpl_Factory.create(), adminContactsLocalDataSourceImplProvider);
    // adminContactsRepositoryImplProvider is not wrapped in DoubleCheck, so each ParentViewModel
    // gets its own admin contacts repository.
    this.parentViewModelProvider = ParentViewModel_Factory.create(applicationProvider, bindSoundManagerProvider, bindAuthInteractorProvider, bindDatabaseProvider, bindMessagesRepositoryProvider, bindAttachmentsRepositoryProvider, provideMessagesFamilyApiServiceProvider, provideChildsRepositoryProvider, adminContactsRepositoryImplProvider, attachmentEntityMapperProvider);
    this.viewModelFactoryProvider = ViewModelFactory_Factory.create(childViewModelProvider, parentViewModelProvider);
    // The component holds a single ViewModelProvider.Factory. That factory still creates fresh
    // view models through the unscoped providers above.
    this.bindViewModelFactoryProvider = DoubleCheck.provider(viewModelFactoryProvider);
    // The preference store is memoized before HelpPreferencesImpl receives it, so every help
    // preferences object reads and writes the same store.
    this.provideHelpPreferencesProvider = DoubleCheck.provider(LegacyModule_ProvidesModule_ProvideHelpPreferencesFactory.create(legacyModule, appProvider));
    this.helpPreferencesImplProvider = HelpPreferencesImpl_Factory.create(provideHelpPreferencesProvider);
    this.bindHelpPreferencesProvider = DoubleCheck.provider(helpPreferencesImplProvider);
    this.userProfileAvatarInteractorImplProvider = UserProfileAvatarInteractorImpl_Factory.create(provideApiServiceProvider);
    this.bindUserAvatarInteractorProvider = DoubleCheck.provider(userProfileAvatarInteractorImplProvider);
  }

  @Override
  public void inject(BrineniaApplication application) {
    injectBrineniaApplication(application);
  }

  // Every dependency except the auth manager is resolved on the spot. Injecting the application
  // therefore builds all of them, including their own dependencies, at the moment inject is
  // called.
  private BrineniaApplication injectBrineniaApplication(BrineniaApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    TheApp_MembersInjector.injectCookieStore(instance, bindPersistentCookieStoreProvider.get());
    // DoubleCheck.lazy defers building the AuthManager until the application first calls get().
    // Later calls return that same instance.
    BrineniaApp_MembersInjector.injectAuthInteractor(instance, DoubleCheck.lazy(bindAuthInteractorProvider));
    BrineniaApp_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
    BrineniaApp_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
    BrineniaApp_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
    MyBrineniaApp_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
    MyBrineniaApp_MembersInjector.injectPermanentPreferences(instance, providePermanentPreferencesProvider.get());
    MyBrineniaApp_MembersInjector.injectUserAgentConfig(instance, userAgentConfig());
    BrineniaApplication_MembersInjector.injectFirebaseInteractor(instance, bindFirebaseInteractorProvider.get());
    BrineniaApplication_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
    // tocoNotificationManagerImpl() is called once per injection. The audio player service calls
    // it as well, in its own inject.
    BrineniaApplication_MembersInjector.injectNotificationManager(instance, tocoNotificationManagerImpl());
    return instance;
  }

  // Each subcomponent factory rejects null: Preconditions.checkNotNull throws NullPointerException
  // before any subcomponent is built.
  private final class AudioPlayerServiceSubcomponentFactory implements AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.Factory {
    @Override
    public AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent create(
        AudioPlayerService service) {
      Preconditions.checkNotNull(service);
      return new AudioPlayerServiceSubcomponentImpl(service);
    }
  }

  private final class AudioPlayerServiceSubcomponentImpl implements AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent {
    /**
     * The service passed in is not stored. Its members are set later, in inject, and every value
     * comes from the enclosing component, so memoized objects are shared with it.
     */
    private AudioPlayerServiceSubcomponentImpl(AudioPlayerService service) {


    }

    @Override
    public void inject(AudioPlayerService service) {
      injectAudioPlayerService(service);
    }

    /**
     * Only the notification manager is set; each injection calls tocoNotificationManagerImpl()
     * again.
     */
    private AudioPlayerService injectAudioPlayerService(AudioPlayerService instance) {
      AudioPlayerService_MembersInjector.injectNotificationManager(instance, tocoNotificationManagerImpl());
      return instance;
    }
  }

  private final class MyFirebaseMessagingServiceSubcomponentFactory implements MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent create(
        MyFirebaseMessagingService service) {
      Preconditions.checkNotNull(service);
      return new MyFirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  private final class MyFirebaseMessagingServiceSubcomponentImpl implements MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent {
    private MyFirebaseMessagingServiceSubcomponentImpl(MyFirebaseMessagingService service) {


    }

    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
    }

    /**
     * The auth manager, sound manager and receive pipeline come from the outer component's
     * providers. pushRepository() is called again on every inject.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectMessageReceivePipeline(instance, provideMessageReceivePipelineProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectPushRepository(instance, pushRepository());
      return instance;
    }
  }

  private final class AdminSubscriptionInfoActivitySubcomponentFactory implements OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent create(
        AdminSubscriptionInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdminSubscriptionInfoActivitySubcomponentImpl(activity);
    }
  }

  private final class AdminSubscriptionInfoActivitySubcomponentImpl implements OtherFeatureModule_ContributeAdminSubscriptionInfoActivity.AdminSubscriptionInfoActivitySubcomponent {
    private AdminSubscriptionInfoActivitySubcomponentImpl(AdminSubscriptionInfoActivity activity) {


    }

    @Override
    public void inject(AdminSubscriptionInfoActivity activity) {
      injectAdminSubscriptionInfoActivity(activity);
    }

    /**
     * Only the Android injector is set, so this activity gets no other members from this
     * component.
     */
    private AdminSubscriptionInfoActivity injectAdminSubscriptionInfoActivity(
        AdminSubscriptionInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class ChildThanksActivitySubcomponentFactory implements OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent create(
        ChildThanksActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChildThanksActivitySubcomponentImpl(activity);
    }
  }

  private final class ChildThanksActivitySubcomponentImpl implements OtherFeatureModule_ContributeChildThanksActivity.ChildThanksActivitySubcomponent {
    private ChildThanksActivitySubcomponentImpl(ChildThanksActivity activity) {


    }

    @Override
    public void inject(ChildThanksActivity activity) {
      injectChildThanksActivity(activity);
    }

    /**
     * The Android injector is set first, then the shared sound manager.
     */
    private ChildThanksActivity injectChildThanksActivity(ChildThanksActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ChildThanksActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  // Like the other subcomponents, this one ignores the constructor argument and sets members only
  // when inject is called.
  private final class PopupMessageSubcomponentImpl implements OtherFeatureModule_ContributePopupMessage.PopupMessageSubcomponent {
    private PopupMessageSubcomponentImpl(PopupMessage message) {


    }

    @Override
    public void inject(PopupMessage message) {
      injectPopupMessage(message);
    }

    private PopupMessage injectPopupMessage(PopupMessage instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      PopupMessage_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class PreSignUpActivitySubcomponentFactory implements OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent.Factory {
    @Override
    public OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent create(
        PreSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PreSignUpActivitySubcomponentImpl(activity);
    }
  }

  private final class PreSignUpActivitySubcomponentImpl implements OtherFeatureModule_ContributePreSignUpActivity.PreSignUpActivitySubcomponent {
    private PreSignUpActivitySubcomponentImpl(PreSignUpActivity activity) {


    }

    @Override
    public void inject(PreSignUpActivity activity) {
      injectPreSignUpActivity(activity);
    }

    /**
     * The Android injector is set first, then the shared sound manager.
     */
    private PreSignUpActivity injectPreSignUpActivity(PreSignUpActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      PreSignUpActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }
}
