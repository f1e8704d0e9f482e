/*
 * Turns an incoming Android share intent into pending data for composing a message.
 * createFromBundle returns null for ACTION_MAIN; otherwise it wraps each URI from the intent in a
 * SharingItem. A lone mailto URI supplies recipients, subject and body; else EXTRA_TEXT, or the
 * data string, becomes the body unless it is a URI. bodyText and attachments read the items later.
 */
package com.brinenia.tocomail.localstore2.pendingdata

import android.content.ContentResolver
import android.content.Intent
import android.net.MailTo

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.data.attachments.UriMime
import com.brinenia.tocoboxcommon.data.valueconstraints.ValueConstraints
import com.brinenia.tocomail.localstore2.AuthInfo

import kotlin.jvm.JvmStatic

data class ShareWithData(
    val action: String? = null,
    val to: NamesLogins? = null,
    val subject: String? = null,
    private val body: String? = null,
    val items: List<SharingItem>
) : PendingData {
    init {
        Logger.d("action=$action bodyText=$body items=$items")
    }

    /**
     * Item texts come first, in item order, then the body, one per line; with none of them the
     * result is an empty string.
     */
    val bodyText
        get() = mutableListOf<String>().apply {
            addAll(items.mapNotNull { it.uriMime.bodyText })
            body?.let { add(it) }
        }.joinToString("\n")
    /**
     * Only items whose attachment has been set after creation are included.
     */
    val attachments get() = items.mapNotNull { it.attachment }

    override val isSharing = true
    override val targetUserId: ContactId? = null
    override val isMessaging: Boolean = false
    /**
     * Only accounts whose auth type is sharable accept this data; a null auth info or auth type
     * counts as not mine.
     */
    override fun isItMine(authInfo: AuthInfo?): Boolean = authInfo?.authType?.isSharableAccount ?: false

    companion object {
        @JvmStatic
        suspend fun createFromBundle(contentResolver: ContentResolver, intent: Intent): ShareWithData? {
            Logger.subLog(intent.mapToString())
            Logger.i(2)
            val data = if (intent.action == Intent.ACTION_MAIN) {
                Logger.d()
                null
            } else {
                val uriList = UriMime.getUriFromIntent(contentResolver, intent).map { SharingItem(it) }
                Logger.d("uriList = " + uriList.mapToString())
                // Exactly one URI that is a mailto link is read as a message draft; the link also
                // stays in items.
                if (uriList.size == 1 && MailTo.isMailTo(uriList[0].attachmentUri.toString())) {
                    Logger.d()
                    val mailtoNeo = MailTo.parse(uriList[0].attachmentUri.toString())
                    ShareWithData(intent.action, NamesLogins(mailtoNeo.to), mailtoNeo.subject, mailtoNeo.body, uriList)
                } else {
                    Logger.d()
                    var text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: intent.dataString
                    ShareWithData(
                        intent.action,
                        body = if (ValueConstraints.isUri(text)) null else text,
                        items = uriList
                    )
                }
            }
            Logger.i("ShareWithData = $data")
            return data
        }
    }
}
