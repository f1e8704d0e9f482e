/*
 * Starts several network refreshes after a successful login and reports once, through
 * onAllUpdated, when they have all answered or a timeout fires. onAuthSuccess starts the contacts
 * refresh, which is reported separately, then wires quarantine, subscribe and user-store
 * completions to onNetworkUpdateSuccess, each with its own StoreType. That method sets a flag per
 * store and calls onAllUpdated(true) the first time all three are set or the null timeout report
 * arrives. Every report after that gives onAllUpdated(false). Nothing here resets the flags, so
 * one instance tracks a single round.
 */
package com.brinenia.tocomail.localstore2

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.markupartist.android.widget.IOnRefreshCompleteListener
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.logging.LogUtils
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository
import com.brinenia.tocomail.db.ParentViewModel
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore.SubscribeStore
import com.brinenia.tocomail.localstore.SubscribeStoreProvider
import com.brinenia.tocomail.localstore.UserStore
import com.brinenia.tocomail.ui.BrineniaActivity

import javax.inject.Inject

class AllStoresUpdateDelegate @Inject constructor(
    private val authManager: AuthManager,
    private val subscribeStoreProvider: SubscribeStoreProvider,
    private val contactsRepository: AdminContactsRepository,
    private val onContactsUpdated: (() -> Unit)?,
    private val onAllUpdated: (isAllUpdate: Boolean) -> Unit
) {
    /**
     * Set by the first successful completion; from then on every report, the timeout included,
     * yields onAllUpdated(false).
     */
    private var isAllUpdated = false
    /**
     * Per-store flags, each set only by its own callback; all three must be true to finish before
     * the timeout.
     */
    private var isSubscribtionUpdated = false
    private var isQuarantineUpdated = false
    private var isUsersUpdated = false

    /**
     * These three are filled in by onAuthSuccess and stay null until then.
     */
    var subscribeStore: SubscribeStore? = null
    var userStore: UserStore? = null
    var viewModel: ParentViewModel? = null

    fun getContactStore() = contactsRepository

    /**
     * Only quarantine, subscribe and users feed the round; with a null model quarantine never
     * reports, so the round can only end through the timeout.
     */
    fun onAuthSuccess(context: BrineniaActivity, model: ParentViewModel?) {
        contactsRepository.updateFromNetwork {
            onContactsUpdated?.invoke()
        }
        this.viewModel = model

        this.viewModel?.threadsQuarantine?.observe(
            context,
            Observer<List<BaseMail>> {
                // The observer fires on every list change, so only emissions after a web update
                // count, and each such emission reports Quarantine again.
                val webUpdated = this@AllStoresUpdateDelegate.viewModel?.threadsQuarantine?.isWebUpdated == true
                if (this@AllStoresUpdateDelegate.viewModel?.threadsQuarantine != null
                    && webUpdated
                ) {
                    onNetworkUpdateSuccess(StoreType.Quarantine)
                }
            })
        this.viewModel?.startWebUpdateQuarantine(context.lifecycleScope, null)


        // The listener passed to the provider is what later reports Subscribe completion.
        subscribeStore = subscribeStoreProvider.get(SubscribeStore.AnswerListener {
            onNetworkUpdateSuccess(
                StoreType.Subscribe
            )
        })
        // If no user store is returned, Users never reports and only the timeout can end the
        // round.
        userStore = MyStoreFactory.getUserStoreInstance(
            BrineniaApp.getStaticApplicationContext(),
            authManager.parentLogin
        )
        userStore?.UpdateFromNetwork(IOnRefreshCompleteListener {
            onNetworkUpdateSuccess(StoreType.Users)
        })

        // Fallback: finish waiting after 20 seconds even if not all stores answered
        TheApp.getInstance().runOnUiThread(Runnable {
            onNetworkUpdateSuccess(null)
        }, 20000)
    }

    /**
     * Example: Users and Subscribe answer, then Quarantine does, so all three flags are true and
     * onAllUpdated(true) runs; the timeout 20 seconds later passes null with isAllUpdated already
     * true and gives onAllUpdated(false). If only Users had answered by the timeout, the null
     * report still takes the first branch and gives onAllUpdated(true).
     */
    private fun onNetworkUpdateSuccess(storeType: StoreType?) {
        LogUtils.d(LOG_TAG, "onNetworkUpdateSuccess storeType=" + storeType);
        if (storeType === StoreType.Subscribe) {
            LogUtils.d(LOG_TAG, "onNetworkUpdateSuccess SubscribeStore");
            isSubscribtionUpdated = true
        }
        if (storeType === StoreType.Quarantine) {
            LogUtils.d(LOG_TAG, "onNetworkUpdateSuccess MessageQuarantineStore");
            isQuarantineUpdated = true
        }
        if (storeType === StoreType.Users) {
            LogUtils.d(LOG_TAG, "onNetworkUpdateSuccess UserStore");
            isUsersUpdated = true
        }
        LogUtils.d(LOG_TAG, "AdminActivity.onNetworkUpdateSuccess()" + " isAllUpdated=" + isAllUpdated + " isSubscribtionUpdated=" + isSubscribtionUpdated + " isQuarantineUpdated=" + isQuarantineUpdated + " isUsersUpdated=" + isUsersUpdated);
        if (!isAllUpdated && (storeType == null || isQuarantineUpdated && isUsersUpdated && isSubscribtionUpdated)) {
            // Notify everybody that all updated
            LogUtils.d(LOG_TAG, "onNetworkUpdateSuccess storeType=" + storeType);
            isAllUpdated = true
            onAllUpdated(true)
        } else if (isAllUpdated || storeType == null) {
            LogUtils.d(LOG_TAG, "onNetworkUpdateSuccess fullCancel isAllUpdated=" + isAllUpdated + " storeType=" + storeType);
            onAllUpdated(false)
        }
    }

    companion object {
        const val LOG_TAG = "AllStoresUpdateDelegate"
    }
}
