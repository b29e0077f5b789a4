/*
 * Runs purchases through BillingManager.launchPurchaseFlow on a Robolectric activity, and runs
 * BillingViewModel's server check against the test backend. Both report their results
 * asynchronously. Each test therefore pumps the main looper with idleUntil until a result appears
 * or 10 seconds pass, then asserts on it.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.billing.viewmodel.BillingViewModel;
import billing.BillingManager;
import server.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Purchases through BillingManager and the billing service's stand-in, then the server check. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * A thread-safe list, so a callback on any thread can add to it while the test reads it.
     */
    private final List<Object[]> results = new CopyOnWriteArrayList<>();
    /**
     * Each callback is stored as {success, purchase}.
     */
    private final BillingManager.PurchaseListener listener = (success, purchase) -> results.add(new Object[]{success, purchase});

    /**
     * The loop stops when the condition holds or after 10 seconds. On timeout it returns quietly,
     * and the caller's next assertion reports the failure.
     */
    private static void idleUntil(BooleanSupplier done) {
        long until = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            // Runs the tasks posted to the main looper. The short sleep lets background work move
            // on between passes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Object[] purchaseFlow(String productId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager.launchPurchaseFlow(activity, productId, listener);
        idleUntil(() -> !results.isEmpty());
        // A second callback that has already arrived by this point fails the test.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void unpaidFlowEndsWithoutPurchase() {
        Object[] result = purchaseFlow("zalvador_sweetstory_0001");
        // With no purchase delivered, the flow reports false and a null purchase.
        assertEquals(false, result[0]);
        assertNull(result[1]);
    }

    @Test
    public void purchaseDeliveredByTestReachesListener() throws Exception {
        Purchase paid = new Purchase("{\"productId\":\"zalvador_sweetstory_0002\",\"purchaseToken\":\"token-0002\",\"purchaseState\":1}", "sig");
        // The purchase is handed to BillingClient before the flow starts. assertSame then shows
        // that the listener receives that same instance.
        BillingClient.deliverPurchaseForTest(paid);
        Object[] result = purchaseFlow("zalvador_sweetstory_0002");
        assertEquals(true, result[0]);
        assertSame(paid, result[1]);
    }

    @Test
    public void serverCheckPassesOnlyARegisteredPurchase() {
        TestBackend.server().registerPurchase("token-known");
        // An unregistered token comes back as 0 and a registered one as 1.
        assertEquals(Integer.valueOf(0), verify("token-unknown"));
        assertEquals(Integer.valueOf(1), verify("token-known"));
    }

    private static Integer verify(String token) {
        BillingViewModel viewModel = new BillingViewModel();
        viewModel.verifyPurchase("", "zalvador_sweetstory_0003", token, true);
        // The view model sets its result LiveData later, so the test waits until a value is there.
        idleUntil(() -> viewModel.getResultLiveData().getValue() != null);
        return viewModel.getResultLiveData().getValue();
    }
}
