/*
 * Creates the message receive, unseen and preview pipelines by direct constructor calls. Each is
 * PerApplication, so one instance of each is shared within that component.
 */
package com.brinenia.tocomail.di

import com.brinenia.core.android.App
import com.brinenia.tocomail.utils.MessagePreviewPipeline
import com.brinenia.tocomail.utils.MessageReceivePipeline
import com.brinenia.tocomail.utils.MessageReceivePipelineImpl
import com.brinenia.tocomail.utils.MessageUnseenPipeline

import dagger.Module
import dagger.Provides

@Module
class PipelinesModule {
    @PerApplication
    @Provides
    fun provideMessageReceivePipeline(): MessageReceivePipeline = MessageReceivePipelineImpl()

    @PerApplication
    @Provides
    fun provideMessageUnseenPipeline(app: App): MessageUnseenPipeline = MessageUnseenPipeline(app)

    @PerApplication
    @Provides
    fun provideMessagePreviewPipeline(): MessagePreviewPipeline = MessagePreviewPipeline()
}
