package com.brinenia.tocoboxcommon.ui.list.base

import com.brinenia.tocoboxcommon.localstore.LocalStore
import com.brinenia.tocoboxcommon.ui.list.BrineniaObserver

/**
 * Common contract for adapters that take data from a LocalStore and report changes through
 * BrineniaObserver.
 */
interface IListAdapter {
    fun getCount(): Int
    fun notifyDataSetChanged()

    @Deprecated("")
    fun takeData(store: LocalStore): Boolean
    fun registerBrineniaObserver(observer: BrineniaObserver)
}
