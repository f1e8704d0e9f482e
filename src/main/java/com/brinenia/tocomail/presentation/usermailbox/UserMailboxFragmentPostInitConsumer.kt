/*
 * Reacts to each emission of the mail thread list by filling the mailbox fragment's adapter and
 * then updating the screen around it. After the adapter takes the sorted list, the refresh and
 * load-more indicators are reset. When isFragmented() holds, an empty list removes the open
 * details, and a pending reload shows the first non-draft message in a coroutine. Last, pending
 * data from the auth manager is handled: a notification click opens its message and share data
 * starts a new message.
 */
package com.brinenia.tocomail.presentation.usermailbox

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.getLogInfoAboutMailList
import com.brinenia.tocomail.db.mail.MailThread
import com.brinenia.tocomail.localstore2.pendingdata.NotificationClickData
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData
import com.brinenia.tocomail.presentation.usermailbox.listview.MailboxAdapter
import com.brinenia.tocomailmain.R
import io.reactivex.functions.Consumer
import java.util.Objects
import kotlinx.coroutines.launch

internal class UserMailboxFragmentPostInitConsumer<T>(
            private val fragment: UserMailboxFragment
) : Consumer<List<MailThread>> {

            override fun accept(list: List<MailThread>) {
                        // The steps below use the fragment's views, child fragment manager and
                        // lifecycle scope, so an emission that arrives after the fragment is
                        // detached is dropped.
                        if (!fragment.isAdded) {
                                    return
                        }

                        Logger.d { "subscribeOnThreadList() ${getLogInfoAboutMailList(list)}" }

                        val adapter = fragment.mailboxAdapter
                        val sortedList = BaseMail.sort(list)
                        // The selection below indexes into the rows returned here from the sorted
                        // list, not into the raw list.
                        val messages = adapter.takeData(sortedList)
                        Logger.d("init showing data set")
                        // This batch has finished loading, so both the pull-to-refresh spinner and
                        // the list's load-more state are reset.
                        fragment.swipeRefreshLayout.isRefreshing = false
                        fragment.mListMailbox.onLoadMoreComplete()

                        Logger.d("init showing adapter: " + fragment.mailboxAdapter)
                        if (fragment.isFragmented() && (list.isEmpty())) {
                                    // Пустой список: убираем открытые детали письма
                                    val fm: FragmentManager = fragment.childFragmentManager
                                    // Only the fragment in read_fragment_container is removed, and
                                    // when that container holds none, no transaction is started.
                                    val detailsFragment: Fragment? = fm.findFragmentById(R.id.read_fragment_container)
                                    if (detailsFragment != null) {
                                                val transaction: FragmentTransaction = fm.beginTransaction()
                                                transaction.remove(detailsFragment)
                                                // commit() schedules the removal on the fragment
                                                // manager rather than running it immediately.
                                                transaction.commit()
                                    }
                        }

                        // The adapter decides from the ID of the item currently open in details
                        // whether a new selection is needed, and nothing is reselected otherwise.
                        if (fragment.isFragmented() && fragment.mailboxAdapter.isNeedToReloadDetails(
                                        fragment.openedInDetailsItemId)
                        ) {
                                    // Первое письмо в списке, не являющееся черновиком
                                    val selectedIndex = messages.indexOfFirst { messageLine ->
                                                messageLine!!.msg != null && messageLine.msg!!.folder != Folder.drafts.name
                                    }
                                    // indexOfFirst returns -1 when every row is a draft or has no
                                    // message, and then nothing is shown. For example, rows
                                    // [draft, inbox, inbox] give index 1, and that row's message
                                    // is opened.
                                    val selectedMsg = if (selectedIndex >= 0) messages[selectedIndex]?.msg else null
                                    Logger.d("init showing message:")
                                    Logger.d("$selectedIndex: $selectedMsg")

                                    if (selectedMsg != null) {
                                                // Runs in the fragment's lifecycle scope, so it is
                                                // cancelled if that lifecycle is destroyed, and
                                                // uncaught errors go to DefaultExceptionHandler.
                                                fragment.lifecycleScope.launch(DefaultExceptionHandler()) {
                                                            fragment.showSelectedMessageItem(selectedMsg, selectedIndex)
                                                            Logger.d("init showing end")
                                                }
                                    }
                        }

                        if (fragment.authManager.hasMyPendingData()) {
                                    val pendingData = fragment.authManager.pendingData
                                    // hasMyPendingData does not rule out a null pendingData here.
                                    // A null value is logged as a warning and skipped, and it is
                                    // rethrown only when DebugUtils asks for crashes on non-fatal
                                    // exceptions.
                                    var isNotNull = false
                                    try {
                                                Objects.requireNonNull<Any?>(pendingData)
                                                isNotNull = true
                                    } catch (e: NullPointerException) {
                                                Logger.w(null, e)

                                                if (DebugUtils.isCrashByNotFatalExceptions()) {
                                                            Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                                                            throw e
                                                }
                                    }
                                    if (isNotNull) {
                                                // The try block has already proven the value
                                                // non-null, so this call only lets pendingData be
                                                // smart-cast in the when below.
                                                requireNotNull(pendingData)
                                                // ShareWithData is passed on without being cleared
                                                // here, and any other kind of pending data is
                                                // ignored.
                                                when (pendingData) {
                                                            is NotificationClickData -> {
                                                                        // Notification data is cleared whether or not it
                                                                        // carries a msgId, so a null msgId simply discards
                                                                        // it.
                                                                        fragment.authManager.clearPendingData()

                                                                        val msgId = pendingData.msgId
                                                                        if (msgId != null)
                                                                                    fragment.openRequestedMessage(msgId) {
                                                                                    }
                                                            }

                                                            is ShareWithData -> fragment.createSharingMessage(pendingData)

                                                            else -> {}
                                                }
                                    }
                        }
            }
}
