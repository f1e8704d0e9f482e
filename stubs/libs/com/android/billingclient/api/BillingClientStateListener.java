// Stand-in for com.android.billingclient:billing 3.x (not served by Maven Central at that version),
// written from its one caller, tocomail/localstore/SubscribeStore_GP.kt; called members only.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
