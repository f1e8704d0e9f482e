package com.brinenia.data.remote.request

import com.squareup.moshi.Json

/**
 * Request body that moves a message to the given [folder].
 */
class MoveMessageToFolderRequest(
    @Json(name = "folder") val folder: String,
)
