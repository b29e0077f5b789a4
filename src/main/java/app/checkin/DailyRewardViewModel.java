package app.checkin;

import androidx.lifecycle.ViewModel;

import yd.e_2;
import yd.f_2;

public final class DailyRewardViewModel extends ViewModel {
    public final e_2 monthReceivedDays$delegate = f_2.a(MonthLiveDataInit.INSTANCE);
    public final e_2 dailyRewardStatus$delegate = f_2.a(StatusLiveDataInit.INSTANCE);
    public final e_2 checkInResult$delegate = f_2.a(ResultLiveDataInit.INSTANCE);

}
