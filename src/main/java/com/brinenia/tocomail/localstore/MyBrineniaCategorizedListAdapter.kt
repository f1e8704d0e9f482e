package com.brinenia.tocomail.localstore

import android.view.View
import android.widget.TextView
import com.brinenia.tocoboxcommon.ui.list.BrineniaCategorizedListAdapter
import com.brinenia.tocomailmain.R

abstract class MyBrineniaCategorizedListAdapter : BrineniaCategorizedListAdapter() {
    /** Set on the avatar images of the rows; none by default. */
    var avatarOnClickListener: View.OnClickListener? = null

    override fun getDateTextView(parent: View): TextView? {
        // Null when parent is null or the view is not a TextView.
        return parent?.findViewById<View>(R.id.date) as? TextView
    }
}
