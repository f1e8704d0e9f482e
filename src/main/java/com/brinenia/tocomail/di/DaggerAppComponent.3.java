package com.brinenia.tocomail.di;

import com.brinenia.core.android.App;
import com.brinenia.data.remote.MessagesApiService;
import com.brinenia.data.remote.UserApiService;
import com.brinenia.data.remote.client.UserAgentConfig;
import com.brinenia.data.remote.datasource.UserRemoteDataSourceImpl;
import com.brinenia.data.remote.mapper.AdminResponseMapper;
import com.brinenia.data.remote.mapper.LoginResultResponseMapper;
import com.brinenia.data.remote.mapper.ServiceResponseMapper;
import com.brinenia.data.remote.mapper.SubscriptionResponseMapper;
import com.brinenia.data.remote.mapper.UserResponseMapper;
import com.brinenia.data.repository.UserRepositoryImpl;
import com.brinenia.domain.interactor.AuthInteractorImpl;
import com.brinenia.domain.mapper.AdminEntityMapper;
import com.brinenia.domain.mapper.LoginResultEntityMapper;
import com.brinenia.domain.mapper.ServiceEntityMapper;
import com.brinenia.domain.mapper.SubscriptionEntityMapper;
import com.brinenia.domain.mapper.UserEntityMapper;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.SubscribeStoreTypeProviderImpl;
import com.brinenia.tocomail.data.local.admincontacts.AdminContactsLocalDataSourceImpl;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.data.local.messages.MessageListLocalDataSourceImpl;
import com.brinenia.tocomail.data.push.repository.PushRepository;
import com.brinenia.tocomail.data.remote.admincontacts.AdminContactsRemoteDataSourceImpl;
import com.brinenia.tocomail.data.remote.mapper.MailResponseMapper;
import com.brinenia.tocomail.data.remote.messages.MessagesRemoteDataSourceImpl;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepositoryImpl;
import com.brinenia.tocomail.data.repository.contacts.ChildContactsRepositoryImpl;
import com.brinenia.tocomail.data.repository.messages.ThreadRepositoryImpl;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.misc.UserAgentBuilder;
import com.brinenia.tocomail.notification.TocoNotificationManagerImpl;
import com.brinenia.tocomail.ui.attachments.AttachmentPreviewRepositoryImpl;
import com.brinenia.tocomail.utils.MessageReceivePipeline;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.Collections;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires the app graph by hand. Each private method below builds a fresh object on every call, so
 * two callers never share an instance unless it comes from one of the Provider fields, which are
 * read with get() at build time.
 */
public final class DaggerAppComponent implements AppComponent {
  private final App app;

  private final DataRemoteModule.ProvidesModule providesModule;

  private final DataModule.ProvidesModule providesModule3;

  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<DatabaseProvider> bindDatabaseProvider;

  private Provider<PermanentPreferences> providePermanentPreferencesProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<MessageReceivePipeline> provideMessageReceivePipelineProvider;


  /**
   * Injectors are looked up only by class key; the string-keyed map is empty, so no factory can be
   * found by class name.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private SubscribeStoreTypeProviderImpl subscribeStoreTypeProviderImpl() {
    return new SubscribeStoreTypeProviderImpl(app);
  }

  private UserAgentBuilder userAgentBuilder() {
    // Builds its own SubscribeStoreTypeProviderImpl; pushRepository() gets a separate one.
    return new UserAgentBuilder(
        app,
        subscribeStoreTypeProviderImpl(),
        providePermanentPreferencesProvider.get());
  }

  private UserAgentConfig userAgentConfig() {
    return DataRemoteModule_ProvidesModule_ProvideUserAgentFactory.provideUserAgent(
        providesModule, userAgentBuilder());
  }

  private TocoNotificationManagerImpl tocoNotificationManagerImpl() {
    return new TocoNotificationManagerImpl(app);
  }

  /**
   * DoubleCheck.lazy defers the OkHttpClient lookup until Retrofit first needs it and then returns
   * that same client. A new Lazy is made on each call, so the caching holds only within one
   * Retrofit.
   */
  private Retrofit retrofit() {
    return DataRemoteModule_ProvidesModule_ProvideRetrofitFactory.provideRetrofit(
        providesModule, app, DoubleCheck.lazy(provideOkHttpClientProvider));
  }

