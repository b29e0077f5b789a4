/*
 * Lazy initializer for DailyRewardViewModel.dailyRewardStatus$delegate. INSTANCE holds no state,
 * and each invoke builds a fresh MutableLiveData with no value, so view models never share one.
 */
package app.checkin;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusLiveDataInit extends Lambda implements Function0 {
   public static final StatusLiveDataInit INSTANCE = new StatusLiveDataInit();

   public StatusLiveDataInit() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new MutableLiveData<>();
   }
}
