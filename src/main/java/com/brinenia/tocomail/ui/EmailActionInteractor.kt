/*
 * Runs the approve, restore, reject, delete and block actions a user takes on a mail message. Each
 * public action first checks for a null message, then checks the network, and most actions also
 * check the subscription. A confirmation popup then hands the chosen button to a view-model call.
 * That call runs through the companion launch helper on the IO dispatcher and reports back on the
 * main thread, usually by closing finisher. Without a subscription, dialogs either open the
 * subscription screen or offer another action instead. viewModel is cast on each use, so the
 * approve, restore, reject and block paths need a ParentViewModel, and user-list deletion needs a
 * ChildViewModel.
 */
package com.brinenia.tocomail.ui

import android.view.View
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository
import com.brinenia.tocoboxcommon.data.repository.IContactsRepository
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery
import com.brinenia.tocoboxcommon.network.BrineniaResponse
import com.brinenia.tocoboxcommon.ui.BrineniaViewContainer
import com.brinenia.tocomail.db.ChildViewModel
import com.brinenia.tocomail.db.ParentViewModel
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseViewModel
import com.brinenia.tocomail.localstore.SubscribeStore
import com.brinenia.tocomail.network.NetworkUtils
import com.brinenia.tocomail.network.BrineniaQuery
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomailmain.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * finisher and childsRepository are nullable. A null finisher means completions close nothing. A
 * null childsRepository makes rejectMessage treat every sender as a non-child.
 */
