/*
 * Defines the shared contract for parsed pushes and the factories that choose a concrete type. A
 * map or Intent holding the message id key goes to DataPushInfo, and anything else goes to
 * NotifPushInfo. Exceptions are logged and turn into null. When the Intent extras give null, the
 * Intent's dataString is parsed as a JSON object, copied into a map and passed back through
 * create(map).
 */
package com.brinenia.tocoboxcommon.data.push

import android.content.Intent
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.localstore.MessageListType
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * В пушах может приходить 2 типа данных, которые нам нужно уметь обработать
 * 1) 'data' которые представлены в виде [Map]<[String],[String]>
 * 2) 'notification' поля
 */
interface PushInfo {
    val notificationTitle: String
    val notificationBody: String
    val messageListType: MessageListType

    fun mapToJson(): JSONObject

    fun mapToString(): String = mapToJson().toString()

    fun toShortString(): String = mapToString()

    fun saveToIntent(intent: Intent): Intent

    companion object {
        @JvmStatic
        fun create(data: Map<String, String>): PushInfo? =
            try {
                if (data.containsKey(PUSH_DATA_MSG_ID_KEY)) {
                    DataPushInfo.create(data)
                } else {
                    NotifPushInfo.create(data)
                }
            } catch (e: Exception) {
                Logger.e("PushInfo.create(${data.mapToString()})", e)
                null
            }

        @JvmStatic
        fun create(intent: Intent?): PushInfo? {
            var pushInfo: PushInfo? = null
            try {
                pushInfo = if (intent?.hasExtra(PUSH_DATA_MSG_ID_KEY) == true) {
                    DataPushInfo.create(intent)
                } else {
                    NotifPushInfo.create(intent)
                } ?: intent?.run {
                    // Runs only after the extras produced null. Each JSON value is read with
                    // getString, and a malformed dataString is logged and yields null.
                    this.dataString?.let { dataString ->
                        // Данные пуша могут прийти в dataString (как jsonObject)
                        try {
                            JSONObject(dataString).let { jsonData ->
                                val hashMap = linkedMapOf<String, String>()
                                jsonData.keys().forEach {
                                    val valueObj = jsonData.getString(it)
                                    hashMap[it] = valueObj
                                }
                                // The labeled return ends only the run block, and its value
                                // becomes pushInfo.
                                return@run PushInfo.create(hashMap)
                            }
                        } catch (jso: JSONException) {
                            Logger.e(jso)
                            return@run null
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions outside the JSON branch are logged here, and pushInfo keeps its null
                // initial value.
                Logger.e("PushInfo.create(${intent.mapToString()})", e)
            }
            return pushInfo
        }

        internal fun secureString(value: String?): String {
            // For example, a 12-character title becomes "[size = 12]" in a public release.
            // Otherwise the value, null included, passes through mapToString.
            return if (DebugUtils.isPublicRelease() && value != null) {
                "[size = ${value.length}]"
            } else {
                value.mapToString()
            }
        }
    }
}
