/*
 * Shows a thread's messages as a diffed list of MessageRow values and picks an incoming or
 * outgoing layout for each row. Each row's layout resource ID doubles as its view type, so view
 * creation simply inflates that ID into a MessageViewHolder. A tap is resolved to the row shown at
 * that moment and passed to clickListener. Binding fills the texts, font weight and avatar, and
 * stores the row's header for the date decoration.
 */
package com.brinenia.tocomail.presentation.thread.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brinenia.core.android.extensions.inflate
import com.brinenia.core.android.extensions.setVisible
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.ui.recycler.category.DateHeaderDecoration
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.presentation.thread.MessageRow
import com.brinenia.tocomailmain.R

class ThreadMessageAdapter(
        val clickListener: (data: MessageRow) -> Unit,
) : ListAdapter<MessageRow, ThreadMessageAdapter.MessageViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows count as the same item when messageId matches; a change to any other field,
         * compared through equals, triggers a rebind instead of a move.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageRow>() {
            override fun areItemsTheSame(
                    oldItem: MessageRow, newItem: MessageRow
            ): Boolean {
                return oldItem.messageId == newItem.messageId
            }

            override fun areContentsTheSame(
                    oldItem: MessageRow, newItem: MessageRow
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): MessageViewHolder = MessageViewHolder(parent.inflate(viewType)).apply {
        // add click listener
        itemView.setOnClickListener {
            // The position is read at click time because a recycled holder may now show a
            // different row; NO_POSITION means the row is being removed.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val itemData = getItem(position)
            Logger.d(itemData.toString())
            clickListener(itemData)
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val itemData = getItem(position)
        holder.bind(itemData)
    }

    /**
     * Returns the layout ID itself as the view type; the when has no else, so it covers only the
     * two MessageRow variants.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MessageRow.From -> R.layout.view_holder_threat_message_from
            is MessageRow.To -> R.layout.view_holder_threat_message_to
        }
    }

    /**
     * Extends the decoration's ItemViewHolder so DateHeaderDecoration can read the headerTitle set
     * in bind.
     */
    class MessageViewHolder(
            itemView: View
    ) : DateHeaderDecoration.ItemViewHolder(itemView) {

        private val layoutFrame: View = itemView.findViewById(R.id.layoutFrame)
        private val avatar: ImageView = itemView.findViewById(R.id.user_avatar)
        private val hasAttachment: View = itemView.findViewById(R.id.has_attachment_icon)
        private val date: TextView = itemView.findViewById(R.id.date)
        private val userName: TextView = itemView.findViewById(R.id.user_name)
        private val preview: TextView = itemView.findViewById(R.id.preview)

        fun bind(item: MessageRow) {
            hasAttachment.setVisible(item.hasAttachments)
            date.text = item.date
            userName.text = item.userName
            preview.text = item.preview
            // Both branches set a font explicitly because holders are recycled, and a bold font
            // left from an unread row would otherwise persist. Only unread incoming rows are bold.
            when (item) {
                is MessageRow.From -> {
                    if (!item.isRead) {
                        FontManager.fontToAllTextView(itemView, FontManager.getFontBold())
                    } else {
                        FontManager.fontToAllTextView(itemView, FontManager.getFont())
                    }
                }
                is MessageRow.To -> FontManager.fontToAllTextView(itemView, FontManager.getFont())
            }

            // The same empty avatar shows while loading and on failure, for example for a bad
            // link, and the loaded image is cropped to a circle.
            Glide.with(itemView)
                .load(item.userAvatarLink)
                .placeholder(R.drawable.avatar_m_empty)
                .error(R.drawable.avatar_m_empty)
                .apply(RequestOptions.circleCropTransform())
                .into(avatar)
            headerTitle = item.header
        }
    }
}
