/*
 * A contact that also carries a user interface level from User.
 */
package com.brinenia.tocoboxcommon.data.model

import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.localstore.User

interface Child : IContact {
    val uiLevel: User.uiLevel
}
