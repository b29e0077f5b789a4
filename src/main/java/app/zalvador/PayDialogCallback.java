/*
 * Reacts to the pay dialog's result on the ZalvaDor detail screen. A result of 1 starts a billing
 * purchase for the SKU of the activity's current entity, and every other result is ignored.
 */
package app.zalvador;

import app.ui.base.BaseDialogFragment;

import billing.BillingManager;

import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PayDialogCallback implements BaseDialogFragment.ResultCallback {
   public final ZalvaDorDetailActivity activity;

   public PayDialogCallback(ZalvaDorDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(int result, String message) {
      if (result == 1) {
         BillingManager billingManager = BillingManager.INSTANCE;
         ZalvaDorDetailActivity activity = this.activity;
         ZalvaDorEntity entity = activity.zalvaDorEntity;
         // Throws if the activity has not loaded its entity yet. The activity is passed both as
         // the first and as the last argument of the purchase call.
         Intrinsics.checkNotNull(entity);
         billingManager.launchPurchaseFlow(activity, entity.getSkuId(), this.activity);
      }
   }
}
