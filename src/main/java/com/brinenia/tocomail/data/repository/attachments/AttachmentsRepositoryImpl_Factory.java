/*
 * Builds AttachmentsRepositoryImpl objects for Dagger from an App provider and an AuthManager
 * provider. Both are held unresolved until get(), which fetches them in constructor order and
 * hands them to newInstance.
 */
package com.brinenia.tocomail.data.repository.attachments;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentsRepositoryImpl_Factory implements Factory<AttachmentsRepositoryImpl> {
  private final Provider<App> appProvider;

  private final Provider<AuthManager> authManagerProvider;

  public AttachmentsRepositoryImpl_Factory(Provider<App> appProvider,
      Provider<AuthManager> authManagerProvider) {
    this.appProvider = appProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Returns a new repository object per call; sharing of App or AuthManager is left to the
   * providers.
   */
  @Override
  public AttachmentsRepositoryImpl get() {
    return newInstance(appProvider.get(), authManagerProvider.get());
  }

  public static AttachmentsRepositoryImpl_Factory create(Provider<App> appProvider,
      Provider<AuthManager> authManagerProvider) {
    return new AttachmentsRepositoryImpl_Factory(appProvider, authManagerProvider);
  }

  /**
   * Same construction as get(), but with dependencies supplied by the caller instead of providers.
   */
  public static AttachmentsRepositoryImpl newInstance(App app, AuthManager authManager) {
    return new AttachmentsRepositoryImpl(app, authManager);
  }
}
