/*
 * Zero-argument callback that shows a short toast with the string at a fixed id from
 * FeedbackActivity's resources, changing no other state.
 */
package app.feedback;

import com.blankj.utilcode.util.ToastUtils;
import com.lornefen.kids.coloring.module.setting.ui.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackToastAction extends Lambda implements Function0 {
   public final FeedbackActivity activity;

   public FeedbackToastAction(FeedbackActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ToastUtils.showShort(activity.getString(2131951731));
      return Unit.INSTANCE;
   }
}
