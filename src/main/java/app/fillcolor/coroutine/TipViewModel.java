/*
 * Shows a one-time tip through TipHandler on the main looper. A showTipMsg message sets
 * tipLiveData true, records the tip as shown, and queues hideTipMsg ten seconds later, which sets
 * it back to false. refreshProgress posts the user's coins on progressLiveData, and onCleared
 * drops pending messages once.
 */
package app.fillcolor.coroutine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.storage.KeyValueStore;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import user.UserManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TipViewModel extends ViewModel {
    public final Lazy progressLiveData;
    public final TipHandler tipHandler;
    public final Lazy tipLiveData;
    public final Lazy stateLiveData;
    public AtomicBoolean tipShown;
    public final AtomicBoolean cleared;
    public final int showTipMsg;
    public final int hideTipMsg;
    /**
     * The alt message codes share the values 100 and 101 with showTipMsg and hideTipMsg, so either
     * pair is handled the same.
     */
    public final int altShowTipMsg;
    public final int altHideTipMsg;
    /** States posted on stateLiveData by the hint button: a bulb was spent, or none was left. */
    public final int stateTipUsed = 100;
    public final int stateNoBulb = 101;

    public TipViewModel() {
        tipHandler = new TipHandler();
        progressLiveData = LazyKt.lazy(ProgressLiveDataFactory.INSTANCE);
        tipLiveData = LazyKt.lazy(TipLiveDataFactory.INSTANCE);
        stateLiveData = LazyKt.lazy(OutputLiveDataFactory.INSTANCE);
        showTipMsg = 100;
        hideTipMsg = 101;
        altShowTipMsg = 100;
        altHideTipMsg = 101;
        cleared = new AtomicBoolean(false);
        tipShown = new AtomicBoolean(false);
    }

    public final MutableLiveData<Boolean> getTipLiveData() {
        return (MutableLiveData<Boolean>) tipLiveData.getValue();
    }

    public final MutableLiveData<Integer> getStateLiveData() {
        return (MutableLiveData<Integer>) stateLiveData.getValue();
    }

    @Override
    public void onCleared() {
        if (!cleared.get()) {
            cleared.set(true);
            // Dropping all queued messages also cancels a pending hide, so no handler runs after
            // clear.
            tipHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Creates progressLiveData on first call and sets it to UserManager's current coin count;
     * setValue must be called on the main thread.
     */
    public final void refreshProgress() {
        ((MutableLiveData<Object>) progressLiveData.getValue()).setValue(UserManager.INSTANCE.getCoins());
    }

    public final class TipHandler extends Handler {
        public TipHandler() {
            super(Looper.getMainLooper());
        }

        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (msg.what == showTipMsg) {
                // Either the in-memory flag or the stored key stops the tip, so it shows at most
                // once per stored key.
                if (tipShown.get() || KeyValueStore.getBoolean("has_show_poprs_tips", false)) {
                    return;
                }
                KeyValueStore.putBoolean("has_show_poprs_tips", true);
                tipShown.set(true);
                getTipLiveData().setValue(true);
                sendEmptyMessageDelayed(hideTipMsg, 10000L);
            } else if (msg.what == hideTipMsg) {
                // Hide sets false even when no tip was shown.
                getTipLiveData().setValue(false);
            }
        }
    }
}
