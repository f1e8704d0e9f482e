/*
 * Extends the contact adapter so that every list it receives gets one extra AllTogetherContact
 * entry, placed after the real contacts, before the normal ContactAdapter handling runs.
 */
package com.brinenia.tocomail.presentation.admin.familychat

import android.content.Context
import com.brinenia.core.android.data.fields.Login
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.data.model.AllTogetherContact
import com.brinenia.tocoboxcommon.localstore.GetContactDataCallback
import com.brinenia.tocoboxcommon.localstore.LocalStore
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter
import com.brinenia.tocomail.localstore.ContactAdapter

class FamilyChatContactAdapter @JvmOverloads constructor(context: Context, mMyAccount: Login?, mCheckType: BrineniaListAdapter.CheckType, getDataCallback: GetContactDataCallback?, store: LocalStore? = null): ContactAdapter(context, mMyAccount, mCheckType, getDataCallback, store) {

    override fun takeData(list: List<IContact>): Boolean {
        // The list is copied first, so the caller's list is never modified. An empty input still
        // yields a list holding only the all-together entry, and the parent's Boolean result is
        // returned as is.
        return super.takeData(list.toMutableList().apply {
            add(AllTogetherContact(context))
        })
    }
}
