/*
 * Builds AttachmentPreviewRepositoryImpl instances for Dagger. The factory holds two providers.
 * Each get() call takes an App and an AttachmentEntityMapper from them and passes both to the
 * repository constructor through the static newInstance, which can also be called directly with
 * ready-made arguments.
 */
package com.brinenia.tocomail.ui.attachments;

import com.brinenia.core.android.App;
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentPreviewRepositoryImpl_Factory implements Factory<AttachmentPreviewRepositoryImpl> {
  private final Provider<App> appProvider;

  private final Provider<AttachmentEntityMapper> attachmentEntityMapperProvider;

  public AttachmentPreviewRepositoryImpl_Factory(Provider<App> appProvider,
      Provider<AttachmentEntityMapper> attachmentEntityMapperProvider) {
    this.appProvider = appProvider;
    this.attachmentEntityMapperProvider = attachmentEntityMapperProvider;
  }

  @Override
  public AttachmentPreviewRepositoryImpl get() {
    // Both providers are queried on every call, so whether repositories share an App or mapper
    // depends only on how those providers are scoped.
    return newInstance(appProvider.get(), attachmentEntityMapperProvider.get());
  }

  public static AttachmentPreviewRepositoryImpl_Factory create(Provider<App> appProvider,
      Provider<AttachmentEntityMapper> attachmentEntityMapperProvider) {
    return new AttachmentPreviewRepositoryImpl_Factory(appProvider, attachmentEntityMapperProvider);
  }

  public static AttachmentPreviewRepositoryImpl newInstance(App app,
      AttachmentEntityMapper attachmentEntityMapper) {
    return new AttachmentPreviewRepositoryImpl(app, attachmentEntityMapper);
  }
}