  /**
   * Calls retrofit() again rather than sharing the one used by messagesApiService(), so each API
   * service gets its own module call.
   */
  private com.brinenia.data.remote.UserApiService userApiService() {
    return DataRemoteModule_ProvidesModule_ProvideApiServiceFactory.provideApiService(
        providesModule, retrofit());
  }

  private UserResponseMapper userResponseMapper() {
    return new UserResponseMapper(new ServiceResponseMapper());
  }

  private LoginResultResponseMapper loginResultResponseMapper() {
    // Remote-side mappers; the user mapper needs the service mapper, and the login result mapper
    // needs the user mapper. That fixes the build order.
    return new LoginResultResponseMapper(
        new AdminResponseMapper(), new SubscriptionResponseMapper(), userResponseMapper());
  }

  private UserRemoteDataSourceImpl userRemoteDataSourceImpl() {
    return new UserRemoteDataSourceImpl(
        userApiService(), loginResultResponseMapper());
  }

  private UserRepositoryImpl userRepositoryImpl() {
    return new UserRepositoryImpl(userRemoteDataSourceImpl());
  }

  private UserEntityMapper userEntityMapper() {
    return new UserEntityMapper(new ServiceEntityMapper());
  }

  private LoginResultEntityMapper loginResultEntityMapper() {
    // Domain-side counterpart of the response mapper chain. The two chains are separate and share
    // no instances.
    return new LoginResultEntityMapper(
        new AdminEntityMapper(), new SubscriptionEntityMapper(), userEntityMapper());
  }

  private AuthInteractorImpl authInteractorImpl() {
    return new AuthInteractorImpl(userRepositoryImpl(), loginResultEntityMapper());
  }

  private AdminContactsLocalDataSourceImpl adminContactsLocalDataSourceImpl() {
    // Reads the AuthManager at build time, so this data source keeps whatever instance the
    // provider returned then.
    return new AdminContactsLocalDataSourceImpl(bindAuthInteractorProvider.get());
  }

  private AdminContactsRepositoryImpl adminContactsRepositoryImpl() {
    return new AdminContactsRepositoryImpl(
        new AdminContactsRemoteDataSourceImpl(), adminContactsLocalDataSourceImpl());
  }

  private ChildsRepository childsRepository() {
    return DataModule_ProvidesModule_ProvideChildsRepositoryFactory.provideChildsRepository(
        providesModule3, app, bindAuthInteractorProvider.get());
  }

  private ChildContactsRepositoryImpl childContactsRepositoryImpl() {
    return new ChildContactsRepositoryImpl(app, bindAuthInteractorProvider.get());
  }

  private MessageListLocalDataSourceImpl messageListLocalDataSourceImpl() {
    // Reads both the database and the AuthManager from the shared providers, unlike the remote
    // data source, which gets a fresh API service.
    return new MessageListLocalDataSourceImpl(
        bindDatabaseProvider.get(), bindAuthInteractorProvider.get());
  }

  private MessagesApiService messagesApiService() {
    return DataRemoteModule_ProvidesModule_ProvideMessagesApiServiceFactory.provideMessagesApiService(
        providesModule, retrofit());
  }

  private MessagesRemoteDataSourceImpl messagesRemoteDataSourceImpl() {
    return new MessagesRemoteDataSourceImpl(messagesApiService());
  }

  private ThreadRepositoryImpl threadRepositoryImpl() {
    // The argument order must match the ThreadRepositoryImpl constructor: dimensions, local
    // source, remote source, mapper.
    return new ThreadRepositoryImpl(
        bindDynamicDimensionsProvider.get(),
        messageListLocalDataSourceImpl(),
        messagesRemoteDataSourceImpl(),
        new MailResponseMapper());
  }

  private AttachmentEntityMapper attachmentEntityMapper() {
    return new AttachmentEntityMapper(app);
  }

  private AttachmentPreviewRepositoryImpl attachmentPreviewRepositoryImpl() {
    return new AttachmentPreviewRepositoryImpl(app, attachmentEntityMapper());
  }

  private PushRepository pushRepository() {
    return DataModule_ProvidesModule_ProvidePushRepositoryFactory.providePushRepository(
        providesModule3,
        app,
        subscribeStoreTypeProviderImpl(),
        provideMessageReceivePipelineProvider.get());
  }

}
