/*
 * Receives Play Billing acknowledgement results, but neither the result nor its response code is
 * read.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Receives the billing service's acknowledgement results. The other kinds held code copied from
 * libraries this app does not ship (data transport, Crashlytics, ExoPlayer, Facebook SDK) that
 * nothing in the app reached; they are left out.
 */
public final class Dispatcher implements AcknowledgePurchaseResponseListener {
    /**
     * Shared instances for kind numbers 0 to 27, except 10 to 12, 14 and 17 to 19. The only method
     * does not read kind, so every instance acts alike.
     */
    public static final Dispatcher VARIANT_0 = new Dispatcher(0);
    public static final Dispatcher VARIANT_1 = new Dispatcher(1);
    public static final Dispatcher VARIANT_2 = new Dispatcher(2);
    public static final Dispatcher VARIANT_3 = new Dispatcher(3);
    public static final Dispatcher VARIANT_4 = new Dispatcher(4);
    public static final Dispatcher VARIANT_5 = new Dispatcher(5);
    public static final Dispatcher VARIANT_6 = new Dispatcher(6);
    public static final Dispatcher VARIANT_7 = new Dispatcher(7);
    public static final Dispatcher VARIANT_8 = new Dispatcher(8);
    public static final Dispatcher VARIANT_9 = new Dispatcher(9);
    public static final Dispatcher VARIANT_13 = new Dispatcher(13);
    public static final Dispatcher VARIANT_15 = new Dispatcher(15);
    public static final Dispatcher VARIANT_16 = new Dispatcher(16);
    public static final Dispatcher VARIANT_20 = new Dispatcher(20);
    public static final Dispatcher VARIANT_21 = new Dispatcher(21);
    public static final Dispatcher VARIANT_22 = new Dispatcher(22);
    public static final Dispatcher VARIANT_23 = new Dispatcher(23);
    public static final Dispatcher VARIANT_24 = new Dispatcher(24);
    public static final Dispatcher VARIANT_25 = new Dispatcher(25);
    public static final Dispatcher VARIANT_26 = new Dispatcher(26);
    public static final Dispatcher VARIANT_27 = new Dispatcher(27);
    public final int kind;

    public Dispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Reading INSTANCE forces BillingManager's class initialization if it has not already run;
        // nothing else happens.
        BillingManager ignored = BillingManager.INSTANCE;
    }

}
