package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Test screen: lists the given products with the billing service (kept in
 * BillingManager.skuDetailsList) and hands them to the callback when there is one.
 */
public final class QueryPurchasesCoroutine implements Runnable {
	public final List<String> productIds;
	public final Function1<? super List<SkuDetails>, Unit> callback;

	public QueryPurchasesCoroutine(List<String> productIds, Function1<? super List<SkuDetails>, Unit> callback) {
		this.productIds = productIds;
		this.callback = callback;
	}

	@Override
	public void run() {
		new QueryDetailsRunnable(this.productIds, details -> {
			if (this.callback != null) {
				this.callback.invoke(details);
			}
			return Unit.INSTANCE;
		}).run();
	}
}
