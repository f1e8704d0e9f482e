/*
 * Sends every unsent mail from the database in one pass, and the shared semaphore lets only one
 * run proceed at a time. The pass first prunes the outgoing attachment folders to those of pending
 * mails. It then skips mails that are in a retry back-off and sends the rest one by one, counting
 * successes. A JSON error deletes the mail, while any other error raises a per-message failure
 * counter that feeds the back-off.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.intervalInMilliSecToReadableTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Returns true only if at least one mail was sent during this call, so a call that finds the
 * semaphore busy returns false.
 */
internal suspend fun BaseViewModel.trySendOutgoingBody() : Boolean {
        Logger.i("trySendOutgoing", "Trying sending.")
        val start = System.currentTimeMillis()

        fun dbg(m: String) {Logger.d("trySendOutgoing", m)}
        fun timeInfo() : String? = intervalInMilliSecToReadableTime(System.currentTimeMillis() - start)
        var mailsCount = 0
        if (!sendingSemaphore.tryAcquire()) {
            Logger.i("trySendOutgoing", "Already sending. SendingSemaphore is busy. (time = ${timeInfo()}; mailsCount = $mailsCount)")
            return mailsCount > 0
        }

        try {
        Logger.i("trySendOutgoing", "Sending starting...")
        val list = db.mailDao().getAllUnsended()

        // This runs before the empty check, so it is also called, with an empty set, when nothing
        // is pending.
        attachmentsRepository.deleteAllOutgoingFoldersExceptThis(list.map { it.msgId }.toSet())

        if (list.isNullOrEmpty()) {
            Logger.i("trySendOutgoing", "Nothing to send. (time = ${timeInfo()}; mailsCount = $mailsCount)")
        }
        else {
            var errFailureWasReported = false

            //-- Skip mails that failed at least 3 times with the last try within 300000 ms
            val allReady = list.filter {mail ->
                val crInfo = sendingErrorCount[mail.messageId]
                // For example, a mail with count 3 whose last try was 100000 ms ago is skipped,
                // while one whose last try was 400000 ms ago is tried again.
                !(crInfo != null &&
                        crInfo.count >= 3 &&
                        System.currentTimeMillis() - crInfo.lastTry <= 300000)
            }
            dbg("take send outgoing: size = ${allReady.size}(${list.size})")
            for (mail in allReady) {
                val loadedMail = loadMailInfo(mail)
                val messageId = loadedMail.msgId
                try {
                    Logger.d("testSending_trySendOutgoing", SendStartText(loadedMail))
                    sendMessage(loadedMail)
                    Logger.d("testSending_trySendOutgoing", SendFinishText(loadedMail))
                    mailsCount++
                }
                catch (t: Throwable) {
                    // Cancellation is rethrown so the coroutine stops, and the finally block still
                    // releases the semaphore.
                    if (t is CancellationException) throw t
                    // A mail whose data fails JSON handling is deleted rather than kept for
                    // another retry.
                    if (t is JSONException) {
                        Logger.e("trySendOutgoing", "ERROR(JSONException)", t)
                        db.mailDao().deleteByMsgId(messageId)
                    }
                    else {
                        // A first failure starts from SendingCount(0, 0), and inc() gives the
                        // stored value, while the log prints the value read before inc().
                        val info = sendingErrorCount[MsgId(messageId)] ?: BaseViewModel.SendingCount(0, 0)
                        sendingErrorCount[MsgId(messageId)] = info.inc()
                        Logger.e("trySendOutgoing", "ERROR($info)", t)
                    }
                    if (t is Failure && !errFailureWasReported) {
                        errFailureWasReported = true
                        //-- Only the first Failure of this run is reported
                        this.scope.launch(Dispatchers.Main) {
                            SendErrorToastBlock(t)()
                        }
                    }
                }
            }
        }

        } finally {
        // The lock is released here on every path, including when an error is thrown, so later
        // calls do not keep returning early.
        sendingSemaphore.release()
        }
        Logger.i("trySendOutgoing", "Sending finished. SendingSemaphore is free now. (time = ${timeInfo()}; mailsCount = $mailsCount)")

        return mailsCount > 0
    }
