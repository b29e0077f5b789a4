/*
 * Holds timer state and has no methods: a retry count, a last timestamp, a fixed 2000 ms delay, a
 * zeroed ComboInfo offset and a lazily made LiveData.
 */
package app.fillcolor.coroutine;

import androidx.lifecycle.ViewModel;

import app.model.ComboInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TimerViewModel extends ViewModel {
    public int retryCount;
    public long lastTimestamp;
    public final int delayMs;
    public final ComboInfo offset;
    public final Lazy dataLiveData;

    public TimerViewModel() {
        delayMs = 2000;
        offset = new ComboInfo(0.0f, 0.0f, 0);
        dataLiveData = LazyKt.lazy(ViewModelLiveDataFactory.INSTANCE);
    }
}
