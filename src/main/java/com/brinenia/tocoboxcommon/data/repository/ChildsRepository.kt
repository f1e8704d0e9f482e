/*
 * Declares the read side for a user's children, reached by list position, by ContactId or by
 * Login. It returns lists, id collections, names and avatars, plus a count of users read by index.
 */
package com.brinenia.tocoboxcommon.data.repository

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.Name
import com.brinenia.tocoboxcommon.data.model.Child
import com.brinenia.tocoboxcommon.localstore.User

interface ChildsRepository {
    fun getUserCount(): Int
    fun getUserByIndex(userIndex: Int): User
    fun getAllChildsIdArrayList(): ArrayList<ContactId>
    fun getAllChildsLoginSet(): LoginSet

    fun getChildList(): List<Child>
    fun findChildById(childId: ContactId): Child
    /**
     * Only this lookup returns a nullable Child, so it is the one whose result callers must
     * null-check.
     */
    fun findChildByLogin(login: Login): Child?
    fun getChildId(index: Int): ContactId
    fun getName(index: Int): Name
    fun getAvatar(childId: ContactId): Avatar
}
