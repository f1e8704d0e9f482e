package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that moves a message to the given [folder].
 */
@JsonClass(generateAdapter = true)
class MoveMessageToFolderRequest(
    @Json(name = "folder") val folder: String,
)
