/*
 * Pages a thread's stored mails into the holders that ThreadMessageAdapter uses, converting each
 * BaseMailWithInfo through baseMailMapper into a MessageRow at bind time. The layout follows the
 * sender: mail from ownLogin gets the outgoing layout and all other mail the incoming one. It also
 * answers the date decoration's header queries, using a header flag that getItem computes once and
 * caches on each item.
 */
package com.brinenia.tocomail.presentation.thread.recycler

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.extensions.inflate
import com.brinenia.tocoboxcommon.ui.recycler.category.DateHeaderDecoration
import com.brinenia.tocoboxcommon.ui.recycler.category.HeaderType
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.BaseMailWithInfo
import com.brinenia.tocomail.presentation.thread.MessageRow
import com.brinenia.tocomailmain.R

class ThreadPagesAdapter(
    private val ownLogin: Login,
    val baseMailMapper: (data: BaseMail) -> MessageRow,
    val clickListener: (data: MessageRow) -> Unit
) : PagedListAdapter<BaseMailWithInfo, ThreadMessageAdapter.MessageViewHolder>(POST_COMPARATOR),
    DateHeaderDecoration.HeaderCallback {
    companion object {
        /**
         * Identity is msgId; contents compare only the mail, so changes to other fields of
         * BaseMailWithInfo cause no rebind.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<BaseMailWithInfo>() {
            override fun areItemsTheSame(
                oldItem: BaseMailWithInfo, newItem: BaseMailWithInfo
            ): Boolean {
                return oldItem.mail.msgId == newItem.mail.msgId
            }

            override fun areContentsTheSame(
                oldItem: BaseMailWithInfo, newItem: BaseMailWithInfo
            ): Boolean {
                return oldItem.mail == newItem.mail
            }
        }
    }

    override fun getItem(position: Int): BaseMailWithInfo? {
        return super.getItem(position)?.also { post ->
            if (post.headerType == null) post.headerType = when (position) {
                0 -> HeaderType.Header
                else -> when (post.headerText != currentList?.get(position - 1)?.headerText) {
                    true -> HeaderType.Header
                    false -> HeaderType.NotHeader
                }
            }
        }
    }

    override fun isHeader(view: View, position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        return getItem(position)?.headerType == HeaderType.Header
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ThreadMessageAdapter.MessageViewHolder {
        val thread = ThreadMessageAdapter.MessageViewHolder(parent.inflate(viewType))
        return thread.apply {
            itemView.setOnClickListener {
                val position = adapterPosition
                // The bounds check drops taps on holders that are no longer bound; checkNotNull
                // throws if the tapped page entry has not loaded yet.
                if (position >= 0 && itemCount > position) {
                    val item = getItem(position)
                    clickListener(baseMailMapper(checkNotNull(item?.toBaseMail())))
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.mail?.fromLogin) {
            // A null item, such as an unloaded placeholder, falls to the incoming layout.
            ownLogin -> R.layout.view_holder_threat_message_to
            else -> R.layout.view_holder_threat_message_from
        }
    }

    override fun onBindViewHolder(holder: ThreadMessageAdapter.MessageViewHolder, position: Int) {
        val data = checkNotNull(getItem(position)?.toBaseMail())
        holder.bind(baseMailMapper(data))
    }
}
