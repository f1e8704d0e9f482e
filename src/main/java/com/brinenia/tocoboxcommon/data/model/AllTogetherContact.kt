/*
 * Stands for the whole family as one contact: the id is the class's simple name, the name and
 * login come from string resources, and the avatar is a shared static drawable.
 */
package com.brinenia.tocoboxcommon.data.model

import android.content.Context
import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.data.StaticDrawables

class AllTogetherContact(context: Context) : IContact {
    /**
     * Every instance gets the same id, so all of them denote one contact.
     */
    override val id: ContactId = ContactId(javaClass.simpleName)
    override var name: Name = Name(context.getString(R.string.my_family))
    override val login: Login = Login(context.getString(R.string.all_together))
    override var avatar: Avatar = StaticDrawables.avatarMulty

    override fun toString(): String {
        return "${javaClass.simpleName}{login = $login name = $name}"
    }
}
