/*
 * Implements the subscription store over Google Play Billing. setupIAB connects a BillingClient,
 * reconnects a limited number of times after a disconnect, and then queries the month and year
 * subscription SKUs, keeping their details and prices. buy records a completion listener and
 * launches the billing flow for a loaded SKU. Results arrive in onPurchasesUpdated. For each
 * purchased item it stores the token and sends it to the server, acknowledges the purchase once
 * the send succeeds, and reports to the listener a single time. buy only launches a flow after
 * setupIAB has loaded the SKU details.
 */
package com.brinenia.tocomail.localstore

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.brinenia.core.android.data.fields.Login
import com.brinenia.tocoboxcommon.logging.LogUtils
import com.brinenia.tocomail.IResourceManagerMain
import com.brinenia.tocomail.BrineniaApp

class SubscribeStore_GP(
    context: Context,
    defaultAccount: Login,
    resourceManager: IResourceManagerMain,
    onFinish: SubscribeStore.AnswerListener? = null
    ) : SubscribeStore(context, defaultAccount, resourceManager, onFinish), PurchasesUpdatedListener {


    private val LOG_TAG: String = "SubscribeStore_GP"
    /**
     * Assigned in setupIAB. Every retry builds and replaces this client.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Stays null until a SKU query succeeds with a non-empty list. Until then buy cannot find any
     * SKU.
     */
    private var skuDetailsList: List<SkuDetails>? = null
    /**
     * Set by buy and cleared after its first report.
     */
    private var onPurchaseCompleteCallback: OnPurchaseCompleteListener? = null

    // Notifies the pending purchase listener once and then drops it
    fun onPurchaseCompleteCallback(isOk: Boolean, message: String?) {
        onPurchaseCompleteCallback?.onPurchaseComplete(isOk, message)
        onPurchaseCompleteCallback = null
    }

    override fun setupIAB(context: Context, canRetryTimesCount: Int, updateUI: SetupIABResultCallback) {
        // Registering this object as listener routes purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    LogUtils.i(LOG_TAG, "Setup Billing Done")
                    loadAllSKUs(context, updateUI)
                } else {
                    updateUI.onResult(false, billingResult.debugMessage)
                }
            }

            override fun onBillingServiceDisconnected() {
                complain("Problem setting up in-app billing.")
                // The count shrinks on each disconnect. For example, starting at 2 it goes 2 → 1 →
                // 0, which gives two reconnects before onResult(false, null).
                if (canRetryTimesCount > 0)
                    setupIAB(context, canRetryTimesCount - 1, updateUI)
                else
                    updateUI.onResult(false, null)
            }
        })
    }

    private fun loadAllSKUs(context: Context, updateUI: SetupIABResultCallback) {
        // This path returns without calling updateUI, so the caller gets no result.
        if (!billingClient.isReady) {
            LogUtils.e(LOG_TAG, "Billing Client not ready")
            return
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(ourMonthSku, ourYearSku))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                this.skuDetailsList = skuDetailsList
                // Local vals let the when branches compare against fixed values. SKUs other than
                // these two leave the prices unchanged.
                val ourMonthSku = ourMonthSku
                val ourYearSku = ourYearSku
                skuDetailsList.forEach { skuDetails ->
                    when (skuDetails.sku) {
                        ourMonthSku -> mPriceMon = skuDetails.price
                        ourYearSku -> mPriceYear = skuDetails.price
                    }
                }
                // The store is flushed after the prices are set and before setup reports success.
                flush(BrineniaApp.getStaticApplicationContext())
                setWaitScreen(context, false)
                updateUI.onResult(true, null)
            } else {
                LogUtils.e(LOG_TAG, "querySkuDetailsAsync ERROR(" + billingResult.responseCode + "): " + billingResult.debugMessage)
            }
        }
    }

    override fun setWaitScreen(context: Context, isShow: Boolean) {
    }

    override fun buy(context: Activity, sku: String, callback: OnPurchaseCompleteListener) {
        this.onPurchaseCompleteCallback = callback
        // If several entries share the SKU, the last one is used. With no match no flow starts,
        // and the stored listener stays pending.
        val skuDetails = skuDetailsList?.findLast { it.sku == sku }
        if (skuDetails != null) {
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            billingClient.launchBillingFlow(context, params)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<com.android.billingclient.api.Purchase>?) {
        // A result of OK with a null list falls through to the error log.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            LogUtils.i(LOG_TAG, "User canceled the purchase flow.")
        } else {
            LogUtils.e(LOG_TAG, "onPurchasesUpdated ERROR(" + billingResult.responseCode + "): " + billingResult.debugMessage)
        }
    }

    private fun handlePurchase(purchase: com.android.billingclient.api.Purchase) {
        // Purchases in any other state, such as pending, are ignored here.
        if (purchase.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
            mToken = purchase.purchaseToken
            sendTokenToServer(purchase.sku, mToken, object : OnSendTokenToServerCallback {
                override fun OnTokenSended(isSent: Boolean) {
                    // Acknowledgement happens only after the server accepted the token, and it is
                    // skipped for purchases that are already acknowledged.
                    if (isSent && !purchase.isAcknowledged) {
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(params) { billingResult ->
                            LogUtils.i(LOG_TAG, "acknowledgePurchase RESULT(" + billingResult.responseCode + "): " + billingResult.debugMessage)
                        }
                    }
                    // The send result is reported to the listener, which is then cleared. With
                    // several purchases in one update, only the first report reaches it.
                    onPurchaseCompleteCallback(isSent, null)
                }
            })
            // flush runs once sendTokenToServer returns, with mToken already holding this
            // purchase's token.
            flush(BrineniaApp.getStaticApplicationContext())
        }
    }

    /**
     * Play Billing delivers its results through onPurchasesUpdated, so no activity result is
     * handled here.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

}
