/*
 * Reads the daily check-in MissionRecords for one month from the ObjectBox store and posts them to
 * the view model's monthReceivedDays LiveData. DailyRewardViewModel launches this on the IO
 * dispatcher. invoke builds a fresh copy that carries the same month and view model, then runs
 * invokeSuspend directly. invokeSuspend contains no suspension points.
 */
package app.checkin;

import androidx.lifecycle.MutableLiveData;

import com.lornefen.kids.coloring.db.record.MissionRecord;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import app.storage.BoxStoreHolder;
import app.coloring.query.MissionQueryCondition;

import user.UserManager;

@DebugMetadata(
   c = "com.lornefen.kids.coloring.module.checkin.viewmodel.DailyRewardViewModel$getMonthReceivedDays$1",
   f = "DailyRewardViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MonthReceivedDaysCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final long $monthStart;
   public final DailyRewardViewModel this$0;

   public MonthReceivedDaysCoroutine(long monthStart, DailyRewardViewModel viewModel, Continuation<? super MonthReceivedDaysCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.$monthStart = monthStart;
      this.this$0 = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The coroutine machinery calls create to get a new instance bound to the given
      // continuation. Both captured values are carried over.
      return (Continuation<Unit>) (Continuation) new MonthReceivedDaysCoroutine(this.$monthStart, this.this$0, (Continuation) continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      MonthReceivedDaysCoroutine coroutine = new MonthReceivedDaysCoroutine(this.$monthStart, this.this$0, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows any failure handed in as the resume value before any work starts.
      ResultKt.throwOnFailure(result);
      UserManager userManager = UserManager.INSTANCE;
      long monthStart = this.$monthStart;
      BoxStore boxStore = BoxStoreHolder.store;
      List records = null;
      Box box;
      // BoxStoreHolder.store may be unset. In that case no query runs and null is posted, so
      // observers must accept a null list.
      if (boxStore == null) {
         box = null;
      } else {
         box = boxStore.boxFor(MissionRecord.class);
      }
      if (box != null) {
         QueryBuilder builder = box.query();
         // The query has no other conditions, so every MissionRecord in the box is loaded and
         // tested by this filter. The filter receives monthStart, the "mission_check_in_daily"
         // string and 3.
         builder.filter(new MissionQueryCondition("", monthStart, "mission_check_in_daily", 3));
         records = builder.build().find();
      }

      // Uses postValue because this runs on an IO thread. Observers then receive the list, or
      // null, on the main thread.
      this.this$0.getMonthReceivedDays().postValue(records);
      return Unit.INSTANCE;
   }
}
