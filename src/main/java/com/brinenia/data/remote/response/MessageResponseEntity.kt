/*
 * Holds one message as decoded by Moshi from a remote response, with a nested thread entity and a
 * list of recipient ids. Each property is nullable and defaults to null, so a JSON key that is
 * absent decodes to null instead of failing.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter at compile time. Each Json name equals its
 * property name, so renaming a property keeps the JSON key unchanged.
 */
@JsonClass(generateAdapter = true)
data class MessageResponseEntity(
    @Json(name = "fromSrvId") val fromSrvId: String? = null,
    @Json(name = "seen") val seen: Boolean? = null,
    @Json(name = "seenByAdmin") val seenByAdmin: Boolean? = null,
    @Json(name = "subject") val subject: String? = null,
    @Json(name = "toSrvIds") val toSrvIds: List<String>? = null,
    @Json(name = "messenger") val messenger: Boolean? = null,
    @Json(name = "srvType") val srvType: String? = null,
    @Json(name = "profanity") val profanity: Boolean? = null,
    @Json(name = "preview") val preview: String? = null,
    @Json(name = "attachsNum") val attachsNum: Int? = null,
    @Json(name = "msgId") val msgId: String? = null,
    @Json(name = "thread") val thread: ThreadResponseEntity? = null,
    @Json(name = "folder") val folder: String? = null,
    @Json(name = "hasAttaches") val hasAttaches: Boolean? = null,
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "received") val received: Long? = null,
    @Json(name = "created") val created: Long? = null,
    @Json(name = "spam") val spam: Boolean? = null
)
