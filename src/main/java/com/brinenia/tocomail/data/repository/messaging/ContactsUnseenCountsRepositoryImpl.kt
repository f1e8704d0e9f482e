/*
 * Keeps unseen counts and previews in two pipelines and exposes their LiveData. Server counts are
 * merged into the latest unseen map with joinServer. Previews are compared with those from the
 * previous call. Each contact whose preview is new and came from someone other than the user gets
 * one local unseen added with plusLocal. On an auth change, the remembered previews are cleared
 * and the change is forwarded to both pipelines.
 */
package com.brinenia.tocomail.data.repository.messaging

import androidx.lifecycle.LiveData
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.data.model.toHash
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.data.model.Count
import com.brinenia.tocomail.data.model.PreviewInfo
import com.brinenia.tocomail.data.model.PreviewMap
import com.brinenia.tocomail.data.model.UnseenMap
import com.brinenia.tocomail.data.model.joinServer
import com.brinenia.tocomail.data.model.plusLocal
import com.brinenia.tocomail.localstore2.AuthInfo
import com.brinenia.tocomail.utils.MessagePreviewPipeline
import com.brinenia.tocomail.utils.MessageUnseenPipeline
import javax.inject.Inject

class ContactsUnseenCountsRepositoryImpl @Inject constructor(
    private val messageUnseenPipeline: MessageUnseenPipeline,
    private val messagePreviewPipeline: MessagePreviewPipeline
) : ContactsUnseenCountsRepository {

    /**
     * The previews last handled, to find which ones are new; reset with the account.
     */
    private var lastPreviews: PreviewMap? = null

    override val unseenLiveData: LiveData<UnseenMap>
        get() = messageUnseenPipeline.unseenMapByContactId

    override val previewLiveData: LiveData<PreviewMap>
        get() = messagePreviewPipeline.previewMapByContactHash

    override fun onAuthChanged(prevAuthInfo: AuthInfo?, authInfo: AuthInfo?) {
        // Previews of the earlier account are never diffed against those of the new one.
        lastPreviews = null
        messageUnseenPipeline.onAuthChanged(prevAuthInfo, authInfo)
        messagePreviewPipeline.onAuthChanged(prevAuthInfo, authInfo)
    }

    override fun handleUnseenServerData(unseenMap: UnseenMap) {
        messageUnseenPipeline.post(messageUnseenPipeline.latestUnseenMap joinServer unseenMap)
    }

    /**
     * Publishes the previews, and counts each preview that is new since the last call and was sent
     * by the contact (not by the user) as one more unseen message of that contact.
     */
    override suspend fun handlePreviews(
        previews: PreviewMap?,
        contacts: List<IContact>?,
        messageListType: MessageListType,
        userLogin: Login?
    ) {
        // A null batch changes nothing, including the remembered previews.
        previews ?: return
        val diff = previews.getDiff(lastPreviews)
        // Stored before counting, so the next call diffs against this batch even when no count is
        // added.
        lastPreviews = previews
        messagePreviewPipeline.post(previews)

        val localCounts = mutableMapOf<ContactId, Count>()
        contacts?.forEach { contact ->
            val preview = diff[contact.toHash(messageListType, userLogin).hash]
            // A preview whose fromEmail equals the user's login was sent by the user and adds
            // nothing; with a null login, any new preview that has a sender counts.
            if (preview != null && preview.fromEmail != userLogin?.value) {
                // Each contact gets at most one local count per call, however many messages
                // arrived.
                localCounts[contact.id] = Count(local = 1)
            }
        }
        // Nothing is posted when no contact gained a count, so observers are not woken for an
        // empty change.
        if (localCounts.isNotEmpty()) {
            messageUnseenPipeline.post(messageUnseenPipeline.latestUnseenMap plusLocal UnseenMap(localCounts))
        }
    }

    override fun getCountUnseenForContact(contact: IContact): Int =
        unseenLiveData.value?.get(contact.id)?.value ?: 0

    override fun getPreviewForContact(
        contact: IContact,
        messageListType: MessageListType,
        userLogin: Login?
    ): PreviewInfo? = previewLiveData.value?.get(contact.toHash(messageListType, userLogin).hash)

    override fun resetCountUnseenForContactId(contactId: ContactId) {
        messageUnseenPipeline.resetCountUnseenForContactId(contactId)
    }
}
