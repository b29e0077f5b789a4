package app.checkin;

import androidx.lifecycle.MutableLiveData;

import app.kotlinjvm.j_2;

public final class MonthLiveDataInit extends j_2 implements je.a_2 {
   public static final MonthLiveDataInit INSTANCE = new MonthLiveDataInit();

   public MonthLiveDataInit() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new MutableLiveData<>();
   }
}
