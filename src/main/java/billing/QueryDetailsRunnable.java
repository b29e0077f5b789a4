package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Asks the billing service for the details of the given in-app products, keeps them in
 * BillingManager.skuDetailsList and hands them to the callback (an empty list when the query fails).
 */
public final class QueryDetailsRunnable implements Runnable {
	public final List<String> productIds;
	public final Function1<List<SkuDetails>, ?> callback;

	public QueryDetailsRunnable(List<String> productIds, Function1<List<SkuDetails>, ?> callback) {
		this.productIds = productIds;
		this.callback = callback;
	}

	@Override
	public void run() {
		SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(this.productIds).setType(BillingClient.SkuType.INAPP).build();
		BillingManager.billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
			List<SkuDetails> details = new ArrayList<>();
			if (billingResult.getResponseCode() == 0 && list != null) {
				details.addAll(list);
				BillingManager.skuDetailsList.addAll(list);
			}
			this.callback.invoke(details);
		});
	}
}
