/*
 * Lazy initializer that DailyRewardViewModel uses for monthReceivedDays$delegate. Each invoke
 * returns a new, empty MutableLiveData, and the singleton INSTANCE holds no state.
 */
package app.checkin;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthLiveDataInit extends Lambda implements Function0 {
   public static final MonthLiveDataInit INSTANCE = new MonthLiveDataInit();

   public MonthLiveDataInit() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new MutableLiveData<>();
   }
}
