// Stand-in for com.android.billingclient:billing 3.x (not served by Maven Central at that version),
// written from its one caller, tocomail/localstore/SubscribeStore_GP.kt; called members only.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
