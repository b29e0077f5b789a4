package billing;

import android.app.Activity;

import app.billing.PurchaseHandlingTask;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

/**
 * Opens the billing service's payment sheet for one product, noting it as the product whose answer
 * the waiting listener takes; the outcome reaches BillingManager.purchasesUpdateListener.
 */
public final class PurchaseFlowRunnable implements Runnable {
	public final SkuDetails skuDetails;
	public final Activity activity;

	public PurchaseFlowRunnable(SkuDetails skuDetails, Activity activity) {
		this.skuDetails = skuDetails;
		this.activity = activity;
	}

	@Override
	public void run() {
		PurchaseHandlingTask.pendingProductId = this.skuDetails.getSku();
		BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(this.skuDetails).build();
		BillingManager.billingClient.launchBillingFlow(this.activity, params);
	}
}
