package app.zalvador;

import androidx.fragment.app.FragmentManager;

import app.billing.viewmodel.BillingViewModel;
import app.dialog2.PlainDialogFragment;
import app.ui.base.BaseDialogFragment;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;

import app.kotlinjvm.h_2;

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
        int pageFlag = ZalvaDorDetailActivity.PAGE_FLAG;
        h_2.e(activity, "this$0");
        if (success) {
            if (purchase != null) {
                if (activity.payDialog == null) {
                    activity.payDialog = new PlainDialogFragment();
                }
                BaseDialogFragment dialog = activity.payDialog;
                h_2.c(dialog);
                if (!dialog.p()) {
                    BaseDialogFragment shownDialog = activity.payDialog;
                    h_2.c(shownDialog);
                    FragmentManager manager = activity.o();
                    h_2.d(manager, "supportFragmentManager");
                    shownDialog.k(manager, "");
                }
                BillingViewModel viewModel = (BillingViewModel) activity.billingViewModel.getValue();
                UserManager userManager = UserManager.INSTANCE;
                Object sku = purchase.b().get(0);
                h_2.d(sku, "purchase.skus[0]");
                String skuId = (String) sku;
                String token = purchase.a();
                h_2.d(token, "purchase.purchaseToken");
                viewModel.verifyPurchase("", skuId, token, true);
            }
        } else {
            ToastUtils.d(2131951889);
        }
    }
}
