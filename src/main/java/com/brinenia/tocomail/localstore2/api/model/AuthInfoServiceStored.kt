/*
 * Holds one service entry of an auth record, a type and id pair, and writes it as a JSON object
 * that leaves out null fields.
 */
package com.brinenia.tocomail.localstore2.api.model

import com.brinenia.core.android.extensions.putIfNotNull
import org.json.JSONException
import org.json.JSONObject

data class AuthInfoServiceStored(
    val srvType: String?,
    val srvId: String?
) {
    @Throws(JSONException::class)
    fun saveToJson(): JSONObject {
        return JSONObject()
            .putIfNotNull("srvId", srvId)
            .putIfNotNull("srvType", srvType)
    }
}
