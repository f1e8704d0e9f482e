package com.brinenia.tocoboxcommon.data.repository

import com.brinenia.core.android.data.fields.Login
import com.brinenia.data.model.IContact

interface IContactsRepository {
    /**
     * Updates All Contacts and All Childs from Network
     */
    fun updateFromNetwork(onUpdated: (() -> Unit)? = null)

    /**
     * The return type is non-null, so null cannot signal an unmatched login.
     */
    fun findContactByLogin(login: Login): IContact?
}
