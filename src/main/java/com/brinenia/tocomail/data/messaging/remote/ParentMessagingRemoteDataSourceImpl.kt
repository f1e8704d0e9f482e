/*
 * Serves the parent side of family chat by building a fresh BrineniaQuery with a null argument for
 * each request. The list, paging and send methods hand the query object back to the caller without
 * running it. loadPreviewForContact instead parses the preview result into Mail objects off the
 * caller's thread. The parent login is fixed when the object is created and is removed from any
 * login set sent for a preview.
 */
package com.brinenia.tocomail.data.messaging.remote

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseViewModel
import com.brinenia.tocomail.db.mail.Mail
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.network.BrineniaQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parent family-chat source; every request is a BrineniaQuery built with a null argument.
 */
class ParentMessagingRemoteDataSourceImpl(authManager: AuthManager) : MessagingRemoteDataSource {

    /**
     * Read once at construction, so every later preview request excludes the same login.
     */
    private val parentLogin: Login = authManager.getParentLogin()


    override suspend fun getUnseenCountByContact(): Map<ContactId, String>? {
        // not implemented
        return null
    }

    override fun loadMailListByLoginSet(loginSet: LoginSet) =
        BrineniaQuery(null).LoadMailListByLoginSetForParentFamilyChat(loginSet)

    /**
     * The start offset is passed through unchanged, so the caller tracks how far the list has been
     * paged.
     */
    override fun loadMoreMsgsByLoginSet(loginSet: LoginSet, start: Int) =
        BrineniaQuery(null).LoadMoreMsgsByLoginSetForParentFamilyChat(loginSet, start)

    override suspend fun loadPreviewForContact(loginSet: LoginSet, messageListType: MessageListType): List<BaseMail> {
        Logger.stackTraceFull()
        Logger.i("loadPreviewForContactloadPreviewForContact($loginSet, ${messageListType.name})")
        // Parsing runs on Dispatchers.Default, and the suspend call resumes with the finished
        // list.
        return withContext(Dispatchers.Default) {
            // the parent's own login is left out of the preview request
            val _loginSet = loginSet.except(parentLogin)
            val logTag = "loadPreviewForContact($_loginSet, ${messageListType.name})"
            val query = BrineniaQuery(null).LoadPreviewByLoginSetForParentFamilyChat(_loginSet)
            // Each parsed item becomes a Mail tagged with the requested messageListType, so all
            // previews in one call share that type.
            BaseViewModel.parse(logTag, query, 1, null) { Mail(it, messageListType) }
        }
    }

    override fun sendMessage(msg: MessageMIME, draftId: MsgId) =
        BrineniaQuery(null).SendMessageByAdminFamilyChat(msg, draftId)
}
