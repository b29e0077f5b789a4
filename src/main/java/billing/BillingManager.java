package billing;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.EventName;
import app.analytics.EventTracker;

import app.coloring.query.CallbackDispatcher;

import yd.y_2;

import zd.z_2;

/**
 * All state is static. The static block builds the client when the class loads and throws
 * IllegalArgumentException if f_2.a() returns null, so the class then fails to initialise.
 */
public final class BillingManager {
	public static com.android.billingclient.api.a_2 billingClient;
	public static PurchaseListener pendingListener;
	public static List<SkuDetails> skuDetailsList = new ArrayList<>();
	public static final BillingManager INSTANCE = new BillingManager();
	public static CallbackDispatcher purchasesUpdateListener = CallbackDispatcher.KIND_1;
	public static final Dispatcher dispatcher = Dispatcher.VARIANT_0;

	public static final class AcknowledgePurchaseCoroutine extends ee.h_2 implements je.p_2 {
		public final y1.a_2.a_3 params;

		public AcknowledgePurchaseCoroutine(y1.a_2.a_3 builder, ce.d_2<? super AcknowledgePurchaseCoroutine> continuation) {
			super(2, (ce.d_2) continuation);
			this.params = builder;
		}

		@Override
		public final Object invokeSuspend(Object o) {
			ea.a_2.Q(o);
			com.android.billingclient.api.a_2 client = billingClient;
			String purchaseToken = this.params.a;
			if (purchaseToken == null) {
				// A null token throws. An empty token is reported below as y1.l_2.i instead.
				throw new IllegalArgumentException("Purchase token must be set");
			}
			y1.a_2 acknowledgeParams = new y1.a_2();
			acknowledgeParams.a = purchaseToken;
			Dispatcher resultDispatcher = BillingManager.dispatcher;
			com.android.billingclient.api.b_2 impl = (com.android.billingclient.api.b_2) client;
			y1.d_2 billingResult;
			// Checks run in order: not connected, empty token, impl.m false, then the call with a
			// 30000 ms timeout. A null return from that call takes impl.e() as the result.
			if (!impl.a()) {
				billingResult = y1.l_2.l;
				resultDispatcher.c(billingResult);
			} else if (TextUtils.isEmpty(acknowledgeParams.a)) {
				int ignored = y8.i_2.a;
				billingResult = y1.l_2.i;
				resultDispatcher.c(billingResult);
			} else if (!impl.m) {
				billingResult = y1.l_2.b;
				resultDispatcher.c(billingResult);
			} else if (impl.g(new y1.q_2(impl, acknowledgeParams, resultDispatcher), 30000L, new y1.i_2(resultDispatcher), impl.c()) == null) {
				billingResult = impl.e();
				resultDispatcher.c(billingResult);
			}
			return y_2.a;
		}

		@Override
		public Object j(Object obj, Object obj2) {
			// Runs a fresh coroutine to completion on the calling thread and never suspends.
			new AcknowledgePurchaseCoroutine(this.params, (ce.d_2) obj2).invokeSuspend(y_2.a);
			return y_2.a;
		}

		@Override
		public final ce.d_2<y_2> create(Object obj, ce.d_2<?> continuation) {
			return (ce.d_2<y_2>) (ce.d_2) new AcknowledgePurchaseCoroutine(this.params, (ce.d_2) continuation);
		}
	}

	public static final class BillingSetupListener implements y1.c_2 {
		public final Runnable runnable;

		public BillingSetupListener(Runnable runnable2) {
			this.runnable = runnable2;
		}

		@Override
		public void a() {
			// Restarts the connection with this same listener, so the runnable still runs after a
			// later success.
			com.android.billingclient.api.a_2 billingClient = BillingManager.billingClient;
			billingClient.b(this);
		}

		@Override
		public void b(y1.d_2 billingResult) {
			// The runnable runs only on code 0; for any other code it is dropped.
			if (billingResult.a == 0) {
				Runnable runnable2 = this.runnable;
				if (runnable2 != null) {
					runnable2.run();
				}
			}
		}
	}

	public static final class QueryDetailsCallback extends ke.j_2 implements je.l_2 {
		public final Activity activity;
		public final PurchaseListener listener;
		public final String productId;

		public QueryDetailsCallback(PurchaseListener purchaseListener, String productId, Activity activity2) {
			super(1);
			this.listener = purchaseListener;
			this.productId = productId;
			this.activity = activity2;
		}

