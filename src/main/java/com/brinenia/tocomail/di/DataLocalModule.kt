/*
 * Dagger bindings that map local data-source interfaces to their implementations. Only the
 * DatabaseProvider binding carries @PerApplication, so the component keeps a single provider. The
 * other bindings add no scope of their own.
 */
package com.brinenia.tocomail.di

import com.brinenia.tocomail.data.local.admincontacts.AdminContactsLocalDataSourceImpl
import com.brinenia.tocomail.data.local.db.DatabaseProvider
import com.brinenia.tocomail.data.local.db.DatabaseProviderImpl
import com.brinenia.tocomail.data.local.messages.MessageListLocalDataSourceImpl
import com.brinenia.tocomail.data.local.messages.MessagesLocalDataSourceImpl
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsLocalDataSource
import com.brinenia.tocomail.data.repository.messages.MessageListLocalDataSource
import com.brinenia.tocomail.data.repository.messages.MessagesLocalDataSource
import dagger.Binds
import dagger.Module

@Module
interface DataLocalModule {

    @Binds
    fun bindAdminContactsLocalDataSource(impl: AdminContactsLocalDataSourceImpl): AdminContactsLocalDataSource

    /**
     * Scoped so that every consumer within the component shares one DatabaseProviderImpl.
     */
    @Binds
    @PerApplication
    fun bindDatabaseProvider(impl: DatabaseProviderImpl): DatabaseProvider

    @Binds
    fun bindMessageListLocalDataSource(impl: MessageListLocalDataSourceImpl): MessageListLocalDataSource

    @Binds
    fun bindMessagesLocalDataSource(impl: MessagesLocalDataSourceImpl): MessagesLocalDataSource

}
