/*
 * Supplies the thread screen's header view to DateHeaderDecoration, which asks this subclass to
 * inflate it and locate its title.
 */
package com.brinenia.tocomail.presentation.thread.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinenia.core.android.extensions.inflate
import com.brinenia.tocoboxcommon.ui.recycler.category.DateHeaderDecoration
import com.brinenia.tocomailmain.R

class ThreadDateHeaderDecoration(
        headerCallback: DateHeaderDecoration.HeaderCallback, itemVerticalMargin: Int
) : DateHeaderDecoration(headerCallback, itemVerticalMargin) {

    override fun inflateHeaderView(parent: ViewGroup): View {
        return parent.inflate(R.layout.list_header_message_date)
    }

    override fun getHeaderTitleTextView(header: View): TextView {
        // The header layout's root must itself be a TextView, or this cast throws.
        return header as TextView
    }
}
