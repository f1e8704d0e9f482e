/*
 * Dagger factory that builds SubscribeStoreProviderImpl from four injected providers. get() asks
 * each provider for its value on every call, in the constructor's argument order, and passes the
 * values to newInstance, so each call yields a new instance unless the component scopes it. create
 * is the static way to build the factory, and newInstance skips the providers for callers that
 * already hold the dependencies.
 */
package com.brinenia.tocomail.localstore;

import com.brinenia.core.android.App;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.SubscribeStoreTypeProvider;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeStoreProviderImpl_Factory implements Factory<SubscribeStoreProviderImpl> {
    private final Provider<App> appProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<SubscribeStoreTypeProvider> storeTypeProvider;

    private final Provider<IResourceManagerMain> resourcesManagerProvider;

    public SubscribeStoreProviderImpl_Factory(Provider<App> appProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<SubscribeStoreTypeProvider> storeTypeProvider,
            Provider<IResourceManagerMain> resourcesManagerProvider) {
        this.appProvider = appProvider;
        this.authManagerProvider = authManagerProvider;
        this.storeTypeProvider = storeTypeProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
    }

    @Override
    public SubscribeStoreProviderImpl get() {
        // Dependencies are resolved here rather than when the factory is built, so each provider
        // is queried only when a SubscribeStoreProviderImpl is actually requested.
        return newInstance(appProvider.get(), authManagerProvider.get(), storeTypeProvider.get(), resourcesManagerProvider.get());
    }

    public static SubscribeStoreProviderImpl_Factory create(Provider<App> appProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<SubscribeStoreTypeProvider> storeTypeProvider,
            Provider<IResourceManagerMain> resourcesManagerProvider) {
        return new SubscribeStoreProviderImpl_Factory(appProvider, authManagerProvider, storeTypeProvider, resourcesManagerProvider);
    }

    public static SubscribeStoreProviderImpl newInstance(App app, AuthManager authManager,
            SubscribeStoreTypeProvider storeTypeProvider,
            IResourceManagerMain resourcesManager) {
        return new SubscribeStoreProviderImpl(app, authManager, storeTypeProvider, resourcesManager);
    }
}
