/*
 * Keeps per-contact unseen message counts for the signed-in account, exposes the map and its total
 * as LiveData, and persists the map in preferences under a key suffixed per account. Every change
 * goes through post, which records the map, pushes changed values and saves. On an account switch
 * the map is saved under the previous account's key, state is cleared, and the new account's
 * stored map is loaded and posted.
 */
package com.brinenia.tocomail.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinenia.core.android.App
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.storage.PreferenceStore
import com.brinenia.core.android.data.storage.preferenceStoreBuilder
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomail.data.model.Count
import com.brinenia.tocomail.data.model.UnseenMap
import com.brinenia.tocomail.localstore2.AuthInfo
import javax.inject.Inject

class MessageUnseenPipeline @Inject constructor(app: App) : AuthDependent {
    private var _unseenMapByContactId = MutableLiveData<UnseenMap>()
    private var _unseenCount = MutableLiveData<Int>()

    // Latest map handed to post, ahead of any postValue not yet delivered
    private var postedUnseenMap: UnseenMap? = null
    /**
     * Reading postedUnseenMap first lets back-to-back updates build on each other before postValue
     * reaches the main thread; it falls back to the delivered value after a reset.
     */
    val latestUnseenMap: UnseenMap? get() = postedUnseenMap ?: _unseenMapByContactId.value

    private val prefs: PreferenceStore = app.applicationContext.preferenceStoreBuilder(PREFS_FILENAME, 0).build()

    // Per-account suffix of the preference key; null when no account is set
    private var prefsFileSuffix: String? = null

    /**
     * Appends the auth type's name to the login value; a null AuthInfo gives null, which makes
     * save and load do nothing.
     */
    private fun generateFileSuffix(authInfo: AuthInfo?): String? =
        authInfo?.let { auth -> auth.login.value + auth.authType.name }

    override fun onAuthChanged(prevAuthInfo: AuthInfo?, authInfo: AuthInfo?) {
        // The suffix must point at the previous account before saving, otherwise its map would be
        // written under the new account's key.
        prefsFileSuffix = generateFileSuffix(prevAuthInfo)
        save()

        // New LiveData instances mean observers of the old ones stop receiving updates and must
        // read the getters again to follow the new account.
        _unseenMapByContactId = MutableLiveData<UnseenMap>()
        _unseenCount = MutableLiveData<Int>()
        postedUnseenMap = null

        prefsFileSuffix = generateFileSuffix(authInfo)
        // Loading posts the stored map, which also saves it back under the same key.
        load()
    }

    val unseenMapByContactId: LiveData<UnseenMap>
        get() {
            return _unseenMapByContactId
        }
    val unseenCount: LiveData<Int>
        get() {
            return _unseenCount
        }

    /**
     * Zero until a count has been delivered.
     */
    val unseenContactsCount
        get() = _unseenCount.value ?: 0

    /**
     * A null list changes nothing; each pair overwrites that contact's count, so with duplicate
     * ids the last pair wins.
     */
    fun setCountUnseenForContactIds(values: List<Pair<ContactId, Count>>?) {
        if (values != null) {
            val map = (latestUnseenMap ?: UnseenMap()).toMutableMap()
            values.forEach { pair -> map[pair.first] = pair.second }
            post(UnseenMap(map))
        }
    }

    fun resetCountUnseenForContactId(contactId: ContactId) {
        val map = latestUnseenMap ?: UnseenMap()
        val mapMutable = map.toMutableMap()
        // Removing an absent id still posts and saves an unchanged copy.
        mapMutable.remove(contactId)
        post(UnseenMap(mapMutable))
    }

    fun post(countByContact: UnseenMap) {
        // Set before the checks so latestUnseenMap sees this map at once, even if nothing below is
        // posted.
        postedUnseenMap = countByContact
        if (_unseenMapByContactId.value != countByContact) {
            Logger.d("handlePreviews set unseenPipeline.unseenMapByContactId: $countByContact")
            _unseenMapByContactId.postValue(countByContact)
        }
        // Sums the counts, e.g. 2 and 3 give 5; an empty map gives 0.
        val count = countByContact.values.map { count -> count.value }.sum()
        if (_unseenCount.value != count) {
            Logger.d("set unseenPipeline.unseenCount: $count")
            _unseenCount.postValue(count)
        }

        // Saves on every post, even when neither value changed.
        save(countByContact)
    }

    /**
     * Without a suffix or a map nothing is written, so the stored map stays as it was.
     */
    private fun save(savingMap: UnseenMap? = _unseenMapByContactId.value) {
        prefsFileSuffix ?: return
        savingMap?.let {
            val flat = it.flat()
            prefs.putString(PREFKEY_UNSEEN_MAP + prefsFileSuffix, flat)
            Logger.i("UnseenPipelineStoring saved($prefsFileSuffix): $flat")
        }
    }

    private fun load() {
        prefsFileSuffix ?: return
        // A missing key or a string unflat cannot turn into a map leaves the state empty.
        prefs.getString(PREFKEY_UNSEEN_MAP + prefsFileSuffix)?.let {
            UnseenMap.unflat(it)?.let { unseenMap ->
                Logger.i("UnseenPipelineStoring loaded($prefsFileSuffix): $unseenMap")
                post(unseenMap)
            }
        }
    }

    companion object {
        private const val PREFKEY_UNSEEN_MAP = "unseen_map_"
        private const val PREFS_FILENAME = "brinenia_unseen_counts_prefs.cfg"
    }
}
