package androidx.emoji2.text;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import billing.BillingManager;
import billing.PurchaseFlowRunnable;

/**
 * BillingManager's purchase runnable for a product whose details are cached: keeps the listener for
 * the result and launches the payment flow for the first matching product.
 */
public final class e_2 implements Runnable {
	public final Activity activity;
	public final List<SkuDetails> skuDetails;
	public final BillingManager.PurchaseListener listener;

	public e_2(Activity activity, List<SkuDetails> skuDetails, BillingManager.PurchaseListener listener) {
		this.activity = activity;
		this.skuDetails = skuDetails;
		this.listener = listener;
	}

	@Override
	public void run() {
		BillingManager.pendingListener = this.listener;
		new PurchaseFlowRunnable(this.skuDetails.get(0), this.activity).run();
	}
}