class EmailActionInteractor(
    private val activity: BrineniaActivity,
    private val finisher: BrineniaViewContainer?,
    private val viewModel: BaseViewModel,
    private val childsRepository: ChildsRepository?,
    private val contactsRepository: IContactsRepository,
    private val soundManager: SoundManager,
    private val subscribeStore: SubscribeStore
){

    /**
     * Both getters cast on every access and cache nothing, so reading the one that does not match
     * viewModel's real type throws ClassCastException at that point.
     */
    private val parentViewModel get() = viewModel as ParentViewModel
    private val childViewModel get() = viewModel as ChildViewModel

    /**
     * The first button leads to subscribing. The second plays a sound and walks the message's
     * contacts toward the safe list.
     */
    private fun showSubscribeDialogForApprove(message: BaseMail) {
        PopupMessage.showWaitMessageYesNoVertical(
            activity,
            R.string.no_subscription_message_for_approve, R.string.subscribe, R.string.add_to_safe_list,
            {
                soundManager.playSound()
                // Inside AdminActivity the subscription fragment is shown in place. Any other
                // activity is closed and returns result code 5 to its caller.
                if(activity is AdminActivity) {
                    activity.switchToAdminSubscriptionFragment()
                }
                else {
                    activity.setResult(5)
                    activity.finish();
                }
            },
            {
                soundManager.playSound()
                addContactsToSafeList(message)
            })
    }

    /**
     * Same subscribe branch as the approve dialog. The second button deletes through the admin
     * path and calls finisher right away, without waiting for the deletion to finish.
     */
    private fun showSubscribeDialogForReject(message: BaseMail, messageListType: MessageListType) {
        PopupMessage.showWaitMessageYesNoVertical(
            activity,
            R.string.no_subscription_message_for_reject, R.string.subscribe, R.string.btnErase,
            {
                soundManager.playSound()
                if(activity is AdminActivity) {
                    activity.switchToAdminSubscriptionFragment()
                }
                else {
                    activity.setResult(5)
                    activity.finish();
                }
            },
            {
                soundManager.playSound()
                deleteMessageByAdmin(message, messageListType)
                finisher?.finish()
            })
    }

    /**
     * Single-button variant used by the restore and block paths, which offer nothing besides
     * subscribing.
     */
    private fun showSubscribeDialogForOther() {
        PopupMessage.showSubscribeMessage(
            activity,
            R.string.no_subscription_message_for_other,
            {
                soundManager.playSound()
                if(activity is AdminActivity) {
                    activity.switchToAdminSubscriptionFragment()
                }
                else {
                    activity.setResult(5)
                    activity.finish();
                }
            })
    }

    /**
     * Checks the recipients plus the sender in order and opens contact creation for the first
     * login that has no contact, then returns. Only one contact is offered per call, and finisher
     * is closed only when every login is already known. For example, with toLogins [a, b] and
     * sender c, where only b is unknown, the screen opens for b and nothing is closed.
     */
    private fun addContactsToSafeList(message: BaseMail) {
        val loginList = message.toLogins.toMutableList()
        loginList.add(message.fromLogin)
        for (contactEmail in loginList) {
            if (contactsRepository.findContactByLogin(contactEmail) == null) {
                AdminContactCreateActivity.Show(activity, contactEmail)
                return
            }
        }
        finisher?.finish()
    }

    /**
     * The message!! in the try block turns a null message into a caught NullPointerException. The
     * exception is logged as a warning and rethrown only when the debug crash flag is on;
     * otherwise the method returns quietly. After this block, message is smart-cast to non-null.
     */
    fun approveMessage(message: BaseMail?, messageListType: MessageListType, rootView: View? =null) {
        try {
            message!!
        } catch (ignored: NullPointerException) {
            Logger.w(null, ignored)
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw ignored
            }
            return
        }
        // Nothing happens unless the network check returns true. The internet check in every
        // action runs before the subscription check.
        if (NetworkUtils.checkInternetAndShowMessage(activity)) {
            if (!subscribeStore.isSubscribed()) {
                showSubscribeDialogForApprove(message!!)
            } else {
                val loginList: MutableList<Login> = message.toLogins.toMutableList()
                loginList.add(message.fromLogin)
                for (contactEmail in loginList) {
                    // The first recipient or sender without a contact triggers a yes/no popup, and
                    // the return below stops the loop, so at most one popup appears. Both answers
                    // approve the message.
                    if (contactsRepository.findContactByLogin(contactEmail) == null) {

                        PopupMessage.showMessageAdminYesNo(
                            activity,
                            R.string.quarantine_add_contact_msg,
                            R.string.yes, R.string.no, true, {

                               // Hides the approve, reject and blacklist buttons in rootView, when
                               // one was passed, before the approval starts.
                               rootView?.let{ it.findViewById<View>(R.id.btnApprove)?.visibility = View.GONE}
                                rootView?.let{it.findViewById<View>(R.id.btnReject)?.visibility = View.GONE}
                                rootView?.let{it.findViewById<View>(R.id.btnToBlacklist)?.visibility = View.GONE}

                                // The success flag is ignored here, so contact creation for
                                // contactEmail and the finish also run when approveMessage threw
                                // and the helper reported false.
                                launch(parentViewModel, { success ->

                                    AdminContactCreateActivity.Show(activity, contactEmail)
                                    finisher?.finish()

                                }, { parentViewModel.approveMessage(message, messageListType) })
                            },
                            {
                                rootView?.let{it.findViewById<View>(R.id.btnApprove)?.visibility = View.GONE}
                                rootView?.let{it.findViewById<View>(R.id.btnReject)?.visibility = View.GONE}
                                rootView?.let{it.findViewById<View>(R.id.btnToBlacklist)?.visibility = View.GONE}

                                launch(parentViewModel, { success ->

                                    finisher?.finish()

                                }, {  parentViewModel.approveMessage(message, messageListType) })
                            })
                        // Returning here skips the direct approval below, because the popup
                        // callbacks already perform it.
                        return
                    }
                }
                // all recipients and the sender are known contacts: approve directly
                launch(parentViewModel, { success ->

                    finisher?.finish()

                }, { parentViewModel.approveMessage(message, messageListType) })
            }
        }
    }

    /**
     * The popup text depends on the list. The Deleted list asks to restore and names the owner
     * through childsRepository. Any other list asks to approve and names the recipients through
     * contactsRepository. Both buttons play a sound, but only yes calls restoreMessage.
     */
    fun restoreMessage(message: BaseMail?, messageListType: MessageListType) {
        try {
            message!!
        } catch (ignored: NullPointerException) {
            Logger.w(null, ignored)
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw ignored
            }
            return
        }
        if (NetworkUtils.checkInternetAndShowMessage(activity)) {
            if (!subscribeStore.isSubscribed()) {
                showSubscribeDialogForOther()
            } else {
                PopupMessage.showMessageYesNo(
                    activity,
                    if (messageListType == MessageListType.Deleted) activity.getString(
                        R.string.restore_msg,
                        message.getOwnerAsReadableString(childsRepository)
                    ) else activity.getString(
                        R.string.approve_msg,
                        message.getToListAsReadableString(contactsRepository)
                    ),
                    {
                        soundManager.playSound()
                        // finisher is closed whether or not the restore succeeded.
                        launch(parentViewModel, { success ->
                            finisher?.finish()},
                            { parentViewModel.restoreMessage(message, messageListType) })
                    },
                    { soundManager.playSound() })
            }
        }
    }

    /**
     * A sender found among the children gets a plain reject confirmation. Any other sender,
     * including every sender when childsRepository is null, goes to addToBlockList with
     * rejectOnCancel set to true, so declining the block still rejects the message.
     */
    fun rejectMessage(message: BaseMail?, messageListType: MessageListType) {
        try {
            message!!
        } catch (ignored: NullPointerException) {
            Logger.w(null, ignored)
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw ignored
            }
            return
        }
        if (NetworkUtils.checkInternetAndShowMessage(activity)) {
            if (!subscribeStore.isSubscribed()) {
                showSubscribeDialogForReject(message!!, messageListType)
            } else {

                val fromLogin = message.fromLogin
                if(childsRepository?.findChildByLogin(fromLogin) != null) {

                    PopupMessage.showMessageYesNo(activity, R.string.would_you_like_to_reject_this_message,
                        {
                            // The delete sound plays only when rejectMessage completed without
                            // throwing, but finisher is closed in both cases.
                            launch(parentViewModel, { success ->
                                if (success) soundManager.playSoundDeleteFinal()
                                finisher?.finish()

                            },{ parentViewModel.rejectMessage(message, messageListType) })
                        },
                        { /* nothing */ })
                } else {
                    addToBlockList(message, messageListType, fromLogin, true)
                }
            }
        }
    }

    /**
     * Unlike the other actions, this one skips the subscription check. Messages in UserMessageList
     * are moved to trash through the child view model. Any other list is deleted only when
     * viewModel is a ParentViewModel; otherwise, after the network check, nothing happens.
     */
    fun deleteMessage(message: BaseMail?, messageListType: MessageListType) {
        try {
            message!!
        } catch (ignored: NullPointerException) {
            Logger.w(null, ignored)
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw ignored
            }
            return
        }
        if (NetworkUtils.checkInternetAndShowMessage(activity)) {
            if (messageListType === MessageListType.UserMessageList) {
                // The first lambda configures the dialog by setting resourceId to the confirmation
                // text.
                activity.showMessageConfirmCancel(
                    {
                        resourceId = R.string.confirm_delete_message_msg
                    },
                    {
                        soundManager.playSound()
                        // Runs synchronously on the calling thread, and finisher is closed right
                        // after it, without a result check.
                        deleteMessageByUser(message)
                        finisher?.finish()
                    },
                    { soundManager.playSound() }
                )

            } else if (viewModel is ParentViewModel) { // from parent
                PopupMessage.showWaitMessageYesNo(
                    activity,
                    R.string.confirm_delete_message_msg,
                    R.string.delete, R.string.cancel,
                    {
                        soundManager.playSound()
                        deleteMessageByAdmin(message, messageListType)
                        finisher?.finish()
                    },
                    { soundManager.playSound() })
            }
        }
    }

    /**
     * Needs a ChildViewModel; any other type fails at the cast.
     */
    private fun deleteMessageByUser(message: BaseMail) {
        childViewModel.moveMailToTrash(message.messageId)
    }

    private fun deleteMessageByAdmin(message: BaseMail, messageListType: MessageListType) {
        parentViewModel.deleteMessageByAdmin(message, messageListType)
    }

    /**
     * A null blockingEmail makes the method do nothing after the checks. Otherwise, the login that
     * is blocked and shown in the prompt is message.fromLogin, not blockingEmail.
     */
    fun addToBlockList(
        message: BaseMail?,
        messageListType: MessageListType,
        blockingEmail: Login?,
        rejectOnCancel: Boolean
    ) {
        try {
            message!!
        } catch (ignored: NullPointerException) {
            Logger.w(null, ignored)
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw ignored
            }
            return
        }
        if (NetworkUtils.checkInternetAndShowMessage(activity)) {
            if (!subscribeStore.isSubscribed()) {
                showSubscribeDialogForOther()
            } else {
                if (blockingEmail != null) {
                    val fromLogin = message.fromLogin
                    // The prompt is a hard-coded English string built from the login's string
                    // form, not a string resource.
                    val s = String.format("Would you like to add \n%s\n in block list?", fromLogin)
                    PopupMessage.showMessageYesNo(activity, s, {
                        // Confirming first rejects the message on IO. Only if that succeeds does
                        // the main-thread callback play the delete sound, show the progress dialog
                        // and send the block-list query. A failed reject stops there and leaves
                        // finisher open.
                        launch(parentViewModel, { success ->
                            if (success) {
                                soundManager.playSoundDeleteFinal()
                                activity.showProgress(
                                    BrineniaActivity.CUSTOM_TEXT_DIALOG,
                                    R.string.adding_to_spam_filter
                                )
                                BrineniaQuery(object :
                                    AbstractBrineniaQuery.OnGetDataFinishListener() {
                                    // On error, only the progress dialog is hidden; finisher stays
                                    // open and the messages are kept.
                                    override fun onError(result: BrineniaResponse) {
                                        super.onError(result)
                                        activity.hideProgress(BrineniaActivity.CUSTOM_TEXT_DIALOG)
                                    }

                                    // On success, contacts are refreshed from the network and
                                    // every message from this sender in messageListType is removed
                                    // through the parent view model before finisher is closed.
                                    override fun onGetDataFinish(result: BrineniaResponse) {
                                        Logger.i("addContactFamilyToBlackList($fromLogin) = ok")

                                        contactsRepository.updateFromNetwork()
                                        parentViewModel.removeAllMessagesOfThisContact(
                                            fromLogin,
                                            messageListType
                                        )
                                        finisher?.finish()

                                    }
                                }).addContactFamilyToBlackList("T", fromLogin).doConnectionSync()
                            }

                        }, {
                            parentViewModel.rejectMessage(
                                message,
                                messageListType
                            )
                        })
                    }, {

                        if (rejectOnCancel) { // user declined blocking: still reject the message
                            // Cancelling when rejectOnCancel is false does nothing. When it is
                            // true, the message is rejected and the delete sound plays only on
                            // success.
                            launch(parentViewModel, { success ->


                                if (success) soundManager.playSoundDeleteFinal()
                                finisher?.finish()

                            }, {
                                parentViewModel.rejectMessage(
                                    message,
                                    messageListType
                                )
                            })
                        }
                    })
                }
            }
        }
    }

    companion object {
        // runs block on IO, then reports completion on the main thread; failures report false
        private fun launch(viewModel: BaseViewModel, onFinishOnMain: (success: Boolean)->Unit, block: suspend CoroutineScope.() -> Unit) {
            // The coroutine runs in the view model's scope with the IO dispatcher plus an
            // exception handler. Any throwable from block, or from the main-thread callback
            // itself, is passed to Logger.notifyError, whose callback reports false. So
            // onFinishOnMain could run with false after a true call that threw partway.
            viewModel.scope
                .launch(Dispatchers.IO + DefaultExceptionHandler { t ->
                    Logger.notifyError(throwable = t) {
                        onFinishOnMain(false)
                    }
                }){
                    block()
                    // Switching to Main only after block returns means onFinishOnMain(true) runs
                    // strictly after the work finishes, on the thread that may touch views and
                    // dialogs.
                    withContext(Dispatchers.Main){onFinishOnMain(true)}
                }
        }
    }
}
