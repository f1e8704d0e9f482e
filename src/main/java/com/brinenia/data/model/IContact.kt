/*
 * Defines the contact model: an id, an editable avatar and name, and a fixed login. It also
 * supplies a fallback name derived from the login and a conversion to EmailInfo.
 */
package com.brinenia.data.model

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.data.fields.emptyName
import com.brinenia.core.android.utils.EmailInfo

interface IContact {
    val id: ContactId
    var avatar: Avatar
    var name: Name
    val login: Login

    companion object {
        fun defaultName(contact: IContact): Name =
            mapEmailToName(contact.login)

        fun mapEmailToName(email: Login): Name =
            Name.createOrNull(
                str = email
                    .split("@")
                    .firstOrNull()?.capitalize()
            ) ?: emptyName
    }
}

fun IContact.toEmailInfo(): EmailInfo =
    EmailInfo(name, login)
