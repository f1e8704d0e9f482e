/*
 * Turns a flat list of mails into list rows, inserting a date header row before each run of mails
 * whose formatted date differs from the one before. takeData rebuilds msgList from MessageLine
 * entries: header rows carry only a date, and mail rows carry only a mail. getView then sends
 * header rows to getCategoryView and mail rows to getThreadView. getThreadView reuses a ViewHolder
 * kept in the row's tag and sorts each mail into draft, sent or received; that choice sets the
 * avatar side, colours, label and counter. Avatars load asynchronously, and the ImageView tag
 * holds the expected login so that a late result for a recycled row is dropped.
 */
package com.brinenia.tocomail.presentation.usermailbox.listview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat

import com.brinenia.core.android.data.fields.AvatarType
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.collections.SafeList
import com.brinenia.core.collections.safeListOf
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.StaticDrawables
import com.brinenia.tocoboxcommon.data.repository.IContactsRepository
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocoboxcommon.localstore.ContactStore
import com.brinenia.tocoboxcommon.localstore.LocalStore
import com.brinenia.tocoboxcommon.localstore.SeenStatus
import com.brinenia.tocoboxcommon.ui.recycler.category.CategorizedItem
import com.brinenia.tocoboxcommon.utils.DateUtils
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.data.UserProfileAvatarInteractor
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.IMail
import com.brinenia.tocomail.db.base.getLogInfoAboutMailList
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore.MyBrineniaCategorizedListAdapter
import com.brinenia.tocomailmain.R

import java.util.Date

import kotlinx.coroutines.CoroutineScope

