/*
 * Zero-argument callback for feedback submit: it logs a page_feedback/pos_submit click with no
 * extra params, shows a short toast from a fixed string id, opens FeedbackSucActivity and finishes
 * FeedbackActivity.
 */
package app.feedback;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.lornefen.kids.coloring.module.setting.ui.FeedbackActivity;
import com.lornefen.kids.coloring.module.setting.ui.FeedbackSucActivity;

import app.analytics.EventTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitAction extends Lambda implements Function0 {
   public final FeedbackActivity activity;

   public FeedbackSubmitAction(FeedbackActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      EventTracker.INSTANCE.logClick("page_feedback", "pos_submit", java.util.Collections.emptyMap());
      ToastUtils.showShort(activity.getString(2131951736));
      Intent intent = new Intent(this.activity, FeedbackSucActivity.class);
      activity.startActivity(intent);
      // Finishing after startActivity takes the form off the back stack, so Back from the success
      // screen does not return to it.
      activity.finish();
      return Unit.INSTANCE;
   }
}
