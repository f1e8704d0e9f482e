/*
 * Keeps a push-enabled flag that selects the refresh timeouts. Registration and token lookup go to
 * PushRepository, and any token it returns is sent on through UserRepository.
 */
package com.brinenia.domain.interactor

import com.brinenia.core.android.logging.e
import com.brinenia.core.android.logging.i
import com.brinenia.data.repository.UserRepository
import com.brinenia.tocomail.data.push.repository.PushRepository

import javax.inject.Inject

internal class PushInteractorImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val pushRepository: PushRepository
) : PushInteractor {

    /**
     * Starts false, so the two-minute timeouts apply until setIsPushEnable(true) is called; the
     * flag lives only in this instance.
     */
    private var isPushEnable = false

    override fun setIsPushEnable(enable: Boolean) {
        i("setIsPushEnable($enable)")
        isPushEnable = enable
    }

    override fun registration() {
        pushRepository.registration()
    }

    /**
     * With push on, 15 * 60 * 1000 = 900000 ms (15 minutes); with push off, 120000 ms (2 minutes).
     */
    override val mailboxUpdateTimeout: Long
        get() = if (isPushEnable) 15 * 60 * 1000L else 2 * 60 * 1000L

    /**
     * Messaging refreshes sooner than the other two when push is on: 600000 ms (10 minutes).
     */
    override val messagingUpdateTimeout: Long
        get() = if (isPushEnable) 10 * 60 * 1000L else 2 * 60 * 1000L

    override val adminUpdateTimeout: Long
        get() = if (isPushEnable) 15 * 60 * 1000L else 2 * 60 * 1000L

    override suspend fun sendPushToken() {
        pushRepository.getPushToken().let {
            // A null token is reported as an error and nothing is sent; otherwise the token goes
            // out with the repository's platform and version.
            if (it == null) e(RuntimeException("sendPushToken($it)"))
            else userRepository.sendPushToken(
                it,
                pushRepository.tokenPlatform,
                pushRepository.tokenVersion
            )
        }
    }
}
