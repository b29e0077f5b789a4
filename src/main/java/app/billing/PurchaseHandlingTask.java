package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.BillingManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Handles the purchases the billing service reports after a purchase flow: the first one in the
 * purchased state for the product of the waiting flow goes to the waiting listener as a success; a
 * list with none (only pending purchases, or other products) is a failure. The listener hears one
 * answer and is then let go.
 */
public final class PurchaseHandlingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The product of the purchase flow last launched. */
    public static String pendingProductId;
    public final List<Purchase> purchases;

    public PurchaseHandlingTask(List<Purchase> purchases, Continuation<? super PurchaseHandlingTask> continuation) {
        super(2, (Continuation) continuation);
        this.purchases = purchases;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        BillingManager.PurchaseListener listener = BillingManager.pendingListener;
        if (listener == null) {
            return Unit.INSTANCE;
        }
        BillingManager.pendingListener = null;
        for (Purchase purchase : this.purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains(pendingProductId)) {
                listener.onPurchaseResult(true, purchase);
                return Unit.INSTANCE;
            }
        }
        listener.onPurchaseResult(false, null);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PurchaseHandlingTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PurchaseHandlingTask(this.purchases, (Continuation) continuation);
    }
}
