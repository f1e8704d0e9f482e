/*
 * Declares how attachment previews are published per message: a LiveData of message ids signals
 * that something changed, a map holds the previews by id, and loadPreview starts a load tied to a
 * lifecycle owner.
 */
package com.brinenia.tocomail.ui.attachments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocoboxcommon.localstore.attachments.AttachmentsPreview
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseMessagingViewModel

interface AttachmentPreviewRepository {

    fun getPipeline(): LiveData<MsgId>

    fun getPreviews() : Map<MsgId, AttachmentsPreview>

    fun loadPreview(
        context: LifecycleOwner,
        viewModel: BaseMessagingViewModel,
        attachmentsRepository: AttachmentsRepository,
        msg: BaseMail
    )

}
