/*
 * Carries a JSON object's msgId and threadId strings into messageId and threadId, either possibly
 * null.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SaveDraftResultResponseEntity(
    @Json(name = "msgId") val messageId: String?,
    @Json(name = "threadId") val threadId: String?
)
