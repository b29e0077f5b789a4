package com.lornefen.kids.coloring.common.keepalive.callback;

/**
 * A piece of work run on the keep-alive thread each period (KeepWorkHelper.addPeriodWork).
 */
public interface KeepWorker {
    void onWork();
}
