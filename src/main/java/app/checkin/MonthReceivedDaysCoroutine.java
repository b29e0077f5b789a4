package app.checkin;

import androidx.lifecycle.MutableLiveData;

import com.lornefen.kids.coloring.db.record.MissionRecord;

import ee.e_2;
import ee.h_2;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import je.p_2;

import app.storage.BoxStoreHolder;
import app.coloring.query.MissionQueryCondition;

import user.UserManager;

import yd.y_2;

@e_2(
   c = "com.lornefen.kids.coloring.module.checkin.viewmodel.DailyRewardViewModel$getMonthReceivedDays$1",
   f = "DailyRewardViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MonthReceivedDaysCoroutine extends h_2 implements p_2 {
   public final long $monthStart;
   public final DailyRewardViewModel this$0;

   public MonthReceivedDaysCoroutine(long monthStart, DailyRewardViewModel viewModel, ce.d_2<? super MonthReceivedDaysCoroutine> continuation) {
      super(2, (ce.d_2) continuation);
      this.$monthStart = monthStart;
      this.this$0 = viewModel;
   }

   @Override
   public final ce.d_2<y_2> create(Object value, ce.d_2<?> continuation) {
      return (ce.d_2<y_2>) (ce.d_2) new MonthReceivedDaysCoroutine(this.$monthStart, this.this$0, (ce.d_2) continuation);
   }

   @Override
   public Object j(Object scope, Object continuation) {
      MonthReceivedDaysCoroutine coroutine = new MonthReceivedDaysCoroutine(this.$monthStart, this.this$0, (ce.d_2) continuation);
      y_2 unit = y_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ea.a_2.Q(result);
      UserManager userManager = UserManager.INSTANCE;
      long monthStart = this.$monthStart;
      BoxStore boxStore = BoxStoreHolder.boxStore;
      List records = null;
      sd.a_2 box;
      if (boxStore == null) {
         box = null;
      } else {
         box = boxStore.e(MissionRecord.class);
      }
      if (box != null) {
         QueryBuilder builder = box.e();
         builder.H(new MissionQueryCondition("", monthStart, "mission_check_in_daily", 3));
         records = builder.e().e();
      }

      ((MutableLiveData) this.this$0.monthReceivedDays$delegate.getValue()).j(records);
      return y_2.a;
   }
}
