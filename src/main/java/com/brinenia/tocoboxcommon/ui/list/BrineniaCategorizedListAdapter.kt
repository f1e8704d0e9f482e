/*
 * Base for list adapters whose rows mix category header rows with item rows. Subclasses say which
 * positions are headers and supply category names, colors and header text views, while the helpers
 * here find the category above a position, build header views and toggle item separators.
 * CategorizedListView calls these methods to drive its sticky header.
 */
package com.brinenia.tocoboxcommon.ui.list

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.subListSafe
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.ui.recycler.category.CategorizedItem
import com.brinenia.tocoboxcommon.utils.FontManager

abstract class BrineniaCategorizedListAdapter : BrineniaListAdapter() {
    abstract fun isCategoryView(position: Int): Boolean
    abstract fun isNextCategoryView(position: Int): Boolean
    abstract fun getDateTextView(parent: View): TextView?
    abstract fun getCategoryForThis(position: Int): String?
    abstract fun getBgColorForThis(position: Int): Int
    abstract fun getItemView(position: Int, convertView: View?, parent: ViewGroup?): View?

    fun getCategoryForThis(list: List<CategorizedItem>, position: Int): String? {
        try {
            // Walks the items before position from the nearest one backward and returns the first
            // header's name, so the item at position itself is not checked; with headers at 0 and
            // 5, position 7 yields item 5's name, while position 0 or a list with no earlier
            // header yields null.
            val subList = list.subListSafe(0, position)
            for (i in subList.indices.reversed()) {
                val item = subList[i]
                if (item.isCategoryView) return item.categoryName
            }
        } catch (e: IndexOutOfBoundsException) {
            // An out-of-range position is logged and falls through to null instead of propagating.
            Logger.w(e)
        }

        return null
    }

    fun getCategoryView(context: Context, position: Int, convertView: View?, parent: ViewGroup?, layoutResId: Int, categoryName: String?): View {
        return getCategoryView(context, position, convertView, parent, layoutResId, categoryName, TheApp.getResourceManager().defaultCategoryListItemBgColor)
    }

    fun getCategoryView(context: Context, position: Int, convertView: View?, parent: ViewGroup?, layoutResId: Int, categoryName: String?, bgColor: Int): View {
        val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new view is inflated on every call, and convertView is not reused.
        val v = vi.inflate(layoutResId, parent, false)
        FontManager.fontToAllTextView(v)
        val headerV = getDateTextView(v)
        headerV?.text = categoryName

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDateTextView(v)?.elevation = 0f
        }
        v.setBackgroundColor(bgColor)
        v.setTag(R.id.IS_SIDESWIPABLE, false)
        return v
    }

    fun postProcessItemView(itemView: View?, position: Int): View? {
        itemView?.run {
            val separator = findViewById<View>(TheApp.getResourceManager().get_id_separator())
            if (separator != null) {
                // The separator is hidden when the following row is a header, since that header
                // already divides the sections; a row without a separator view is returned
                // unchanged.
                if (isNextCategoryView(position))
                    separator.visibility = View.GONE
                else
                    separator.visibility = View.VISIBLE
            }
        }
        return itemView
    }
}
