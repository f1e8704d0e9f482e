/*
 * Connects the app's subscription store to Amazon in-app purchasing. setupIAB registers a listener
 * and then sends three asynchronous requests, for product data, user data and past purchases.
 * Their answers arrive on AmazonPurchasingListener, which fills in the prices, the user id and the
 * subscription state inherited from SubscribeStore. buy keeps a one-shot completion callback and
 * starts a purchase. Each usable receipt goes through handleReceipt, which sends the receipt id to
 * the server, then flushes state, reports fulfillment to Amazon and runs the callback.
 */
package com.brinenia.tocomail.localstore

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import com.amazon.device.iap.model.UserDataResponse
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocomail.IResourceManagerMain
import com.brinenia.tocomail.BrineniaApp

/**
 * The constructor hands every argument to SubscribeStore. Fields such as subscribed, mToken,
 * mPriceMon, ourMonthSku and flush are inherited from it.
 */
class SubscribeStore_Amazon  constructor(context: Context, defaultAccount: Login,
                                         resourceManager: IResourceManagerMain,
                                         onFinish: AnswerListener?) : SubscribeStore(context, defaultAccount, resourceManager, onFinish)
{
    protected var mProgressDialog: ProgressDialog? = null

    /**
     * Only logs the request. No wait screen is shown or hidden by this store.
     */
    override fun setWaitScreen(context: Context, set: Boolean) {
        Logger.d("AIB: setWaitScreen: set=$set")
    }

    /**
     * Set by setupIAB. It is called with (true, null) after successful product data and again
     * after successful purchase updates, so one setup can report success twice.
     */
    private var mUpdateUI: SubscribeStore.SetupIABResultCallback? = null
    /**
     * Written by setAmazonUserId and by handleReceipt. It becomes null when user data fails or
     * when ContactId.createOrNull rejects the id.
     */
    private var mUserId: ContactId? = null

    override fun setupIAB(context: Context, canRetryTimesCount: Int, updateUI: SubscribeStore.SetupIABResultCallback) {
        Logger.d("AIB: setupIAB begin")
        mUpdateUI = updateUI

        // Register Amazon purchase event listeners
        PurchasingService.registerListener(context, AmazonPurchasingListener())

        // Purchase item data
        val itemsSet = LinkedHashSet<String>()
        // Month and year SKUs go into one LinkedHashSet, so a SKU listed in both is requested once
        // and insertion order is kept.
        for (o in resourceManager.subscribe_SKU_month)
            itemsSet.add(o)
        for (o in resourceManager.subscribe_SKU_year)
            itemsSet.add(o)

        // Each request returns at once. Results come back later through AmazonPurchasingListener,
        // and this code does not depend on the order they arrive in.
        PurchasingService.getProductData(itemsSet)

        // Retrieve user data
        PurchasingService.getUserData()

        // Retrieve active purchases
        PurchasingService.getPurchaseUpdates(false)

        Logger.d("AIB: setupIAB end")
    }

    /**
     * Holds one pending callback. A second buy before the first answer replaces it, so only the
     * latest caller hears a result.
     */
    private var onPurchaseCompleteCallback: SubscribeStore.OnPurchaseCompleteListener? = null

    /**
     * The callback is cleared right after it is invoked, so it fires at most once. Calls with
     * nothing pending, such as receipts from startup purchase updates, do nothing.
     */
    internal fun onPurchaseCompleteCallback(success: Boolean, message: String?) {
        onPurchaseCompleteCallback?.onPurchaseComplete(success, message)
        onPurchaseCompleteCallback = null
    }

    override fun buy(context: Activity, sku: String, callback: SubscribeStore.OnPurchaseCompleteListener) {
        Logger.d("AIB: PurchasingService: purchase(sku = $sku)")

        // Stored before purchase is called, so that the asynchronous response can find it.
        onPurchaseCompleteCallback = callback

        // The returned request id is only logged. Responses are not matched against it.
        val getMobileRequestId = PurchasingService.purchase(sku)

        Logger.d("AIB: PurchasingService: requestId (" + getMobileRequestId + ")")
    }

    /**
     * Always returns false after logging; no activity result is handled by this store.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Logger.d("AIB: handleActivityResult: requestCode=$requestCode resultCode=$resultCode")
        return false
    }

    /**
     * The marketplace is only logged. State is flushed after every change, including when the id
     * is cleared to null.
     */
    private fun setAmazonUserId(newAmazonUserId: ContactId?, newAmazonMarketplace: String?) {
        Logger.d("AIB: setAmazonUserId: newAmazonUserId=$newAmazonUserId newAmazonMarketplace=$newAmazonMarketplace")

        mUserId = newAmazonUserId

        flush(TheApp.getContext())
    }

    /**
     * Returns true only for a subscription receipt that is not canceled and whose server send has
     * started. onCompleteCallback runs later, when the server call answers. Canceled, consumable
     * and entitled receipts return false and never call it.
     */
    private fun handleReceipt(requestId: String, receipt: Receipt, userData: UserData, onCompleteCallback: ()->Unit): Boolean
    {
        when (receipt.productType) {
            ProductType.SUBSCRIPTION ->
            {
                Logger.d("AIB: handleReceipt: receipt = $receipt")
                try
                {
                    // A canceled subscription is only logged. The subscribed flag is not cleared
                    // here.
                    if (receipt.isCanceled) { // Check to see if the customer's subscription is canceled
                        Logger.d("AIB: handleReceipt receipt.isCanceled()")
                    } else {
                        Logger.d("AIB: handleReceipt: receipt = ${receipt.sku}")

                        // The when has only an else branch, so every SKU takes the same path.
                        when (receipt.sku)
                        {
                            else ->
                            {
                                Logger.d("AIB: handleReceipt if sku = ${receipt.sku}")
                                // subscribed is set before the server call finishes, not after it
                                // answers.
                                subscribed = true

                                mUserId = ContactId.createOrNull(userData.userId)
                                mToken = receipt.receiptId
                                Logger.d("AIB: handleReceipt mUserId = $mUserId mToken = $mToken")

                                // Inside the callback, flush, notifyFulfillment(FULFILLED) and
                                // onCompleteCallback run in that order, whatever value sended has.
                                sendTokenToServer_Amazon(mUserId, mToken, object : SubscribeStore.OnSendTokenToServerCallback {
                                    override fun OnTokenSended(sended: Boolean) {
                                        this@SubscribeStore_Amazon.flush(TheApp.getContext())
                                        PurchasingService.notifyFulfillment(receipt.receiptId, FulfillmentResult.FULFILLED)
                                        onCompleteCallback()
                                    }
                                })

                                // Leaves handleReceipt with true as soon as the send has been
                                // started.
                                return true
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Any Throwable thrown in the subscription branch shows this toast and then
                    // falls through to return false.
                    showMessage("Purchase cannot be completed, please retry")
                }
            }

            // Non-subscription product types are only logged, and the method returns false for
            // them.
            ProductType.CONSUMABLE -> Logger.d("AIB: handleReceipt CONSUMABLE")
            ProductType.ENTITLED -> Logger.d("AIB: handleReceipt ENTITLED")
        }
        return false
    }

    private fun showMessage(strMessage: String) {
        Logger.d(strMessage)
        // The toast uses the context stored by BrineniaApp rather than an activity.
        Toast.makeText(BrineniaApp.getStorredContext(), strMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Declared inner so its callbacks can write the outer store's fields and call its private
     * methods.
     */
    inner class AmazonPurchasingListener : PurchasingListener {

        override fun onProductDataResponse(response: ProductDataResponse) {
            val status = response.requestStatus
            Logger.d("AIB: onProductDataResponse: RequestStatus ($status)")

            Logger.d("AIB: onProductDataResponse: response = $response")

            when (status) {
                ProductDataResponse.RequestStatus.SUCCESSFUL -> {
                    Logger.d("AIB: onProductDataResponse: successful.  The item data map in this response includes the valid SKUs")
                    val productData = response.productData
                    val unavailableSkus = response.unavailableSkus
                    Logger.d("AIB: onProductDataResponse: " + unavailableSkus.size + " unavailable skus")

                    Logger.d("AIB: enablePurchaseForSkus: productData=$productData");
                    Logger.d("unavailableSkus = " + unavailableSkus.toString())

                    // Prices are looked up by ourMonthSku and ourYearSku. A SKU that is missing
                    // from productData gives a null price. For example, if only the month SKU is
                    // returned, mPriceYear becomes null.
                    mPriceMon = (productData[ourMonthSku] as? Product)?.price
                    mPriceYear = (productData[ourYearSku] as? Product)?.price

                    Logger.d("\nmonth=" + mPriceMon + "\n" +
                        "year=" + mPriceYear);

                    // Success is reported even when both prices turned out null.
                    mUpdateUI?.onResult(true, null)
                }

                // The failure statuses are only logged. Nothing retries and mUpdateUI is not
                // called.
                ProductDataResponse.RequestStatus.FAILED -> Logger.d("AIB: onProductDataResponse: failed, should retry request")
                ProductDataResponse.RequestStatus.NOT_SUPPORTED -> Logger.d("AIB: onProductDataResponse: NOT_SUPPORTED, should retry request")
                else -> {}
            }
        }

        override fun onPurchaseResponse(response: PurchaseResponse) {
            val requestId = response.requestId.toString()
            val userId = response.userData.userId
            val status = response.requestStatus
            Logger.d("AIB: onPurchaseResponse: requestId ($requestId) userId ($userId) purchaseRequestStatus ($status)")

            when (status) {
                // ALREADY_PURCHASED is handled like SUCCESSFUL, so buying a subscription the user
                // already owns still goes through the receipt and completes the pending callback.
                PurchaseResponse.RequestStatus.SUCCESSFUL, PurchaseResponse.RequestStatus.ALREADY_PURCHASED -> {
                    val receipt = response.receipt
                    Logger.d("AIB: onPurchaseResponse: receipt json:" + receipt.toJSON())
                    // The purchase callback fires only if handleReceipt starts a server send. A
                    // canceled receipt leaves it pending until the next buy replaces it.
                    handleReceipt(response.requestId.toString(), receipt, response.userData, {
                        onPurchaseCompleteCallback(true, null)
                    })
                    Logger.d("AIB: onPurchaseResponse SUCCESSFUL 6 mUpdateUI=" + mUpdateUI)
                }

                PurchaseResponse.RequestStatus.INVALID_SKU -> {
                    // Reports failure with the status name as the message. Unlike FAILED and
                    // NOT_SUPPORTED, no toast is shown.
                    onPurchaseCompleteCallback(false, status.name)
                    Logger.d("AIB: onPurchaseResponse: invalid SKU!  onProductDataResponse should have disabled buy button already.")

                }

                PurchaseResponse.RequestStatus.FAILED -> {
                    onPurchaseCompleteCallback(false, status.name)
                    Logger.d("AIB: onPurchaseResponse: failed so remove purchase request from local storage")
                    // The receipt can be absent here. The ?. operator then makes the message read
                    // sku=null.
                    showMessage("Purchase failed! sku=" + response.receipt?.sku)

                }
                PurchaseResponse.RequestStatus.NOT_SUPPORTED -> {
                    onPurchaseCompleteCallback(false, status.name)
                    Logger.d("AIB: onPurchaseResponse: NOT_SUPPORTED so remove purchase request from local storage")
                    showMessage("Purchase failed! sku=" + response.receipt?.sku)

                }
                else -> {}
            }
        }

        override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
            val requestId = response.requestId
            val updateResponseStatus = response.requestStatus
            val userId = response.userData.userId
            Logger.d("AIB: onPurchaseUpdatesResponse: requestId ($requestId) purchaseUpdatesResponseStatus ($updateResponseStatus) userId ($userId)")
            when (response.requestStatus) {
                PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {

                    Logger.d("AIB: onPurchaseUpdatesResponse SUCCESSFUL 1")
                    // Update user and marketplace
                    setAmazonUserId(ContactId.createOrNull(response.userData.userId), response.userData.marketplace)

                    Logger.d("AIB: onPurchaseUpdatesResponse SUCCESSFUL 2 response.receipts.size=" + response.receipts.size)
                    // Every receipt starts its own server send. The first one to answer fires a
                    // pending buy callback, and later ones find it already cleared.
                    for (receipt in response.receipts) {
                        Logger.d("AIB: onPurchaseUpdatesResponse SUCCESSFUL 3")
                        handleReceipt(response.requestId.toString(), receipt, response.userData, {
                            onPurchaseCompleteCallback(true, null)
                        })
                    }
                    Logger.d("AIB: onPurchaseUpdatesResponse SUCCESSFUL 6 mUpdateUI=" + mUpdateUI)
                    // Runs once the sends have been started, without waiting for them to finish,
                    // and even when there were no receipts.
                    mUpdateUI?.onResult(true, null)
                    Logger.d("AIB: onPurchaseUpdatesResponse SUCCESSFUL 7")

                }
                PurchaseUpdatesResponse.RequestStatus.FAILED -> Logger.d("AIB: onPurchaseUpdatesResponse: failed, should retry request")
                PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED -> Logger.d("AIB: onPurchaseUpdatesResponse: NOT_SUPPORTED, should retry request")
                else -> {}
            }
        }

        /**
         * On success the id and marketplace are stored. Both failure statuses clear mUserId to
         * null and flush that state.
         */
        override fun onUserDataResponse(response: UserDataResponse) {
        val requestId = response.requestId
        val status = response.requestStatus
        Logger.d("AIB: onUserDataResponse: requestId ($requestId) userIdRequestStatus: $status)")
        when (status) {
            UserDataResponse.RequestStatus.SUCCESSFUL -> {
                val userData = response.userData
                Logger.d("AIB: onUserDataResponse: get user id (" + userData.userId + ", marketplace (" + response.userData.marketplace + ") ")
                setAmazonUserId(ContactId.createOrNull(response.userData.userId), response.userData.marketplace)
            }
            UserDataResponse.RequestStatus.FAILED -> {
                Logger.d("AIB: onUserDataResponse failed, status code is $status")
                setAmazonUserId(null, null)
            }
            UserDataResponse.RequestStatus.NOT_SUPPORTED -> {
                Logger.d("AIB: onUserDataResponse NOT_SUPPORTED, status code is $status")
                setAmazonUserId(null, null)
            }
            else -> {}
        }
    }

    }

    init {
        // Runs after the SubscribeStore constructor and only logs.
        Logger.d("AIB: SubscribeStore_Amazon(onFinish)")
    }
}
