/*
 * Wraps one static Play Billing client for the app: it starts purchases by product id,
 * acknowledges completed purchases, and holds every client call until the client is connected.
 * launchPurchaseFlow first looks the id up in skuDetailsList. On a miss it queries the details,
 * and QueryDetailsCallback either reports failure or stores the caller's listener in
 * pendingListener before handing the first result on. runWhenReady and connectThen share the
 * connect-then-run path, and BillingSetupListener reconnects after a disconnect.
 * acknowledgePurchase moves the acknowledge call onto the IO dispatcher, and the response goes to
 * the shared Dispatcher.
 */
package billing;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.EventName;
import app.analytics.EventTracker;

import app.coloring.query.CallbackDispatcher;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * All state is static. The static block builds the client when the class loads and throws
 * IllegalArgumentException if Utils.getApp() returns null, so the class then fails to initialise.
 */
public final class BillingManager {
	/**
	 * Built once in the static block and read directly by every method, so it is set whenever the
	 * class has initialised.
	 */
	public static BillingClient billingClient;
	/**
	 * Set by QueryDetailsCallback just before the purchase runnable is queued; each new lookup
	 * overwrites the previous caller's listener.
	 */
	public static PurchaseListener pendingListener;
	/**
	 * Searched only by launchPurchaseFlow; while it is empty, every request takes the query path.
	 */
	public static List<SkuDetails> skuDetailsList = new ArrayList<>();
	public static final BillingManager INSTANCE = new BillingManager();
	/**
	 * Declared above the static block so it is already assigned when the builder receives it,
	 * because Java runs static initialisers in textual order.
	 */
	public static CallbackDispatcher purchasesUpdateListener = CallbackDispatcher.KIND_1;
	/**
	 * Receives the response of every acknowledge request made by AcknowledgePurchaseCoroutine.
	 */
	public static final Dispatcher dispatcher = Dispatcher.VARIANT_0;

	/**
	 * Body of the withContext block in acknowledgePurchase; it carries only the builder that holds
	 * the purchase token.
	 */
	public static final class AcknowledgePurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
		public final AcknowledgePurchaseParams.Builder params;

		public AcknowledgePurchaseCoroutine(AcknowledgePurchaseParams.Builder builder, Continuation<? super AcknowledgePurchaseCoroutine> continuation) {
			super(2, (Continuation) continuation);
			this.params = builder;
		}

		/**
		 * Starts the acknowledge call and returns Unit at once; the answer arrives later on
		 * dispatcher, not as this coroutine's result.
		 */
		@Override
		public final Object invokeSuspend(Object o) {
			// Rethrows if the coroutine was resumed with a failure, before any client call is
			// made.
			ResultKt.throwOnFailure(o);
			BillingClient client = billingClient;
			// A null token throws. An empty token is reported to the dispatcher as an error instead.
			AcknowledgePurchaseParams acknowledgeParams = this.params.build();
			Dispatcher resultDispatcher = BillingManager.dispatcher;
			client.acknowledgePurchase(acknowledgeParams, resultDispatcher);
			return Unit.INSTANCE;
		}

