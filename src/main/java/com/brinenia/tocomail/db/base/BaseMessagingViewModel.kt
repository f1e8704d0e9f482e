/*
 * Contract for a messaging view model: it resolves local and remote data sources per list type,
 * parses and sends mail, and drives updates. Callers subscribe to a Flowable of mails for a
 * contact hash, while web refreshes and paging run in a caller-supplied coroutine scope and report
 * through an optional completion callback.
 */
package com.brinenia.tocomail.db.base

import android.content.Context

import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocoboxcommon.localstore.ContactStore
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.data.messaging.local.MessagingLocalDataSource
import com.brinenia.tocomail.data.messaging.remote.MessagingRemoteDataSource
import com.brinenia.tocomail.db.mail.Mail
import com.brinenia.tocomail.localstore.NewMessage
import com.brinenia.tocomail.localstore.OnComplete

import io.reactivex.Flowable

import kotlinx.coroutines.CoroutineScope

interface BaseMessagingViewModel {
    fun getContactStore(context: Context): ContactStore
    /**
     * Either lookup may return null, so callers must handle a list type that has no source.
     */
    fun getMessagingLocalDataSource(messageListType: MessageListType): MessagingLocalDataSource?
    fun getMessagingRemoteDataSource(messageListType: MessageListType): MessagingRemoteDataSource?

    suspend fun coParseMail(message: BaseMail): BaseMail?
    fun send(newMsg: NewMessage)
    suspend fun trySendOutgoing(): Boolean

    fun subscribeOnMessaging(contactsHash: ContactsHash): Flowable<List<Mail>>
    fun startWebUpdateMessaging(
        scope: CoroutineScope,
        contactsHash: ContactsHash,
        onComplete: OnComplete?
    )

    fun loadMoreMails(
        scope: CoroutineScope,
        loginSet: LoginSet,
        messageListType: MessageListType,
        onComplete: OnComplete?,
    )
}