		@Override
		public Object invoke(Object obj) {
			List list = (List) obj;
			if (list.isEmpty()) {
				this.listener.onPurchaseResult(false, null);
				EventTracker eventTracker = EventTracker.INSTANCE;
				EventName eventName = EventName.babycolor_error;
				yd.i_2[] pairArr = new yd.i_2[2];
				pairArr[0] = new yd.i_2<>("error_type", "zalvador");
				pairArr[1] = new yd.i_2<>("productId", this.productId);
				eventTracker.trackSensors(eventName, z_2.U(pairArr));
			} else {
				BillingManager billingManager = BillingManager.INSTANCE;
				Activity activity2 = this.activity;
				Object obj2 = list.get(0);
				// Only the most recent listener is kept; a second purchase started before the
				// first finishes replaces it.
				BillingManager.pendingListener = this.listener;
				billingManager.runWhenReady(new PurchaseFlowRunnable((SkuDetails) obj2, activity2));
			}
			return y_2.a;
		}
	}

	public interface PurchaseListener {
		void onPurchaseResult(boolean success, Purchase purchase);
	}

	static {
		Application application = com.blankj.utilcode.util.f_2.a();
		CallbackDispatcher purchasesUpdatedListener = purchasesUpdateListener;
		if (application != null) {
			if (purchasesUpdatedListener != null) {
				// The listener was checked just above, so the first constructor is the one always
				// used.
				billingClient = purchasesUpdatedListener != null ? new com.android.billingclient.api.b_2(true, application, purchasesUpdatedListener) : new com.android.billingclient.api.b_2(null, true, application);
			} else {
				throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
			}
		} else {
			throw new IllegalArgumentException("Please provide a valid Context.");
		}
	}

	public final Object acknowledgePurchase(Purchase purchase, ce.d_2<? super y_2> continuation) {
		boolean purchased;
		// A purchase state of 4 marks a pending purchase.
		if (purchase.c.optInt("purchaseState", 1) != 4) {
			purchased = true;
		} else {
			purchased = false;
		}
		// A missing "acknowledged" field defaults to true, so such a purchase is skipped. A
		// missing purchaseState defaults to 1 and counts as purchased.
		if (!purchased || purchase.c.optBoolean("acknowledged", true)) {
			return y_2.a;
		}
		y1.a_2.a_3 builder = new y1.a_2.a_3();
		builder.a = purchase.a();
		// Returns the suspension marker when the coroutine suspends; otherwise it returns unit.
		Object withContext = ue.g_2.Q(zg.b0_2.b, new AcknowledgePurchaseCoroutine(builder, null), continuation);
		if (withContext == de.a_2.COROUTINE_SUSPENDED) {
			return withContext;
		}
		return y_2.a;
	}

	public final void connectThen(Runnable runnable) {
		com.android.billingclient.api.a_2 client = billingClient;
		if (!client.a()) {
			client.b(new BillingSetupListener(runnable));
		} else if (runnable != null) {
			runnable.run();
		}
	}

	public final boolean isBillingAvailable() {
		y1.d_2 billingResult;
		com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
		if (!client.a()) {
			billingResult = y1.l_2.l;
		} else {
			if (client.h) {
				billingResult = y1.l_2.k;
			} else {
				billingResult = y1.l_2.n;
			}
		}
		// True only when the selected result has code 0; a disconnected client always gives
		// y1.l_2.l.
		if (billingResult.a == 0) {
			return true;
		}
		return false;
	}

	public final void launchPurchaseFlow(Activity activity, String productId, PurchaseListener purchaseListener) {
		boolean empty = true;
		// An empty productId fails at once; a null one throws NullPointerException.
		if (productId.length() != 0) {
			empty = false;
		}
		if (empty) {
			purchaseListener.onPurchaseResult(false, null);
			return;
		}
		List list = skuDetailsList;
		ArrayList arrayList = new ArrayList();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Object next = it.next();
			if (ke.h_2.a(((SkuDetails) next).a(), productId)) {
				arrayList.add(next);
			}
		}
		// A cache miss queries details for just this one id before launching.
		if (arrayList.isEmpty()) {
			List productIds = ea.a_2.G(new String[]{productId});
			QueryDetailsCallback queryDetailsCallback = new QueryDetailsCallback(purchaseListener, productId, activity);
			runWhenReady(new QueryDetailsRunnable(productIds, queryDetailsCallback));
			return;
		}
		runWhenReady(new androidx.emoji2.text.e_2(activity, arrayList, purchaseListener));
	}

	public final void runWhenReady(Runnable runnable) {
		// State 2 runs the work immediately; any other state goes through connectThen.
		if (((com.android.billingclient.api.b_2) billingClient).a == 2) {
			runnable.run();
		} else {
			connectThen(runnable);
		}
	}
}