		@Override
		public Object invoke(Object obj, Object obj2) {
			// Runs a fresh copy synchronously with the given continuation; the first argument is
			// ignored.
			new AcknowledgePurchaseCoroutine(this.params, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
			return Unit.INSTANCE;
		}

		@Override
		public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
			// Gives the coroutine machinery a new instance for each start; the same builder object
			// is passed to it.
			return (Continuation<Unit>) (Continuation) new AcknowledgePurchaseCoroutine(this.params, (Continuation) continuation);
		}
	}

	/**
	 * Keeps one pending task across reconnects: the same listener is passed back to
	 * startConnection, so a later successful setup still runs the task.
	 */
	public static final class BillingSetupListener implements BillingClientStateListener {
		public final Runnable runnable;

		public BillingSetupListener(Runnable runnable2) {
			this.runnable = runnable2;
		}

		@Override
		public void onBillingServiceDisconnected() {
			BillingClient billingClient = BillingManager.billingClient;
			billingClient.startConnection(this);
		}

		@Override
		public void onBillingSetupFinished(BillingResult billingResult) {
			// Code 0 is OK. For any other code the runnable is dropped, so work queued through
			// connectThen never runs and its caller is not told.
			if (billingResult.getResponseCode() == 0) {
				Runnable runnable2 = this.runnable;
				if (runnable2 != null) {
					runnable2.run();
				}
			}
		}
	}

	/**
	 * Receives the details list from the QueryDetailsRunnable that launchPurchaseFlow starts on a
	 * cache miss.
	 */
	public static final class QueryDetailsCallback extends Lambda implements Function1 {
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
			// An empty list means the id was not found: the caller gets (false, null) and an error
			// event records the id.
			if (list.isEmpty()) {
				this.listener.onPurchaseResult(false, null);
				EventTracker eventTracker = EventTracker.INSTANCE;
				EventName eventName = EventName.babycolor_error;
				Pair[] pairArr = new Pair[2];
				pairArr[0] = new Pair<>("error_type", "zalvador");
				pairArr[1] = new Pair<>("productId", this.productId);
				eventTracker.trackSensors(eventName, MapsKt.mapOf(pairArr));
			} else {
				BillingManager billingManager = BillingManager.INSTANCE;
				Activity activity2 = this.activity;
				// Only the first entry is used, for the single id that launchPurchaseFlow queried.
				Object obj2 = list.get(0);
				// Stored before the flow runs, replacing any listener left by an earlier lookup.
				BillingManager.pendingListener = this.listener;
				billingManager.runWhenReady(new PurchaseFlowRunnable((SkuDetails) obj2, activity2));
			}
			return Unit.INSTANCE;
		}
	}

	public interface PurchaseListener {
		void onPurchaseResult(boolean success, Purchase purchase);
	}

	static {
		// The builder needs both an Application and a non-null listener; if either is missing,
		// class initialisation aborts.
		Application application = Utils.getApp();
		CallbackDispatcher purchasesUpdatedListener = purchasesUpdateListener;
		if (application != null) {
			if (purchasesUpdatedListener != null) {
				billingClient = BillingClient.newBuilder(application).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
			} else {
				throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
			}
		} else {
			throw new IllegalArgumentException("Please provide a valid Context.");
		}
	}

	/**
	 * Suspending function: it returns Unit when there is nothing to acknowledge, otherwise
	 * whatever withContext returns, which may be the suspended marker.
	 */
	public final Object acknowledgePurchase(Purchase purchase, Continuation<? super Unit> continuation) {
		boolean purchased;
		// Only a purchased one is acknowledged; a pending purchase is not.
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			purchased = true;
		} else {
			purchased = false;
		}
		// An already acknowledged purchase is skipped.
		if (!purchased || purchase.isAcknowledged()) {
			return Unit.INSTANCE;
		}
		// Example: a PURCHASED purchase that is not yet acknowledged reaches here, and its token
		// is the only parameter set.
		AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken());
		Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new AcknowledgePurchaseCoroutine(builder, null), continuation);
		// Passing the suspended marker up lets the caller's continuation resume after the IO block
		// completes.
		if (withContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return withContext;
		}
		return Unit.INSTANCE;
	}

	/**
	 * Accepts a null runnable. With a ready client nothing runs, and when the client is not ready
	 * only the connection starts. Each call on a disconnected client starts another connection
	 * attempt with its own listener.
	 */
	public static void connectThen(Runnable runnable) {
		BillingClient client = billingClient;
		if (!client.isReady()) {
			client.startConnection(new BillingSetupListener(runnable));
		} else if (runnable != null) {
			runnable.run();
		}
	}

	/**
	 * Uses subscription support as the test of whether billing is available.
	 */
	public static boolean isBillingAvailable() {
		BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
		// True only when the result has code 0; a disconnected client always gives
		// SERVICE_DISCONNECTED.
		if (billingResult.getResponseCode() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * An empty id fails at once without touching the client; a null id throws at length().
	 */
	public static void launchPurchaseFlow(Activity activity, String productId, PurchaseListener purchaseListener) {
		boolean empty = true;
		if (productId.length() != 0) {
			empty = false;
		}
		if (empty) {
			purchaseListener.onPurchaseResult(false, null);
			return;
		}
		// Collects every cached entry whose sku equals productId. Example: with ids a and b cached
		// and productId b, one entry matches.
		List list = skuDetailsList;
		ArrayList arrayList = new ArrayList();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Object next = it.next();
			if (Intrinsics.areEqual(((SkuDetails) next).getSku(), productId)) {
				arrayList.add(next);
			}
		}
		// No cached match: query only this id and let QueryDetailsCallback decide what happens.
		if (arrayList.isEmpty()) {
			List productIds = CollectionsKt.listOf(productId);
			QueryDetailsCallback queryDetailsCallback = new QueryDetailsCallback(purchaseListener, productId, activity);
			runWhenReady(new QueryDetailsRunnable(productIds, queryDetailsCallback));
			return;
		}
		// Cache hit: the matching list and the listener go straight to the runnable, and
		// pendingListener is not set on this path.
		runWhenReady(new androidx.emoji2.text.e_2(activity, arrayList, purchaseListener));
	}

	/** Runs a billing task for the test screen once the client is connected. */
	public static void execute(Runnable task) {
		runWhenReady(task);
	}

	/**
	 * Unlike connectThen, this throws on a null runnable when the client is ready.
	 */
	public static void runWhenReady(Runnable runnable) {
		// A connected client runs the work immediately; otherwise it goes through connectThen.
		if (billingClient.isReady()) {
			runnable.run();
		} else {
			connectThen(runnable);
		}
	}
}
