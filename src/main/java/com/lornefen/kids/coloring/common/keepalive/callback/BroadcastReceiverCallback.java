package com.lornefen.kids.coloring.common.keepalive.callback;

/**
 * Told of screen off (0) and screen on (1) by KeepWorkHelper.dispatchScreenEvent.
 */
public interface BroadcastReceiverCallback {
    void onReceiveScreenOFF();

    void onReceiveScreenON();
}
