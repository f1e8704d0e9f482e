/*
 * Implements the remote message operations as suspend calls on the injected MessagesApiService:
 * loading MIME for the user's own or another contact's message, paging threads and messages within
 * a thread, moving a message, setting seen flags, and saving drafts. Each method turns MsgId or
 * ContactId wrappers into raw values for the API. The instance holds no state besides the service.
 * loadOwnEmail alone inspects the raw Retrofit response, checking success and gzip encoding before
 * parsing. saveDraft serialises a MimeMessage into a single multipart part.
 */
package com.brinenia.tocomail.data.remote.messages

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.emptyMsgId
import com.brinenia.core.android.data.fields.value
import com.brinenia.core.android.extensions.mapResponseError
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.remote.MessagesApiService
import com.brinenia.data.remote.request.MessageSetFlagsRequest
import com.brinenia.data.remote.request.MoveMessageToFolderRequest
import com.brinenia.data.remote.response.SaveDraftResultResponseEntity
import com.brinenia.data.remote.response.ThreadListResponseEntity
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocomail.data.repository.messages.MessagesRemoteDataSource

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream

import javax.inject.Inject
import javax.mail.internet.MimeMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class MessagesRemoteDataSourceImpl @Inject constructor(
    private val mApiService: MessagesApiService
) : MessagesRemoteDataSource {

    override suspend fun loadOwnEmail(serviceType: String, messageId: MsgId, asSeen: Boolean): MessageMIME {
        val response: Response<ResponseBody> = mApiService.getOwnMime(serviceType, messageId.value, asSeen)
        // A non-success status or a missing body yields null here, and the error built from the
        // response is thrown instead of parsing.
        val inputStream = getBodyInputStream(response) ?: throw response.mapResponseError()
        return inputStream.let { MessageMIME.readFrom(messageId, it) }
    }

    override suspend fun loadEmail(
        userId: ContactId, serviceType: String, messageId: MsgId, asSeen: Boolean
    ): MessageMIME {
        val response = mApiService.getMime(userId.value, serviceType, messageId.value, asSeen)
        // This path gets the body directly with no status or encoding check. If readFrom returns
        // null, checkNotNull turns it into an IllegalStateException.
        return checkNotNull(MessageMIME.readFrom(messageId, response.byteStream()))
    }

    override suspend fun loadThreadList(
        previewChars: Int, max: Int, start: Int, seen: Boolean, messenger: Boolean
    ): ThreadListResponseEntity {
        Logger.linkUp()
        // The logged page is inclusive, so start 20 with max 10 logs 20 - 29.
        Logger.i("loadThreadList($start, $max) -> page = ($start - ${start + max - 1})")
        return mApiService.ownThreads(previewChars, max, start, seen, messenger)
    }

    override suspend fun loadMailListOfThread(
        threadId: MsgId, previewChars: Int, max: Int, start: Int, seen: Boolean, messenger: Boolean
    ): ThreadListResponseEntity {
        Logger.linkUp()
        Logger.i("loadMailListOfThread($start, $max) -> page = ($start - ${start + max - 1})")
        return mApiService.ownThread(threadId.value, previewChars, max, start, seen, messenger)
    }

    override suspend fun moveMessageToFolder(serviceType: String, messageId: MsgId, folder: String) {
        mApiService.moveMessageToFolder(serviceType, messageId.value, MoveMessageToFolderRequest(folder))
    }

    override suspend fun setSeen(
        serviceType: String, messageId: MsgId, seenByChild: Boolean?, seenByAdmin: Boolean?
    ) {
        Logger.d("messageId = $messageId")
        // Null flags are passed through unchanged inside the request.
        mApiService.setFlags(serviceType, messageId.value, MessageSetFlagsRequest(seenByChild, seenByAdmin))
    }

    override suspend fun saveDraft(
        msgId: MsgId, mime: MimeMessage
    ): SaveDraftResultResponseEntity {
        // Writing the whole MIME message to bytes runs on the Default dispatcher, not on the
        // caller's context. The body is created with no media type.
        val msgBody = withContext(Dispatchers.Default) {
            RequestBody.create(null, mime.bytes())
        }
        val part: MultipartBody.Part = MultipartBody.Part.create(msgBody)
        // Locally created ids (outgoing_) are not known to the server
        val id = if (msgId.startsWith("outgoing_")) null else msgId
        // When the id is dropped, the value of emptyMsgId is sent in its place.
        return mApiService.saveDraft(id?.value ?: emptyMsgId.value, part)
    }

    /**
     * Buffers the entire message in memory, so the draft size bounds memory use.
     */
    private fun MimeMessage.bytes(): ByteArray = ByteArrayOutputStream().also(this::writeTo).toByteArray()

    @Throws(IOException::class)
    private fun getBodyInputStream(response: Response<ResponseBody>): InputStream? =
        when {
            // Returning null here makes the caller throw the mapped error instead of reading an
            // error body.
            !response.isSuccessful -> null
            else ->
                response.body()?.byteStream()?.run {
                    // Only a Content-Encoding value of exactly "gzip" gets decompressed. Any other
                    // value, or no header, passes the raw stream through.
                    when (response.headers()["Content-Encoding"]) {
                        "gzip" -> GZIPInputStream(this)
                        else -> this
                    }
                }
        }

}
