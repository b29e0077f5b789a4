/*
 * Keeps a piece of work running inside a service that is both started and bound. One receiver
 * handles the stop action and screen on/off. onStartCommand calls startWork once, unless
 * KeepWorkHelper reports stopped. The stop broadcast calls stopWork, unbinds and stops the
 * service, and onDestroy ends with onServiceKilled.
 */
package com.lornefen.kids.coloring.common.keepalive.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.lornefen.kids.coloring.common.keepalive.KeepWorkHelper;

/**
 * The started and bound service KeepWorkHelper keeps running. It starts the work once, passes
 * screen on/off to KeepWorkHelper, and stops on KeepWorkHelper.stopWorker's broadcast.
 */
public abstract class AbsWorkService extends Service {
    public static final String ACTION_STOP_WORK =
            "com.lornefen.kids.coloring.common.keepalive.KeepWorkHelper.ACTION_STOP_WORK";

    /**
     * Set on the first start so that later onStartCommand calls, from START_STICKY restarts or
     * repeated startService calls, do not call startWork again; stopService clears it.
     */
    private boolean workStarted = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_STOP_WORK.equals(action)) {
                stopService();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                KeepWorkHelper.getInstance().dispatchScreenEvent(0);
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                KeepWorkHelper.getInstance().dispatchScreenEvent(1);
            }
        }
    };

    /** Registers the period work and starts it. */
    public abstract void startWork();

    public abstract void stopWork();

    public abstract void onServiceKilled();

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(ACTION_STOP_WORK);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // The not-exported flag exists from API 33; with it, other apps cannot deliver
        // ACTION_STOP_WORK to this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!workStarted && !KeepWorkHelper.getInstance().stopped) {
            workStarted = true;
            startWork();
        }
        // After killing the process, the system recreates the service and calls this again,
        // possibly with a null intent, which is never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    /**
     * Unbinding as well as stopSelf is needed, because a bound service is destroyed only once it
     * is both stopped and unbound.
     */
    private void stopService() {
        workStarted = false;
        stopWork();
        KeepWorkHelper.getInstance().unbindKeepService(this, getClass());
        stopSelf();
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        onServiceKilled();
        super.onDestroy();
    }
}
