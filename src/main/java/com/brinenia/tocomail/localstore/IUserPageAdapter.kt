/*
 * Extends the list adapter with a display name, resolved with a Context, and an optional avatar
 * for each index.
 */
package com.brinenia.tocomail.localstore

import android.content.Context
import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter

interface IUserPageAdapter : IListAdapter {
    fun getName(context: Context, index: Int): String

    fun getAvatar(index: Int): Avatar?
}
