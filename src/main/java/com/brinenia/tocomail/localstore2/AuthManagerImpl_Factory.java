/*
 * Builds AuthManagerImpl objects for Dagger from eleven providers held in fields. get() pulls a
 * value from each provider at call time and passes them in constructor order to newInstance, which
 * calls the constructor. BrineniaPreferences alone is passed as a Lazy, so it is fetched only when
 * the manager first asks for it. create is the static entry point that wraps the providers, and
 * newInstance lets callers that already hold the values skip the providers.
 */
package com.brinenia.tocomail.localstore2;

import com.brinenia.core.android.App;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.data.repository.UserRepository;
import com.brinenia.data.storage.DataSerializer;
import com.brinenia.domain.interactor.AuthInteractor;
import com.brinenia.domain.interactor.FirebaseInteractor;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository;
import com.brinenia.tocomail.utils.MessageReceivePipeline;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthManagerImpl_Factory implements Factory<AuthManagerImpl> {
  private final Provider<App> appProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  // Held as a Provider but handed on only through DoubleCheck.lazy, so it is not resolved while
  // the manager is being built.
  private final Provider<BrineniaPreferences> brineniaPrefsProvider;

  private final Provider<PermanentPreferences> permanentPrefsProvider;

  private final Provider<PersistentCookieStore> cookieStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataSerializer> serializerProvider;

  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<ContactsUnseenCountsRepository> contactsUnseenCountsRepositoryProvider;

  private final Provider<MessageReceivePipeline> messageReceivePipelineProvider;

  // The parameter order is the order that get() and newInstance follow when passing the values on.
  public AuthManagerImpl_Factory(
      Provider<App> appProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<BrineniaPreferences> brineniaPrefsProvider,
      Provider<PermanentPreferences> permanentPrefsProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataSerializer> serializerProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<ContactsUnseenCountsRepository> contactsUnseenCountsRepositoryProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    this.appProvider = appProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.brineniaPrefsProvider = brineniaPrefsProvider;
    this.permanentPrefsProvider = permanentPrefsProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serializerProvider = serializerProvider;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.contactsUnseenCountsRepositoryProvider = contactsUnseenCountsRepositoryProvider;
    this.messageReceivePipelineProvider = messageReceivePipelineProvider;
  }

  @Override
  public AuthManagerImpl get() {
    // The factory caches nothing: each call makes a new AuthManagerImpl and runs every provider's
    // get() again, so whether values are shared depends on the providers. DoubleCheck.lazy wraps
    // the preferences provider; the first Lazy.get() fetches the value and later calls return that
    // same value.
    return newInstance(appProvider.get(), authInteractorProvider.get(), DoubleCheck.lazy(brineniaPrefsProvider), permanentPrefsProvider.get(), cookieStoreProvider.get(), userRepositoryProvider.get(), serializerProvider.get(), firebaseInteractorProvider.get(), pushInteractorProvider.get(), contactsUnseenCountsRepositoryProvider.get(), messageReceivePipelineProvider.get());
  }

  public static AuthManagerImpl_Factory create(
      Provider<App> appProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<BrineniaPreferences> brineniaPrefsProvider,
      Provider<PermanentPreferences> permanentPrefsProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataSerializer> serializerProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<ContactsUnseenCountsRepository> contactsUnseenCountsRepositoryProvider,
      Provider<MessageReceivePipeline> messageReceivePipelineProvider) {
    // Only stores the providers; nothing is fetched until get() is called.
    return new AuthManagerImpl_Factory(appProvider, authInteractorProvider, brineniaPrefsProvider, permanentPrefsProvider, cookieStoreProvider, userRepositoryProvider, serializerProvider, firebaseInteractorProvider, pushInteractorProvider, contactsUnseenCountsRepositoryProvider, messageReceivePipelineProvider);
  }

  public static AuthManagerImpl newInstance(
      App app,
      AuthInteractor authInteractor,
      Lazy<BrineniaPreferences> brineniaPrefs,
      PermanentPreferences permanentPrefs,
      PersistentCookieStore cookieStore,
      UserRepository userRepository,
      DataSerializer serializer,
      FirebaseInteractor firebaseInteractor,
      PushInteractor pushInteractor,
      ContactsUnseenCountsRepository contactsUnseenCountsRepository,
      MessageReceivePipeline messageReceivePipeline) {
    // Arguments pass straight through in the constructor's order, so any reordering must be made
    // in the constructor, here and in get().
    return new AuthManagerImpl(app, authInteractor, brineniaPrefs, permanentPrefs, cookieStore, userRepository, serializer, firebaseInteractor, pushInteractor, contactsUnseenCountsRepository, messageReceivePipeline);
  }
}
