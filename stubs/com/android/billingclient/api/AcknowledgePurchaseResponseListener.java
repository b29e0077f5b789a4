// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (not served here): receives the outcome of an acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
