package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that sets a message's seen flags. [seenByChild] is sent as `seen`;
 * either flag may be null.
 */
@JsonClass(generateAdapter = true)
class MessageSetFlagsRequest(
    @Json(name = "seen") val seenByChild: Boolean?,
    @Json(name = "seenByAdmin") val seenByAdmin: Boolean?,
)
