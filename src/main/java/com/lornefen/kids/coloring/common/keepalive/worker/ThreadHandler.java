package com.lornefen.kids.coloring.common.keepalive.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lornefen.kids.coloring.common.keepalive.KeepWorkHelper;
import com.lornefen.kids.coloring.common.keepalive.callback.KeepWorker;

import java.util.ArrayList;

/**
 * Runs the period workers on the keep-alive thread. Message 100 runs every worker once, then
 * queues the next run after KeepWorkHelper.currentDelay, until setStopWork(true).
 */
public class ThreadHandler extends Handler {
    private volatile boolean stopWork = false;

    public ThreadHandler(Looper looper) {
        super(looper);
    }

    public void setStopWork(boolean stopWork) {
        this.stopWork = stopWork;
        if (stopWork) {
            removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 100 || stopWork) {
            return;
        }
        KeepWorkHelper helper = KeepWorkHelper.getInstance();
        // A copy, so a worker added during the run waits for the next one.
        for (KeepWorker worker : new ArrayList<>(helper.periodWorkers.values())) {
            try {
                worker.onWork();
            } catch (Exception e) {
            }
        }
        if (!stopWork) {
            sendEmptyMessageDelayed(100, KeepWorkHelper.currentDelay);
        }
    }
}
