/*
 * Fetches one message by id, converts it with toBaseMail, and hands the result, or null, to the
 * callback on the main dispatcher, while the lookup itself runs on the caller's dispatcher.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.db.base.BaseMail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMessageThumbJob(
    private val model: ParentViewModel,
    private val listType: MessageListType,
    private val messageId: MsgId,
    private val callback: (BaseMail?) -> Unit
) {
    suspend operator fun invoke() {
        // The elvis covers the whole chain, so mailDao is tried when getDao returns null or finds
        // no row.
        val message = model.getDao(listType)?.getById(messageId.value)
            ?: model.db.mailDao().getById(messageId.value)

        withContext(Dispatchers.Main) {
            callback(message?.toBaseMail())
        }
    }
}
