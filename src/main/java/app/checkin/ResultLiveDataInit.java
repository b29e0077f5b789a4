package app.checkin;

import androidx.lifecycle.MutableLiveData;

import app.kotlinjvm.j_2;

public final class ResultLiveDataInit extends j_2 implements je.a_2 {
   public static final ResultLiveDataInit INSTANCE = new ResultLiveDataInit();

   public ResultLiveDataInit() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new MutableLiveData<>();
   }
}
