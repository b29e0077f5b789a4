package app.checkin;

import androidx.lifecycle.MutableLiveData;

import app.kotlinjvm.j_2;

public final class StatusLiveDataInit extends j_2 implements je.a_2 {
   public static final StatusLiveDataInit INSTANCE = new StatusLiveDataInit();

   public StatusLiveDataInit() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new MutableLiveData<>();
   }
}
