/*
 * Declares callback-based avatar operations: loading a login's avatar inside a caller-supplied
 * coroutine scope, optionally using a contacts repository, and uploading a file as another user's
 * avatar, with the result passed back as a nullable Avatar.
 */
package com.brinenia.tocomail.data

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.Login
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.data.repository.IContactsRepository

import java.io.File

import kotlinx.coroutines.CoroutineScope

interface UserProfileAvatarInteractor {
    fun getAvatar(scope: CoroutineScope, login: Login,
                  contactsRepository: IContactsRepository?,
                  callback:(login: Login, contactAvatar: Avatar) -> Unit)

    fun uploadAvatarByAdmin(user: IContact, file: File, callback: (Avatar?) -> Unit)
}
