/*
 * Clears the stamp-editing flag on the given picture attachment and refreshes its thumbnail; null
 * is ignored.
 */
package com.brinenia.tocomail.presentation.emailwrite

import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach

class DrawerStampResetJob(private val attachment: PictureAttach?) {
    suspend fun run() {
        if (attachment is PictureAttach) {
            attachment.isEditAsStamp = false
            attachment.forceUpdateThumb()
        }
    }
}
