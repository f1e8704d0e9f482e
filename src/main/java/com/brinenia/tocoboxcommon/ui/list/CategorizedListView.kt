/*
 * Extends ListView with a sticky category header. An internal scroll listener, installed at
 * construction, moves and relabels a header view on each scroll using a
 * BrineniaCategorizedListAdapter, then forwards the event to the caller's listener. The header, a
 * TextView, comes from setCategorizedViews and the adapter from setAdapter. On Lollipop and later
 * the shadow moves between the header and the toolbar.
 */
package com.brinenia.tocoboxcommon.ui.list

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

import com.brinenia.core.android.debugtools.isHoneycomb11OrLater
import com.brinenia.core.android.logging.Logger

open class CategorizedListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ListView(context, attrs, defStyle) {
    var brineniaListAdapter: ListAdapter? = null
        private set

    private var mListHeader: View? = null
    private var mCategoryTextView: TextView? = null
    private var toolbar: View? = null
    private var mExternalOnScrollListener: AbsListView.OnScrollListener? = null
    private val mMyOnScrollListener = object : AbsListView.OnScrollListener {
        // Holds the header's original elevation, captured on the first qualifying scroll and
        // restored whenever the header is fully shown.
        private var defaultElevation: Float? = null

        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
            mExternalOnScrollListener?.onScrollStateChanged(view, scrollState)
        }

        override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            val externalFirstVisibleItem = firstVisibleItem
            var firstVisibleItem = firstVisibleItem
            //ne fonctionne que sur Honeycomb or later
            if (isHoneycomb11OrLater() && visibleItemCount != 0 && mListHeader != null && mCategoryTextView != null) {
                // Shifts to the row just below the sticky header, so the header shows that row's
                // category. This shifted index is also used by the visibility check.
                firstVisibleItem++
                if (defaultElevation == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    defaultElevation = mListHeader?.elevation ?: 0f
                }
                val adapter = brineniaListAdapter as? BrineniaCategorizedListAdapter
                if (adapter != null) {
                    if (adapter.isCategoryView(firstVisibleItem)) {
                        // The first child's bottom edge is where the row at the shifted index, a
                        // category header, begins.
                        val firstView = getChildAt(0)
                        val firstViewTop = firstView.top
                        val firstViewHeight = firstView.height
                        val headerHeight = mListHeader?.height ?: 0
                        // Aligns the sticky header's bottom with that edge so the incoming
                        // category pushes it up. With top -20, height 60 and header height 50,
                        // newTop is -10, which lifts the header 10 pixels; top 0 gives 10, which
                        // is clamped to 0 below.
                        var newTop = firstViewTop + firstViewHeight - headerHeight
                        Logger.i("firstViewTop=$firstViewTop firstViewHeight=$firstViewHeight headerHeight=$headerHeight newTop=$newTop")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // While the header is pushed up, it loses its shadow and the toolbar
                            // takes it; otherwise the header keeps its default elevation and the
                            // toolbar has none.
                            mListHeader?.run { elevation = if (newTop > 0) defaultElevation ?: 0f else 0f }
                            toolbar?.run { elevation = if (newTop > 0) 0f else defaultElevation ?: 0f }
                        }
                        if (newTop > 0) {
                            newTop = 0
                        }
                        mListHeader?.y = newTop.toFloat()
                        mCategoryTextView?.text = adapter.getCategoryForThis(firstVisibleItem)
                        mCategoryTextView?.setBackgroundColor(adapter.getBgColorForThis(firstVisibleItem))
                    } else {
                        // When the row below the header is an ordinary item, the header sits at
                        // the top with its default shadow.
                        mListHeader?.y = 0f

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mListHeader?.run { elevation = defaultElevation ?: 0f }
                            toolbar?.run { elevation = 0f }
                        }

                        mCategoryTextView?.text = adapter.getCategoryForThis(firstVisibleItem)
                        mCategoryTextView?.setBackgroundColor(adapter.getBgColorForThis(firstVisibleItem))
                    }
                }
            }
            //kept outside the above block so that it always runs
            if (isHoneycomb11OrLater() && visibleItemCount != 0) {
                mListHeader?.visibility = if (firstVisibleItem == 0) GONE else VISIBLE
            }
            // The external listener receives the unshifted index.
            mExternalOnScrollListener?.onScroll(view, externalFirstVisibleItem, visibleItemCount, totalItemCount)
        }
    }

    init {
        // Installed through super because the override below only stores the caller's listener.
        super.setOnScrollListener(mMyOnScrollListener)
    }

    override fun setOnScrollListener(l: AbsListView.OnScrollListener?) {
        // Replaces only the forwarding target and leaves the internal listener in place, so the
        // sticky header keeps working.
        mExternalOnScrollListener = l
    }

    fun setCategorizedViews(listHeader: View?, toolbar: View?) {
        mListHeader = listHeader
        // A non-null header that is not a TextView makes this cast throw.
        mCategoryTextView = listHeader as TextView?
        this.toolbar = toolbar
    }

    override fun setAdapter(adapter: ListAdapter?) {
        brineniaListAdapter = adapter
        super.setAdapter(adapter)
    }
}
