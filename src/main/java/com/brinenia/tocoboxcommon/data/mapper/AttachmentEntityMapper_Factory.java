/*
 * Dagger factory that supplies AttachmentEntityMapper instances. get() pulls an App from the
 * injected Provider on every call and passes it to newInstance, so each call builds a new mapper.
 * newInstance also lets code that already holds an App skip the provider.
 */
package com.brinenia.tocoboxcommon.data.mapper;

import com.brinenia.core.android.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentEntityMapper_Factory implements Factory<AttachmentEntityMapper> {

    private final Provider<App> appProvider;

    public AttachmentEntityMapper_Factory(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public AttachmentEntityMapper get() {
        return newInstance(appProvider.get());
    }

    public static AttachmentEntityMapper_Factory create(Provider<App> appProvider) {
        return new AttachmentEntityMapper_Factory(appProvider);
    }

    public static AttachmentEntityMapper newInstance(App app) {
        return new AttachmentEntityMapper(app);
    }

}
