/*
 * Cache key whose storage name is the message id converted by StoreUtils.msgIdToFilename.
 */
package com.brinenia.tocoboxcommon.data.cache

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.localstore.StoreUtils

abstract class CacheKeyMsgId(msgId: MsgId) : Key(msgId) {
    override val key: String
        get() = StoreUtils.msgIdToFilename(orig)
}
