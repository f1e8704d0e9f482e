/*
 * Runs a query, reads the messages array from a successful JSON response, builds a mail for each
 * element and appends the list to the optional live data. Only status 200 with a non-null JSON
 * object counts as success; anything else goes to throwError, which logs the status and returns
 * the response's throwable to be thrown. Elements that fail to convert are logged and skipped,
 * while a missing or malformed messages array is logged and rethrown.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.network.BrineniaResponse
import com.brinenia.tocomail.db.mail.MailLiveData
import com.brinenia.tocomail.network.BrineniaQuery
import java.net.HttpURLConnection
import org.json.JSONException
import org.json.JSONObject

internal class ParseMails (
    private val query: BrineniaQuery,
    private val tag: String,
    private val createEntity: (JSONObject) -> BaseMail,
    private val startIndex: Int,
    private val liveData: MailLiveData?
) {
    private fun error(t: Throwable) {
        Logger.w("parse($tag) ${query.urlFull}", t)
    }

    private fun throwError(response: BrineniaResponse): Throwable {
        val message = "Request status = ${response.status}"
        Logger.i("ERROR parse($tag) ${query.urlFull} $message")
        return response.toThrowable()
    }

    private fun log(message: String) {
        Logger.d("parse($tag) $message ${query.urlFull}")
    }

    private fun info(message: String) {
        Logger.i("parse($tag) $message ${query.urlFull}")
    }

    @Throws(JSONException::class)
    suspend fun run(): List<BaseMail> {
        val response = query.doConnection()
        val json = response?.takeIf {
            val status = it.status
            status == HttpURLConnection.HTTP_OK && it.jsonObject != null
        }?.let {
            info("ok")
            it.jsonObject!!
        }

        if (json != null) {
            try {
                val jsonArray = json.getJSONArray("messages")

                val remoteList = ArrayList<BaseMail>()
                for (i in 0 until jsonArray.length()) {
                    try {
                        val item = createEntity(jsonArray.getJSONObject(i))
                        //позиция письма в общем списке с учётом смещения запроса
                        item.indexInResponse = startIndex + i
                        remoteList.add(item)
                    } catch (e: JSONException) {
                        Logger.w(e)
                    }
                }
                log("onSuccess msgCount = ${remoteList.size}")
                // The flag and the append happen only after the whole array has been walked, so a
                // failure on the array itself leaves the live data untouched.
                liveData?.isWebUpdated = true
                liveData?.appendValues(remoteList)
                return remoteList
            } catch (e: JSONException) {
                error(e)
                throw e
            }
        } else {
            throw throwError(response)
        }
    }
}