class MailboxAdapter(
    private val context: Context,
    private val scope: CoroutineScope,
    private val userLogin: Login,
    private val avatarInteractor: UserProfileAvatarInteractor,
) : MyBrineniaCategorizedListAdapter() {

    /**
     * takeData replaces this list as a whole. Every position given to getView, getItem and the
     * other position methods indexes into it, with header rows included.
     */
    internal var msgList: SafeList<MessageLine> = safeListOf()
    private var isShowSelected: Boolean = false
    /**
     * setSelectedItem sets this field, and takeData clears it when the new list no longer contains
     * that message.
     */
    private var lastClickedMsgId: MsgId? = null
    /**
     * The clicked avatar carries the login it shows as its tag (a String).
     */
    fun setAvatarOnClickListener(listener: (View?) -> Unit) {
        // The wrapped listener is read at bind time by showLeftAvatar and showRightAvatar, so rows
        // bound before this call keep whatever listener they had.
        avatarOnClickListener = View.OnClickListener { listener(it) }
    }

    fun setShowSelected(yes: Boolean) {
        this.isShowSelected = yes
    }

    fun setSelectedItem(msgId: MsgId) {
        this.lastClickedMsgId = msgId
        // All rows are redrawn so that the old selection loses its highlight and the new one gains
        // it; the highlight only shows while setShowSelected(true) is in effect.
        notifyDataSetChanged()
    }

    fun isNeedToReloadDetails(openedInDetailsMsgId: CharSequence?): Boolean {
        // Returns false only when a message has been clicked and it equals the id already open in
        // details; with no click recorded it always returns true.
        return !(lastClickedMsgId != null && lastClickedMsgId == openedInDetailsMsgId)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // Header rows show their date through the list_header_message_date layout; every other
        // position goes to getItemView.
        if (msgList[position].isCategoryView) {
            return this.getCategoryView(context, position, convertView, parent, R.layout.list_header_message_date, DateUtils.DateToString(msgList[position].date))
        }
        return getItemView(position, convertView, parent)
    }

    internal fun isItemSelected(msg: IMail?): Boolean {
        // A row is highlighted only when showing is enabled and the mail's id equals the last
        // clicked id.
        return isShowSelected && msg?.messageId == lastClickedMsgId
    }

    // не должен вызываться для заголовков
    override fun getItemView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // For a header position msg is null, so let is skipped and the method returns null.
        return msgList[position].msg?.let {
            return postProcessItemView(getThreadView(it, isItemSelected(it), convertView, parent), position)
        }
    }

    // следующая строка — заголовок с датой или конец списка
    override fun isNextCategoryView(position: Int): Boolean {
        // Example: in a list of 5 rows, position 4 returns true because it is the last row, and
        // position 2 returns true if row 3 is a header, whose msg is null.
        return (position + 1 >= msgList.size) || (msgList[position + 1].msg == null)
    }

    internal fun getThreadView(msg: IMail?, isSelected: Boolean, convertView: View?, parent: ViewGroup?): View {
        var viewHolder: ViewHolder
        var view: View

        // A missing or untagged view is inflated fresh. Otherwise its tag is taken to be the
        // ViewHolder stored below.
        if (convertView?.tag == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.mailbox_list_item, parent, false)
            Logger.i("inflate(convertView=" + convertView?.javaClass?.simpleName + ", msg=" + msg + ")")
            viewHolder = ViewHolder(
                imgLeft = view.findViewById(R.id.img_left),
                imgRight = view.findViewById(R.id.img_right),
                txtDate = view.findViewById(R.id.txtDate),
                labelFromTo = view.findViewById(R.id.labelFromTo),
                txtFromTo = view.findViewById(R.id.txtFromTo),
                txtSubject = view.findViewById(R.id.txtSubject),
                isAttachment = view.findViewById(R.id.isAttachment),
                leftCounter = view.findViewById(R.id.left_counter),
                rightCounter = view.findViewById(R.id.right_counter),
                itemBackground = view.findViewById(R.id.item_background),
                itemSelector = view.findViewById(R.id.item_selector),
            )
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }

        // контакт юзера, чтоб заменить имя/логин на написанное юзером имя
        var userContact: ContactStore? = null
        Logger.i("myUserLogin=$userLogin")

        // A recycled row may still show a counter, so both are hidden first; only the relevant one
        // is shown again further down, for threads of two or more mails.
        viewHolder.leftCounter?.visibility = View.GONE
        viewHolder.rightCounter?.visibility = View.GONE
        viewHolder.itemSelector?.isSelected = isSelected

        // A null mail gives a blank row with the outgoing background that can still be
        // side-swiped.
        if (msg == null) {
            viewHolder.imgLeft?.visibility = View.GONE
            viewHolder.imgRight?.visibility = View.GONE
            viewHolder.txtDate?.visibility = View.GONE
            viewHolder.labelFromTo?.visibility = View.GONE
            viewHolder.txtFromTo?.visibility = View.GONE
            viewHolder.txtSubject?.visibility = View.GONE
            viewHolder.isAttachment?.visibility = View.GONE
            viewHolder.itemBackground?.setBackgroundResource(R.drawable.bg_mailbox_item_orange_outgoing)

            view.setTag(R.id.IS_SIDESWIPABLE, true)
            return view
        }

        // Restores visibility that an earlier null-mail binding of this recycled view may have
        // turned off; the attachment icon is handled separately.
        viewHolder.imgLeft?.visibility = View.VISIBLE
        viewHolder.imgRight?.visibility = View.VISIBLE
        viewHolder.txtDate?.visibility = View.VISIBLE
        viewHolder.labelFromTo?.visibility = View.VISIBLE
        viewHolder.txtFromTo?.visibility = View.VISIBLE
        viewHolder.txtSubject?.visibility = View.VISIBLE

        // This contact store supplies the user's own names for logins and is also passed to the
        // avatar lookups.
        userContact = MyStoreFactory.getContactUserStoreInstance(BrineniaApp.getStaticApplicationContext(), userLogin)

        if (msg.hasAttachment()) {
            viewHolder.isAttachment?.visibility = View.VISIBLE
        } else {
            viewHolder.isAttachment?.visibility = View.GONE
        }

        val fromLogin = msg.fromLogin
        val toLogins = msg.toLogins

        viewHolder.txtSubject?.text = msg.subjectOrPreview

        val messageDateStr = MailboxDateUtils.parse(msg.date)
        viewHolder.txtDate?.text = messageDateStr

        // The drafts folder takes priority over direction. A mail from the user counts as sent
        // unless it sits in the inbox, so a mail the user sent to themselves and received in the
        // inbox is shown as received.
        val msgType: MsgType = if (msg.isFolder(Folder.drafts)) {
            MsgType.DRAFT
        } else if (fromLogin == userLogin && msg.folderEnum != Folder.inbox) {
            MsgType.FROM_ME
        } else {
            MsgType.TO_ME
        }

        // For received mail, the sender's saved contact name replaces fromFull. For the other
        // types, each entry of toFull is replaced by the contact name for the login at the same
        // index, which assumes toFull and toLogins line up.
        val fromNames: NamesLogins = if (msgType == MsgType.TO_ME) {
            var myName = msg.fromFull

            userContact?.findContactByLogin(fromLogin)?.let {
                myName = it.name.toNamesLogins()
            }

            myName
        } else {
            val nameToList = ArrayList(msg.toFull)
            userContact?.let { contacts ->
                val size = toLogins.size
                for (i in 0 until size) {
                    contacts.findContactByLogin(toLogins[i])?.let {
                        nameToList[i] = it.name.toNamesLogins()
                    }
                }
            }

            NamesLogins.join(nameToList)
        }

        val counterTextView: TextView?

        if (msgType == MsgType.TO_ME) {
            viewHolder.imgLeft?.visibility = View.VISIBLE
            viewHolder.imgRight?.visibility = View.GONE
            counterTextView = viewHolder.leftCounter
            showLeftAvatar(viewHolder.imgLeft, fromLogin, userContact)
        } else {
            viewHolder.imgLeft?.visibility = View.GONE
            viewHolder.imgRight?.visibility = View.VISIBLE
            counterTextView = viewHolder.rightCounter
            showRightAvatar(viewHolder.imgRight, toLogins, userContact)
        }

        val fromToDesc: String
        val fromToDescColor: Int
        val bgFrameId: Int
        val counterTextColor: Int
        // Received mail uses green for the frame, label, counter and attachment tint; sent mail
        // and drafts use orange.
        if (msgType == MsgType.TO_ME) {
            bgFrameId = R.drawable.bg_mailbox_item_green
            fromToDesc = context.getString(R.string.from_)
            counterTextColor = ContextCompat.getColor(context, R.color.brinenia_green)
            fromToDescColor = ContextCompat.getColor(context, R.color.brinenia_green)
        } else {
            bgFrameId = R.drawable.bg_mailbox_item_orange
            fromToDesc = context.getString(R.string.to_)
            counterTextColor = ContextCompat.getColor(context, R.color.brinenia_orange)
            fromToDescColor = ContextCompat.getColor(context, R.color.brinenia_orange)
        }
        var frame = bgFrameId
        // отправляемые письма выделяем другим цветом
        if (msg.isFolder(Folder.local_outgoing)) {
            frame = R.drawable.bg_mailbox_item_orange_outgoing
        }

        viewHolder.itemBackground?.setBackgroundResource(frame)

        // An unread mail that is not a draft gets bold text throughout the row. Otherwise the row
        // uses the regular font and only the From/To label is bold.
        if (msgType != MsgType.DRAFT && (msg.isUnread() == SeenStatus.UNREAD)) {
            FontManager.fontToAllTextView(view, FontManager.getFontBold())
        } else {
            FontManager.fontToAllTextView(view, FontManager.getFont())
            FontManager.fontToAllTextView(viewHolder.labelFromTo, FontManager.getFontBold())
        }

        viewHolder.isAttachment?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(counterTextColor))
        }

        // окрашиваем То/От

        viewHolder.txtFromTo?.setTextColor(ContextCompat.getColor(context, R.color.brinenia_dark_gray))
        viewHolder.txtFromTo?.text = fromNames
        viewHolder.labelFromTo?.setTextColor(fromToDescColor)
        viewHolder.labelFromTo?.text = fromToDesc

        val threadsCnt = msg.threadChildsCount

        counterTextView?.let {
            ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(counterTextColor))
            it.setTextColor(counterTextColor)
            // A counter is shown only for threads with more than one mail; otherwise it stays
            // hidden from the reset above.
            if (threadsCnt > 1) {
                it.visibility = View.VISIBLE
                it.text = threadsCnt.toString()
            }
        }

        // Runs last, so a draft overrides the label, name text, colour and background set earlier,
        // including the outgoing frame.
        if (msgType == MsgType.DRAFT) {
            viewHolder.labelFromTo?.text = ""
            viewHolder.txtFromTo?.setText(R.string.draft)
            viewHolder.txtFromTo?.setTextColor(Color.RED)
            viewHolder.itemBackground?.setBackgroundResource(R.drawable.bg_mailbox_item_orange)
        }

        // Both the null-mail branch and this one flag the row as side-swipable through a view tag.
        view.setTag(R.id.IS_SIDESWIPABLE, true)
        return view
    }

    /**
     * Shows the default avatar at once and then requests the real one. When the callback arrives
     * it checks that the view's tag still holds this login, because the recycled view may have
     * been bound to another sender in the meantime. It also checks that the returned login matches
     * the requested one, and falls back to the default avatar if not or if no avatar came back.
     */
    private fun showLeftAvatar(
        img: ImageView?,
        from: Login?,
        contacts: ContactStore?,
    ) {
        img?.let { setDefaultAvatarFor(it, AvatarType.From) }
        img?.tag = from?.value
        img?.setOnClickListener(avatarOnClickListener)
        from?.let {
            avatarInteractor.getAvatar(scope, it, contacts) { s, avatar ->
                if (img == null || img.tag != it.value) return@getAvatar
                if (avatar == null || s != from) {
                    setDefaultAvatarFor(img, AvatarType.From)
                    return@getAvatar
                }
                avatar.showAvatar(img, true, AvatarType.From)
            }
        }
    }

    /**
     * One recipient follows the same asynchronous pattern as showLeftAvatar. Several recipients
     * get the multi-avatar, and zero recipients get the default avatar. In both of these cases the
     * tag is cleared, so no pending callback can match this view any more.
     */
    private fun showRightAvatar(
        img: ImageView?,
        to: List<Login>,
        contacts: IContactsRepository?
    ) {
        if (to.size == 1) {
            img?.let { setDefaultAvatarFor(it, AvatarType.To) }
            val login = to[0]
            img?.tag = login.value
            img?.setOnClickListener(avatarOnClickListener)
            avatarInteractor.getAvatar(scope, login, contacts) { s, avatar ->
                if (img == null || img.tag != login.value) return@getAvatar

                if (avatar == null || s != login) {
                    setDefaultAvatarFor(img, AvatarType.To)
                    return@getAvatar
                }
                avatar.showAvatar(img, true, AvatarType.To)
            }
            return
        }
        if (to.size > 1) {
            img?.tag = null
            img?.let { setMultiAvatarFor(it, AvatarType.To) }
            return
        }
        img?.tag = null
        img?.let { setDefaultAvatarFor(it, AvatarType.To) }
    }

    override fun getCount() = msgList.size

    override fun getItem(position: Int): BaseMail? {
        // Positions past the end return null, and header rows return null as well, since their msg
        // is null.
        if (position >= getCount()) return null
        return msgList[position].msg
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so the ids shift whenever takeData inserts or removes
        // header rows.
        return position.toLong()
    }

    override fun isCategoryView(position: Int): Boolean {
        // Positions past the end are not headers. If indexing still throws, the exception is
        // logged and the row is treated as a header.
        if (position >= msgList.size) {
            return false
        }

        return try {
            msgList[position].isCategoryView
        } catch (e: IndexOutOfBoundsException) {
            Logger.w(e)
            true
        }
    }

    override fun getCategoryForThis(position: Int): String? {
        return this.getCategoryForThis(msgList, position)
    }

    override fun getBgColorForThis(position: Int): Int {
        return TheApp.getResourceManager().getDefaultCategoryListItemBgColor()
    }

    fun getMsgInfo(index: Int): BaseMail? {
        Logger.i("getMsgInfo($index) size=${msgList.size}")
        // Negative or out-of-range indexes return null, and header rows return null too.
        return if (index >= 0 && index < msgList.size) msgList[index].msg else null
    }

    /**
     * Mails are grouped by their formatted date, so the input must already be ordered by date.
     * Example: mails on Mon 10:00, Mon 09:00 and Sun become [header Mon, mail, mail, header Sun,
     * mail]. If a date reappears later in the list, it gets a second header.
     */
    fun takeData(msgs: List<BaseMail>): List<MessageLine> {
        Logger.d("testMailboxUpdate", { "takeData() ${getLogInfoAboutMailList(msgs)}" })
        val dto = ArrayList<MessageLine>()
        var hasOpenedMail = false
        var lastDate: String? = null

        for (m in msgs) {
            if (lastClickedMsgId != null && lastClickedMsgId == m.messageId) hasOpenedMail = true
            val curDate = m.date
            val curDateStr = DateUtils.DateToString(context, curDate)
            if (curDateStr != lastDate) {
                dto.add(MessageLine(date = curDate))
                lastDate = curDateStr
            }
            dto.add(MessageLine(msg = m))
        }

        // The selection is dropped when the clicked message is no longer in the new data.
        if (!hasOpenedMail) lastClickedMsgId = null
        msgList = SafeList(dto)
        notifyDataSetChanged()
        return msgList
    }

    /**
     * This store-based overload does no work and always reports true; takeData(List) is the one
     * that fills the list.
     */
    @Deprecated("")
    override fun takeData(store: LocalStore): Boolean {
        return true
    }

    private enum class MsgType {
        FROM_ME, TO_ME, DRAFT
    }

    /**
     * A non-null date makes the row a header. takeData sets only msg for mail rows and only date
     * for header rows.
     */
    data class MessageLine(
        val msg: BaseMail? = null,
        val date: Date? = null,
    ) : CategorizedItem {
        override val isCategoryView: Boolean
            get() = date != null
        override val categoryName: String
            get() = DateUtils.DateToString(date)
    }

    /**
     * Every field is nullable and every use goes through ?., so a layout without one of these ids
     * still binds without failing.
     */
    data class ViewHolder(
        var imgLeft: ImageView?,
        var imgRight: ImageView?,
        var txtDate: TextView?,
        var labelFromTo: TextView?,
        var txtFromTo: TextView?,
        var txtSubject: TextView?,
        var isAttachment: ImageView?,
        var leftCounter: TextView?,
        var rightCounter: TextView?,
        var itemBackground: View?,
        var itemSelector: View?,
    )

    companion object {
        /**
         * The empty avatar is a placeholder shown before an asynchronous load, and the fallback
         * when the load finds nothing or a different login.
         */
        fun setDefaultAvatarFor(imageView: ImageView, type: AvatarType) {
            StaticDrawables.avatarEmpty.showAvatar(imageView, true, type)
        }

        private fun setMultiAvatarFor(imageView: ImageView, type: AvatarType) {
            StaticDrawables.avatarMulty.showAvatar(imageView, true, type)
        }
    }
}
