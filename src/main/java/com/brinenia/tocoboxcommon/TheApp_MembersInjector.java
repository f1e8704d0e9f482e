/*
 * Fills a TheApp's injected fields from two providers: the Android injector, which is handed to
 * the DaggerApplication base, and the persistent cookie store. injectMembers calls get on each
 * provider and assigns the results in that order.
 */
package com.brinenia.tocoboxcommon;

import com.brinenia.data.remote.cookie.PersistentCookieStore;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TheApp_MembersInjector implements MembersInjector<TheApp> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<PersistentCookieStore> cookieStoreProvider;

    /**
     * The providers are only stored here; no values are requested until injectMembers runs.
     */
    public TheApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PersistentCookieStore> cookieStoreProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.cookieStoreProvider = cookieStoreProvider;
    }

    public static MembersInjector<TheApp> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PersistentCookieStore> cookieStoreProvider) {
        return new TheApp_MembersInjector(androidInjectorProvider, cookieStoreProvider);
    }

    @Override
    public void injectMembers(TheApp instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectCookieStore(instance, cookieStoreProvider.get());
    }

    /**
     * Static, so other injection code can set the public cookieStore field directly without a
     * provider.
     */
    public static void injectCookieStore(TheApp instance, PersistentCookieStore cookieStore) {
        instance.cookieStore = cookieStore;
    }
}
