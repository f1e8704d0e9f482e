/*
 * Holds the latest PreviewMap in LiveData and posts only maps that differ from the current value.
 * On an auth change the LiveData object itself is replaced, so observers of the old instance get
 * no further posts and must read previewMapByContactHash again.
 */
package com.brinenia.tocomail.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinenia.tocomail.data.model.PreviewMap
import com.brinenia.tocomail.localstore2.AuthInfo

class  MessagePreviewPipeline : AuthDependent {

    private var _previewMapByHash = MutableLiveData<PreviewMap>()

    override fun onAuthChanged(prevAuthInfo: AuthInfo?, authInfo: AuthInfo?) {
        _previewMapByHash = MutableLiveData()
    }

    val previewMapByContactHash: LiveData<PreviewMap>
        get() = _previewMapByHash

    fun post(previewByContactHash: PreviewMap) {
        // Compares by equals. postValue sets value only later on the main thread, so two quick
        // posts can both pass this check.
        if (_previewMapByHash.value != previewByContactHash) {
            _previewMapByHash.postValue(previewByContactHash)
        }
    }
}
