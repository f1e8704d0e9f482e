package com.brinenia.tocomail.data.repository.messaging

import androidx.lifecycle.LiveData
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.data.model.PreviewInfo
import com.brinenia.tocomail.data.model.PreviewMap
import com.brinenia.tocomail.data.model.UnseenMap
import com.brinenia.tocomail.utils.AuthDependent

/**
 * Unseen message counts per contact (server counts joined with locally seen arrivals) and the last
 * message preview per contacts hash, for the contact lists of the chat screens.
 */
interface ContactsUnseenCountsRepository : AuthDependent {
    val unseenLiveData: LiveData<UnseenMap>
    val previewLiveData: LiveData<PreviewMap>

    fun handleUnseenServerData(unseenMap: UnseenMap)

    suspend fun handlePreviews(
        previews: PreviewMap?,
        contacts: List<IContact>?,
        messageListType: MessageListType,
        userLogin: Login?
    )

    fun getCountUnseenForContact(contact: IContact): Int

    fun getPreviewForContact(contact: IContact, messageListType: MessageListType, userLogin: Login?): PreviewInfo?

    fun resetCountUnseenForContactId(contactId: ContactId)
}
