/*
 * Dagger module that maps repository interfaces to implementations. It also pulls in the local and
 * remote data modules and a nested class for the two repositories that need runtime logic. @Binds
 * entries just alias an implementation. Those marked @PerApplication share one instance per
 * component. The push and children repositories are built by hand from the App context and other
 * injected values.
 */
package com.brinenia.tocomail.di

import com.brinenia.core.android.App
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.repository.UserRepository
import com.brinenia.data.repository.UserRepositoryImpl
import com.brinenia.data.storage.DataSerializer
import com.brinenia.data.storage.DataSerializerImpl
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocomail.SubscribeStoreType
import com.brinenia.tocomail.SubscribeStoreTypeProvider
import com.brinenia.tocomail.data.firebase.repository.FirebaseRepository
import com.brinenia.tocomail.data.firebase.repository.FirebaseRepositoryImpl
import com.brinenia.tocomail.data.push.repository.AmazonPushRepositoryImpl
import com.brinenia.tocomail.data.push.repository.FirebasePushRepositoryImpl
import com.brinenia.tocomail.data.push.repository.PushRepository
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepositoryImpl
import com.brinenia.tocomail.data.repository.attachments.AttachmentsRepositoryImpl
import com.brinenia.tocomail.data.repository.contacts.ChildContactsRepository
import com.brinenia.tocomail.data.repository.contacts.ChildContactsRepositoryImpl
import com.brinenia.tocomail.data.repository.messages.MessagesRepository
import com.brinenia.tocomail.data.repository.messages.MessagesRepositoryImpl
import com.brinenia.tocomail.data.repository.messages.ThreadRepository
import com.brinenia.tocomail.data.repository.messages.ThreadRepositoryImpl
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepositoryImpl
import com.brinenia.tocomail.localstore.UserStore
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.network.push.amazon.ADMHelper
import com.brinenia.tocomail.ui.attachments.AttachmentPreviewRepository
import com.brinenia.tocomail.ui.attachments.AttachmentPreviewRepositoryImpl
import com.brinenia.tocomail.utils.MessageReceivePipeline
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        DataLocalModule::class,
        DataRemoteModule::class,
        DataModule.ProvidesModule::class
    ]
)
interface DataModule {

    @Binds
    fun bindAdminContactsRepository(impl: AdminContactsRepositoryImpl): AdminContactsRepository

    @Binds
    fun bindAttachmentPreviewRepository(impl: AttachmentPreviewRepositoryImpl): AttachmentPreviewRepository

    @Binds
    @PerApplication
    fun bindAttachmentsRepository(impl: AttachmentsRepositoryImpl): AttachmentsRepository

    @Binds
    fun bindChildContactsRepository(impl: ChildContactsRepositoryImpl): ChildContactsRepository

    @Binds
    @PerApplication
    fun bindContactsUnseenCountsRepository(impl: ContactsUnseenCountsRepositoryImpl): ContactsUnseenCountsRepository

    @Binds
    fun bindDataSerializer(impl: DataSerializerImpl): DataSerializer

    @Binds
    fun bindFirebaseRepository(impl: FirebaseRepositoryImpl): FirebaseRepository

    @Binds
    @PerApplication
    fun bindMessagesRepository(impl: MessagesRepositoryImpl): MessagesRepository

    @Binds
    fun bindThreadRepository(impl: ThreadRepositoryImpl): ThreadRepository

    @Binds
    fun bindUserRepository(impl: UserRepositoryImpl): UserRepository


    @Module
    class ProvidesModule {

        @Provides
        fun providePushRepository(
            app: App,
            storeTypeProvider: SubscribeStoreTypeProvider,
            messageReceivePipeline: MessageReceivePipeline
        ): PushRepository {
            // Amazon push is chosen only when the store type is Amazon and ADM reports itself
            // available. The also block passes that availability to Logger.addCrashlyticsKey, and
            // since && short-circuits, it runs only for the Amazon store type. Every other case
            // falls back to FirebasePushRepositoryImpl.
            if (storeTypeProvider.getStoreType() == SubscribeStoreType.Amazon
                && ADMHelper.isADMAvailable().also {
                    Logger.addCrashlyticsKey(
                        "isADMAvailable",
                        it.toString()
                    )
                }
            ) {
                return AmazonPushRepositoryImpl(
                    app.applicationContext, messageReceivePipeline
                )
            }
            return FirebasePushRepositoryImpl()
        }

        @Provides
        fun provideChildsRepository(app: App, authManager: AuthManager): ChildsRepository {
            // The binding has no scope, so each injection calls UserStore.getInstance with the
            // parent login that AuthManager holds at that moment.
            return UserStore.getInstance(
                app.applicationContext,
                authManager.getParentLogin()
            )
        }

    }

}
