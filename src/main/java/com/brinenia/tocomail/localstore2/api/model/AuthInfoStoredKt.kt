/*
 * Turns a login result into an auth record, preferring the admin part over the user part, with
 * version 3 and a default type when none is given.
 */
@file:JvmName("AuthInfoStoredKt")

package com.brinenia.tocomail.localstore2.api.model

import com.brinenia.domain.model.LoginResult
import com.brinenia.tocomail.localstore2.AuthInfo
import com.brinenia.tocomail.localstore2.AuthType
import com.brinenia.tocomail.localstore2.toAuthInfo

/**
 * Returns null only when neither the admin nor the user part produces a record.
 */
fun LoginResult.toAuthInfo(authType: AuthType?): AuthInfo? {
    return admin?.toAuthInfo(authType ?: AuthType.admin, 3)
        ?: user?.toAuthInfo(authType ?: AuthType.user, 3)
}
