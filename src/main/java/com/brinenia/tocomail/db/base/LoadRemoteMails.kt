/*
 * Runs one remote page load: gets the start index, builds a query from it, parses the response
 * into mails and passes them to receiveRemoteList.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.tocomail.db.mail.MailLiveData
import com.brinenia.tocomail.localstore.OnComplete
import com.brinenia.tocomail.network.BrineniaQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LoadRemoteMails(
    private val getStartIndex: suspend () -> Int,
    private val getQuery: suspend (startIndex: Int) -> BrineniaQuery?,
    private val tag: String,
    private val liveData: MailLiveData?,
    private val createEntity: (JSONObject) -> BaseMail,
    private val receiveRemoteList: suspend (List<BaseMail>) -> Unit,
    private val onComplete: OnComplete?
) {
    suspend fun run() {
        val startIndex = getStartIndex()
        val query = getQuery(startIndex)
        // A null query skips loading and parsing, but onComplete still runs.
        if (query != null) {
            val remoteList = BaseViewModel.parse(
                tag, query, startIndex, liveData, createEntity
            )
            receiveRemoteList(remoteList)
        }
        // onComplete runs on the main dispatcher in both branches, but is not reached if building
        // the query, parsing or receiveRemoteList throws.
        withContext(Dispatchers.Main) {
            onComplete?.onComplete()
        }
    }
}
