/*
 * Routes three kinds of callback through one class: an ObjectBox query filter over coloring
 * records, a LiveData observer of an integer code, and the Play Billing purchase-update listener.
 * The static block builds one shared instance per listed kind number. None of the methods shown
 * read kind, so every instance behaves the same. Purchase results go either to a background
 * coroutine or to the listener parked in BillingManager.pendingListener, which is cleared before
 * it gets its one notification.
 */
package app.coloring.query;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.lornefen.kids.coloring.db.record.ColorRecord;

import app.analytics.EventName;
import app.analytics.EventTracker;
import billing.BillingManager;
import app.billing.PurchaseHandlingTask;

import io.objectbox.query.QueryFilter;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class CallbackDispatcher
implements QueryFilter<ColorRecord>, Observer<Object>, PurchasesUpdatedListener {
    /** Fixed at construction; selects the branch in keep, onChanged and onPurchasesUpdated. */
    public final int kind;
    /**
     * Shared instances for the kind numbers 0 to 29, except 8, 13 to 15, 18 and 23 to 25. They are
     * assigned in the static block at the end of the class, so they are null only while class
     * initialization is still running.
     */
    public static final app.coloring.query.CallbackDispatcher KIND_0;
    public static final app.coloring.query.CallbackDispatcher KIND_1;
    public static final app.coloring.query.CallbackDispatcher KIND_2;
    public static final app.coloring.query.CallbackDispatcher KIND_3;
    public static final app.coloring.query.CallbackDispatcher KIND_4;
    public static final app.coloring.query.CallbackDispatcher KIND_5;
    public static final app.coloring.query.CallbackDispatcher KIND_6;
    public static final app.coloring.query.CallbackDispatcher KIND_7;
    public static final app.coloring.query.CallbackDispatcher KIND_9;
    public static final app.coloring.query.CallbackDispatcher KIND_10;
    public static final app.coloring.query.CallbackDispatcher KIND_11;
    public static final app.coloring.query.CallbackDispatcher KIND_12;
    public static final app.coloring.query.CallbackDispatcher KIND_16;
    public static final app.coloring.query.CallbackDispatcher KIND_17;
    public static final app.coloring.query.CallbackDispatcher KIND_19;
    public static final app.coloring.query.CallbackDispatcher KIND_20;
    public static final app.coloring.query.CallbackDispatcher KIND_21;
    public static final app.coloring.query.CallbackDispatcher KIND_22;
    public static final app.coloring.query.CallbackDispatcher KIND_26;
    public static final app.coloring.query.CallbackDispatcher KIND_27;
    public static final app.coloring.query.CallbackDispatcher KIND_28;
    public static final app.coloring.query.CallbackDispatcher KIND_29;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean keep(ColorRecord obj) {
        ColorRecord colorRecord = obj;
        // A record passes only when its record list has at least one entry and its coloring id is
        // neither null nor empty, since TextUtils.isEmpty covers both cases. A record with an id
        // but an empty list is dropped, and so is one with entries but a null id. getRecordList()
        // must not return null, or this line throws.
        if (!colorRecord.getRecordList().isEmpty() && !TextUtils.isEmpty((CharSequence)colorRecord.getColoringId())) {
            return true;
        }
        return false;
    }

    @Override
    public void onChanged(Object obj) {
        // The observed value must be an Integer or null; any other type fails this cast with
        // ClassCastException.
        Integer returnCode = (Integer)obj;
        if ((returnCode == null || returnCode.intValue() != 0) && (returnCode == null || returnCode.intValue() != 1) && returnCode != null) {
            returnCode.intValue();
        }
    }

    /**
     * Code 0 with a list starts purchase handling on the IO dispatcher. Code 1 only notifies the
     * listener. Any other code, and code 0 with a null list, is logged as a purchase error before
     * notifying, and the listener is let go. With no listener set, nothing further happens.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Reading INSTANCE triggers BillingManager's class initialization before its static
        // pendingListener is touched.
        BillingManager billingManager = BillingManager.INSTANCE;
        // A null billingResult fails here, before any response code is read.
        Intrinsics.checkNotNullParameter((Object)billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // Only code 0 with a non-null list goes to background handling. Code 0 with a null list
        // falls through to the else branch and, since it is not 1, is logged with error_code 0.
        if (responseCode == 0 && list != null) {
            // The task takes the purchase list and runs in GlobalScope on the IO dispatcher, so it
            // is not tied to any screen and runs off the calling thread. The pending listener is
            // not touched on this path.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PurchaseHandlingTask(list, null));
        } else {
            BillingManager.PurchaseListener listener;
            if (responseCode == 1) {
                listener = BillingManager.pendingListener;
                if (listener == null) {
                    return;
                }
            } else {
                // The event map holds error_type=purchase plus the raw code, so response code 7 is
                // sent as error_code=7. The event is logged even when no listener is waiting.
                EventTracker.INSTANCE.trackSensors(EventName.babycolor_error, MapsKt.mapOf(new Pair<>("error_type", "purchase"), new Pair<>("error_code", responseCode)));
                listener = BillingManager.pendingListener;
                if (listener == null) {
                    return;
                }
            }
            // Clearing the field before the call means the listener gets at most one result from
            // here. It also means a new listener stored during onPurchaseResult is not wiped
            // afterwards.
            BillingManager.pendingListener = null;
            // Both the code 1 path and the error path report failure with no purchase.
            listener.onPurchaseResult(false, null);
        }
    }

    static {
        KIND_0 = new app.coloring.query.CallbackDispatcher(0);
        KIND_1 = new app.coloring.query.CallbackDispatcher(1);
        KIND_2 = new app.coloring.query.CallbackDispatcher(2);
        KIND_3 = new app.coloring.query.CallbackDispatcher(3);
        KIND_4 = new app.coloring.query.CallbackDispatcher(4);
        KIND_5 = new app.coloring.query.CallbackDispatcher(5);
        KIND_6 = new app.coloring.query.CallbackDispatcher(6);
        KIND_7 = new app.coloring.query.CallbackDispatcher(7);
        KIND_9 = new app.coloring.query.CallbackDispatcher(9);
        KIND_10 = new app.coloring.query.CallbackDispatcher(10);
        KIND_11 = new app.coloring.query.CallbackDispatcher(11);
        KIND_12 = new app.coloring.query.CallbackDispatcher(12);
        KIND_16 = new app.coloring.query.CallbackDispatcher(16);
        KIND_17 = new app.coloring.query.CallbackDispatcher(17);
        KIND_19 = new app.coloring.query.CallbackDispatcher(19);
        KIND_20 = new app.coloring.query.CallbackDispatcher(20);
        KIND_21 = new app.coloring.query.CallbackDispatcher(21);
        KIND_22 = new app.coloring.query.CallbackDispatcher(22);
        KIND_26 = new app.coloring.query.CallbackDispatcher(26);
        KIND_27 = new app.coloring.query.CallbackDispatcher(27);
        KIND_28 = new app.coloring.query.CallbackDispatcher(28);
        KIND_29 = new app.coloring.query.CallbackDispatcher(29);
    }
}
