/*
 * Resolves a mail's sender and recipients against the user and contact stores, then hands names,
 * subject and avatars to caller-supplied callbacks. The first bind fills a
 * MessageAdminAdapter.ViewHolder by supplying those callbacks. The second bind does the
 * resolution. It also decides which side's avatar is shown big, based on the list type and on
 * whether the mail counts as outgoing.
 */
package com.brinenia.tocomail.localstore

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.AvatarType
import com.brinenia.core.android.data.fields.AvatarType.From
import com.brinenia.core.android.data.fields.AvatarType.To
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.data.fields.emptyNamesLogins
import com.brinenia.core.android.extensions.setGone
import com.brinenia.core.android.extensions.setVisible
import com.brinenia.data.model.toEmailInfo
import com.brinenia.tocoboxcommon.data.StaticDrawables
import com.brinenia.tocoboxcommon.localstore.ContactStore
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.db.base.BaseMail

object MessageAdminAdapterBinder {
    @JvmStatic
    fun bind(
        holder: MessageAdminAdapter.ViewHolder,
        item: BaseMail,
        userStore: UserStore,
        contactStore: ContactStore,
        messageListType: MessageListType
    ) {
        // isFromMe is passed as false, so the outgoing layout is chosen only for parent lists
        // whose sender is a known user. The right avatar is hidden for a single mailbox. panelFrom
        // and panelTo show as opposites.
        bind(item, userStore, contactStore, false, messageListType,
                contentReceiver = { isSingleMailBox, fromName, toName, subject, onlyFromAvatar ->
                    holder.avatarRight.setGone(isSingleMailBox)
                    holder.avatarLeft.setVisible(true)

                    holder.txtFrom?.text = fromName
                    holder.txtTo?.text = toName
                    holder.subjectView?.text = subject
                    holder.panelFrom.setVisible(onlyFromAvatar)
                    holder.panelTo.setGone(onlyFromAvatar)

                },
                bigAvatarReceiver = { avatar, avatarType ->
                    avatar.showAvatar(holder.avatarLeft, true, avatarType)
                },
                smallAvatarReceiver = { avatar, avatarType ->
                    avatar.showAvatar(holder.avatarRight, true, avatarType)
                }
        )
    }

    @JvmStatic
    fun bind(
            item: BaseMail,
            userStore: UserStore?,
            contactStore: ContactStore?,
            isFromMe: Boolean,
            messageListType: MessageListType,
            fullNameReceiver: (NamesLogins, NamesLogins) -> Unit = { _, _ -> },
            contentReceiver: (isSingleMailBox: Boolean, fromName: NamesLogins, toName: NamesLogins, subject: String, onlyFromAvatar: Boolean) -> Unit,
            bigAvatarReceiver: (Avatar, AvatarType) -> Unit,
            smallAvatarReceiver: (Avatar, AvatarType) -> Unit
    ) {
        val fromEmailInfo = item.fromEmailInfo
        val toEmailInfos = item.toEmailInfos
        // True only for a parent list with exactly one user; a null userStore yields false,
        // because null == 1 is false.
        val isSingleMailBox = messageListType.isParent && userStore?.userCount == 1
        val fromUser = userStore?.findUserByLogin(fromEmailInfo.email)
        val isFromUser = fromUser != null
        val toUsers = toEmailInfos.map { userStore?.findUserByLogin(it.email) }.filterNotNull()

        val fromContact = contactStore?.findContactByLogin(fromEmailInfo.email)
        val toContacts = toEmailInfos.map { contactStore?.findContactByLogin(it.email) }.filterNotNull()

        // The sender's display name comes from the contact first, then the user, then the raw
        // email info, and finally emptyNamesLogins if all of these are null.
        val fromNameLogins = (fromContact?.name?.toNamesLogins()
                ?: fromUser?.name?.toNamesLogins()
                ?: fromEmailInfo.toNamesLogins())
                ?: emptyNamesLogins
        // Recipient names use a matching contact's name or else the email info's own name. Users
        // are not consulted here, unlike in toNamedEmails below.
        val toNameLogins = NamesLogins.join(toEmailInfos.map { contactStore?.findContactByLogin(it.email)?.name ?: it.name })
        val fromFullName = fromEmailInfo.toNamesLogins()
        val fromNamedEmail = fromFullName
        // Each recipient resolves to a contact's email info first, then a user's, then the raw
        // entry.
        val toNamedEmails = toEmailInfos.map { email ->
            return@map contactStore?.findContactByLogin(email.email)?.toEmailInfo()?.toNamesLogins()
                    ?: userStore?.findUserByLogin(email.email)?.toEmailInfo()?.toNamesLogins()
                    ?: email.toNamesLogins()

        }

        // The sender part is the raw email info, not the contact or user name used in
        // fromNameLogins. The call is a no-op unless a receiver is given.
        fullNameReceiver.invoke(fromNamedEmail, NamesLogins.join(toNamedEmails))

        val subject = item.subject

        // Any mail with more than one recipient gets the multi-recipient avatar, whatever the
        // stores hold. Zero or one recipient falls through to a user, then a contact, then the
        // empty avatar.
        val avatarMy = if (toEmailInfos.size > 1) StaticDrawables.avatarMulty
        else toUsers.firstOrNull()?.avatar ?: toContacts.firstOrNull()?.avatar ?: StaticDrawables.avatarEmpty

        val avatarOther = fromUser?.avatar ?: fromContact?.avatar ?: StaticDrawables.avatarEmpty

        // && binds tighter than ||. The outgoing branch puts the recipient avatar big and the
        // sender avatar small, and passes onlyFromAvatar false. The else branch swaps the avatars
        // and passes true.
        if (messageListType.isChild && isFromMe || messageListType.isParent && isFromUser) {
            bigAvatarReceiver.invoke(avatarMy, To)
            smallAvatarReceiver.invoke(avatarOther, From)
            contentReceiver.invoke(isSingleMailBox, fromNameLogins, toNameLogins, subject, false)
        } else {
            bigAvatarReceiver.invoke(avatarOther, From)
            smallAvatarReceiver.invoke(avatarMy, To)
            contentReceiver.invoke(isSingleMailBox, fromNameLogins, toNameLogins, subject, true)
        }
    }
}
