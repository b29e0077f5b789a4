/*
 * Holds the LiveData that a daily check-in screen observes, and loads one month's check-in records
 * off the main thread. Each LiveData is built lazily by a shared stateless initializer, so every
 * view model gets its own instance. getMonthReceivedDays(long) starts a coroutine whose result
 * lands in the LiveData returned by the no-argument getMonthReceivedDays(). Observers subscribe
 * through that getter.
 */
package app.checkin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.lornefen.kids.coloring.db.record.MissionRecord;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DailyRewardViewModel extends ViewModel {
    /**
     * The first getter call runs the initializer once, and later calls return that same
     * MutableLiveData.
     */
    public final Lazy monthReceivedDays$delegate = LazyKt.lazy(MonthLiveDataInit.INSTANCE);
    public final Lazy dailyRewardStatus$delegate = LazyKt.lazy(StatusLiveDataInit.INSTANCE);
    public final Lazy checkInResult$delegate = LazyKt.lazy(ResultLiveDataInit.INSTANCE);

    // Check-in records of the month asked for with getMonthReceivedDays(monthStart).
    public MutableLiveData<List<MissionRecord>> getMonthReceivedDays() {
        return (MutableLiveData<List<MissionRecord>>) monthReceivedDays$delegate.getValue();
    }

    // Whether today is checked in already (getCheckInTodayCoroutine).
    public MutableLiveData<Boolean> getDailyRewardStatus() {
        return (MutableLiveData<Boolean>) dailyRewardStatus$delegate.getValue();
    }

    // True once today's check-in is stored (checkInCoroutine).
    public MutableLiveData<Boolean> getCheckInResult() {
        return (MutableLiveData<Boolean>) checkInResult$delegate.getValue();
    }

    public void getMonthReceivedDays(long monthStart) {
        // Runs on the IO dispatcher inside viewModelScope, so the work is cancelled with the view
        // model and the query result has to be posted rather than set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new MonthReceivedDaysCoroutine(monthStart, this, null));
    }
}
