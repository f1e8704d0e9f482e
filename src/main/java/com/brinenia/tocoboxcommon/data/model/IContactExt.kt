/*
 * Maps a contact to its message list type and to a ContactsHash key, and provides a shared
 * placeholder contact whose fields are empty.
 */
package com.brinenia.tocoboxcommon.data.model

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.data.fields.emptyContactId
import com.brinenia.core.android.data.fields.emptyLogin
import com.brinenia.core.android.data.fields.emptyName
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.data.StaticDrawables
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocoboxcommon.localstore.MessageListType

fun IContact.getMessageListType(origMessageListType: MessageListType): MessageListType {
    // The family contact switches the list type to its multi-chat form; other contacts keep it
    // unchanged.
    return if (this is AllTogetherContact) origMessageListType.toMultiChat() else origMessageListType
}

fun IContact.toHash(messageListType: MessageListType, userLogin: Login?): ContactsHash {
    // listOfNotNull drops a null userLogin, so the list holds one or two logins, with the
    // contact's login first.
    return ContactsHash(getMessageListType(messageListType), null, listOfNotNull(login, userLogin))
}

@JvmField
val emptyContact: IContact = object : IContact {
    override val id: ContactId
        get() = emptyContactId
    override val login: Login
        get() = emptyLogin
    // The setters discard every value, so the placeholder always reads as empty.
    override var name: Name
        get() = emptyName
        set(value) {}
    override var avatar: Avatar
        get() = StaticDrawables.avatarEmpty
        set(value) {}
}
