/*
 * Handles a purchase outcome on the ZalvaDor detail screen. On success with a purchase, it shows
 * the activity's pay dialog, creating the dialog on first use, and then asks the billing view
 * model to verify the purchase. ZalvaDorDetailObserver dismisses that dialog when the verification
 * result arrives. On failure it only shows a short toast.
 */
package app.zalvador;

import androidx.fragment.app.FragmentManager;

import app.billing.viewmodel.BillingViewModel;
import app.dialog2.PlainDialogFragment;
import app.ui.base.BaseDialogFragment;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import user.UserManager;

public final class UnlockPurchaseRunnable implements Runnable {
    public final boolean success;
    public final Purchase purchase;
    public final ZalvaDorDetailActivity activity;
    public UnlockPurchaseRunnable(boolean success, Purchase purchase, ZalvaDorDetailActivity activity) {
        this.success = success;
        this.purchase = purchase;
        this.activity = activity;
    }

    
    @Override
    public final void run() {
        boolean success = this.success;
        Purchase purchase = this.purchase;
        ZalvaDorDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (success) {
            // A successful outcome with a null purchase does nothing at all.
            if (purchase != null) {
                // The dialog is created once per activity and reused for later purchases.
                if (activity.payDialog == null) {
                    activity.payDialog = new PlainDialogFragment();
                }
                BaseDialogFragment dialog = activity.payDialog;
                Intrinsics.checkNotNull(dialog);
                // Skipped when the dialog is already visible, so repeated callbacks still show a
                // single dialog.
                if (!dialog.isDialogShowing()) {
                    BaseDialogFragment shownDialog = activity.payDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    FragmentManager manager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
                    shownDialog.show(manager, "");
                }
                BillingViewModel viewModel = activity.getBillingViewModel();
                UserManager userManager = UserManager.INSTANCE;
                // Only the first SKU of the purchase is verified. A purchase with an empty SKU
                // list throws here.
                Object sku = purchase.getSkus().get(0);
                Intrinsics.checkNotNullExpressionValue(sku, "purchase.skus[0]");
                String skuId = (String) sku;
                String token = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                // Starts only after the dialog is shown, so the dialog stays up while verification
                // is pending.
                viewModel.verifyPurchase("", skuId, token, true);
            }
        } else {
            ToastUtils.showShort(2131951889);
        }
    }
}
