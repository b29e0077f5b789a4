package billing

import app.billing.PurchaseHandlingTask
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Test screen: asks the billing service for the purchases the user owns and hands them to the
 * purchase handling, as after a purchase flow, so a waiting listener hears of a purchased one of
 * the product it is waiting for.
 */
object RefreshPurchasesCallback : Runnable {
    @OptIn(DelicateCoroutinesApi::class)
    override fun run() {
        BillingManager.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == 0 && purchases.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                GlobalScope.launch(Dispatchers.IO, block = PurchaseHandlingTask(purchases, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
