package app.billing;

import com.lornefen.kids.coloring.module.billing.db.PurchaseInfo;

import java.util.List;

import app.billing.viewmodel.BillingViewModel;
import app.storage.BoxStoreHolder;

/**
 * Runs once billing is connected: sends each stored purchase of the user that the server has not
 * verified yet back to the server check, without showing a result.
 */
public final class BillingConnectedAction implements Runnable {
    public final BillingViewModel viewModel;
    public final String userId;

    public BillingConnectedAction(BillingViewModel viewModel, String userId) {
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (BoxStoreHolder.store == null) {
            return;
        }
        List<PurchaseInfo> purchases = BoxStoreHolder.store.boxFor(PurchaseInfo.class).query().filter(new EventTask(this.userId, 0)).build().find();
        for (PurchaseInfo purchase : purchases) {
            if (!purchase.isVerify()) {
                this.viewModel.verifyPurchase(this.userId, purchase.getSkuId(), purchase.getPurchaseToken(), false);
            }
        }
    }
}
